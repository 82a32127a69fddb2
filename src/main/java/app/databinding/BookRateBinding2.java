/*
 * Binds a book rating screen to a BookRateViewModel. Book details fill the author, cover and title
 * views, and two EditTexts stay in two-way sync with the view model's title and review LiveData.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock and updates only the
 * views whose bits were set. The text watchers attached on a full rebind write user edits back
 * into the LiveData, which marks the matching bit dirty again through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import app.ui.binding.BookBindingKt;
import app.viewmodel.rate.BookRateViewModel;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.AuthorResponseModel;
import rs.laguna.edenbooks.model.network_models.BookDetailsResponseModel;
import rs.laguna.edenbooks.ui.view.components.buttonview.ButtonComponent;
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent;
import rs.laguna.edenbooks.ui.view.components.stars_rating_view.StarRatingValueComponent;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;

public class BookRateBinding2 extends BookRateBinding {
  /**
   * Maps layout view ids to slots in the array that mapBindings fills. Slots 0 to 5 are not listed
   * here; those are the views whose tags the constructor clears.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.rate_toolbar, 6);
    viewIdMap.put(R.id.rate_container, 7);
    viewIdMap.put(R.id.your_rate_label, 8);
    viewIdMap.put(R.id.book_rate_star_indicator, 9);
    viewIdMap.put(R.id.user_input_container, 10);
    viewIdMap.put(R.id.your_review_label, 11);
    viewIdMap.put(R.id.rate_description_text, 12);
    viewIdMap.put(R.id.user_title_layout, 13);
    viewIdMap.put(R.id.user_review_layout, 14);
    viewIdMap.put(R.id.char_count, 15);
    viewIdMap.put(R.id.send_rate_button, 16);
    viewIdMap.put(R.id.book_rate_progressbar_layout, 17);
  }

  /**
   * Root of the layout, taken from slot 0.
   */
  public final ConstraintLayout rootLayout;

  // Writes the edited title text back into viewModel.title
  public InverseBindingListener titleInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs after the user edits titleInput, because this listener is attached as a text watcher
      // on a full rebind (bit 0x8).
      String callbackArg_0 = TextViewBindingAdapter.getTextString(titleInput);
      BookRateViewModel viewModel = mViewModel;
      // The view model or its title LiveData can be null, for example before setViewModel is
      // called; the edit is then dropped instead of throwing.
      if (viewModel != null) {
        MutableLiveData<String> viewModelTitle = viewModel.title;
        if (viewModelTitle != null) {
          // The LiveData observer routes this change to onChangeViewModelTitle, which sets bit
          // 0x1. The next executeBindings then writes the same text back through
          // TextViewBindingAdapter.setText, which leaves the text alone when it already matches.
          viewModelTitle.setValue(callbackArg_0);
        }
      }
    }
  };
  // Writes the edited review text back into viewModel.review
  public InverseBindingListener reviewInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(reviewInput);
      BookRateViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelReview = viewModel.review;
        if (viewModelReview != null) {
          // Same round trip as the title: the new value marks bit 0x2 through
          // onChangeViewModelReview.
          viewModelReview.setValue(callbackArg_0);
        }
      }
    }
  };
  // 0x1 = viewModel.title changed, 0x2 = viewModel.review changed, 0x4 = viewModel set, 0x8 = full rebind
  public long mDirtyFlags = -1L;

  public BookRateBinding2(DataBindingComponent bindingComponent, View root) {
    // A slot count of 18 covers indices 0 to 17. mapBindings walks the inflated tree once, and the
    // private constructor casts each slot to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, viewIdMap));
  }

  private BookRateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of locally observed fields: slot 0 for viewModel.title and slot 1 for
    // viewModel.review, matching the ids passed to updateLiveDataRegistration and switched on in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (RelativeLayout) bindings[17]
        , (StarRatingValueComponent) bindings[9]
        , (TextView) bindings[15]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        , (TitleLabelComponent) bindings[3]
        , (ConstraintLayout) bindings[7]
        , (TextView) bindings[12]
        , (ToolbarComponent) bindings[6]
        , (ButtonComponent) bindings[16]
        , (ConstraintLayout) bindings[10]
        , (EditText) bindings[5]
        , (TextInputLayout) bindings[14]
        , (EditText) bindings[4]
        , (TextInputLayout) bindings[13]
        , (TitleLabelComponent) bindings[8]
        , (TitleLabelComponent) bindings[11]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // These six views were located through their layout tags; once they are mapped, the tags are
    // reset to null.
    this.rootLayout.setTag(null);
    this.authors.setTag(null);
    this.thumbnail.setTag(null);
    this.title.setTag(null);
    this.titleInput.setTag(null);
    this.reviewInput.setTag(null);
    // Stores this binding on the root under the dataBinding key so it can later be retrieved from
    // the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the full-rebind value 8 so the first executeBindings fills every view and attaches both
    // text watchers.
    invalidateAll();
  }

  @Override
  public void setViewModel(BookRateViewModel ViewModel) {
    // The field is assigned before the bit is set, so a rebind that reads the bit also sees the
    // new view model.
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x4 alone selects every branch in executeBindings, because the masks 0xd, 0xe and
        // 0xc all include it. Title, review and book details are all re-read.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  public final boolean onChangeViewModelTitle(int fieldId) {
    // Only fieldId 0 counts as a change. Returning true tells the caller a rebind is needed; any
    // other id returns false and triggers nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including the initial -1, counts as pending.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. Bit 8 alone already makes every branch in executeBindings
        // run, so the earlier bits add nothing.
        mDirtyFlags = 8;
    }
    requestRebind();
  }

  public final boolean onChangeViewModelReview(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 is title and 1 is review.
    // Any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle(fieldId);
      case 1 :
        return onChangeViewModelReview(fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are read and zeroed in one locked step. Changes that arrive during binding
      // therefore set fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BookRateViewModel viewModel = mViewModel;
    String viewModelTitleGetValue;
    String viewModelReviewGetValue;
    ArrayList<AuthorResponseModel> viewModelBookAuthors;
    String viewModelBookTitle;
    String viewModelBookThumb;

    // 0xf is the union of all four bits. With none set, every value stays null and no view is
    // touched, since each later block tests its own mask.
    if ((dirtyFlags & 0xfL) != 0) {
        // Mask 0xd is a title change (1), a view model change (4) or a full rebind (8). For
        // example, flags 0x2 from a review edit skip this block and leave titleInput unchanged.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData viewModelTitle;
            if (viewModel != null) {
                viewModelTitle = viewModel.title;
            } else {
                viewModelTitle = null;
            }
            // Registering slot 0 with the current LiveData, or with null, moves observation to the
            // current view model's title. Later setValue calls then reach onFieldChange with
            // localFieldId 0.
            updateLiveDataRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGetValue = (String) viewModelTitle.getValue();
            } else {
                viewModelTitleGetValue = null;
            }
        } else {
            viewModelTitleGetValue = null;
        }
        // Mask 0xe is a review change (2), a view model change (4) or a full rebind (8).
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData viewModelReview;
            if (viewModel != null) {
                viewModelReview = viewModel.review;
            } else {
                viewModelReview = null;
            }
            updateLiveDataRegistration(1, viewModelReview);
            if (viewModelReview != null) {
                viewModelReviewGetValue = (String) viewModelReview.getValue();
            } else {
                viewModelReviewGetValue = null;
            }
        } else {
            viewModelReviewGetValue = null;
        }
        // Mask 0xc is a view model change or a full rebind only. bookDetails is a plain field, not
        // LiveData, so changes inside it are picked up only when setViewModel or invalidateAll
        // runs.
        if ((dirtyFlags & 0xcL) != 0) {
            BookDetailsResponseModel viewModelBook;
            if (viewModel != null) {
                viewModelBook = viewModel.bookDetails;
            } else {
                viewModelBook = null;
            }
            // A null bookDetails passes null to all three adapters below.
            if (viewModelBook != null) {
                viewModelBookAuthors = viewModelBook.getAuthors();
                viewModelBookThumb = viewModelBook.getThumb();
                viewModelBookTitle = viewModelBook.getTitle();
            } else {
                viewModelBookTitle = null;
                viewModelBookThumb = null;
                viewModelBookAuthors = null;
            }
        } else {
            viewModelBookTitle = null;
            viewModelBookThumb = null;
            viewModelBookAuthors = null;
        }
    } else {
        viewModelBookTitle = null;
        viewModelTitleGetValue = null;
        viewModelBookThumb = null;
        viewModelReviewGetValue = null;
        viewModelBookAuthors = null;
    }
    // The three book views use the same mask that gated reading their values, so they never
    // receive the placeholder nulls from the else branches.
    if ((dirtyFlags & 0xcL) != 0) {
        BookBindingKt.setAuthorNames(this.authors, viewModelBookAuthors);
        BookBindingKt.loadBookCover(this.thumbnail, viewModelBookThumb);
        BookBindingKt.setTitleText(this.title, viewModelBookTitle);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.titleInput, viewModelTitleGetValue);
    }
    // The listener objects never change, so attaching them on a full rebind is enough.
    if ((dirtyFlags & 0x8L) != 0) {
        TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, titleInputandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.reviewInput, null, null, null, reviewInputandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        TextViewBindingAdapter.setText(this.reviewInput, viewModelReviewGetValue);
    }
  }
}
