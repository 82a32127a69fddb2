/*
 * Forwards four buttons to the static method a of ConfigBottomSheetDialogFragment. It passes the
 * action code plus one as the number and always passes true: action 0 sends 1 and action 3 sends
 * 4. Codes outside 0–3 throw NullPointerException.
 */
package unnamed;

import android.view.View;

import com.folioreader.ui.view.ConfigBottomSheetDialogFragment;

public final class ConfigSheetClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Cast to ConfigBottomSheetDialogFragment on each click, so it has to be that fragment.
     */
    public final Object target;

    @Override
    public void onClick(View view) {
        int action = this.action;
        switch (action) {
            case 0:
                ConfigBottomSheetDialogFragment.a((ConfigBottomSheetDialogFragment)this.target, 1, true);
                break;
            case 1:
                ConfigBottomSheetDialogFragment.a((ConfigBottomSheetDialogFragment)this.target, 2, true);
                break;
            case 2:
                ConfigBottomSheetDialogFragment.a((ConfigBottomSheetDialogFragment)this.target, 3, true);
                break;
            case 3:
                ConfigBottomSheetDialogFragment.a((ConfigBottomSheetDialogFragment)this.target, 4, true);
                break;
            default:
                throw null;
        }

    }

    public ConfigSheetClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
