// Stand-in for the Google Mobile Ads SDK, which cannot be had here: the ad-choices icon slot of a native ad, a plain
// FrameLayout that shows nothing of an ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {

    public AdChoicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
