package ir.eldeza.atma.utils

import android.view.View

abstract class OnVerticalScrollListener : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val dy = scrollY - oldScrollY

        // The top check comes first, so content too short to scroll reports top only. A scroll
        // with zero vertical change reports nothing.
        if (!v.canScrollVertically(-1)) onScrolledToTop()
        // If the view can't scroll down, then we're at the bottom.
        else if (!v.canScrollVertically(1)) onScrolledToBottom()
        // The view can scroll both ways here, so only the direction of the scroll is reported.
        else if (dy < 0) onScrolledUp()
        // And vice versa for scrolling down.
        else if (dy > 0) onScrolledDown()
    }
    open fun onScrolledToTop() {}
    open fun onScrolledToBottom() {}
    open fun onScrolledUp() {}
    open fun onScrolledDown() {}

}
