// Stand-in for the Google Mobile Ads SDK, which cannot be had here: the root of a native ad, a plain
// FrameLayout that shows nothing of an ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
