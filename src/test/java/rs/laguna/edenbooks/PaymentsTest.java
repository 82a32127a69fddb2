/*
 * Runs the cart, order history, currency, saved card, subscription, voucher and SMS screens under
 * Robolectric against the replacement server, checking what the screens show and what the commerce
 * state holds. Each test signs in, either with logIn or with a fresh account from signUp, prepares
 * server data through the same API service the app uses, then opens a screen directly and drives
 * it by clicks or by setting inputs. Screens started next are checked through the shadow's
 * started-for-result queue and are built only when the flow goes on. Frames and layout are forced
 * where data binding or a RecyclerView would otherwise leave views empty.
 */
package rs.laguna.edenbooks;

import static rs.laguna.edenbooks.Screens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.Collections;

import app.binding.ViewIds;
import app.network.api.ApiServiceFactory;
import app.util.AppPreferences;
import rs.laguna.edenbooks.model.network_models.BookResponseModel;
import rs.laguna.edenbooks.model.network_models.RegisterRequestModel;
import rs.laguna.edenbooks.model.network_models.UserResponseModel;
import rs.laguna.edenbooks.ui.view.cart.CartActivity;
import rs.laguna.edenbooks.ui.view.mobile_payment.EnterPhoneNumberActivity;
import rs.laguna.edenbooks.ui.view.mobile_payment.EnterSmsCodeActivity;
import rs.laguna.edenbooks.ui.view.payment.OrderPaymentMethodActivity;
import rs.laguna.edenbooks.ui.view.payment.PaymentsInfoActivity;
import rs.laguna.edenbooks.ui.view.payment.SubscriptionPaymentMethodActivity;
import rs.laguna.edenbooks.ui.view.payment_methods.PaymentMethodsActivity;
import rs.laguna.edenbooks.ui.view.profile.ProfileOptionsActivity;
import rs.laguna.edenbooks.ui.view.subscription_duration.SubscriptionDurationActivity;
import rs.laguna.edenbooks.ui.view.voucher.VoucherActivity;
import server.CommerceRoutes;
import server.ReplacementServer;

