/*
 * Checks that BillingManager.getPlayStoreBillingInfo rebuilds its product map from JSON stored in
 * preferences. It also checks that the method keeps the map it already holds when nothing is
 * stored. The map lives in the static inventoryProductMap, shared by every call, so it is reset
 * after each test.
 */
package com.meldatro.apps.intervaltimer.manager;

import android.content.Context;

import com.meldatro.apps.intervaltimer.data.ProductDetailsData;

import common.utils.PrefUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** BillingManager restores the store's product details saved as JSON in PLAY_STORE_BILLING_INFO. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetMap() {
        // Without this reset, a map filled by one test would still be present in the next and
        // change what getPlayStoreBillingInfo returns.
        BillingManager.inventoryProductMap = new HashMap<>();
    }

    @Test
    public void savedJsonOfTwoProductsIsRestoredWithTheirFields() {
        // The JSON maps each product id to an object with the six fields ProductDetailsData takes:
        // productId, productType, title, name, description, formattedPrice.
        PrefUtils.INSTANCE.putString(context, "PLAY_STORE_BILLING_INFO", "{"
                + "\"remove_ads\":{\"productId\":\"remove_ads\",\"productType\":\"inapp\",\"title\":\"Remove ads (Interval Timer)\","
                + "\"name\":\"Remove ads\",\"description\":\"No more banners\",\"formattedPrice\":\"$1.99\"},"
                + "\"donate\":{\"productId\":\"donate\",\"productType\":\"inapp\",\"title\":\"Donate\","
                + "\"name\":\"Donate\",\"description\":\"Buy me a coffee\",\"formattedPrice\":\"$4.99\"}}");

        Map<?, ?> map = BillingManager.instance.getPlayStoreBillingInfo(context);

        assertEquals(2, map.size());
        // assertEquals relies on ProductDetailsData comparing by field values, so every field of
        // each product is checked.
        assertEquals(new ProductDetailsData("remove_ads", "inapp", "Remove ads (Interval Timer)", "Remove ads",
                "No more banners", "$1.99"), map.get("remove_ads"));
        assertEquals(new ProductDetailsData("donate", "inapp", "Donate", "Donate", "Buy me a coffee", "$4.99"),
                map.get("donate"));
        // The returned map is the very map the manager keeps, not a copy.
        assertSame(map, BillingManager.instance.getInventoryProductMap());
    }

    @Test
    public void emptyPreferenceKeepsTheMapAlreadyHeld() {
        // No JSON is stored in this test, so the held map must come back as the same object.
        HashMap<String, ProductDetailsData> held = new HashMap<>();
        held.put("remove_ads", new ProductDetailsData("remove_ads", "inapp", "t", "n", "d", "$1"));
        BillingManager.inventoryProductMap = held;

        assertSame(held, BillingManager.instance.getPlayStoreBillingInfo(context));
    }
}
