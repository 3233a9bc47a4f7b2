/*
 * Holds the views of a native ad layout: headline, body, advertiser, store, icon, media and image
 * views, the call-to-action button, the AdChoices view and a progress bar, all inside a
 * NativeAdView. The view fields are final and set once by the constructor from the subclass's
 * mapped views. callback is the only mutable field and is replaced through
 * NativeAdBindingImpl.setCallback.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import listener.NativeAdCallback;

public abstract class BaseNativeAdBinding extends ViewDataBinding {

    public final AdChoicesView adChoicesView;

    public final TextView advertiserView;

    public final RelativeLayout mainLayout;

    public final TextView bodyView;

    public final Button callToActionButton;

    public final RelativeLayout adContainer;

    public final ImageView imageView;

    public final MediaView mediaView;

    public final NativeAdView nativeAdView;

    public final ProgressBar progressBar;

    public final LinearLayout footerRow;

    public final LinearLayout actionRow;

    public final ConstraintLayout contentLayout;

    public final TextView headlineView;

    public final ImageView iconView;

    public final TextView storeView;

    /**
     * Null until setCallback assigns it; setting it does not mark the binding dirty.
     */
    public NativeAdCallback callback;

    /**
     * Parameters run in a different order from the fields; mainLayout, the root view in
     * NativeAdBindingImpl, is the second-to-last argument, so callers must match this order
     * exactly.
     */
    public BaseNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount, AdChoicesView adChoicesView, TextView advertiserView, TextView bodyView, ImageView iconView, ProgressBar progressBar, ConstraintLayout contentLayout, Button callToActionButton, LinearLayout actionRow, NativeAdView nativeAdView, MediaView mediaView, TextView headlineView, TextView storeView, RelativeLayout adContainer, ImageView imageView, RelativeLayout mainLayout, LinearLayout footerRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adChoicesView = adChoicesView;
        this.advertiserView = advertiserView;
        this.mainLayout = mainLayout;
        this.bodyView = bodyView;
        this.callToActionButton = callToActionButton;
        this.adContainer = adContainer;
        this.imageView = imageView;
        this.mediaView = mediaView;
        this.nativeAdView = nativeAdView;
        this.progressBar = progressBar;
        this.footerRow = footerRow;
        this.actionRow = actionRow;
        this.contentLayout = contentLayout;
        this.headlineView = headlineView;
        this.iconView = iconView;
        this.storeView = storeView;
    }
}
