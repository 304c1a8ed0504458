/*
 * Backs an industry dropdown in which each row shows an industry name. Typed text narrows the rows
 * through SelectIndustryFilter, which writes its matches into filteredItems and refreshes the
 * adapter. The full list stays in data, so each filter pass starts again from every industry.
 */
package ir.eldeza.atma.main.shops

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import ir.eldeza.atma.R
import ir.eldeza.atma.databinding.RowFinalCartSelectProvinceAndCityBinding

class SelectIndustryAdapter(
    context: Context,
    val data: List<IndustryModel>
) : ArrayAdapter<IndustryModel>(context, R.layout.row_final_cart_select_province_and_city, data) {

    /**
     * Starts as a copy of data, so every industry shows before any filter runs. The filter later
     * replaces its contents in place.
     */
    val filteredItems = ArrayList<IndustryModel>().also {
        it.addAll(data)
    }

    /**
     * Count and items come from filteredItems rather than ArrayAdapter's own list, so the
     * dropdown shows only filter results.
     */
    override fun getCount(): Int {
        return filteredItems.size
    }

    override fun getItem(position: Int): IndustryModel {
        return filteredItems[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val model = getItem(position)
        // A recycled row is rebound rather than inflated again.
        val viewBinding: RowFinalCartSelectProvinceAndCityBinding = if (convertView == null) {
            RowFinalCartSelectProvinceAndCityBinding.inflate(LayoutInflater.from(context))
        } else {
            RowFinalCartSelectProvinceAndCityBinding.bind(convertView)
        }

        viewBinding.tvName.text = model.name

        return viewBinding.root
    }

    override fun getFilter(): Filter {
        // Builds a new filter on each call, always over the full data list rather than the current
        // results.
        return SelectIndustryFilter(this, data)
    }
}
