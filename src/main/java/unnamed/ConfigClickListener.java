/*
 * Applies one reader setting chosen in ConfigBottomSheetDialogFragment, selected by option.
 * Options 0, 1 and 2 store a day, night or sepia mode string. Options 3 and 4 pass VERTICAL or
 * HORIZONTAL. Options 5 and 6 write text_align as false or true. The mode and direction cases
 * share one order of steps: reload a config through o2.f.q.a.a_2.a from the fragment's n(), stop
 * if it is null, keep it in s0, change the object returned by the static a(owner), write that
 * object back through the two-argument a_2.a, and only then update buttons and callbacks.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.folioreader.ui.fragment.MediaControllerFragment;
import com.folioreader.ui.view.ConfigBottomSheetDialogFragment;
import com.folioreader.util.StyleableTextView;

public final class ConfigClickListener implements View.OnClickListener {
    /**
     * Picks the case in onClick; any value outside 0 to 6 throws a NullPointerException.
     */
    public final int option;
    /**
     * Cast to ConfigBottomSheetDialogFragment on every use, so an owner of any other type throws
     * ClassCastException at its first access.
     */
    public final Object owner;

    public ConfigClickListener(int option, Object owner) {
        this.option = option;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (option) {
            // Day mode. The string is put in u0 first because the following calls read u0 back,
            // both for the "CONFIG_READER_MODE" write and for the r field.
            case 0:
                ((ConfigBottomSheetDialogFragment)owner).u0 = "CONFIG_DAY_MODE";
                n2.a0.t.a(((ConfigBottomSheetDialogFragment)owner).n(), "CONFIG_READER_MODE", ((ConfigBottomSheetDialogFragment)owner).u0);
                o2.f.q.a.a_2 settings = o2.f.q.a.b;
                o2.f.a config = o2.f.q.a.a_2.a(((ConfigBottomSheetDialogFragment)owner).n());
                // On a null config the click ends here, through i2.w.d.i.a() or the throw null
                // after it. s0 is not assigned, and no later write or button change runs.
                if (config == null) {
                    i2.w.d.i.a();
                    throw null;
                }
                ((ConfigBottomSheetDialogFragment)owner).s0 = config;
                // r gets the new mode before the two-argument a_2.a call, so that call receives
                // the updated object.
                ConfigBottomSheetDialogFragment.a((ConfigBottomSheetDialogFragment)owner).r = ((ConfigBottomSheetDialogFragment)owner).u0;
                settings = o2.f.q.a.b;
                o2.f.q.a.a_2.a(((ConfigBottomSheetDialogFragment)owner).n(), ConfigBottomSheetDialogFragment.a((ConfigBottomSheetDialogFragment)owner));
                ConfigBottomSheetDialogFragment.c((ConfigBottomSheetDialogFragment)owner);
                // Day is selected and night cleared. Each view found through g is passed with its
                // name to i2.w.d.i.a before it is used.
                ImageButton view_config_ib_day_mode = (ImageButton) ((ConfigBottomSheetDialogFragment)owner).g(o2.f.f.view_config_ib_day_mode);
                i2.w.d.i.a((Object) view_config_ib_day_mode, "view_config_ib_day_mode");
                view_config_ib_day_mode.setSelected(true);
                ImageButton view_config_ib_night_mode = (ImageButton) ((ConfigBottomSheetDialogFragment)owner).g(o2.f.f.view_config_ib_night_mode);
                i2.w.d.i.a((Object) view_config_ib_night_mode, "view_config_ib_night_mode");
                view_config_ib_night_mode.setSelected(false);
                ConfigBottomSheetDialogFragment.b((ConfigBottomSheetDialogFragment)owner);
                // A is read, and only when it is not null is its b asked for
                // MediaControllerFragment.L0. R() runs only if that lookup returns a fragment,
                // which is then cast to MediaControllerFragment.
                if(((ConfigBottomSheetDialogFragment)owner).A != null) {
                    Fragment fragment = ( (ConfigBottomSheetDialogFragment)owner).A.b(MediaControllerFragment.L0);
                    if (fragment != null) {
                        ((MediaControllerFragment)fragment).R();
                    }
                }
                ((ConfigBottomSheetDialogFragment)owner).c("CONFIG_DAY_MODE");
                break;
            case 1:
                // Night mode is the only case here that writes to "is_night_mode", always with
                // true, and it does so before setting the mode string.
                n2.a0.t.b(((ConfigBottomSheetDialogFragment)owner).n(), "is_night_mode", true);
                ((ConfigBottomSheetDialogFragment)owner).u0 = "CONFIG_NIGHT_MODE";
                n2.a0.t.a(((ConfigBottomSheetDialogFragment)owner).n(), "CONFIG_READER_MODE", ((ConfigBottomSheetDialogFragment)owner).u0);
                settings = o2.f.q.a.b;
                config = o2.f.q.a.a_2.a(((ConfigBottomSheetDialogFragment)owner).n());
                if (config == null) {
                    i2.w.d.i.a();
                    throw null;
                }
                ((ConfigBottomSheetDialogFragment)owner).s0 = config;
                ConfigBottomSheetDialogFragment.a((ConfigBottomSheetDialogFragment)owner).r = ((ConfigBottomSheetDialogFragment)owner).u0;
                settings = o2.f.q.a.b;
                o2.f.q.a.a_2.a(((ConfigBottomSheetDialogFragment)owner).n(), ConfigBottomSheetDialogFragment.a((ConfigBottomSheetDialogFragment)owner));
                ConfigBottomSheetDialogFragment.c((ConfigBottomSheetDialogFragment)owner);
                view_config_ib_day_mode = (ImageButton) ((ConfigBottomSheetDialogFragment)owner).g(o2.f.f.view_config_ib_day_mode);
                i2.w.d.i.a((Object) view_config_ib_day_mode, "view_config_ib_day_mode");
                view_config_ib_day_mode.setSelected(false);
                // Mirror of the day-mode buttons: night is selected and day cleared.
                view_config_ib_night_mode = (ImageButton) ((ConfigBottomSheetDialogFragment)owner).g(o2.f.f.view_config_ib_night_mode);
                i2.w.d.i.a((Object) view_config_ib_night_mode, "view_config_ib_night_mode");
                view_config_ib_night_mode.setSelected(true);
                ((ConfigBottomSheetDialogFragment)owner).c("CONFIG_NIGHT_MODE");
                // Unlike day mode, c with the mode string runs before the static b(owner) in this
                // case.
                ConfigBottomSheetDialogFragment.b((ConfigBottomSheetDialogFragment)owner);
                if(((ConfigBottomSheetDialogFragment)owner).A != null) {
                    Fragment fragment= ((ConfigBottomSheetDialogFragment)owner).A.b(MediaControllerFragment.L0);
                    if (fragment != null) {
                        ((MediaControllerFragment)fragment).R();
                    }
                }
                break;
            // Sepia follows the day-mode steps but touches neither the day and night buttons nor
            // the MediaControllerFragment, so their selected states stay as they were.
            case 2:
                ((ConfigBottomSheetDialogFragment)owner).u0 = "CONFIG_SEPIA_MODE";
                n2.a0.t.a(((ConfigBottomSheetDialogFragment)owner).n(), "CONFIG_READER_MODE", ((ConfigBottomSheetDialogFragment)owner).u0);
                settings = o2.f.q.a.b;
                config = o2.f.q.a.a_2.a(((ConfigBottomSheetDialogFragment)owner).n());
                if (config == null) {
                    i2.w.d.i.a();
                    throw null;
                }
                ((ConfigBottomSheetDialogFragment)owner).s0 = config;
                ConfigBottomSheetDialogFragment.a((ConfigBottomSheetDialogFragment)owner).r = ((ConfigBottomSheetDialogFragment)owner).u0;
                settings = o2.f.q.a.b;
                o2.f.q.a.a_2.a(((ConfigBottomSheetDialogFragment)owner).n(), ConfigBottomSheetDialogFragment.a((ConfigBottomSheetDialogFragment)owner));
                ConfigBottomSheetDialogFragment.c((ConfigBottomSheetDialogFragment)owner);
                ((ConfigBottomSheetDialogFragment)owner).c("CONFIG_SEPIA_MODE");
                ConfigBottomSheetDialogFragment.b((ConfigBottomSheetDialogFragment)owner);
                break;
            // Vertical. The enum goes into the config through a(...) and, after the write-back, to
            // t0. A null t0 is handed by name to i2.w.d.i.b, and the button updates below run only
            // if that call returns normally.
            case 3:
                settings = o2.f.q.a.b;
                config = o2.f.q.a.a_2.a(((ConfigBottomSheetDialogFragment)owner).n());
                if (config == null) {
                    i2.w.d.i.a();
                    throw null;
                }
                ((ConfigBottomSheetDialogFragment)owner).s0 = config;
                ConfigBottomSheetDialogFragment.a((ConfigBottomSheetDialogFragment)owner).a(o2.f.a.c.VERTICAL);
                settings = o2.f.q.a.b;
                o2.f.q.a.a_2.a(((ConfigBottomSheetDialogFragment)owner).n(), ConfigBottomSheetDialogFragment.a((ConfigBottomSheetDialogFragment)owner));
                o2.f.p.a.f activityCallback = ((ConfigBottomSheetDialogFragment)owner).t0;
                if (activityCallback != null)
                    activityCallback.a(o2.f.a.c.VERTICAL);
                else
                    i2.w.d.i.b("activityCallback");
                // Vertical is selected and horizontal cleared, with each view checked by name
                // first, as in the mode cases.
                StyleableTextView buttonHorizontal = (StyleableTextView) ((ConfigBottomSheetDialogFragment)owner).g(o2.f.f.buttonHorizontal);
                i2.w.d.i.a((Object) buttonHorizontal, "buttonHorizontal");
                buttonHorizontal.setSelected(false);
                StyleableTextView buttonVertical = (StyleableTextView) ((ConfigBottomSheetDialogFragment)owner).g(o2.f.f.buttonVertical);
                i2.w.d.i.a((Object) buttonVertical, "buttonVertical");
                buttonVertical.setSelected(true);
                break;
            // Same as the vertical case with HORIZONTAL: the horizontal button is selected and the
            // vertical one cleared.
            case 4:
                settings = o2.f.q.a.b;
                config = o2.f.q.a.a_2.a(((ConfigBottomSheetDialogFragment)owner).n());
                if (config == null) {
                    i2.w.d.i.a();
                    throw null;
                }
                ((ConfigBottomSheetDialogFragment)owner).s0 = config;
                ConfigBottomSheetDialogFragment.a((ConfigBottomSheetDialogFragment)owner).a(o2.f.a.c.HORIZONTAL);
                settings = o2.f.q.a.b;
                o2.f.q.a.a_2.a(((ConfigBottomSheetDialogFragment)owner).n(), ConfigBottomSheetDialogFragment.a((ConfigBottomSheetDialogFragment)owner));
                activityCallback = ((ConfigBottomSheetDialogFragment)owner).t0;
                if (activityCallback != null)
                    activityCallback.a(o2.f.a.c.HORIZONTAL);
                else
                    i2.w.d.i.b("activityCallback");
                buttonHorizontal = (StyleableTextView) ((ConfigBottomSheetDialogFragment)owner).g(o2.f.f.buttonHorizontal);
                i2.w.d.i.a((Object) buttonHorizontal, "buttonHorizontal");
                buttonHorizontal.setSelected(true);
                buttonVertical = (StyleableTextView) ((ConfigBottomSheetDialogFragment)owner).g(o2.f.f.buttonVertical);
                i2.w.d.i.a((Object) buttonVertical, "buttonVertical");
                buttonVertical.setSelected(false);
                break;
            // Text alignment. false is written under "text_align" through j() and copied into m,
            // and R() runs before the config is written back. Unlike the mode cases, this case
            // neither reloads the config nor sets s0.
            case 5:
                n2.a0.t.b(((ConfigBottomSheetDialogFragment)owner).j(), "text_align", false);
                ConfigBottomSheetDialogFragment.a((ConfigBottomSheetDialogFragment)owner).m=false;
                ((ConfigBottomSheetDialogFragment)owner).R();

                settings = o2.f.q.a.b;
                o2.f.q.a.a_2.a(((ConfigBottomSheetDialogFragment)owner).j(), ConfigBottomSheetDialogFragment.a((ConfigBottomSheetDialogFragment)owner));
                // A new o2.f.n.h.e is passed to t2.b.a.c.b().a after the write-back, so whatever
                // handles it sees the stored value.
                t2.b.a.c.b().a(new o2.f.n.h.e());
                // Logs at error level, tagged "ConfigDialog", the value read back under
                // "text_align" through n(), with false as the default.
                Log.e("ConfigDialog", "" + n2.a0.t.a(((ConfigBottomSheetDialogFragment)owner).n(), "text_align",false));
                break;
            // Same steps as case 5 with true. The log line still reads the value back with false
            // as its default.
            case 6:
                n2.a0.t.b(((ConfigBottomSheetDialogFragment)owner).j(), "text_align", true);
                ConfigBottomSheetDialogFragment.a((ConfigBottomSheetDialogFragment)owner).m=true;
                ((ConfigBottomSheetDialogFragment)owner).R();

                settings = o2.f.q.a.b;
                o2.f.q.a.a_2.a(((ConfigBottomSheetDialogFragment)owner).j(), ConfigBottomSheetDialogFragment.a((ConfigBottomSheetDialogFragment)owner));
                t2.b.a.c.b().a(new o2.f.n.h.e());
                Log.e("ConfigDialog", "" + n2.a0.t.a(((ConfigBottomSheetDialogFragment)owner).n(), "text_align",false));

                break;
            default:
                // Any other option throws a NullPointerException.
                throw null;
        }
    }
}
