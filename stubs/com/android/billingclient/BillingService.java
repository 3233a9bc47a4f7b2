// Stand-in for the store's billing service, which cannot be had here: no payment can be taken on
// this machine, so every purchase is answered unpaid. Only a test's own call to setPaid makes the
// service answer paid for a product; nothing in the app calls it.
package com.android.billingclient;

import java.util.HashSet;
import java.util.Set;

public final class BillingService {
    private static final Set<String> paidProducts = new HashSet<>();

    private BillingService() { }

    /** Asks the store to buy the product; true when the store answers that it is paid. */
    public static synchronized boolean purchase(String productId) {
        return paidProducts.contains(productId);
    }

    /** For tests: how the store answers for the product from now on. */
    public static synchronized void setPaid(String productId, boolean paid) {
        if (paid) {
            paidProducts.add(productId);
        } else {
            paidProducts.remove(productId);
        }
    }
}
