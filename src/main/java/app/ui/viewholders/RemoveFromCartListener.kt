/*
 * On a tap, opens a confirmation dialog for the holder's order item and then logs an analytics
 * event.
 */
package app.ui.viewholders

import android.os.Bundle
import android.view.View

import com.google.firebase.analytics.FirebaseAnalytics

import app.dialogs.DeleteCartItemDialog

class RemoveFromCartListener(private val holder: OrderItemHolder) : View.OnClickListener {

    override fun onClick(v: View?) {

        DeleteCartItemDialog(holder.itemView.context, holder.orderItem).show()

        // A null bundle logs the event with no parameters.
        val bundle : Bundle? = null
        FirebaseAnalytics.getInstance(holder.itemView.context).logEvent("TAP_KORPA_BRISI_KNJIGA", bundle)
    }
}
