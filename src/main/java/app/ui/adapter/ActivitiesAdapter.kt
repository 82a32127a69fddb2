/*
 * Shows a list of ActivitiesResponseModel entries in a RecyclerView, binding each model to a
 * data-binding cell and wiring clicks on the book card, the user labels and the like area. A card
 * tap opens BookDetailsActivity for the book. A user tap opens either the user's own profile or a
 * friend's profile, depending on whether the stored user id matches the activity's user id. A like
 * tap goes to LikeClickListener, which posts an event. voted() then stores the new vote and
 * requests a rebind with the "like" payload, which only recolors the vote text and icon.
 */
package app.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityItemBinding as ActivitiesCellLayoutBinding
import app.ui.view.home.util.IHomeListener
import app.util.AppPreferences
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.ProfileIdModel
import rs.laguna.edenbooks.model.network_models.ActivitiesResponseModel
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity
import rs.laguna.edenbooks.ui.view.home.HomeActivity
import rs.laguna.edenbooks.ui.view.profile.ProfileActivity

class ActivitiesAdapter(var context: Context, var models: ArrayList<ActivitiesResponseModel>) : RecyclerView.Adapter<ActivitiesAdapter.ViewHolder>() {

    /**
     * The binding is fetched from the root view inflated in onCreateViewHolder. That lookup works
     * only because the view was created through DataBindingUtil.
     */
    inner class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        var binding: ActivitiesCellLayoutBinding? = DataBindingUtil.getBinding(itemView!!)

        init {
            /**
             * Book click listener
             */
            binding?.cardView?.setOnClickListener {
                // adapterPosition is read when the click happens, not when the holder was bound,
                // so the book id follows the item the holder currently shows.
                val intent = Intent(itemView?.context, BookDetailsActivity::class.java).apply {
                    putExtra("BOOK_ID", models[adapterPosition].book.id)
                }
                itemView?.context?.startActivity(intent)
            }
            // Both user views get their own listener instance with the same behaviour.
            binding?.userText?.setOnClickListener(ProfileClickListener())
            binding?.userName?.setOnClickListener(ProfileClickListener())
        }

        /**
         * Opens the own profile or the friend's profile of the clicked user
         */
        inner class ProfileClickListener : View.OnClickListener {
            override fun onClick(view: View?) {
                // The branch depends on the Context passed to the adapter's constructor, not on
                // the clicked view's context.
                val currentActivityClass = context
                if (currentActivityClass is HomeActivity) {
                    // This cast succeeds only if HomeActivity implements IHomeListener.
                    val iHomeListener = currentActivityClass as IHomeListener
                    // With no stored user id the click does nothing.
                    if (AppPreferences.getUserId() != null) {
                        // The stored id is converted with toInt and compared to the activity's
                        // user id. For example, a stored "42" and a user.id of 42 open the own
                        // profile.
                        if (AppPreferences.getUserId()!!.toInt() == models[adapterPosition].user.id) {
                            iHomeListener.openMyProfile()
                        } else {
                            // The friend's id is placed in ProfileIdModel before the launch, and
                            // the intent carries IS_FOR_FRIENDPROFILE = true.
                            ProfileIdModel.setInstance(ProfileIdModel(models[adapterPosition].user.id))
                            val goToProfileIntent = Intent(currentActivityClass, ProfileActivity::class.java).apply {
                                putExtra("IS_FOR_FRIENDPROFILE", true)
                            }
                            currentActivityClass.startActivity(goToProfileIntent)
                        }
                    }

                } else {
                    // Outside HomeActivity, the own profile is opened as a plain ProfileActivity
                    // intent with no extra, instead of through openMyProfile.
                    if (AppPreferences.getUserId() != null) {
                        if (AppPreferences.getUserId()!!.toInt() == models[adapterPosition].user.id) {
                            val goToProfileIntent = Intent(currentActivityClass, ProfileActivity::class.java)
                            currentActivityClass.startActivity(goToProfileIntent)
                        } else {
                            ProfileIdModel.setInstance(ProfileIdModel(models[adapterPosition].user.id))
                            val goToProfileIntent = Intent(currentActivityClass, ProfileActivity::class.java).apply {
                                putExtra("IS_FOR_FRIENDPROFILE", true)
                            }
                            currentActivityClass.startActivity(goToProfileIntent)
                        }
                    }
                }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the returned root itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val library = DataBindingUtil.inflate<ActivitiesCellLayoutBinding>(
                LayoutInflater.from(parent.context),
                R.layout.activities_cell_layout,
                parent,
                false
        )
        return ViewHolder(library.root)
    }

    /**
     * This is a full bind. executePendingBindings applies the model to the views immediately
     * instead of on the next frame. The LikeClickListener captures the bind-time position, unlike
     * the ViewHolder's own listeners.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding!!.activity = models[position]

        // ovo ce force binding pre nego sto RecyclerView zavrsi sve calculations
        holder.binding!!.executePendingBindings()

        /**
         * Like button click
         */
        holder.binding!!.actionsLayout.setOnClickListener(LikeClickListener(holder, position))
    }

    override fun getItemCount(): Int {
        return models.size
    }

    /**
     * Only the first payload is inspected. "like" recolors the vote views only. Any other
     * non-empty payload changes nothing. An empty list repeats the full bind of the two-argument
     * overload.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            if (payloads[0] == "like") {
                setVotedTextColor(holder, position)
                setVotedImageColor(holder, position)
            }
        } else {
            holder.binding!!.activity = models[position]

            // ovo ce force binding pre nego sto RecyclerView zavrsi sve calculations
            holder.binding!!.executePendingBindings()

            /**
             * Like button click
             */
            holder.binding!!.actionsLayout.setOnClickListener(LikeClickListener(holder, position))
        }
    }

    /**
     * A voted value of 1 means active, shown in the active color and bold. Any other value is
     * shown as inactive and normal weight.
     */
    private fun setVotedTextColor(holder: ViewHolder, position: Int) {
        if (models[position].voted == 1) {
            holder.binding!!.votesText.setTextColor(context.getColor(R.color.activitiesCellLikeActiveColor))
            val likeStatus = holder.binding!!.votesText
            likeStatus.setTypeface(likeStatus.typeface, Typeface.BOLD)
        } else {
            holder.binding!!.votesText.setTextColor(context.getColor(R.color.activitiesCellLikeInactiveColor))
            val likeStatus = holder.binding!!.votesText
            likeStatus.setTypeface(likeStatus.typeface, Typeface.NORMAL)
        }
    }

    /**
     * Uses the same voted == 1 rule as setVotedTextColor, so the icon and text always agree.
     */
    private fun setVotedImageColor(holder: ViewHolder, position: Int) {
        if (models[position].voted == 1) {
            holder.binding!!.typeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_like_active))
        } else {
            holder.binding!!.typeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_like_inactive))
        }
    }

    /**
     * The call changes a single item and attaches the "like" payload, so only the recoloring path
     * in the payload overload runs. For example, voted(3, 1) makes item 3 bold, sets its active
     * color and shows ico_like_active.
     */
    fun voted(position: Int, voted: Int) {
        models[position].voted = voted
        notifyItemRangeChanged(position, 1, "like")
    }

}
