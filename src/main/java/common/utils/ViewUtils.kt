/*
 * Adapters for the layouts' bindings that wire scroll-to-top arrows and set the texts of the
 * language and theme rows. With a list, the arrow's visibility also follows the scroll offset.
 * With a scroll view, only the tap is wired.
 */
package common.utils

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.intervaltimer.custom.recyclerview.KRecyclerView
import com.meldatro.apps.intervaltimer.view.ScrollArrowView

/**
 * Helpers that the layouts' bindings call.
 */
object ViewUtils {

    /**
     * The arrow appears once the list has scrolled more than 300 px down and goes away above that;
     * a tap on it scrolls the list back to the top.
     */
    @JvmStatic
    fun attachArrowView(arrowView: ScrollArrowView, recyclerView: KRecyclerView) {
        arrowView.setOnClickListener { recyclerView.smoothScrollToPosition(0) }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // computeVerticalScrollOffset is the distance in px from the top of the content,
                // so an offset of 301 shows the arrow and 300 hides it. This check runs on every
                // scroll callback.
                arrowView.setVisibleArrow(if (recyclerView.computeVerticalScrollOffset() > 300) View.VISIBLE else View.GONE)
            }
        })
    }

    /** A tap on the arrow scrolls the scroll view back to the top. The screen shows and hides the arrow itself. */
    @JvmStatic
    fun attachArrowViewToScrollView(arrowView: ScrollArrowView, scrollView: NestedScrollView) {
        arrowView.setOnClickListener { scrollView.smoothScrollTo(0, 0) }
    }

    @JvmStatic
    fun setLanguageText(textView: TextView, text: String?) {
        textView.text = text
    }

    @JvmStatic
    fun setThemeText(textView: TextView, text: String?) {
        textView.text = text
    }
}
