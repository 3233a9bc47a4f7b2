/*
 * Takes both extras from the starting intent, as SettingActivity.openWebPage sends them. It
 * installs its own WebViewClient, so followed links load inside this view, and the progress bar
 * tracks each page load.
 */
package com.meldatro.apps.intervaltimer.ui.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding.WebViewBindingBase
import base.BaseActivity
import com.meldatro.apps.intervaltimer.R
import webview.WebViewModel

/**
 * Shows the web page given in EXTRA_URL under the title given in EXTRA_TITLE. The progress bar
 * shows while the page loads; the close button closes the screen.
 */
class WebViewActivity : BaseActivity<WebViewBindingBase, WebViewModel>(R.layout.web_view, WebViewModel::class) {

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.titleText.text = intent.getStringExtra(EXTRA_TITLE)
        binding.webView.webViewClient = object : WebViewClient() {
            // Each new page, including a followed link, shows the bar again.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
            }
        }
        // Shown before loadUrl, so the bar is already up before the first onPageStarted.
        binding.progressBar.visibility = View.VISIBLE
        intent.getStringExtra(EXTRA_URL)?.let { binding.webView.loadUrl(it) }
    }

    fun onClickClose(view: View) {
        finish()
    }

    companion object {
        const val EXTRA_URL = "URL"
        const val EXTRA_TITLE = "TITLE"
    }
}
