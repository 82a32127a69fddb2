/*
 * Abstract data-binding holder for a book card layout: it keeps the title and author text views
 * plus public book and callback fields, and leaves the two setters that push those values into the
 * views to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.norbelio.callback.BookResponseCallback;

import rs.laguna.edenbooks.model.network_models.BookResponseModel;

public abstract class BookCardBinding extends ViewDataBinding {
  public final TextView titleText;
  public final TextView authorText;
    public BookResponseModel mBook;
    public BookResponseCallback mViewModel;
  /**
   * The card view argument is accepted but not stored.
   */
  public BookCardBinding(Object _bindingComponent, View _root,
        int _localFieldCount
      , TextView titleText
      , CardView bookCardClick
      , TextView authorText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.authorText = authorText;
  }
  public abstract void setViewModel(BookResponseCallback viewModel);
  public abstract void setBook(BookResponseModel book);
}
