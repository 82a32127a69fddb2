/*
 * Routes clicks in MediaControllerFragment to one of eight actions. Action 0 swaps the B0 button's
 * icon between ic_play and ic_pause and passes the colour s0.n with that drawable to o2.f.q.g.a.
 * It then calls t0.b() or t0.j() and inverts u0, so the next click takes the other branch. Actions
 * 1–4 and 5–7 each call an overload of MediaControllerFragment.a with exactly one true flag, then
 * post a matching event on the default EventBus. Codes above 7 throw NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import com.folioreader.ui.fragment.MediaControllerFragment;

import org.greenrobot.eventbus.EventBus;

public final class MediaControllerClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public void onClick(View view) {
        int action = this.action;
        switch (action) {
            case 0:
                // toggles between play and pause
                MediaControllerFragment fragment = (MediaControllerFragment)this.target;
                // Both branches run the same steps in the same order and differ only in the icon
                // and the t0 method, so a change to one branch usually belongs in the other.
                if (fragment.u0) {
                    ImageButton playPauseButton = fragment.B0;
                    if (playPauseButton != null) {
                        Context context = fragment.n();
                        // A null B0 skips only the icon change, not the colouring and callback
                        // below. A null context with a button present throws NullPointerException
                        // before any of them run.
                        if (context == null) {
                            throw new NullPointerException();
                        }

                        playPauseButton.setImageDrawable(ContextCompat.getDrawable(context, o2.f.e.ic_play));
                    }

                    o2.f.a config = fragment.s0;
                    int color = config.n;
                    ImageButton button = fragment.B0;
                    // This reads the drawable just set, so the colour lands on the new icon. A
                    // null button passes null instead.
                    Drawable drawable = button != null ? button.getDrawable() : null;
                    o2.f.q.g.a(color, drawable);
                    o2.f.p.f.f callback = fragment.t0;
                    callback.b();
                } else {
                    ImageButton playPauseButton = fragment.B0;
                    if (playPauseButton != null) {
                        Context context = fragment.n();
                        if (context == null) {
                            throw new NullPointerException();
                        }

                        playPauseButton.setImageDrawable(ContextCompat.getDrawable(context, o2.f.e.ic_pause));
                    }

                    o2.f.a config = fragment.s0;
                    int color = config.n;
                    ImageButton button = fragment.B0;
                    Drawable drawable = button != null ? button.getDrawable() : null;
                    o2.f.q.g.a(color, drawable);
                    o2.f.p.f.f callback = fragment.t0;
                    callback.j();
                }

                MediaControllerFragment current = (MediaControllerFragment)this.target;
                // The flip comes after the branch, so the branch acts on the value from before the
                // click. For example, with u0 false the code sets ic_pause, calls t0.j(), and u0
                // becomes true.
                current.u0 = current.u0 ^ true;
                break;
            case 1:
                // The true flag's position matches the posted constant: the first flag goes with
                // HALF, the second with ONE, the third with ONE_HALF and the fourth with TWO.
                MediaControllerFragment.a((MediaControllerFragment)this.target, true, false, false, false);
                EventBus.getDefault().post(new o2.f.n.h.c(o2.f.n.h.c.a.HALF));
                break;
            case 2:
                MediaControllerFragment.a((MediaControllerFragment)this.target, false, true, false, false);
                EventBus.getDefault().post(new o2.f.n.h.c(o2.f.n.h.c.a.ONE));
                break;
            case 3:
                MediaControllerFragment.a((MediaControllerFragment)this.target, false, false, true, false);
                EventBus.getDefault().post(new o2.f.n.h.c(o2.f.n.h.c.a.ONE_HALF));
                break;
            case 4:
                MediaControllerFragment.a((MediaControllerFragment)this.target, false, false, false, true);
                EventBus.getDefault().post(new o2.f.n.h.c(o2.f.n.h.c.a.TWO));
                break;
            case 5:
                // The three-argument overload pairs its true flag the same way: the first with
                // DEFAULT, the second with UNDERLINE and the third with BACKGROUND.
                MediaControllerFragment.a((MediaControllerFragment)this.target, true, false, false);
                EventBus.getDefault().post(new o2.f.n.h.a(o2.f.n.h.a.a.DEFAULT));
                break;
            case 6:
                MediaControllerFragment.a((MediaControllerFragment)this.target, false, true, false);
                EventBus.getDefault().post(new o2.f.n.h.a(o2.f.n.h.a.a.UNDERLINE));
                break;
            case 7:
                MediaControllerFragment.a((MediaControllerFragment)this.target, false, false, true);
                EventBus.getDefault().post(new o2.f.n.h.a(o2.f.n.h.a.a.BACKGROUND));
                break;
            default:
                // Any code outside 0–7 throws NullPointerException through throw null.
                throw null;
        }

    }

    public MediaControllerClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