/** Carts, payments and subscriptions, through the app's own screens against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    /**
     * Set before each test from Screens.server(); only its commerce state is used directly.
     */
    private ReplacementServer server;
    private CommerceRoutes commerce;

    private CartActivity openCart() {
        // No Intent is given, so the cart screen loads everything from the server for the
        // signed-in token.
        return Robolectric.buildActivity(CartActivity.class).setup().get();
    }

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        commerce = server.state().commerce;
    }

    /** A new account, signed in; returns its id. */
    private int signUp(String email) throws Exception {
        // The password is built from the email, so every address gets its own password without any
        // extra setup.
        UserResponseModel user = ApiServiceFactory.createApiService(null)
            .register(new RegisterRequestModel(email, "secret-" + email)).execute().body().getUser();
        // Storing the token and the id makes every later call that uses getBearerAuthToken act as
        // this new account.
        AppPreferences.setAuthToken(user.getAccessToken());
        AppPreferences.setUserId(String.valueOf(user.getId()));
        return user.getId();
    }

    /** Puts a book into the signed-in user's cart the way the book screens do. */
    private void addToCart(int bookId) throws Exception {
        assertEquals(200, ApiServiceFactory.createApiService(null)
            .createBookOrder(AppPreferences.getBearerAuthToken(), bookId).execute().code());
    }

    private boolean libraryHas(int bookId) throws Exception {
        // Walks the whole library list and returns true on the first matching id; an empty library
        // gives false.
        for (BookResponseModel book : ApiServiceFactory.createApiService(null)
                .getUserLibrary(AppPreferences.getBearerAuthToken(), "boughtDateDesc").execute().body().getBooks()) {
            if (book.getId() == bookId) return true;
        }
        return false;
    }

    private static String priceShownFor(int bookId) {
        try {
            // The IOException is rethrown unchecked, so callers such as the currency test's
            // condition need not declare it.
            return ApiServiceFactory.createApiService(null)
                .getBookDetails(AppPreferences.getBearerAuthToken(), bookId).execute().body().getBook().getPriceInCurrency();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Measures and lays out the list in a fixed 1080 by 1920 frame so that it creates child
        // views and view holders the test can read and click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Lets a frame pass: data binding applies its values on the next frame. */
    private static boolean frame() {
        // Advances the main looper by 20 ms so that pending binding updates run; it returns true
        // so it can lead an && chain and run before each check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    private static <T extends View> T findViewOf(View view, Class<T> type) {
        // Depth-first, checking the view itself before its children, it returns the first view of
        // the given type or null if there is none; the saved cards screen is searched this way.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findViewOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View clickable(View view) {
        // Returns the first view with a click listener, the view itself before its children, or
        // null if none has one.
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aFreeCartIsCompletedIntoTheLibrary() throws Exception {
        int userId = signUp("free@example.com");
        addToCart(4);
        CartActivity activity = openCart();
        TextView total = activity.findViewById(ViewIds.cart_total_price);
        // Book 4 makes the cart total 0.00, and for that total the payment button completes the
        // order without opening a payment screen.
        Screens.waitFor(() -> "0.00".equals(total.getText().toString()));

        activity.findViewById(ViewIds.cart_payment_button).performClick();
        // The order completes on the server: the cart empties, book 4 lands in the library and the
        // total field is cleared.
        Screens.waitFor(() -> commerce.cartBookIds(userId).isEmpty());
        assertTrue(libraryHas(4));
        Screens.waitFor(() -> total.getText().toString().isEmpty());
    }

    @Test
    public void aPaidCartGoesOnToThePaymentMethods() throws Exception {
        logIn("ana@example.com");
        addToCart(2);
        CartActivity activity = openCart();
        TextView total = activity.findViewById(ViewIds.cart_total_price);
        Screens.waitFor(() -> "999.00".equals(total.getText().toString()));

        activity.findViewById(ViewIds.cart_payment_button).performClick();
        // The first started-for-result entry is taken without waiting, so the methods screen must
        // start in the same click.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(OrderPaymentMethodActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("999.00", started.intent.getStringExtra("INTENT_CART_PRICE_EXTRA"));
        // Opening the methods screen does not buy the book: the server cart for user 1 still holds
        // book 2 and the library lacks it.
        assertEquals(Collections.singletonList(2), commerce.cartBookIds(1));
        assertFalse(libraryHas(2));

        // a coupon typed on the voucher screen comes back to the cart and is refused
        activity.findViewById(ViewIds.add_voucher_button).performClick();
        Intent voucher = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(VoucherActivity.class.getName(), voucher.getComponent().getClassName());
        // Hands the cart a voucher screen result as though a code had been typed there; the server
        // refuses it and the total stays at 999.00.
        shadowOf(activity).receiveResult(voucher, Activity.RESULT_OK,
            new Intent().putExtra("VOUCHER_VALUE_TOKEN", "SUMMER50"));
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The coupon code is not valid.", ShadowToast.getTextOfLatestToast());
        assertEquals("999.00", total.getText().toString());
    }

    @Test
    public void aCompletedOrderIsInThePaymentHistory() throws Exception {
        signUp("history@example.com");
        addToCart(4);
        // Reads the open order's id and completes it through the free purchase call, so the
        // payment history has exactly one row priced 0.00.
        int orderId = ApiServiceFactory.createApiService(null)
            .getUserOrders(AppPreferences.getBearerAuthToken()).execute().body().getOrder().getId();
        assertEquals(200, ApiServiceFactory.createApiService(null)
            .buyFreeOrder(AppPreferences.getBearerAuthToken(), orderId).execute().code());

        PaymentsInfoActivity activity = Robolectric.buildActivity(PaymentsInfoActivity.class).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.payments_recyclerview);
        // The history loads asynchronously; the test waits for one item before laying out the list
        // and reading its row.
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = laidOut(list).getChildAt(0);
        assertEquals("Zmajev cuvar", ((TextView) row.findViewById(R.id.payent_info_title)).getText().toString());
        assertEquals("0.00", ((TextView) row.findViewById(R.id.payent_info_price)).getText().toString());
    }

    @Test
    public void aChosenCurrencyPricesTheBooks() throws Exception {
        signUp("euro@example.com");
        ProfileOptionsActivity activity = Robolectric.buildActivity(ProfileOptionsActivity.class).setup().get();
        // The currency list is waited for before clicking, so the dialog opens with its entries
        // rather than empty.
        Screens.waitFor(() -> ProfileOptionsActivity.obtainViewModel(activity).currencyResponse.getValue() != null);

        activity.findViewById(R.id.options_currency_selection).performClick();
        RecyclerView currencies = ShadowDialog.getLatestDialog().findViewById(ViewIds.currency_list);
        // One frame lets binding fill the dialog's list; scrolling and layout then make a holder
        // exist for position 1, which is clicked.
        frame();
        currencies.scrollToPosition(1);
        laidOut(currencies).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The choice takes effect on the server side, so book 2's price from book details comes
        // back in the chosen currency.
        Screens.waitFor(() -> "8.52 EUR".equals(priceShownFor(2)));
    }

    @Test
    public void savedCardsAreListedAndATappedCardIsDeleted() throws Exception {
        logIn("marko@example.com");
        PaymentMethodsActivity activity = Robolectric.buildActivity(PaymentMethodsActivity.class).setup().get();
        RecyclerView list = findViewOf(activity.binding.getRoot(), RecyclerView.class);
        // frame() runs before each check, so binding updates the list's visibility and items
        // between evaluations; the account starts with one saved card.
        Screens.waitFor(() -> frame() && list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);

        laidOut(list);
        frame();
        clickable(list.getChildAt(0)).performClick();
        // Tapping the only card deletes it: the list becomes GONE and the server's payment options
        // come back empty.
        Screens.waitFor(() -> frame() && list.getVisibility() == View.GONE);
        assertTrue(ApiServiceFactory.createApiService(null)
            .getPaymentOptions(AppPreferences.getBearerAuthToken()).execute().body().getPaymentOptions().isEmpty());
    }

    @Test
    public void subscribingByCardOpensThePackagesAndLeavesItUnpaid() throws Exception {
        logIn("ana@example.com");
        Intent start = new Intent().putExtra("IS_TRIAL_AVAILABLE_EXTRA", true);
        SubscriptionPaymentMethodActivity activity = Robolectric.buildActivity(SubscriptionPaymentMethodActivity.class, start)
            .setup().get();
        View card = activity.findViewById(ViewIds.card_payment_method);
        // Both the card view's visibility and the loaded options are needed before clicking, as
        // next relies on the selected method.
        Screens.waitFor(() -> card.getVisibility() == View.VISIBLE && activity.getAvailableSubscriptionPaymentOptions() != null);

        card.performClick();
        activity.findViewById(ViewIds.subscr_next).performClick();
        Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SubscriptionDurationActivity.class.getName(), started.intent.getComponent().getClassName());
        // The duration screen receives the price as a string extra, and the subscription stays
        // inactive because no payment has happened yet.
        assertEquals("699.00", started.intent.getStringExtra("INTENT_CART_PRICE_EXTRA"));
        assertFalse(commerce.subscriptionActive(1));
    }

    @Test
    public void aPremiumTicketIsRefused() throws Exception {
        logIn("ana@example.com");
        Intent start = new Intent().putExtra("IS_PAYMENT_TICKET", true);
        VoucherActivity activity = Robolectric.buildActivity(VoucherActivity.class, start).setup().get();
        // The promo code is set on the view model's field directly, and the test waits for
        // inputValid before clicking next.
        activity.getViewModel().promoCode.setValue("PREMIUM-2024");
        Screens.waitFor(() -> activity.inputValid);
        activity.findViewById(ViewIds.voucher_next_button).performClick();
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The premium ticket code is not valid.", ShadowToast.getTextOfLatestToast());
        // A refused code leaves the voucher screen open and the subscription inactive.
        assertFalse(activity.isFinishing());
        assertFalse(commerce.subscriptionActive(1));
    }

    @Test
    public void anSmsCodeIsRefused() throws Exception {
        logIn("marko@example.com");
        EnterPhoneNumberActivity phone = Robolectric.buildActivity(EnterPhoneNumberActivity.class).setup().get();
        ((EditText) phone.findViewById(ViewIds.mobile_input_value)).setText("381641234567");
        phone.findViewById(ViewIds.mobile_next_button).performClick();
        // The SMS screen is started only after an asynchronous step, so the test waits for it and
        // then builds it from the same Intent.
        Screens.waitFor(() -> shadowOf(phone).peekNextStartedActivityForResult() != null);
        Intent next = shadowOf(phone).getNextStartedActivityForResult().intent;
        assertEquals(EnterSmsCodeActivity.class.getName(), next.getComponent().getClassName());

        EnterSmsCodeActivity activity = Robolectric.buildActivity(EnterSmsCodeActivity.class, next).setup().get();
        ((EditText) activity.findViewById(ViewIds.sms_code_input_value)).setText("123456");
        activity.findViewById(ViewIds.sms_code_next_button).performClick();
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        // A refused code shows a toast and leaves the SMS screen open.
        assertEquals("The code is not valid.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
