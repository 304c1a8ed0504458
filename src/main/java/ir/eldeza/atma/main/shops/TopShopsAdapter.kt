/*
 * Shows shops in a horizontal carousel that snaps to one page at a time and moves forward by
 * itself on a timer. When the adapter is attached, initSlider sets up the layout and snapping,
 * then starts a background timer after a delay. Each timer tick scrolls one page on the UI thread
 * and wraps back to the first item. A touch listener pauses the ticks while the user holds the
 * list, and a scroll listener resyncs currentItem after a manual swipe settles. Detaching raises
 * isTimersCanceled and cancels the timer, which stops both a start still waiting and a running
 * timer.
 */
package ir.eldeza.atma.main.shops

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.RowTopsShopItemBinding
import ir.eldeza.atma.main.profile.ShopProfileFragment
import ir.eldeza.atma.utils.LinearLayoutManagerWithSmoothScroller
import ir.eldeza.atma.utils.Navigation
import ir.eldeza.atma.utils.PreferencesManager
import ir.eldeza.atma.utils.Utils
import ir.eldeza.atma.utils.loadImage
import java.util.Timer
import kotlin.concurrent.timer

class TopShopsAdapter(
    private val data: List<SlidersModel>,
    private val fragmentManager: FragmentManager
) :
    RecyclerView.Adapter<TopShopsAdapter.ViewHolder>() {

    internal var sliderTimer: Timer? = null
    /**
     * Index of the page treated as shown. The timer thread writes it, and so does the scroll
     * listener on the UI thread.
     */
    var currentItem: Int = 0

    /**
     * Raised by destroySlider and cleared by initSlider. The delayed start and every tick check
     * it.
     */
    internal var isTimersCanceled = false
    var isTouching = false

    /**
     * Built once, as text, when the adapter is created, and handed to every bind.
     */
    private val currentUserId: String = "${PreferencesManager.userId}"

    /**
     * Serves both as the tick period and as the timer's initial delay.
     */
    private val slidersIntervalTime: Long = 3000L

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        initSlider(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        destroySlider(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowTopsShopItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], fragmentManager, currentUserId)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(var viewBinding: RowTopsShopItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Builds the holder from an already inflated row view by binding it instead of inflating a
         * new one.
         */
        constructor(view: View) : this(RowTopsShopItemBinding.bind(view))

        fun bind(
            model: SlidersModel,
            fragmentManager: FragmentManager,
            currentUserId: String
        ) {
            viewBinding.apply {

                // When getImageFullPath returns null, the shop loading drawable is loaded instead.
                // The same drawable also serves as placeholder and error image.
                imgPicture.loadImage(
                    model.getImageFullPath() ?: R.drawable.img_loading_icon_shop,
                    ImageView.ScaleType.CENTER_INSIDE,
                    R.drawable.img_loading_icon_shop,
                    R.drawable.img_loading_icon_shop
                )
                tvName.text = model.shopName

                // Tapping a row opens that shop's profile through Navigation, asking for it to be
                // kept on the back stack.
                root.setOnClickListener {
                    Navigation.showFragment(
                        fragmentManager,
                        ShopProfileFragment.newInstance(model.shopId),
                        addToBackTrace = true
                    )
                }
            }
        }

    }

    private val onItemTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // DOWN and MOVE mark the list as held. UP and every other action, such as CANCEL,
            // release it.
            isTouching = when (e.action) {
                MotionEvent.ACTION_DOWN -> true
                MotionEvent.ACTION_UP -> false
                MotionEvent.ACTION_MOVE -> true
                else -> false
            }
            // Never intercepts, so the list still scrolls and the rows still get their clicks.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(
                recyclerView,
                newState
            )
            // Only once scrolling has stopped does the snapped page become currentItem, so the
            // next tick continues from the page the user swiped to.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                currentItem =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            }
        }
    }

    private fun initSlider(recyclerView: RecyclerView) {
        val context = recyclerView.context

        recyclerView.layoutManager = LinearLayoutManagerWithSmoothScroller(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // SnapHelper refuses to attach while an OnFlingListener is set, so a helper left from an
        // earlier attach is cleared first.
        recyclerView.onFlingListener = null
        PagerSnapHelper().attachToRecyclerView(recyclerView)

        // The first advance comes about 5 seconds after attach: this 2000 ms delay plus the 3000
        // ms initial delay. A detach within the delay cancels the start.
        isTimersCanceled = false
        Utils.runWithDelay(2000) {
            val lastIndex = data.lastIndex

            // An empty list has lastIndex -1, so no timer starts.
            if (lastIndex != -1 && !isTimersCanceled) {
                // Advances the slider one page per interval, wrapping to the first item, unless the user is touching it
                sliderTimer =
                    timer(
                        "${this@TopShopsAdapter::class.simpleName}SliderTimer",
                        false,
                        period = slidersIntervalTime,
                        initialDelay = slidersIntervalTime
                    ) {
                        if (isTouching) {
                            return@timer
                        }

                        // A tick that finds the flag raised also cancels this timer from inside,
                        // ending its later runs.
                        if (isTimersCanceled) {
                            cancel()
                            sliderTimer?.purge()
                        }

                        // With 4 items lastIndex is 3, so currentItem 2 gives 3 and currentItem 3
                        // wraps to 0.
                        val nextItemPosition = if (currentItem < lastIndex) {
                            currentItem + 1
                        } else {
                            0
                        }

                        // Ticks run on the timer thread, so the scroll is posted to the UI thread.
                        // currentItem moves ahead before that scroll has run.
                        Utils.runOnUiThread {
                            (recyclerView.layoutManager as LinearLayoutManager).smoothScrollToPosition(
                                recyclerView,
                                RecyclerView.State(),
                                nextItemPosition
                            )
                        }

                        currentItem = nextItemPosition
                    }
            }

            // Removing before adding keeps a single registration of each listener when attach runs
            // again. The listeners are added even when no timer started.
            recyclerView.removeOnItemTouchListener(onItemTouchListener)
            recyclerView.addOnItemTouchListener(onItemTouchListener)

            recyclerView.removeOnScrollListener(onScrollListener)
            recyclerView.addOnScrollListener(onScrollListener)
        }
    }

    private fun destroySlider(recyclerView: RecyclerView) {
        // The flag is raised first, so a start still waiting in runWithDelay does nothing.
        // Clearing the reference lets the next attach start a new timer.
        isTimersCanceled = true
        sliderTimer?.cancel()
        sliderTimer?.purge()
        sliderTimer = null
    }
}
