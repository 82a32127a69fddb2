/*
 * Click handler for SearchFilterDialog, where kind 0 resets the filters and kind 1 applies them.
 * Applying collects the component's category ids, posts a FilterEvent and dismisses the dialog.
 * Resetting clears the sort index, categories, chips and publisher selection, refreshes the
 * publisher list and then applies, so subscribers receive an event with the default filters.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

import app.binding.ViewIds;
import app.ui.adapter.SelectionAdapter;
import app.dialogs.SearchFilterDialog;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import rs.laguna.edenbooks.model.event_models.FilterEvent;
import rs.laguna.edenbooks.ui.view.components.categories_view.CategoriesComponent;

public final class FilterDialogClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public FilterDialogClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Takes the category ids from the category component and posts a FilterEvent built from the
    * sort key at sortingIndex. Then it dismisses the dialog. sortingIndex must be a
    * valid index into sortOptionKeys.
    */
   private static void applyFilters(SearchFilterDialog dialog) {
      dialog.selectedCategoryIds = ((CategoriesComponent) dialog.findViewById(ViewIds.category_component)).getAddedCategoryIds();
      EventBus eventBus = EventBus.getDefault();
      // With sortingIndex 0, as after a reset, the first key in sortOptionKeys is sent.
      Object sortKey = dialog.getSortOptionKeys().get(dialog.getSortingIndex());
      Intrinsics.checkExpressionValueIsNotNull(sortKey, "sortOptionKeys[sortingIndex]");
      eventBus.post(new FilterEvent((String) sortKey, dialog.selectedCategoryIds, dialog.getSortingIndex(), dialog.selectedPublisherIds));
      dialog.dismiss();
   }

   private static void resetFilters(SearchFilterDialog dialog) {
      // Index 0 selects the first sort option, which applyFilters reads later.
      dialog.setSortingIndex(0);
      dialog.selectedCategoryIds.clear();
      dialog.selectedPublisherIds.clear();
      ((CategoriesComponent) dialog.findViewById(ViewIds.category_component)).setCategories(new ArrayList<>());
      ((ChipGroup) ((CategoriesComponent) dialog.findViewById(ViewIds.category_component)).findCachedView(ViewIds.chipGroup)).removeAllViews();
      ((CategoriesComponent) dialog.findViewById(ViewIds.category_component)).getAddedCategoryIds().clear();
      dialog.selectedPublisherIds.clear();
      SelectionAdapter selectionAdapter = dialog.publisherAdapter;
      // publisherAdapter must be initialized before a reset; otherwise an uninitialized-property
      // exception is thrown after the category state has already been cleared.
      if (selectionAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("publisherAdapter");
         throw null;
      } else {
         selectionAdapter.getSavedSelection().clear();
         RecyclerView.Adapter<?> recyclerAdapter = dialog.publisherAdapter;
         if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("publisherAdapter");
            throw null;
         } else {
            // The publisher list is told to rebind, so it reflects the cleared saved selection.
            recyclerAdapter.notifyDataSetChanged();
            // Applying at the end posts the reset filters and dismisses the dialog.
            applyFilters(dialog);
         }
      }
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         resetFilters((SearchFilterDialog) target);
         break;
      case 1:
         applyFilters((SearchFilterDialog) target);
         break;
      default:
         throw null;
      }
   }
}
