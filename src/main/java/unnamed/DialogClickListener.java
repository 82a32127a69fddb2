/*
 * Handles the two buttons of the delete-cart-item dialog, with the host cast to
 * DeleteCartItemDialog. Code 0 only dismisses the dialog, while code 1 posts a removal event for
 * the dialog's order item and then dismisses it.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.view.View;

import app.dialogs.DeleteCartItemDialog;

import rs.laguna.edenbooks.model.event_models.RemoveOrderItemFromCartEvent;

public final class DialogClickListener implements View.OnClickListener {

    private final int clickAction;
    private final Object host;

    public DialogClickListener(int clickAction, Object host) {
        this.clickAction = clickAction;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (clickAction) {
            case 0:
                ((DeleteCartItemDialog) host).dismiss();
                break;
            case 1:
                // The dialog only announces the removal on the default EventBus; the item is
                // removed by whichever subscriber handles this event.
                org.greenrobot.eventbus.EventBus.getDefault().post(new RemoveOrderItemFromCartEvent(((DeleteCartItemDialog) host).orderItem));
                ((DeleteCartItemDialog) host).dismiss();
                break;
        }
    }
}
