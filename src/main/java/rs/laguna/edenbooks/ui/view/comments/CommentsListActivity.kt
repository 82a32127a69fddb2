/*
 * Shows the reviews of one book and handles voting on them. Reviews are fetched on every onResume
 * and after any successful vote. Each CommentsListState update replaces the list in
 * CommentsViewModel and rebinds it. Votes arrive as EventBus events, only while the screen is
 * started, and go to CommentVoteViewmodel. Editing a review, writing a new one and opening a
 * writer's profile pass the book and the review through shared instances rather than intent
 * extras.
 */
package rs.laguna.edenbooks.ui.view.comments

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.ViewIds
import app.databinding.CommentsListBinding
import app.util.AppPreferences
import app.util.isNetworkAvailable
import app.util2.createRequestWithFlag
import app.viewmodel.CommentsListCallback
import app.viewmodel.CommentsListState
import app.viewmodels.comments.CommentsViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.ProfileIdModel
import rs.laguna.edenbooks.model.event_models.CommentVoteEvent
import rs.laguna.edenbooks.model.network_models.BookDetailsResponseModel
import rs.laguna.edenbooks.model.network_models.CommentsResponseModel
import rs.laguna.edenbooks.model.network_models.LatestReviewsModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.book_details.util.IBookDetailsActivity
import rs.laguna.edenbooks.ui.view.book_rate.BookRateActivity
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent
import rs.laguna.edenbooks.ui.view.home.HomeActivity
import rs.laguna.edenbooks.viewmodel.cart.CommentVoteViewmodel
import unnamed.CommentsClickListener

/**
 * All reviews of one book (extra COMMENTS_TOKEN, the book id; the book itself in the shared
 * BookDetailsResponseModel instance). The main button writes a review of that book.
 */
class CommentsListActivity : BaseActivity(), IBookDetailsActivity {

    private val binding by lazy { CommentsListBinding.inflate(layoutInflater) }
    /**
     * A plain object, not taken from ViewModelProvider, so it is rebuilt along with the Activity.
     */
    private val comments = CommentsViewModel()
    /**
     * Gets the request's results through CommentsListCallback, and its loading flag is passed to
     * createRequestWithFlag.
     */
    private val state by lazy { CommentsListState(application) }
    private val review by lazy { ViewModelProvider(this)[CommentVoteViewmodel::class.java] }
    /**
     * Taken from the shared BookDetailsResponseModel instance in onCreate, and written back before
     * BookRateActivity is shown.
     */
    private var book: BookDetailsResponseModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        book = BookDetailsResponseModel.getInstance()
        findViewById<ToolbarComponent>(ViewIds.comment_list_toolbar).backButton.setOnClickListener(CommentsClickListener(0, this))
        findViewById<AppCompatButton>(ViewIds.comments_button).setOnClickListener(CommentsClickListener(1, this))
        findViewById<TabbarComponent>(ViewIds.all_comments_tabbar).run {
            setThisPositionActive(AppPreferences.getSelectedTabbarIndex())
            setOnTabClickListener(object : TabbarComponent.ClickedTabListener {
                override fun onTabClicked(position: Int) {
                    startActivity(Intent(applicationContext, HomeActivity::class.java).apply {
                        // CLEAR_TOP with SINGLE_TOP goes back to an existing HomeActivity and
                        // hands it the tapped tab in CLICKED_TAB, and this screen then finishes.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        putExtra("CLICKED_TAB", position)
                    })
                    finish()
                }
            })
        }
        state.commentsLiveData.observe(this, Observer<CommentsResponseModel?> {
            // A null response shows an empty list.
            comments.commentsList = it?.reviews ?: ArrayList()
            binding.setComments(comments)
        })
        // A vote that went through changes the counts, so the list is read again.
        val reload = Observer<Boolean?> { if (it == true) loadComments() }
        review.voteLiveData.observe(this, reload)
        review.commentsLiveData.observe(this, reload)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume also picks up reviews changed on the rating screen after
        // returning from it.
        loadComments()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun loadComments() {
        // When offline, a toast is shown and the list keeps its last contents.
        if (!isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.error_no_internet_connection, Toast.LENGTH_SHORT).show()
            return
        }
        // A missing COMMENTS_TOKEN extra requests book id -1.
        createRequestWithFlag(true, state.loadingLiveData)
            .getBookReviews(AppPreferences.getBearerAuthToken(), intent.getIntExtra("COMMENTS_TOKEN", -1))
            .enqueue(CommentsListCallback(state))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommentVoteEvent) {
        // Only a review the user has not voted on yet (voted 0) gets a vote, and thumbUp picks up
        // or down. Any other voted value is ignored.
        if (event.voted != 0) return
        if (event.thumbUp) review.voteUp(event.comment.id) else review.voteDown(event.comment.id)
    }

    override fun gotoCommentDetailsScreen(model: LatestReviewsModel) {
        // The shared instances are set just after startActivity. The new screen is created only
        // after this method returns, so it still sees them.
        startActivity(Intent(this, BookRateActivity::class.java).putExtra("EDIT_COMMENT_ACTIVE", true))
        BookDetailsResponseModel.setInstance(book)
        LatestReviewsModel.setInstance(model)
    }

    override fun gotoUserProfile(model: LatestReviewsModel) {
        val user = model.user ?: return
        val intent = Intent(this, rs.laguna.edenbooks.ui.view.profile.ProfileActivity::class.java)
        // The profile opens as a friend's only when the writer is not the signed-in user. The
        // stored id string is parsed with toInt, and a null stored id also counts as another user.
        if (AppPreferences.getUserId()?.toInt() != user.id) {
            ProfileIdModel.setInstance(ProfileIdModel(user.id))
            intent.putExtra("IS_FOR_FRIENDPROFILE", true)
        }
        startActivity(intent)
    }

    companion object {
        /** The main button: write a review of this book. */
        @JvmStatic
        fun onActionClick(activity: CommentsListActivity) {
            // Same order as gotoCommentDetailsScreen, but without the edit extra and without
            // setting a review instance.
            activity.startActivity(Intent(activity, BookRateActivity::class.java))
            BookDetailsResponseModel.setInstance(activity.book)
        }
    }
}
