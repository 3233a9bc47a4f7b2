package webview

import androidx.lifecycle.ViewModel

/** The web page screen's view model; the binding holds it, and nothing on the screen reads it. */
class WebViewModel : ViewModel()
