/*
 * Click handler for a two-choice SwitcherComponent: kind 0 selects the left choice and kind 1 the
 * right. Each notifies the component's listener, when one is set, with true for left or false for
 * right. It then restyles both labels, giving the chosen one the active text color and the blue
 * rounded background and the other the inactive color and background. The context supplies the
 * colors, and any other kind throws.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.binding.ViewIds;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.switcher_view.SwitcherComponent;

public final class SwitcherClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;
   /**
    * Cast to Context when colors are resolved, so it must be one.
    */
   public final Object context;

   public SwitcherClickListener(int kind, Object target, Object context) {
      this.kind = kind;
      this.target = target;
      this.context = context;
   }

   private static void selectLeftChoice(SwitcherComponent switcher, Context context) {
      // The listener is told of the change before the labels are restyled.
      SwitcherComponent.SwitcherListener listener = switcher.listener;
      if (listener != null) {
         listener.onChoiceChanged(true);
      }

      ((TextView) switcher.findCachedViewById(ViewIds.left_choice)).setTextColor(context.getColor(R.color.switcherActiveTextColor));
      ((TextView) switcher.findCachedViewById(ViewIds.left_choice)).setBackgroundResource(R.drawable.blue_rounded_background);
      ((TextView) switcher.findCachedViewById(ViewIds.right_choice)).setTextColor(context.getColor(R.color.switcherInactiveTextColor));
      ((TextView) switcher.findCachedViewById(ViewIds.right_choice)).setBackgroundResource(R.color.switcherInactiveBackgroundColor);
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      if (kind != 0) {
         if (kind == 1) {
            SwitcherComponent.SwitcherListener listener = ((SwitcherComponent) this.target).listener;
            if (listener != null) {
               listener.onChoiceChanged(false);
            }

            ((TextView) ((SwitcherComponent) this.target).findCachedViewById(ViewIds.left_choice)).setTextColor(((Context) this.context).getColor(R.color.switcherInactiveTextColor));
            ((TextView) ((SwitcherComponent) this.target).findCachedViewById(ViewIds.left_choice)).setBackgroundResource(R.color.switcherInactiveBackgroundColor);
            ((TextView) ((SwitcherComponent) this.target).findCachedViewById(ViewIds.right_choice)).setTextColor(((Context) this.context).getColor(R.color.switcherActiveTextColor));
            ((TextView) ((SwitcherComponent) this.target).findCachedViewById(ViewIds.right_choice)).setBackgroundResource(R.drawable.blue_rounded_background);
         } else {
            throw null;
         }
      } else {
         selectLeftChoice((SwitcherComponent) this.target, (Context) this.context);
      }

   }
}
