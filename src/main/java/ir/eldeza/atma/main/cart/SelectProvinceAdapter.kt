package ir.eldeza.atma.main.cart

import android.content.Context
import android.widget.ArrayAdapter
import ir.eldeza.atma.R

/**
 * The provinces of a drop-down list, one name a row.
 */
class SelectProvinceAdapter(context: Context, data: List<ProvincesModel>) :
    ArrayAdapter<ProvincesModel>(context, R.layout.row_final_cart_select_province_and_city, R.id.tv_name, data)
