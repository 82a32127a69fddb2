/*
 * Runs the cart screen. The order LiveData fills the total and the item list, and the repository's
 * loading flag toggles a progress overlay. A successful delete reloads the order, and the loaded
 * profile is stored for the card payment form. onCreate requests both the order and the profile.
 * Item removal arrives as an EventBus event, handled only between onStart and onStop, while coupon
 * and payment results come back through onActivityResult.
 */
package rs.laguna.edenbooks.ui.view.cart

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewIds
import app.ui.adapter.SelectionAdapter
import app.network.api.ApiServiceFactory
import app.util.AppContextHolder
import app.util.AppPreferences
import app.util.NetworkUtils
import app.viewmodel.AddCouponCallback
import app.viewmodel.CartRemoveCallback
import app.viewmodel.UserProfileCallback3
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.UserProfileWsPayModel
import rs.laguna.edenbooks.model.event_models.RemoveOrderItemFromCartEvent
import rs.laguna.edenbooks.model.network_models.CouponRequestModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.viewmodel.cart.CartActivityViewmodel
import unnamed.CartClickListener

/**
 * The user's cart: shows the open order, takes a coupon, removes books and goes on to payment.
 */
class CartActivity : BaseActivity() {
    lateinit var viewModel: CartActivityViewmodel
    /**
     * Holder kind 22 with the cart item layout. It starts empty, and setItems replaces its
     * contents with each new order.
     */
    private val cartItemsAdapter = SelectionAdapter(ArrayList(), R.layout.cart_item_layout, 22)

    /**
     * Request code that onActivityResult matches to reload the order after payment. It is exposed
     * as a field, so code outside this class can use it.
     */
    @JvmField
    val PAYMENT_REQUEST_CODE = 124
    /**
     * Request code whose result carries the entered coupon under VOUCHER_VALUE_TOKEN.
     */
    private val VOUCHER_REQUEST_CODE = 237

    companion object {
        @JvmStatic
        fun obtainViewModel(activity: CartActivity): CartActivityViewmodel = activity.viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart)
        viewModel = ViewModelProvider(this).get(CartActivityViewmodel::class.java)

        findViewById<RecyclerView>(ViewIds.cart_items_recyclerview).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.cart_items_recyclerview).adapter = cartItemsAdapter
        // The index tells CartClickListener which view was clicked: 0 add_voucher_button, 1
        // cart_back_icon, 2 master_card_button, 3 visa_button, 4 card_image, 5
        // cart_payment_button.
        findViewById<View>(ViewIds.add_voucher_button).setOnClickListener(CartClickListener(0, this))
        findViewById<View>(ViewIds.cart_back_icon).setOnClickListener(CartClickListener(1, this))
        findViewById<View>(ViewIds.master_card_button).setOnClickListener(CartClickListener(2, this))
        findViewById<View>(ViewIds.visa_button).setOnClickListener(CartClickListener(3, this))
        findViewById<View>(ViewIds.card_image).setOnClickListener(CartClickListener(4, this))
        findViewById<View>(ViewIds.cart_payment_button).setOnClickListener(CartClickListener(5, this))

        val repository = viewModel.repository
        viewModel.orderResponse.observe(this, Observer {
            // A null response or order clears the total and the list instead of keeping the old
            // ones.
            findViewById<TextView>(ViewIds.cart_total_price).text = it?.order?.price ?: ""
            cartItemsAdapter.setItems(it?.order?.items ?: ArrayList<Any>())
        })
        repository.loading.observe(this, Observer {
            findViewById<View>(ViewIds.cart_progressbar_layout).visibility = if (it == true) View.VISIBLE else View.GONE
        })
        repository.deleteItemSuccess.observe(this, Observer {
            // Only a true result reloads the order, so the list and total show the removal.
            if (it == true) repository.getOrder()
        })
        // The card payment form (PaymentWebviewActivity) sends the customer's data from the profile.
        repository.responseProfile.observe(this, Observer {
            it?.user?.run { UserProfileWsPayModel.setInstance(UserProfileWsPayModel(email, firstName, lastName, address, city, country)) }
        })
        repository.getOrder()
        // The profile is requested at once. UserProfileCallback3 gets the repository, whose
        // responseProfile is observed above.
        ApiServiceFactory.createApiService(null)
            .getUserProfile(AppPreferences.getBearerAuthToken())
            .enqueue(UserProfileCallback3(repository))
    }

    override fun onStart() {
        super.onStart()
        // Registered only while the screen is started, so removal events posted while it is
        // stopped are not handled here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Runs on the main thread because it sets a LiveData value and shows toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RemoveOrderItemFromCartEvent) {
        val repository = viewModel.repository
        if (!NetworkUtils.isNetworkAvailable(repository.application)) {
            Toast.makeText(this, AppContextHolder.context?.getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show()
            return
        }
        // Shows the progress overlay before the delete is sent.
        repository.loading.value = true
        ApiServiceFactory.createApiService(null)
            .deleteBookOrder(AppPreferences.getBearerAuthToken(), event.orderItem.book.id)
            .enqueue(CartRemoveCallback(repository))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is ignored for both request codes.
        if (resultCode != RESULT_OK) return
        val repository = viewModel.repository
        if (requestCode == VOUCHER_REQUEST_CODE) {
            // Missing data or a missing coupon string ends here, and no request is sent.
            val coupon = data?.getStringExtra("VOUCHER_VALUE_TOKEN") ?: return
            if (!NetworkUtils.isNetworkAvailable(repository.application)) {
                Toast.makeText(this, AppContextHolder.context?.getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show()
                return
            }
            repository.loading.value = true
            // The coupon container is shown as soon as a coupon is sent, before the answer
            // arrives.
            repository.isCouponContainerVisible.value = true
            ApiServiceFactory.createApiService(null)
                .addCoupon(AppPreferences.getBearerAuthToken(), CouponRequestModel(coupon))
                .enqueue(AddCouponCallback(repository))
        } else if (requestCode == PAYMENT_REQUEST_CODE && data?.getIntExtra("INTENT_PAYMENT_SUCCESS", 1) != 0) {
            // Reached whenever INTENT_PAYMENT_SUCCESS is anything but 0. A missing extra defaults
            // to 1, and null data gives null != 0, so both of those cases reload the order too.
            repository.getOrder()
        }
    }
}
