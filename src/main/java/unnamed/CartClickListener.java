/*
 * Turns taps on the cart screen into actions. The action is chosen by the integer code fixed when
 * the listener is built, and each case casts the stored host to CartActivity. Most codes open
 * another screen or an external web page, or close the cart, and some log an analytics event
 * first. Code 5 reads the current order from the view model's LiveData. A free order with items is
 * bought at once through an enqueued API call, a paid order with items opens the payment-method
 * screen for a result, and an empty or missing order does nothing.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import app.network.api.ApiServiceFactory;
import app.viewmodel.BuyFreeCouponCallback;
import app.viewmodel.CartViewModel;
import app.util.AppContextHolder;
import app.util.AppPreferences;
import app.util.NetworkUtils;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.OrderItemResponseModel;
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel;
import rs.laguna.edenbooks.model.network_models.OrderResponseModel;
import rs.laguna.edenbooks.ui.view.cart.CartActivity;
import rs.laguna.edenbooks.ui.view.payment.OrderPaymentMethodActivity;
import rs.laguna.edenbooks.ui.view.voucher.VoucherActivity;

/**
 * One instance serves one clickable view. A code with no matching case makes the click do nothing,
 * because the switch has no default branch.
 */
public final class CartClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; codes 0 to 5 are handled.
     */
    private final int clickAction;
    /**
     * Held as Object and cast to CartActivity on use, so any other host type fails with a
     * ClassCastException on the first click.
     */
    private final Object host;

    public CartClickListener(int clickAction, Object host) {
        this.clickAction = clickAction;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Scratch variables reused by each null-safe chain below. Each chain reads the order from
        // the view model again instead of keeping an earlier result.
        OrderMainResponseModel orderMainResponseModel;
        OrderResponseModel orderResponseModel;
        ArrayList<OrderItemResponseModel> arrayList;
        switch (clickAction) {
            case 0:
                // Opens the voucher screen for a result with request code 237, which the cart
                // activity gets back with the result. The analytics event is logged just before
                // the launch.
                Intent intent = new Intent((CartActivity) host, VoucherActivity.class);
                FirebaseAnalytics.getInstance((CartActivity) host).logEvent("TAP_KORPA_DODAJ_KUPON", null);
                ((CartActivity) host).startActivityForResult(intent, 237);
                break;
            case 1:
                ((CartActivity) host).finish();
                break;

            // Codes 2, 3 and 4 each pass a fixed web address to whatever app handles ACTION_VIEW,
            // leaving the cart activity on the back stack.
            case 2:
                ((CartActivity) host).startActivity(
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("https://www.mastercard.rs/sr-rs/consumers/find-card-products/credit-cards.html")));
                break;

            case 3:
                ((CartActivity) host).startActivity(
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("https://rs.visa.com/pay-with-visa/security-and-assistance/protected-everywhere.html")));
                break;

            case 4:
                ((CartActivity) host).startActivity(
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("https://bookshop.example/elektronske-knjige/uslovi-koriscenja")));
                break;

            case 5:
                FirebaseAnalytics.getInstance((CartActivity) host).logEvent("TAP_KORPA_NASTAVI", null);
                // Counts the order items. The result is null if the LiveData holds no value, the
                // order is missing or its item list is null; an order with three items gives 3.
                Integer itemCount = (orderMainResponseModel = CartActivity.obtainViewModel((CartActivity) host).getOrderResponse().getValue()) != null &&
                        (orderResponseModel = orderMainResponseModel.getOrder()) != null &&
                        (arrayList = orderResponseModel.getItems()) != null ? Integer.valueOf(arrayList.size()) : null;

                // Only a non-empty order is checked for being free. A null or zero count skips to
                // the second count, which then also fails, so nothing happens.
                if (itemCount != null && itemCount.intValue() > 0) {
                    Boolean free = (orderMainResponseModel = CartActivity.obtainViewModel((CartActivity) host).getOrderResponse().getValue()) != null &&
                            (orderResponseModel = orderMainResponseModel.getOrder()) != null ? orderResponseModel.getFree() : null;

                    // A free order is completed right away instead of going to payment
                    if (Boolean.TRUE.equals(free)) {
                        // The free path reads the order id, and the intValue call below needs this
                        // id to be non-null.
                        Integer orderId = (orderMainResponseModel = CartActivity.obtainViewModel((CartActivity) host).getOrderResponse().getValue()) != null &&
                                (orderResponseModel = orderMainResponseModel.getOrder()) != null ? orderResponseModel.getId() : null;

                        int id = orderId.intValue();
                        // getRepository returns the CartViewModel that supplies the application
                        // for the network check and the loading flag.
                        CartViewModel viewModel = CartActivity.obtainViewModel((CartActivity) host).getRepository();

                        // With no network, a short toast is shown; its text is null if
                        // AppContextHolder.context has not been set.
                        if (!NetworkUtils.isNetworkAvailable(viewModel.getApplication())) {
                            Application application = viewModel.getApplication();
                            Context context = AppContextHolder.context;
                            Toast.makeText(application, context != null ? context.getString(R.string.error_no_internet_connection) : null, Toast.LENGTH_SHORT).show();
                            // This break leaves the whole switch, so an offline free order is
                            // neither bought nor sent to the payment screen.
                            break;
                        }
                        // Loading is raised before the request is queued; BuyFreeCouponCallback
                        // receives the same view model.
                        viewModel.getLoading().setValue(true);
                        // enqueue runs the request asynchronously, so onClick returns before the
                        // purchase completes.
                        ApiServiceFactory.createApiService(null)
                                .buyFreeOrder(AppPreferences.getBearerAuthToken(), id)
                                .enqueue(new BuyFreeCouponCallback(viewModel));
                        // Ends the click after queuing the purchase. Only an order whose free flag
                        // is false or null reaches the payment code below.
                        break;
                    }
                }

                // Counts the items again because the code below is reached without the earlier
                // count in scope. A null or zero count here means no payment screen opens.
                Integer remainingCount = (orderMainResponseModel = CartActivity.obtainViewModel((CartActivity) host).getOrderResponse().getValue()) != null &&
                        (orderResponseModel = orderMainResponseModel.getOrder()) != null &&
                        (arrayList = orderResponseModel.getItems()) != null ? Integer.valueOf(arrayList.size()) : null;

                if (remainingCount != null && remainingCount.intValue() > 0) {
                    // The intent is started for a result under the activity's PAYMENT_REQUEST_CODE
                    // once the id and price extras are added.
                    Intent paymentIntent = new Intent((CartActivity) host, OrderPaymentMethodActivity.class);

                    // The cart id and price go to the payment-method screen under fixed keys;
                    // either one is null if the order lacks it.
                    Integer cartId = (orderMainResponseModel = CartActivity.obtainViewModel((CartActivity) host).getOrderResponse().getValue()) != null &&
                            (orderResponseModel = orderMainResponseModel.getOrder()) != null ? orderResponseModel.getId() : null;
                    paymentIntent.putExtra("INTENT_CART_ID_EXTRA", cartId);

                    String cartPrice = (orderMainResponseModel = CartActivity.obtainViewModel((CartActivity) host).getOrderResponse().getValue()) != null &&
                            (orderResponseModel = orderMainResponseModel.getOrder()) != null ? orderResponseModel.getPrice() : null;
                    paymentIntent.putExtra("INTENT_CART_PRICE_EXTRA", cartPrice);

                    ((CartActivity) host).startActivityForResult(paymentIntent, ((CartActivity) host).PAYMENT_REQUEST_CODE);
                }
                break;
        }
    }
}
