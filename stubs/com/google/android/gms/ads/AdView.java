// Stand-in for the Google Mobile Ads SDK, which cannot be had here: a banner view that shows nothing;
// every load fails with a LoadAdError saying no ad network is here.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    /** The SDK's AdRequest.ERROR_CODE_NETWORK_ERROR. */
    private static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Takes the size of its AdSize, as a banner would. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null ? 0 : Math.round(adSize.getWidth() * density);
        int height = adSize == null ? 0 : Math.round(adSize.getHeight() * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Lets go of the listener; the banner loads nothing after this. */
    public void destroy() {
        adListener = null;
    }

    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            // The failure is reported at once, before loadAd returns, whereas the SDK reports a
            // load result later through the listener.
            adListener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NETWORK_ERROR,
                    "No ad network is available in this build (ad unit " + adUnitId + ")."));
        }
    }
}
