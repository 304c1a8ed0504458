package ir.eldeza.atma.utils

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import ir.eldeza.atma.R

/**
 * Creates an ArrayAdapter with disabled primary value (hint)
 *
 * @param context current Context
 * @param items list of all items
 * @param hint the hint item
 * @param itemLayoutRes Item layout resource Id (Defaults to simple_spinner_dropdown_item)
 * */
class ArrayAdapterWithHint<T>(
    context: Context,
    items: MutableList<T>,
    var hint: T,
    itemLayoutRes: Int = android.R.layout.simple_spinner_dropdown_item
) :
    ArrayAdapter<T>(context, itemLayoutRes, items) {

    /**
     * Checked on every call, since hint is a var. A hint whose toString is empty counts as no
     * hint.
     */
    private val hintEnabled: Boolean get() = hint.toString().isNotEmpty()

    private var spinnerDropDownTextColor = Color.BLACK
    private val spinnerHintTextColorRes = R.color.hint_color_default

    init {
        if (hintEnabled) {
            // This changes the caller's list. The hint sits at index 0 and every real item shifts
            // up by one position.
            items.add(0, hint)
        }

        notifyDataSetChanged()
    }

    /**
     * The hint row cannot be selected from the dropdown.
     */
    override fun isEnabled(position: Int) = !(hintEnabled && position == 0)

    override fun getDropDownView(
        position: Int, convertView: View?,
        parent: ViewGroup
    ): View {
        // The item layout's root must be a TextView, or this cast throws.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        if (position == 0 && hintEnabled) {
            view.setTextColor(context.getColorStateList(spinnerHintTextColorRes))
        } else {
            view.setTextColor(spinnerDropDownTextColor)
        }
        view.textSize = 16f
        return view
    }

    override fun getView(
        position: Int, convertView: View?,
        parent: ViewGroup
    ): View {
        // The closed spinner uses the dropdown styling, so a selected hint shows in the hint
        // colour.
        return getDropDownView(position, convertView, parent)
    }
}
