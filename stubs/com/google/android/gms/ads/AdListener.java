// Stand-in for the Google Mobile Ads SDK, which cannot be had here: the listener of an AdView's ad
// events. Every event is a no-op until overridden.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
