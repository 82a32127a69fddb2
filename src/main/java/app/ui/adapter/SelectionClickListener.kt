/*
 * Toggles the selection of one position in the adapter's selectedItems and redraws that row;
 * clicks do nothing while selection is disabled.
 */
package app.ui.adapter

import android.view.View

class SelectionClickListener(
        private val adapter: SelectionAdapter,
        private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (adapter.selectionEnabled) {
            if (adapter.selectedItems
                            .get(position, false)) {
                // Deleting instead of storing false keeps the map holding only selected positions.
                adapter.selectedItems
                        .delete(position)
            } else {
                adapter.selectedItems
                        .put(position, true)
            }
            adapter.notifyItemChanged(position)
        }
    }
}
