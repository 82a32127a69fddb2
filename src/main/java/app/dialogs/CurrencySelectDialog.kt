/*
 * Shows a full-width dialog anchored to the bottom of the screen, listing the given currencies in
 * a RecyclerView through a SelectionAdapter. The entry at selectedIndex is marked as selected
 * before the adapter is attached. All setup runs in onCreate, so the constructor arguments are
 * only read when the dialog is first created.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewIds
import app.ui.adapter.SelectionAdapter
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.CurrencyResponseModel
import app.util2.UiHelpers

class CurrencySelectDialog(
    context: Context,
    var currencies: ArrayList<CurrencyResponseModel>?,
    var selectedIndex: Int
) : Dialog(context) {

    lateinit var currenciesAdapter: SelectionAdapter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.select_currency_dialog)
        val lp = WindowManager.LayoutParams()
        val window = window!!

        UiHelpers.applyWindowStyle(0, this.window!!, window, Gravity.BOTTOM, lp)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Width and height are set after applyWindowStyle has received lp, and assigning lp to
        // window.attributes is the last window step here, so these two sizes are what this code
        // leaves on the window.
        window.attributes = lp

        // A null list is replaced by an empty one, so the cast and the adapter below always
        // receive a list.
        currencies = currencies ?: ArrayList()

        currenciesAdapter = SelectionAdapter(
            currencies as ArrayList<Any>,
            R.layout.currency_list_item,
            16
        )
        // Marks selectedIndex in the adapter's saved selection before the adapter is attached to
        // the list.
        currenciesAdapter.savedSelection.put(selectedIndex, true)
        currenciesAdapter.selectionEnabled = false
        findViewById<RecyclerView>(ViewIds.currency_list).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(ViewIds.currency_list).adapter = currenciesAdapter
    }
}
