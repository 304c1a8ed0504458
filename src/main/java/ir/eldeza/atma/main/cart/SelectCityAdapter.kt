package ir.eldeza.atma.main.cart

import android.content.Context
import android.widget.ArrayAdapter
import ir.eldeza.atma.R

/**
 * The cities of a drop-down list, one name a row.
 */
class SelectCityAdapter(context: Context, data: List<CitiesModel>) :
    ArrayAdapter<CitiesModel>(context, R.layout.row_final_cart_select_province_and_city, R.id.tv_name, data)
