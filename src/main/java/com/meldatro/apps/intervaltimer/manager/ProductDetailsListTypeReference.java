/*
 * Jackson type token for reading JSON as ArrayList<ProductDetailsData> with the element type kept.
 */
package com.meldatro.apps.intervaltimer.manager;

import com.meldatro.apps.intervaltimer.data.ProductDetailsData;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;

public final class ProductDetailsListTypeReference extends TypeReference<ArrayList<ProductDetailsData>> {
}
