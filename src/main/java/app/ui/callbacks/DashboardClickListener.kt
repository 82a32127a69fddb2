/*
 * Handles a dashboard click by starting the activity held in intentRef when it is set; otherwise,
 * when flagRef holds true, it opens the section at position.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import kotlin.jvm.internal.Ref
import rs.laguna.edenbooks.ui.view.home.DashboardFragment

class DashboardClickListener(
    private val fragment: DashboardFragment,
    private val intentRef: Ref.ObjectRef<Intent?>,
    private val flagRef: Ref.BooleanRef,
    private val skipFallback: Boolean,
    private val position: Int?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when {
            // Both refs are read at click time, so values assigned after construction count.
            intentRef.element != null -> {
                fragment.startActivity(intentRef.element!!)
            }

            flagRef.element -> {
                if (!skipFallback && position != null) {
                    fragment.viewModel.openSection(position)
                }
            }
        }
    }
}
