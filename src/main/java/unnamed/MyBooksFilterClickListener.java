/*
 * Handles taps inside the my-books filter dialog, with one listener instance per control and the
 * constructor's index choosing the action. Indexes 0 to 4 record a sort choice on the dialog as a
 * position plus a string key and pass the matching checkmark view to selectSortIcon. Indexes 5 and
 * 6 pass a layout icon to selectViewTypeIcon and set the list-or-grid flag. Index 7 commits: it
 * saves the sort position and layout flag to shared preferences, posts a MyBooksFilterEvent on the
 * default EventBus and dismisses the dialog. The dialog's fields are the state shared between the
 * taps that choose and the tap that confirms.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import org.greenrobot.eventbus.EventBus;

import app.binding.ViewIds;
import app.dialogs.MyBooksFilterDialog;
import app.util.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import rs.laguna.edenbooks.model.event_models.MyBooksFilterEvent;

public final class MyBooksFilterClickListener implements View.OnClickListener {
   /**
    * Picks the branch in onClick. Only 0 to 7 are handled, and any other value makes onClick throw
    * a NullPointerException.
    */
   public final int index;
   /**
    * Held as Object and cast to MyBooksFilterDialog on every use, so a listener built with any
    * other type fails with a ClassCastException on its first tap, not at construction.
    */
   public final Object dialog;

   @Override
   public final void onClick(View view) {
      // Branches 0 to 4 set the position and key together because the confirm branch saves only
      // the position and posts only the key. For example, after index 2 the confirm tap stores 2
      // and the event carries titleAsc, so editing one without the other makes them disagree.
      switch (this.index) {
         case 0: {
            ((MyBooksFilterDialog)this.dialog).sortIndex = 0;
            ((MyBooksFilterDialog)this.dialog).selectedSortKey = "boughtDateDesc";
            MyBooksFilterDialog filterDialog = (MyBooksFilterDialog)this.dialog;
            ImageView checkedImage = (ImageView)((MyBooksFilterDialog)this.dialog).findViewById(ViewIds.publish_date_desc_checked_img);
            // findViewById returns null when the id is not in the dialog's layout. This check then
            // throws, with the view name in its message, instead of handing null to
            // selectSortIcon.
            Intrinsics.checkNotNullExpressionValue(checkedImage, "publish_date_desc_checked_img");
            filterDialog.selectSortIcon(checkedImage);
            break;
         }
         case 1: {
            ((MyBooksFilterDialog)this.dialog).sortIndex = 1;
            ((MyBooksFilterDialog)this.dialog).selectedSortKey = "boughtDateAsc";
            MyBooksFilterDialog filterDialog = (MyBooksFilterDialog)this.dialog;
            ImageView checkedImage = (ImageView)((MyBooksFilterDialog)this.dialog).findViewById(ViewIds.publish_date_asc_checked_img);
            Intrinsics.checkNotNullExpressionValue(checkedImage, "publish_date_asc_checked_img");
            filterDialog.selectSortIcon(checkedImage);
            break;
         }
         case 2: {
            ((MyBooksFilterDialog)this.dialog).sortIndex = 2;
            ((MyBooksFilterDialog)this.dialog).selectedSortKey = "titleAsc";
            MyBooksFilterDialog filterDialog = (MyBooksFilterDialog)this.dialog;
            ImageView checkedImage = (ImageView)((MyBooksFilterDialog)this.dialog).findViewById(ViewIds.title_asc_checked_img);
            Intrinsics.checkNotNullExpressionValue(checkedImage, "title_asc_checked_img");
            filterDialog.selectSortIcon(checkedImage);
            break;
         }
         case 3: {
            ((MyBooksFilterDialog)this.dialog).sortIndex = 3;
            ((MyBooksFilterDialog)this.dialog).selectedSortKey = "titleDesc";
            MyBooksFilterDialog filterDialog = (MyBooksFilterDialog)this.dialog;
            ImageView checkedImage = (ImageView)((MyBooksFilterDialog)this.dialog).findViewById(ViewIds.title_desc_checked_img);
            Intrinsics.checkNotNullExpressionValue(checkedImage, "title_desc_checked_img");
            filterDialog.selectSortIcon(checkedImage);
            break;
         }
         case 4: {
            ((MyBooksFilterDialog)this.dialog).sortIndex = 4;
            ((MyBooksFilterDialog)this.dialog).selectedSortKey = "timeModified";
            MyBooksFilterDialog filterDialog = (MyBooksFilterDialog)this.dialog;
            ImageView checkedImage = (ImageView)((MyBooksFilterDialog)this.dialog).findViewById(ViewIds.time_modified_desc_checked_img);
            Intrinsics.checkNotNullExpressionValue(checkedImage, "time_modified_desc_checked_img");
            filterDialog.selectSortIcon(checkedImage);
            break;
         }
         // Branches 5 and 6 change only isGridView and the layout icon and leave the sort choice
         // as it was.
         case 5: {
            MyBooksFilterDialog filterDialog = (MyBooksFilterDialog)this.dialog;
            ImageView typeImage = (ImageView)((MyBooksFilterDialog)this.dialog).findViewById(ViewIds.list_type_image);
            Intrinsics.checkNotNullExpressionValue(typeImage, "list_type_image");
            filterDialog.selectViewTypeIcon(typeImage);
            ((MyBooksFilterDialog)this.dialog).isGridView = false;
            break;
         }
         case 6: {
            MyBooksFilterDialog filterDialog = (MyBooksFilterDialog)this.dialog;
            ImageView typeImage = (ImageView)((MyBooksFilterDialog)this.dialog).findViewById(ViewIds.grid_type_image);
            Intrinsics.checkNotNullExpressionValue(typeImage, "grid_type_image");
            filterDialog.selectViewTypeIcon(typeImage);
            ((MyBooksFilterDialog)this.dialog).isGridView = true;
            break;
         }
         case 7: {
            // Choices made by branches 0 to 6 live only in dialog fields. This is the only branch
            // here that writes them to preferences.
            int sortIndex = ((MyBooksFilterDialog)this.dialog).sortIndex;
            Context context = AppPreferences.applicationContext;
            // A null application context throws UninitializedPropertyAccessException, so
            // AppPreferences must be set up before this tap.
            if (context == null) {
               Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
            }

            SharedPreferences preferences = context.getSharedPreferences("DELFI_SHP", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(preferences, "applicationContext.getSh…xt.MODE_PRIVATE\n        )");
            SharedPreferences.Editor editor = preferences.edit();
            // The position is stored under this name, not the string key.
            editor.putInt("MY_BOOKS_FILTER_SORT_OPTION_POSITION", sortIndex);
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.apply();
            boolean isGridView = ((MyBooksFilterDialog)this.dialog).isGridView;
            // The context is fetched and checked again, with a separate editor for the same
            // preferences file, so the two values land in one file under different keys.
            Context gridContext = AppPreferences.applicationContext;
            if (gridContext == null) {
               Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
            }

            SharedPreferences gridPreferences = gridContext.getSharedPreferences("DELFI_SHP", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(gridPreferences, "applicationContext.getSh…xt.MODE_PRIVATE\n        )");
            SharedPreferences.Editor gridEditor = gridPreferences.edit();
            gridEditor.putBoolean("MY_BOOKS_FILTER_LIST_TYPE_IS_GRID", isGridView);
            gridEditor.apply();
            // The event is built from the dialog fields before dismiss runs, so subscribers get
            // the values chosen in this dialog.
            EventBus.getDefault().post(new MyBooksFilterEvent(((MyBooksFilterDialog)this.dialog).selectedSortKey, ((MyBooksFilterDialog)this.dialog).isGridView));
            ((MyBooksFilterDialog)this.dialog).dismiss();
            break;
         }
         default:
            throw null;
      }

   }

   public MyBooksFilterClickListener(int index, Object dialog) {
      this.index = index;
      this.dialog = dialog;
   }
}
