/*
 * Abstract data-binding holder for an inbox row: the constructor takes seven views from the layout
 * and keeps five of them, root layout, avatar, time, message and name, as public fields; the arrow
 * image and the inner linear container are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class InboxItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  public final CircleImageView avatarImage;
  public final TextView timeText;
  public final TextView messageText;
  public final TextView nameText;
  public InboxItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount
      , ConstraintLayout rootLayout
      , ImageView imageInboxArrow
      , CircleImageView avatarImage
      , LinearLayout linearInboxContainer
      , TextView timeText
      , TextView messageText
      , TextView nameText
  ) {
    // localFieldCount tells the base class how many observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.timeText = timeText;
    this.messageText = messageText;
    this.nameText = nameText;
  }
}
