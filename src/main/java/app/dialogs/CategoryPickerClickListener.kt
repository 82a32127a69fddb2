package app.dialogs

import android.app.AlertDialog
import android.view.View
import app.binding.ViewIds
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.components.categories_view.CategoriesComponent

/**
 * Picks a category from bookCategoryTitles by index into bookCategories. Both lists must have the same
 * order and length.
 */
class CategoryPickerClickListener(val dialog: SearchFilterDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        val builder = AlertDialog.Builder(dialog.context, R.style.FilterDialogCategoryStyle)

        val categories = dialog.bookCategoryTitles.toTypedArray()

        builder.setItems(categories) { dialogInterface, which ->
            // uzmi kategoriju koju je izabrao korisnik
            val categoryComponent : CategoriesComponent = dialog.findViewById(ViewIds.category_component)
            categoryComponent.setCategories(arrayListOf(dialog.filterData.bookCategories[which]))
            val categoryIds = categoryComponent.addedCategoryIds
            dialogInterface.dismiss()
        }
        builder.show()
    }

}
