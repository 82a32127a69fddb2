/*
 * Shows book categories as chips in the layout's ChipGroup. addedCategoryIds keeps the ids already
 * shown, so repeated setCategories calls add each category id only once. The removableCategories
 * flag picks the chip style at creation time: dark chips with a close icon that remove themselves,
 * or outlined chips whose taps go to the registered listener.
 */
package rs.laguna.edenbooks.ui.view.components.categories_view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.BookCategoryResponseModel

class CategoriesComponent @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var listener: CategoryClickedListener? = null
    /**
     * This is read only while chips are being built, so set it before setCategories. Changing it
     * later leaves chips already added unchanged.
     */
    var removableCategories = false

    /**
     * Holds the category ids now in the ChipGroup. A close-icon tap removes an id, so a later
     * setCategories call can add that category again.
     */
    var addedCategoryIds = ArrayList<Int>()

    init {
        LayoutInflater.from(context).inflate(R.layout.categories_component, this, true)
    }

    fun setCategories(categories: ArrayList<BookCategoryResponseModel>) {
        for ((chipCounter, category) in categories.withIndex()) {
            val chip = Chip(context)

            // The view id is the index into this call's categories list, which the click listener
            // uses to look up the category. The close handler reads the category id from the tag
            // instead.
            chip.id = chipCounter
            chip.tag = category.id
            chip.text = category.title
            chip.setTextAppearanceResource(R.style.chipTextappearance)

            if (removableCategories) {
                chip.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                chip.setChipStrokeColorResource(R.color.colorDarkBlue)
                chip.chipStrokeWidth = 4.4f
                chip.chipBackgroundColor = context.getColorStateList(R.color.colorDarkBlue)
                chip.closeIcon = context.getDrawable(R.mipmap.close_white_icon)
                chip.closeIconSize = 35f
                chip.closeIconTint = ColorStateList.valueOf(context.getColor(R.color.colorWhite))
                chip.isCloseIconVisible = true
                chip.closeIconEndPadding = 20f

                chip.setOnCloseIconClickListener {
                    findCachedView<ChipGroup>(R.id.chipGroup).removeView(chip)
                    addedCategoryIds.remove(chip.tag as Int)
                }
            } else {
                chip.setTextColor(ContextCompat.getColor(context, R.color.categoriesComponentTextColor))
                chip.setChipStrokeColorResource(R.color.categoriesComponentOutlineColor)
                chip.chipStrokeWidth = 4.4f
                chip.chipBackgroundColor = context.getColorStateList(R.color.categoriesComponentBackgroundColor)
                chip.setOnClickListener { _ ->
                    listener?.onCategoryClicked(categories[chip.id])
                }
            }
            // For example, calling setCategories twice with the same list adds no chips the second
            // time, though each chip is still built.
            if (!addedCategoryIds.contains(category.id)) {
                findCachedView<ChipGroup>(R.id.chipGroup).addView(chip)
                addedCategoryIds.add(category.id!!)
            }
        }
    }

    fun setOnChangeListener(parentListener: CategoryClickedListener) {
        // Until this is called the listener is null, so taps on non-removable chips do nothing.
        listener = parentListener
    }

    /**
     * this interface will be use to register click on a category
     */
    interface CategoryClickedListener {
        fun onCategoryClicked(category: BookCategoryResponseModel)
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun <T:View?> findCachedView(id:Int):T{
        val actualViewCached = viewCache?.let{
            it
        }?: HashMap<Int, View?>().also{
            viewCache = it
        }

        var view: T = actualViewCached[id] as T
        if(view == null){
            view = findViewById<T>(id)
            actualViewCached[id] = view
        }
        return view
    }
}
