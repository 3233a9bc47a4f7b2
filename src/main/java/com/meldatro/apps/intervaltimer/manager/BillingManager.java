/*
 * Holds one process-wide map of product details, reloaded from a JSON string kept in preferences
 * under PLAY_STORE_BILLING_INFO. getPlayStoreBillingInfo parses that string into a map of names to
 * ProductDetailsData and stores it in the static field, and getInventoryProductMap returns
 * whatever the last load left.
 */
package com.meldatro.apps.intervaltimer.manager;

import kotlin.text.StringsKt;

import android.content.Context;

import com.meldatro.apps.intervaltimer.data.ProductDetailsData;
import com.fasterxml.jackson.core.type.TypeReference;

import common.utils.JsonService;
import common.utils.PrefUtils;

import java.util.HashMap;

import timber.log.Timber;

public final class BillingManager {
    public static final BillingManager instance = new BillingManager();
    /**
     * Static, so it is shared by all callers; it starts empty and each non-blank load replaces it
     * rather than merging into it.
     */
    public static HashMap inventoryProductMap = new HashMap<>();

    public final HashMap getInventoryProductMap() {
        return inventoryProductMap;
    }

    /*저장된 플레이스토어 결제 정보 조회*/
    public final HashMap getPlayStoreBillingInfo(Context context) {
        String playStoreBillingInfo = PrefUtils.INSTANCE.getString(context, "PLAY_STORE_BILLING_INFO","");
        Timber.d("playStoreBillingInfo : " + playStoreBillingInfo);

        // When the stored string is blank, the previously held map is returned
        // unchanged.
        if(!StringsKt.isBlank(playStoreBillingInfo)) {
            JsonService jsonService = JsonService.Companion.getInstance();
            // When JsonService has no instance the map becomes null, so either getter may then
            // return null.
            inventoryProductMap = jsonService != null ? (HashMap) jsonService.fromJson(playStoreBillingInfo, new TypeReference<HashMap<String, ProductDetailsData>>() { }) : null;
        }
        Timber.d("inventoryProductMap : " + inventoryProductMap );

        return inventoryProductMap;
    }
}
