/*
 * Sorts each RecyclerView scroll into at most one vertical event for subclasses: top reached,
 * bottom reached, moving up or moving down.
 */
package ir.eldeza.atma.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * OnVerticalScrollListener for a RecyclerView, which reports its scrolls through its own listener.
 */
abstract class OnVerticalScrollListenerForRecyclerView : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The edge checks come first, so reaching an edge reports only the edge, and a list that
        // cannot scroll at all reports top.
        if (!recyclerView.canScrollVertically(-1)) onScrolledToTop()
        else if (!recyclerView.canScrollVertically(1)) onScrolledToBottom()
        else if (dy < 0) onScrolledUp()
        else if (dy > 0) onScrolledDown()
    }

    open fun onScrolledToTop() {}
    open fun onScrolledToBottom() {}
    open fun onScrolledUp() {}
    open fun onScrolledDown() {}
}
