/*
 * Holds references to the web page screen's close button, progress bar, toolbar, title, content
 * layout and WebView, plus the view model and activity variables. The constructor stores them
 * after the ViewDataBinding base is built.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.intervaltimer.custom.toolbar.CustomToolbar;
import com.meldatro.apps.intervaltimer.ui.webview.WebViewActivity;

public abstract class WebViewBindingBase extends ViewDataBinding {
  public webview.WebViewModel mViewModel;

  /**
   * Receives the close-button click. A null activity makes that click do nothing.
   */
  public WebViewActivity mActivity;

  public final ImageButton closeButton;

  public final ProgressBar progressBar;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final CustomToolbar toolbar;

  public final LinearLayout contentLayout;

  public final WebView webView;

  /**
   * The parameter list puts toolbar before titleText, and the subclass passes its casts in that
   * same order.
   */
  public WebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, ProgressBar progressBar, ConstraintLayout rootLayout,
      CustomToolbar toolbar, TextView titleText, LinearLayout contentLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.webView = webView;
  }
}
