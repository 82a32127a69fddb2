/*
 * Shows the details of one page handed over through the static PageModel.instance and lets the
 * user resize its text with a pinch. Touches on the wrapper layout go to a ScaleGestureDetector.
 * Its listener calls back iRefreshTextSize with a scale step and iOnScrollEnable to control the
 * parent's touch interception. Close and tab clicks go to separate listener classes, and a loaded
 * book opens the book details screen.
 */
package rs.laguna.edenbooks.ui.view.norbelio

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import rs.laguna.edenbooks.R
import app.databinding.NorbeLioDetailsBinding as ActivityNorbeLioDetailsBinding
import rs.laguna.edenbooks.helper.CustomScaleGestureListener
import rs.laguna.edenbooks.model.network_models.BookResponseModel
import rs.laguna.edenbooks.model.network_models.PageModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity
import rs.laguna.edenbooks.ui.view.norbelio.util.INorbeLioDetailsActivity
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import app.viewmodel.norbelio.BookPageViewModel
import app.norbelio.NorbeLioDetailsCloseListener
import app.norbelio.NorbeLioDetailsTabListener
import app.norbelio.callback.BookResponseCallback

class NorbeLioDetailsActivity :
    BaseActivity(),
    INorbeLioDetailsActivity,
    View.OnTouchListener,
    CustomScaleGestureListener.IScrollEnable,
    BookResponseCallback {

    private val activity: ActivityNorbeLioDetailsBinding by lazy { ActivityNorbeLioDetailsBinding.inflate(layoutInflater) }
    private val viewModel: BookPageViewModel by lazy { ViewModelProvider(this).get(BookPageViewModel::class.java) }

    /**
     * Created in onCreate and null before it, which is why onTouch uses a safe call.
     */
    var scaleGestureDetector: ScaleGestureDetector? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(activity.root)

        val customGestureListener = CustomScaleGestureListener()
        customGestureListener.scrollEnableListener = this
        scaleGestureDetector = ScaleGestureDetector(this, customGestureListener)

        findViewById<ConstraintLayout>(R.id.constraint_wrapper).setOnTouchListener(this)

        // The static page is moved into the view model once and cleared; after recreation the
        // static is null and the view model keeps the page it already has.
        if (PageModel.instance != null) {
            viewModel.pageModel = PageModel.instance!!
            PageModel.instance = null
        }

        activity.viewModel = viewModel
        findViewById<ConstraintLayout>(R.id.back_button).setOnClickListener(
            NorbeLioDetailsCloseListener(this)
        )
        findViewById<TabbarComponent>(R.id.bukmarker_details_tabbar).setOnTabClickListener(
            NorbeLioDetailsTabListener(this)
        )
    }

    override fun gotoBookDetailScreen(model: BookResponseModel) {
        val bookDetailsIntent = Intent(this, BookDetailsActivity::class.java).apply {
            putExtra("BOOK_ID", model.id)
        }
        startActivity(bookDetailsIntent)
    }

    override fun bookLoaded(bookResponseModel: BookResponseModel) {
        gotoBookDetailScreen(bookResponseModel)
    }

    /**
     * Sizes are in sp and grow by 2 for each step; for example, step 3 gives the body 21 and the
     * author info 19.
     */
    override fun iRefreshTextSize(scaledFactor: Int) {
        findViewById<TextView>(R.id.details_body).apply {
            textSize = 15 + (scaledFactor * 2.0f)
        }
        findViewById<TextView>(R.id.author_info).apply {
            textSize = 13 + (scaledFactor * 2.0f)
        }
    }

    /**
     * Returns true for every touch, so the wrapper keeps the whole gesture sequence and the
     * detector sees each pointer event.
     */
    override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
        scaleGestureDetector?.onTouchEvent(p1)

        return true
    }

    override fun iOnScrollEnable(boolean: Boolean) {
        // True stops the parent from intercepting touches, for example while a pinch is in
        // progress, and false lets it intercept again.
        findViewById<ConstraintLayout>(R.id.constraint_wrapper).parent.requestDisallowInterceptTouchEvent(boolean)
    }

}
