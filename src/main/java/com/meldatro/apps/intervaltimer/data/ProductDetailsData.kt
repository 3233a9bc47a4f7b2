package com.meldatro.apps.intervaltimer.data

/** One store product as saved in the PLAY_STORE_BILLING_INFO preference (read back with Jackson). */
data class ProductDetailsData(
    var productId: String? = null,
    var productType: String? = null,
    var title: String? = null,
    var name: String? = null,
    var description: String? = null,
    var formattedPrice: String? = null
)
