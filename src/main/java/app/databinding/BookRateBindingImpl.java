/*
 * Binds the book rating screen to a BookRateViewModel in both directions. The book's authors,
 * cover and title flow one way from bookDetails, while the title and review edit fields stay in
 * sync with the view model's title and review LiveData. Setters and LiveData callbacks only set
 * bits in dirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * refreshes just the views they cover. Text typed by the user comes back through the two inverse
 * listeners, which write it into the LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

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

public class BookRateBindingImpl extends BookRateBinding {

  /**
   * Maps view ids to binding slots 6 to 17 so mapBindings can find views by id; slots 0 to 5 are
   * the bound views located by their layout tags. The constructor casts each slot to a fixed view
   * type, so these numbers must agree with those casts.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rate_toolbar, 6);
    sViewsWithIds.put(R.id.rate_container, 7);
    sViewsWithIds.put(R.id.your_rate_label, 8);
    sViewsWithIds.put(R.id.book_rate_star_indicator, 9);
    sViewsWithIds.put(R.id.user_input_container, 10);
    sViewsWithIds.put(R.id.your_review_label, 11);
    sViewsWithIds.put(R.id.rate_description_text, 12);
    sViewsWithIds.put(R.id.user_title_layout, 13);
    sViewsWithIds.put(R.id.user_review_layout, 14);
    sViewsWithIds.put(R.id.char_count, 15);
    sViewsWithIds.put(R.id.send_rate_button, 16);
    sViewsWithIds.put(R.id.book_rate_progressbar_layout, 17);
  }

  // views
  public final ConstraintLayout rootLayout;

  // Inverse Binding Event Handlers
  public InverseBindingListener titleInputandroidTextAttrChanged;
  /**
   * Both listeners are built once in the constructor and installed only on a full rebind (bit
   * 0x8), so they stay attached for the life of this binding.
   */
  public InverseBindingListener reviewInputandroidTextAttrChanged;

  // dirty bits: 0x1 viewModel.title, 0x2 viewModel.review, 0x4 viewModel, 0x8 all
  public long dirtyFlags = -1;

  /**
   * mapBindings walks the root view and fills an 18-slot array, using sViewsWithIds for the views
   * it finds by id.
   */
  public BookRateBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sViewsWithIds));
  }

  private BookRateBindingImpl(final DataBindingComponent bindingComponent, final View root,
      Object[] bindings) {
    // Passes 2 as the local field count because two LiveData objects are observed: title in slot 0
    // and review in slot 1. These indices must match the updateLiveDataRegistration calls and the
    // cases in onFieldChange.
    super(bindingComponent, root, 2, (RelativeLayout) bindings[17],
        (StarRatingValueComponent) bindings[9],
        (TextView) bindings[15], (TextView) bindings[2],
        (ImageView) bindings[1],
        (TitleLabelComponent) bindings[3],
        (ConstraintLayout) bindings[7],
        (TextView) bindings[12],
        (ToolbarComponent) bindings[6],
        (ButtonComponent) bindings[16],
        (ConstraintLayout) bindings[10],
        (EditText) bindings[5],
        (TextInputLayout) bindings[14],
        (EditText) bindings[4],
        (TextInputLayout) bindings[13],
        (TitleLabelComponent) bindings[8],
        (TitleLabelComponent) bindings[11]);
    // Fires on each text change of titleInput and writes the text into viewModel.title with
    // setValue. The typed text is dropped when the view model or its title LiveData is null.
    this.titleInputandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
        // Inverse of viewModel.title.getValue()
        String callbackArg_0 = TextViewBindingAdapter.getTextString(titleInput);
        // localize variables for thread safety
        // viewModel
        BookRateViewModel viewModel1 = mViewModel;
        // viewModel.title != null
        boolean viewModelTitleJavaLangObjectNull = false;
        // viewModel.title
        MutableLiveData<String> viewModelTitle = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel1) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModelTitle = viewModel1.title;

          viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
          if (viewModelTitleJavaLangObjectNull) {

            viewModelTitle.setValue(((String) (callbackArg_0)));
          }
        }
      }
    };
    // Does the same for reviewInput and viewModel.review. While the LiveData is observed, setValue
    // marks bit 0x2 through onFieldChange, and the next rebind writes the same text back;
    // TextViewBindingAdapter.setText skips that write when the content is unchanged.
    this.reviewInputandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
        // Inverse of viewModel.review.getValue()
        String callbackArg_0 = TextViewBindingAdapter.getTextString(reviewInput);
        // localize variables for thread safety
        // viewModel.review != null
        boolean viewModelReviewJavaLangObjectNull = false;
        // viewModel.review
        MutableLiveData<String> viewModelReview = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BookRateViewModel viewModel1 = mViewModel;

        viewModelJavaLangObjectNull = (viewModel1) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModelReview = viewModel1.review;

          viewModelReviewJavaLangObjectNull = (viewModelReview) != (null);
          if (viewModelReviewJavaLangObjectNull) {

            viewModelReview.setValue(((String) (callbackArg_0)));
          }
        }
      }
    };
    // initialize views
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tags that were used to locate these views now that they are captured. The root is
    // then tagged with this binding so it can be looked up from the view.
    this.rootLayout.setTag(null);
    this.authors.setTag(null);
    this.thumbnail.setTag(null);
    this.title.setTag(null);
    this.titleInput.setTag(null);
    this.reviewInput.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Starts with the full-rebind bit, so the first executeBindings fills every view and installs
    // the text watchers.
    invalidateAll();
  }

  @Override
  public void setViewModel(final BookRateViewModel viewModel) {
    // Assigns the field before marking the bit so the rebind reads the new model. Bit 0x4
    // refreshes the book details and both edit fields, and notifyPropertyChanged(4) reports
    // property id 4 to listeners on this binding.
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit means some view still needs a refresh.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs. 0x8 alone is enough because every mask tested in executeBindings
      // (0xf, 0xd, 0xe, 0xc, 0x8) includes it.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  /**
   * Handles local field 0, the title LiveData. Field id 0 is the only change accepted and sets bit
   * 0x1; any other id returns false, meaning nothing changed.
   */
  public final boolean onChangeViewModelTitle(final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 1, the review LiveData, setting bit 0x2 for field id 0.
   */
  public final boolean onChangeViewModelReview(final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // localFieldId is the index passed to updateLiveDataRegistration: 0 for title and 1 for
    // review. Unknown indices return false.
    switch (localFieldId) {
      case 0: {
        MutableLiveData viewModelTitle = (MutableLiveData) object;
        return onChangeViewModelTitle(fieldId);
      }
      case 1: {
        MutableLiveData viewModelReview = (MutableLiveData) object;
        return onChangeViewModelReview(fieldId);
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copies and clears the flags under the lock, then works from the copy. A change flagged while
    // the views are being written therefore sets a fresh bit and gets its own later pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final BookRateViewModel viewModel = this.mViewModel;
    String viewModelTitleValue = null;
    String viewModelBookDetailsThumb = null;
    String viewModelBookDetailsTitle = null;
    String viewModelReviewValue = null;
    ArrayList<AuthorResponseModel> viewModelBookDetailsAuthors = null;
    BookDetailsResponseModel viewModelBookDetails = null;
    LiveData<String> viewModelTitle = null;
    LiveData<String> viewModelReview = null;
    // Each mask combines a source with its triggers: 0xd is title, view model or full
    // (0x1|0x4|0x8), 0xe is review, view model or full, and 0xc is view model or full. For
    // example, a review change alone gives 0x2, so 0x2 & 0xd is 0 and the title is left alone,
    // while 0x2 & 0xe is 2 and only reviewInput is refreshed.
    if ((dirtyFlags & 0xfL) != 0) {

      if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.title;
        }
        // Runs even when viewModelTitle is null. Registering null drops any observer on a previous
        // view model's title, so its changes stop reaching this binding.
        updateLiveDataRegistration(0, viewModelTitle);

        if (viewModelTitle != null) {
          // read viewModel.title.getValue()
          viewModelTitleValue = viewModelTitle.getValue();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
          // read viewModel.review
          viewModelReview = viewModel.review;
        }
        updateLiveDataRegistration(1, viewModelReview);

        if (viewModelReview != null) {
          // read viewModel.review.getValue()
          viewModelReviewValue = viewModelReview.getValue();
        }
      }
      if ((dirtyFlags & 0xcL) != 0) {

        // bookDetails is a plain field rather than LiveData, so it is read only when the view
        // model is set or everything is invalidated. Changing bookDetails alone does not refresh
        // these views.
        if (viewModel != null) {
          // read viewModel.bookDetails
          viewModelBookDetails = viewModel.bookDetails;
        }

        if (viewModelBookDetails != null) {
          // read viewModel.bookDetails.authors
          viewModelBookDetailsAuthors = viewModelBookDetails.getAuthors();
          // read viewModel.bookDetails.thumb
          viewModelBookDetailsThumb = viewModelBookDetails.getThumb();
          // read viewModel.bookDetails.title
          viewModelBookDetailsTitle = viewModelBookDetails.getTitle();
        }
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // With a null view model or null bookDetails, these adapters receive null authors, cover and
      // title.
      BookBindingKt.setAuthorNames(this.authors, viewModelBookDetailsAuthors);
      BookBindingKt.loadBookCover(this.thumbnail, viewModelBookDetailsThumb);
      BookBindingKt.setTitleText(this.title, viewModelBookDetailsTitle);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.titleInput, viewModelTitleValue);
    }
    // Watchers are attached only on a full rebind. They call the inverse listeners, the only path
    // in this class from typed text back into the view model.
    if ((dirtyFlags & 0x8L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.titleInput, (null), (null), (null),
          titleInputandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.reviewInput, (null), (null), (null),
          reviewInputandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      TextViewBindingAdapter.setText(this.reviewInput, viewModelReviewValue);
    }
  }
}
