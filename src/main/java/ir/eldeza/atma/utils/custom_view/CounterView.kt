/*
 * Shows an integer counter kept between a minimum and an optional maximum, changed by a minus card
 * and a plus card inflated from ViewCounterBinding. Taps go through private default listeners that
 * first call any caller-set listener and then minus() or plus(), which step the value only while
 * it stays in range. Both pass the new value to the private setValue, the one place that checks
 * bounds, remembers the previous value, updates the text and notifies the value-changed listener.
 * Setters return the view so calls can be chained; call setMin before setMax, because setMax
 * checks against the current min.
 */
package ir.eldeza.atma.utils.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ir.eldeza.atma.databinding.ViewCounterBinding
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.timer

class CounterView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private lateinit var binding: ViewCounterBinding

    private var timerForAutoIncrementAndDecrement: Timer? = null
    /**
     * min, max and value all start at 0, so plus() does nothing until setMax raises max or sets
     * NO_MAXIMUM.
     */
    private var min = 0
    private var max = 0
    private var value = 0
    /**
     * Holds the value from before the last successful change; it is null before any change and
     * after a revert, so only one step can be undone.
     */
    private var lastValue: Int? = null
    private var isAutoIncrementEnabled: Boolean = true
    private var customPlusClickListener: OnClickListener? = null
    private var customMinusClickListener: OnClickListener? = null

    fun setOnMinusClickListener(l: OnClickListener) {
        this.customMinusClickListener = l
    }

    fun setOnMinusClickListener(l: (View) -> Unit) {
        setOnMinusClickListener(OnClickListener { view -> l(view)})
    }

    fun removeOnMinusClickListener() {
        customMinusClickListener = null
    }

    fun setOnPlusClickListener(l: OnClickListener) {
        this.customPlusClickListener = l
    }

    fun setOnPlusClickListener(l: (View) -> Unit) {
        setOnPlusClickListener(OnClickListener { view -> l(view)})
    }

    fun removeOnPlusClickListener() {
        customPlusClickListener = null
    }

    private val defaultMinusClickListener = OnClickListener {
        // The custom listener runs before minus(), so getValue() read inside it still gives the
        // value from before the tap.
        customMinusClickListener?.onClick(it)
        minus()
    }

    private val defaultPlusClickListener = OnClickListener {
        customPlusClickListener?.onClick(it)
        plus()
    }

    private var autoIncrement: Boolean = false
    private var autoDecrement: Boolean = false

    private fun initTimerForAutoIncrementAndDecrement() {
        if (timerForAutoIncrementAndDecrement != null) return

        timerForAutoIncrementAndDecrement =
            Timer(this::class.simpleName + "_timerForAutoIncrementAndDecrement", false)
        timerForAutoIncrementAndDecrement?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                try {
                    if (autoIncrement)
                        plus()
                    else if (autoDecrement)
                        minus()
                } catch (_: Exception) {
                }
            }
        }, 0, 300)
    }

    private fun destroyTimerForAutoIncrementAndDecrement() {
        try {
            timerForAutoIncrementAndDecrement?.let {
                it.cancel()
                it.purge()
            }
            timerForAutoIncrementAndDecrement = null
        } catch (_: Exception) {
        }
    }

    init {
        binding = ViewCounterBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
    }

    private fun initViews() {
        with(binding) {

            crdMinus.setOnClickListener(defaultMinusClickListener)
            crdPlus.setOnClickListener(defaultPlusClickListener)
        }
    }

    fun setMin(min: Int): CounterView {
        this.min = min
        return this
    }

    fun setMax(max: Int): CounterView {
        // NO_MAXIMUM (-1) is exempt from this check, so with min 0, setMax(-1) is accepted and
        // means unbounded, while setMax(-2) throws.
        if (max < min && max != NO_MAXIMUM) throw IllegalStateException("Max can't be less than min($min).")

        this.max = max
        return this
    }

    private fun setValue(
        value: Int,
        triggerListener: Boolean = true,
        isRevertingLastValue: Boolean = false
    ): CounterView {
        // Example: with min 0 and max 5, a value of 5 is accepted and 6 throws; with max
        // NO_MAXIMUM only the lower bound is checked.
        if ((value <= max || max == NO_MAXIMUM) && value >= min) {
            // A revert clears lastValue instead of storing the value it replaced, so a revert
            // cannot itself be undone.
            lastValue = if (isRevertingLastValue) {
                null
            } else {
                this.value
            }
            this.value = value
            binding.tvCounter.text = value.toString()
            if (triggerListener) {
                onValueChangedListener?.onValueChanged(value)
            }
            binding.root.invalidate()
            binding.root.requestLayout()

            rootView.invalidate()
            rootView.requestLayout()
        } else {
            throw IllegalArgumentException("Can't set this value ($value), value must be between min($min) and max(${this.max}).")
        }

        return this
    }

    fun setValue(value: Int): CounterView {
        return setValue(value, true, false)
    }

    /**
     * Example: value 3, then plus() makes it 4 with lastValue 3; revert sets 3 without calling the
     * value-changed listener; a second revert throws because lastValue is now null.
     */
    fun revertLastValue() {
        if (lastValue != null) {
            setValue(lastValue!!, false, true)
        } else {
            throw IllegalStateException("There is no last value to revert.")
        }
    }

    fun getMin(): Int {
        return min
    }

    fun getMax(): Int {
        return max
    }

    fun getValue(): Int {
        return value
    }

    fun plus(): CounterView {
        // This guard keeps plus() silent at the top bound, so taps at max do nothing instead of
        // making setValue throw.
        if (value < max || max == NO_MAXIMUM) {
            setValue(value + 1)
        }
        return this
    }

    fun minus(): CounterView {
        if (value > min) {
            setValue(value - 1)
        }
        return this
    }

    fun enableAutoIncrementOnTouchDown(): CounterView {
        isAutoIncrementEnabled = true
        return this
    }

    fun disableAutoIncrementOnTouchDown(): CounterView {
        isAutoIncrementEnabled = false
        return this
    }

    fun interface OnValueChangedListener {
        fun onValueChanged(newValue: Int)
    }

    companion object {
        /**
         * Sentinel for an unbounded maximum; a real maximum of -1 therefore cannot be expressed.
         */
        const val NO_MAXIMUM = -1
    }

    private var onValueChangedListener: OnValueChangedListener? = null

    fun setOnValueChangedListener(l: OnValueChangedListener): CounterView {
        onValueChangedListener = l
        return this
    }

    fun setOnValueChangedListener(l: (Int) -> Unit): CounterView {
        onValueChangedListener = OnValueChangedListener { newValue -> l.invoke(newValue) }
        return this
    }

    fun removeOnValueChangedListener(): CounterView {
        onValueChangedListener = null
        return this
    }

}
