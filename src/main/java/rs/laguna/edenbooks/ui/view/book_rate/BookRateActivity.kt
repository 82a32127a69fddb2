/*
 * Lets the user rate a book with stars, a title and a review, pre-filled from their earlier review
 * or from a review chosen in a list. Book details and the chosen review reach this screen through
 * static instances on the model classes, which onCreate reads. Observers registered at the end of
 * onCreate react to text, rating and view-model state changes. The companion object gives those
 * helper classes access to the private binding and view model, and lets them decide whether the
 * send button is active.
 */
package rs.laguna.edenbooks.ui.view.book_rate

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import rs.laguna.edenbooks.R
import app.databinding.BookRateBinding as ActivityBookRateBinding
import rs.laguna.edenbooks.model.network_models.BookDetailsResponseModel
import rs.laguna.edenbooks.model.network_models.LatestReviewsModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.buttonview.ButtonComponent
import rs.laguna.edenbooks.ui.view.components.stars_rating_view.StarRatingValueComponent
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent
import app.viewmodel.rate.BookRateViewModel
import unnamed.BookRateObserver

class BookRateActivity : BaseActivity(), TextView.OnEditorActionListener {

    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    private val activity: ActivityBookRateBinding by lazy {
        ActivityBookRateBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to this activity, so it survives configuration changes together with the bookDetails
     * it holds.
     */
    private val viewModel: BookRateViewModel by lazy {
        ViewModelProvider(this).get(BookRateViewModel::class.java)
    }

    /**
     * updateSendButton enables sending only when this is above zero, so the default 0 keeps the
     * button disabled.
     */
    var rateValue: Float = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(activity.root)
        // The button starts disabled with no click handler until updateSendButton finds all three
        // inputs filled.
        findViewById<ButtonComponent>(R.id.send_rate_button).run {
            background = getDrawable(R.drawable.disable_rounded_gradient_button)
            isEnabled = false
            setOnClickListener(null)
        }
        findViewById<ToolbarComponent>(R.id.rate_toolbar).titleLabelComponent.text = resources.getString(R.string.rate_the_book)
        // The static instance is read only while the view model is empty, then cleared so it is
        // not used again; on recreation the view model keeps its copy.
        if (viewModel.bookDetails == null) {
            viewModel.bookDetails = BookDetailsResponseModel.getInstance()
            BookDetailsResponseModel.setInstance(null)
        }
        // Bound after bookDetails is filled in, so the layout sees the loaded details.
        activity.viewModel = viewModel
        if (viewModel.bookDetails?.userReview != null) {
            findViewById<StarRatingValueComponent>(R.id.book_rate_star_indicator).run {
                setRateValue(viewModel.bookDetails!!.userReview.stars.toFloat())
            }
            viewModel.title.value = viewModel.bookDetails!!.userReview.title
            viewModel.review.value = viewModel.bookDetails!!.userReview.text
        }
        // Runs after the userReview pre-fill, so a review picked from the list overrides the
        // user's own stars, title and text.
        val fromReviews: Boolean = intent.getBooleanExtra("EDIT_COMMENT_ACTIVE", false)
        if (fromReviews) {
            val clickedReview: LatestReviewsModel? = LatestReviewsModel.instance
            if (clickedReview != null) {
                findViewById<StarRatingValueComponent>(R.id.book_rate_star_indicator).run {
                    setRateValue(clickedReview.stars.toFloat())
                }
                viewModel.title.value = clickedReview.title
                viewModel.review.value = clickedReview.text
            }
        }

        findViewById<ToolbarComponent>(R.id.rate_toolbar)
            .backButton
            .setOnClickListener(
                BookRateBackListener(this)
            )

        findViewById<EditText>(R.id.user_title_input).setOnEditorActionListener(this)
        // Registered after the pre-fill; the integer passed to BookRateObserver is the only
        // difference between the two state registrations.
        viewModel.review.observe(this, BookRateTextObserver(this))
        viewModel.title.observe(this, BookRateTitleObserver(this))
        viewModel.actionState.observe(this, BookRateObserver(0, this))
        activity.bookRateStarIndicator.interactiveRateComponent.rateValue
            .observe(this, BookRateRatingObserver(this))
        viewModel.resultState.observe(this, BookRateObserver(1, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared clicked review so a later screen does not pick it up.
        LatestReviewsModel.resetInstance()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Done, Search or an Enter key-down hides the keyboard and consumes the event; any other
        // action returns false and gets default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE ||
            actionId == EditorInfo.IME_ACTION_SEARCH ||
            (event != null && event.action == KeyEvent.ACTION_DOWN &&
                    event.keyCode == KeyEvent.KEYCODE_ENTER)) {
            // Hide keyboard
            val imm: InputMethodManager = getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            // With nothing focused, a new View that is not attached to any window is used; its
            // window token is null.
            imm.hideSoftInputFromWindow(
                (currentFocus ?: View(this)).windowToken, 0
            )

            return true
        }
        return false
    }

    companion object {
        /**
         * Exposes the private binding and view model to the listener and observer classes built
         * with this activity.
         */
        fun getActivityOf(bookRateActivity: BookRateActivity): ActivityBookRateBinding = bookRateActivity.activity

        fun getViewModelOf(bookRateActivity: BookRateActivity): BookRateViewModel = bookRateActivity.viewModel

        // Enables the send button only when title, review and a rating are all present
        fun updateSendButton(bookRateActivity: BookRateActivity) {
            // Example: title "A", empty review and rateValue 4 disable the button, and rateValue
            // 0.5 with both texts filled enables it.
            if (bookRateActivity.findViewById<EditText>(R.id.user_title_input).text.isNotEmpty() &&
                bookRateActivity.findViewById<EditText>(R.id.user_review_input).text.isNotEmpty() &&
                (bookRateActivity.rateValue > 0.0)) {
                bookRateActivity.findViewById<ButtonComponent>(R.id.send_rate_button).run {
                    isEnabled = true
                    background = ContextCompat.getDrawable(bookRateActivity, R.drawable.blue_rounded_gradient_button)
                }
                bookRateActivity.findViewById<ButtonComponent>(R.id.send_rate_button).run {
                    setOnClickListener(
                        BookRateSendListener(
                            bookRateActivity
                        )
                    )
                }
            } else {
                bookRateActivity.findViewById<ButtonComponent>(R.id.send_rate_button).run {
                    isEnabled = false
                    // Removing the listener as well as disabling the button stops any click from
                    // sending.
                    setOnClickListener(null)
                    background = ContextCompat.getDrawable(bookRateActivity, R.drawable.disable_rounded_gradient_button)
                }
            }
        }
    }

}
