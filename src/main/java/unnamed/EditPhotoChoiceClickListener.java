/*
 * Click handler for a photo-choices dialog. Actions 0, 1 and 2 post an EditPhotoChoiceEvent on the
 * default EventBus and then dismiss the dialog. Action 3 only dismisses it, and other values reach
 * throw null.
 */
package unnamed;

import android.view.View;

import app.dialogs.PhotoChoicesDialog;
import rs.laguna.edenbooks.model.event_models.EditPhotoChoiceEvent;

public final class EditPhotoChoiceClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public EditPhotoChoiceClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            // The number in the event equals the action code; for example, action 2 posts
            // EditPhotoChoiceEvent(2).
            org.greenrobot.eventbus.EventBus.getDefault().post(new EditPhotoChoiceEvent(0));
            ((PhotoChoicesDialog) this.target).dismiss();
        } else if (i == 1) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EditPhotoChoiceEvent(1));
            ((PhotoChoicesDialog) this.target).dismiss();
        } else if (i == 2) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EditPhotoChoiceEvent(2));
            ((PhotoChoicesDialog) this.target).dismiss();
        } else if (i == 3) {
            ((PhotoChoicesDialog) this.target).dismiss();
        } else {
            throw null;
        }
    }
}
