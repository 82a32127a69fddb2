/*
 * Drives the cart, order payment, subscription, trial and membership flows screen by screen under
 * Robolectric, checking both what each screen shows and what the server's commerce state holds
 * afterwards. Each test signs in, sets up the cart or subscription on the server, then opens the
 * first screen and clicks through. When a screen starts the next one, the test reads the started
 * Intent from the shadow, asserts its target class, and builds that activity itself from the same
 * Intent. When a screen finishes, giveBack replays its result into the caller, innermost screen
 * first, so every caller sees the outcome as it would on a device. Card gateway pages are ended by
 * feeding their WebViewClient a chosen result address.
 */
package rs.laguna.edenbooks;

import static rs.laguna.edenbooks.Screens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.binding.ViewIds;
import app.dialogs.CancelPremiumDialog;
import app.network.api.ApiServiceFactory;
import app.util.AppPreferences;
import rs.laguna.edenbooks.model.UserProfileWsPayModel;
import rs.laguna.edenbooks.model.network_models.BookResponseModel;
import rs.laguna.edenbooks.ui.view.book_details.BookDetailsActivity;
import rs.laguna.edenbooks.ui.view.cart.CartActivity;
import rs.laguna.edenbooks.ui.view.components.dashboard_header_view.HeaderComponent;
import rs.laguna.edenbooks.ui.view.home.DashboardFragment;
import rs.laguna.edenbooks.ui.view.home.HomeActivity;
import rs.laguna.edenbooks.ui.view.membership.MyMembershipActivity;
import rs.laguna.edenbooks.ui.view.membership.SelectMembershipActivity;
import rs.laguna.edenbooks.ui.view.payment.OrderPaymentMethodActivity;
import rs.laguna.edenbooks.ui.view.payment.PaymentVisaWebViewActivity;
import rs.laguna.edenbooks.ui.view.payment.PaymentWebviewActivity;
import rs.laguna.edenbooks.ui.view.payment.SubscriptionPaymentMethodActivity;
import rs.laguna.edenbooks.ui.view.payment.TrialVersionWebViewActivity;
import rs.laguna.edenbooks.ui.view.profile.ProfileOptionsActivity;
import rs.laguna.edenbooks.ui.view.save_card_payment.SaveCardPaymentActivity;
import rs.laguna.edenbooks.ui.view.subscription_duration.SubscriptionDurationActivity;
import rs.laguna.edenbooks.ui.view.voucher.VoucherActivity;
import server.CommerceRoutes;
import server.State;

/** The cart, payment, subscription, trial and membership jobs, each from the screen the program reaches it from. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsJobsTest {
    /**
     * Commerce part of the server state; tests use it both to read carts and subscriptions and to
     * set a subscription on or off directly.
     */
    private CommerceRoutes commerce;
    private State state;

    @Before
    public void setUp() throws Exception {
        // Taken afresh before every test from whatever Screens.server() returns.
        state = Screens.server().state();
        commerce = state.commerce;
    }

    /**
     * Builds the activity from the given Intent and runs it through Robolectric's setup(), which
     * creates, starts and resumes it and makes it visible.
     */
    private <T extends Activity> T listening(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Puts a book into the signed-in user's cart the way the book screens do. */
    private static void addToCart(int bookId) throws Exception {
        // Goes through the same API call the app uses, so the server records the cart entry for
        // whichever token AppPreferences holds; any status other than 200 fails the test at once.
        assertEquals(200, ApiServiceFactory.createApiService(null)
            .createBookOrder(AppPreferences.getBearerAuthToken(), bookId).execute().code());
    }

    /** The home screen on its dashboard tab, once the home feed has loaded. */
    private static DashboardFragment dashboard(HomeActivity home) throws InterruptedException {
        // Checking only the fragment type is not enough, because the tests read the feed through
        // the fragment's view, so the wait also requires homeMainResponse to be set.
        Screens.waitFor(() -> shown(home) instanceof DashboardFragment && ((DashboardFragment) shown(home)).homeMainResponse != null);
        return (DashboardFragment) shown(home);
    }

    private static HomeActivity home() {
        // CLICKED_TAB is 0 here; dashboard() then waits for the DashboardFragment to appear in the
        // main container.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
            .putExtra(HomeActivity.CLICKED_TAB, 0);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private static Fragment shown(HomeActivity activity) {
        // Home swaps its tabs in R.id.main_container, so the fragment found there is the tab
        // currently shown, or null before one is attached.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** The screen last started; all are then dropped (the two started lists, newest first, are shared by every screen). */
    private static Intent lastStarted(Activity from) {
        // Takes one Intent from the queue and then drains both queues, so a later lastStarted or
        // nextForResult call sees only screens started after this point; returns null if nothing
        // was started.
        Intent last = shadowOf(from).getNextStartedActivity();
        dropStarted(from);
        return last;
    }

    private static void dropStarted(Activity from) {
        while (shadowOf(from).getNextStartedActivity() != null) ;
        while (shadowOf(from).getNextStartedActivityForResult() != null) ;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = lastStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static ShadowActivity.IntentForResult nextForResult(Activity from, Class<?> type) throws InterruptedException {
        // The start can come after a network reply, so the test waits for it; peek leaves the
        // entry in place for the get on the next line.
        Screens.waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult last = shadowOf(from).getNextStartedActivityForResult();
        dropStarted(from);
        // The class is checked only after both queues are drained, so a failed assertion still
        // leaves no stale starts behind.
        assertEquals(type.getName(), last.intent.getComponent().getClassName());
        return last;
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    private static void giveBack(Activity finished, Activity caller, ShadowActivity.IntentForResult started) {
        // A screen that did not finish fails here, before any result reaches the caller.
        assertTrue(finished.isFinishing());
        // Robolectric matches the result to the caller's pending request by the started Intent, so
        // the request code the caller used is carried through without the test ever reading it.
        shadowOf(caller).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt would
        // return null without this; the fixed 1080 by 1920 frame is large enough for the short
        // lists these tests check.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View clickable(View view) {
        // Depth-first, checking the view itself before its children, it returns the first view
        // that has a click listener; rows often keep the listener on an inner view rather than on
        // the row root.
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The outside card gateway's stand-in: the page it shows ends on the given address. */
    private static void pageEndsOn(WebView page, String address) {
        // Calls the client the activity installed on the WebView directly, so the activity handles
        // the address exactly as it would a real navigation, including showing toasts, setting
        // results and finishing.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, address);
    }

    /** The subscription payment screen, opened from the dashboard's premium banner. */
    private static SubscriptionPaymentMethodActivity subscriptionFromBanner(boolean trialOffered) throws InterruptedException {
        HomeActivity home = home();
        // The banner belongs to the dashboard fragment's view, so the home feed has to be loaded
        // first.
        dashboard(home).requireView().findViewById(R.id.premium_banner).performClick();
        Intent intent = lastStarted(home);
        // The fallback value is the opposite of what is expected, so if the extra is missing the
        // assertion fails instead of passing by default.
        assertEquals(trialOffered, intent.getBooleanExtra("IS_TRIAL_AVAILABLE_EXTRA", !trialOffered));
        SubscriptionPaymentMethodActivity methods = Robolectric.buildActivity(SubscriptionPaymentMethodActivity.class, intent).setup().get();
        // The payment options are fetched after the screen opens; the callers click method views
        // that depend on them, so the test waits for them to arrive.
        Screens.waitFor(() -> methods.getAvailableSubscriptionPaymentOptions() != null);
        return methods;
    }

    /** Card chosen, a subscription started and the first (one-month) package picked; returns the page the app opens. */
    private static ShadowActivity.IntentForResult payForFirstPackage(SubscriptionDurationActivity duration, Class<?> page)
            throws InterruptedException {
        RecyclerView packages = duration.findViewById(ViewIds.recycler_subscription_duration);
        // The package list fills asynchronously; the test waits for exactly three packages and
        // then clicks the first row's clickable view.
        Screens.waitFor(() -> packages.getAdapter().getItemCount() == 3);
        clickable(laidOut(packages).getChildAt(0)).performClick();
        duration.findViewById(ViewIds.next_subscription_duration).performClick();
        ShadowActivity.IntentForResult started = nextForResult(duration, page);
        // The fallback of -1 means that if the months extra is missing the test fails, rather than
        // passing on a default of 1.
        assertEquals(1, started.intent.getIntExtra("INTENT_SUBSCRIPTION_MONTHS_EXTRA", -1));
        return started;
    }

    @Test
    public void theCartListsItsBooksAndARemovedBookLeavesIt() throws Exception {
        // Book 2 is added first, so it is the first row; the total reads 999.00 for it, and the
        // 2198.00 total means the second book costs 1199.00.
        logIn("payments33@example.com");
        addToCart(2);
        addToCart(3);
        HomeActivity home = home();
        ((HeaderComponent) dashboard(home).requireView().findViewById(R.id.header_view)).secondIcon.performClick();
        Intent toCart = lastStarted(home);
        assertEquals(CartActivity.class.getName(), toCart.getComponent().getClassName());
        CartActivity cart = listening(CartActivity.class, toCart);
        TextView total = cart.findViewById(ViewIds.cart_total_price);
        Screens.waitFor(() -> "2198.00".equals(total.getText().toString()));
        RecyclerView list = laidOut(cart.findViewById(ViewIds.cart_items_recyclerview));
        assertEquals("Zimski vozovi", text(list.getChildAt(0), R.id.cart_book_name));
        assertEquals("999.00", text(list.getChildAt(0), R.id.cart_book_price));
        assertEquals("Kapija od magle", text(list.getChildAt(1), R.id.cart_book_name));

        // Deleting the first row needs the confirmation dialog's yes button; the total drops from
        // 2198.00 to 2198.00 − 999.00 = 1199.00, and the server's cart for user 33 then holds only
        // book 3.
        list.getChildAt(0).findViewById(R.id.cart_delete_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.yes_button).performClick();
        Screens.waitFor(() -> "1199.00".equals(total.getText().toString()));
        assertEquals(Collections.singletonList(3), commerce.cartBookIds(33));
        // The list is laid out again so its children reflect the updated adapter before the rows
        // are counted.
        laidOut(list);
        assertEquals(1, list.getChildCount());
        assertEquals("Kapija od magle", text(list.getChildAt(0), R.id.cart_book_name));
    }

    @Test
    public void aCardPaymentEndingOnItsFailureAddressLeavesTheOrderUnpaid() throws Exception {
        logIn("payments34@example.com");
        addToCart(2);
        // A null Intent is passed, so the cart screen starts without extras and loads its contents
        // from the server.
        CartActivity cart = listening(CartActivity.class, null);
        Screens.waitFor(() -> "999.00".equals(((TextView) cart.findViewById(ViewIds.cart_total_price)).getText().toString()));
        cart.findViewById(ViewIds.cart_payment_button).performClick();
        ShadowActivity.IntentForResult toMethods = nextForResult(cart, OrderPaymentMethodActivity.class);

        OrderPaymentMethodActivity methods = Robolectric.buildActivity(OrderPaymentMethodActivity.class, toMethods.intent).setup().get();
        View card = methods.findViewById(ViewIds.card_payment_method);
        Screens.waitFor(() -> card.getVisibility() == View.VISIBLE);
        card.performClick();
        methods.findViewById(ViewIds.subscr_next).performClick();
        ShadowActivity.IntentForResult toSaveCard = nextForResult(methods, SaveCardPaymentActivity.class);

        SaveCardPaymentActivity saveCard = Robolectric.buildActivity(SaveCardPaymentActivity.class, toSaveCard.intent).setup().get();
        // The forget-info option leads to the payment page with a save option of 0; the save-info
        // option used in the last test leads to the same page.
        saveCard.findViewById(ViewIds.card_forget_info).performClick();
        ShadowActivity.IntentForResult toPage = nextForResult(saveCard, PaymentWebviewActivity.class);
        assertEquals(0, toPage.intent.getIntExtra("INTENT_SAVE_OPTION_EXTRA", -1));

        PaymentWebviewActivity page = Robolectric.buildActivity(PaymentWebviewActivity.class, toPage.intent).setup().get();
        pageEndsOn(page.findViewById(R.id.webview), "https://app.shop.example/order/wspay-result?result=failed");
        assertEquals(page.getString(R.string.payment_error), ShadowToast.getTextOfLatestToast());
        // The success flag's fallback is 1, so if the page never sets a result flag the assertion
        // fails.
        assertEquals(0, shadowOf(page).getResultIntent().getIntExtra("INTENT_PAYMENT_SUCCESS", 1));
        // Results are handed back innermost first: the payment page to the save-card screen, that
        // screen to the methods screen, then the methods screen to the cart, so each caller is
        // finishing before its own caller receives the result.
        giveBack(page, saveCard, toPage);
        giveBack(saveCard, methods, toSaveCard);
        giveBack(methods, cart, toMethods);
        // After the failed payment the order is untouched: book 2 stays in the cart and does not
        // appear in the library.
        assertEquals(Collections.singletonList(2), commerce.cartBookIds(34));
        for (BookResponseModel book : ApiServiceFactory.createApiService(null)
                .getUserLibrary(AppPreferences.getBearerAuthToken(), "boughtDateDesc").execute().body().getBooks()) {
            assertFalse(book.getId() == 2);
        }
    }

    @Test
    public void aCardSubscriptionFromThePremiumBannerEndingOnItsFailureAddressStaysUnpaid() throws Exception {
        logIn("payments31@example.com");
        commerce.setSubscriptionActive(31, false); // a former subscriber: no trial is offered
        SubscriptionPaymentMethodActivity methods = subscriptionFromBanner(false);

        methods.findViewById(ViewIds.card_payment_method).performClick();
        methods.findViewById(ViewIds.subscr_next).performClick();
        ShadowActivity.IntentForResult toDuration = nextForResult(methods, SubscriptionDurationActivity.class);
        SubscriptionDurationActivity duration = Robolectric.buildActivity(SubscriptionDurationActivity.class, toDuration.intent).setup().get();
        // Without a trial offer, the first package goes to the plain card payment page rather than
        // the trial page.
        ShadowActivity.IntentForResult toPage = payForFirstPackage(duration, PaymentWebviewActivity.class);

        PaymentWebviewActivity page = Robolectric.buildActivity(PaymentWebviewActivity.class, toPage.intent).setup().get();
        pageEndsOn(page.findViewById(R.id.webview), "https://app.shop.example/app/subscription/wspay-result?result=failed");
        assertEquals(page.getString(R.string.payment_error), ShadowToast.getTextOfLatestToast());
        giveBack(page, duration, toPage);
        giveBack(duration, methods, toDuration);
        // After a failed payment, control returns to the methods screen and it stays open, so the
        // user can choose again.
        assertFalse(methods.isFinishing());
        assertFalse(commerce.subscriptionActive(31));

        // each card brand's button opens that brand's page
        methods.findViewById(ViewIds.visa_button).performClick();
        // lastStarted also drains both queues, so the second button's check sees only the page
        // that button opened.
        assertEquals("rs.visa.com", lastStarted(methods).getData().getHost());
        methods.findViewById(ViewIds.master_card_button).performClick();
        assertEquals("www.mastercard.rs", lastStarted(methods).getData().getHost());
    }

    @Test
    public void theVisaPageEndingOnItsFailureAddressStaysUnpaidAndATicketGoesToTheVoucher() throws Exception {
        logIn("payments31@example.com");
        // Here the methods screen is opened directly with the trial flag off, skipping the banner;
        // the Visa method shows only once the options have loaded.
        Intent start = new Intent().putExtra("IS_TRIAL_AVAILABLE_EXTRA", false);
        SubscriptionPaymentMethodActivity methods = Robolectric.buildActivity(SubscriptionPaymentMethodActivity.class, start).setup().get();
        View visa = methods.findViewById(ViewIds.visa_premium_method);
        Screens.waitFor(() -> visa.getVisibility() == View.VISIBLE);

        visa.performClick();
        methods.findViewById(ViewIds.subscr_next).performClick();
        ShadowActivity.IntentForResult toVisa = nextForResult(methods, PaymentVisaWebViewActivity.class);
        PaymentVisaWebViewActivity page = Robolectric.buildActivity(PaymentVisaWebViewActivity.class, toVisa.intent).setup().get();
        // Here the page ends on an error result rather than a failed one, and the screen shows the
        // same payment error toast.
        pageEndsOn(page.findViewById(R.id.webview), "https://app.shop.example/app/subscription/wspay-result?result=error");
        assertEquals(page.getString(R.string.payment_error), ShadowToast.getTextOfLatestToast());
        giveBack(page, methods, toVisa);
        assertFalse(methods.isFinishing());
        assertFalse(commerce.subscriptionActive(31));

        methods.findViewById(ViewIds.premium_ticket_method).performClick();
        methods.findViewById(ViewIds.subscr_next).performClick();
        // The ticket route opens the voucher screen in ticket mode; the fallback is false, so a
        // missing flag fails the test.
        assertTrue(nextForResult(methods, VoucherActivity.class).intent.getBooleanExtra("IS_PAYMENT_TICKET", false));
    }

    @Test
    public void theTrialPageIsOfferedOnlyToWhoNeverSubscribed() throws Exception {
        logIn("payments32@example.com");
        // This account gets the trial offer from the banner, so after the first package the app
        // opens the trial page instead of the card page.
        SubscriptionPaymentMethodActivity methods = subscriptionFromBanner(true);
        methods.findViewById(ViewIds.card_payment_method).performClick();
        methods.findViewById(ViewIds.subscr_next).performClick();
        Intent toDuration = nextForResult(methods, SubscriptionDurationActivity.class).intent;
        SubscriptionDurationActivity duration = Robolectric.buildActivity(SubscriptionDurationActivity.class, toDuration).setup().get();
        ShadowActivity.IntentForResult toTrial = payForFirstPackage(duration, TrialVersionWebViewActivity.class);

        TrialVersionWebViewActivity trial = Robolectric.buildActivity(TrialVersionWebViewActivity.class, toTrial.intent).setup().get();
        WebView page = trial.findViewById(ViewIds.web_view_trial);
        // The trial page loads a URL that carries the user id and the chosen package number.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("wspay-trial?userId=32&package=1"));
        // When the trial page ends on its cancel address, the screen finishes without sending the
        // user to home and leaves the subscription inactive.
        pageEndsOn(page, "https://app.store.example/app/subscription/wspay-cancel");
        assertTrue(trial.isFinishing());
        // Drains every start the trial screen made and checks that none of them is HomeActivity;
        // an empty queue passes.
        for (Intent started; (started = shadowOf(trial).getNextStartedActivity()) != null; ) {
            assertNotEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        }
        assertFalse(commerce.subscriptionActive(32));
        // not offered otherwise: a former subscriber gets the card page (aCardSubscriptionFromThePremiumBanner... test)
    }

    @Test
    public void myMembershipShowsPremiumAndCancellingItEndsTheSubscription() throws Exception {
        logIn("payments30@example.com");
        commerce.setSubscriptionActive(30, true); // stands for a payment completed outside the app
        HomeActivity home = home();
        DashboardFragment dashboard = dashboard(home);
        // An active subscriber gets no premium banner on the dashboard.
        assertEquals(View.GONE, dashboard.requireView().findViewById(R.id.premium_banner).getVisibility());
        // the settings screen as the own-profile tab's wheel opens it (HomeJobsTest follows that wheel)
        Intent toOptions = new Intent(RuntimeEnvironment.getApplication(), ProfileOptionsActivity.class).putExtra("PROFILE_DATA_EXTRA",
            ApiServiceFactory.createApiService(null).getUserProfile(AppPreferences.getBearerAuthToken()).execute().body());
        // The settings screen reads the profile from the PROFILE_DATA_EXTRA extra, which is filled
        // here by an API call rather than by the profile tab.
        ProfileOptionsActivity options = Robolectric.buildActivity(ProfileOptionsActivity.class, toOptions).setup().get();

        options.findViewById(R.id.membership).performClick();
        MyMembershipActivity membership = Robolectric.buildActivity(MyMembershipActivity.class,
            nextForResult(options, MyMembershipActivity.class).intent).setup().get();
        // The membership screen shows the premium label for an active subscription.
        assertEquals(membership.getString(R.string.payments_premium), ((TextView) membership.findViewById(ViewIds.membership_type)).getText().toString());

        membership.findViewById(ViewIds.change_membership_button).performClick();
        SelectMembershipActivity select = listening(SelectMembershipActivity.class,
            nextForResult(membership, SelectMembershipActivity.class).intent);
        select.findViewById(ViewIds.item_classic).performClick();
        // The click sits inside the condition, so each evaluation by waitFor clicks again until
        // the latest dialog is a CancelPremiumDialog; earlier clicks may arrive before the screen
        // is ready to act on them.
        Screens.waitFor(() -> {
            select.findViewById(ViewIds.change_membership_button).performClick();
            return ShadowDialog.getLatestDialog() instanceof CancelPremiumDialog;
        });
        ShadowDialog.getLatestDialog().findViewById(ViewIds.yes_button).performClick();
        // Confirming the dialog cancels the subscription on the server; then a toast confirms the
        // cancellation and the select screen finishes.
        Screens.waitFor(() -> !commerce.subscriptionActive(30));
        assertEquals(select.getString(R.string.premium_membership_canceled), ShadowToast.getTextOfLatestToast());
        assertTrue(select.isFinishing());
    }

    @Test
    public void addingABookAlreadyInTheCartShowsTheServersMessage() throws Exception {
        logIn("payments30@example.com");
        // Book 5 is already in the cart through the API, so the screen's add is the second one for
        // the same book; the toast text is compared as a literal string.
        addToCart(5);
        BookDetailsActivity book = listening(BookDetailsActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), BookDetailsActivity.class).putExtra("BOOK_ID", 5));
        Screens.waitFor(() -> book.bookDetailsMainResponse != null);
        book.findViewById(ViewIds.add_to_cart).performClick();
        Screens.waitFor(() -> "The book is already in the cart.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theCardPaymentFormCarriesTheCustomerOfTheProfile() throws Exception {
        logIn("payments32@example.com");
        addToCart(2);
        CartActivity cart = listening(CartActivity.class, null);
        // The card form is built from the profile the cart screen loads into the
        // UserProfileWsPayModel singleton, so the test waits for both the total and that profile's
        // email before going on.
        Screens.waitFor(() -> "999.00".equals(((TextView) cart.findViewById(ViewIds.cart_total_price)).getText().toString())
            && UserProfileWsPayModel.Companion.getInstance() != null
            && "payments32@example.com".equals(UserProfileWsPayModel.Companion.getInstance().getCustomerEmail()));
        cart.findViewById(ViewIds.cart_payment_button).performClick();
        OrderPaymentMethodActivity methods = Robolectric.buildActivity(OrderPaymentMethodActivity.class,
            nextForResult(cart, OrderPaymentMethodActivity.class).intent).setup().get();
        View card = methods.findViewById(ViewIds.card_payment_method);
        Screens.waitFor(() -> card.getVisibility() == View.VISIBLE);
        card.performClick();
        methods.findViewById(ViewIds.subscr_next).performClick();
        SaveCardPaymentActivity saveCard = Robolectric.buildActivity(SaveCardPaymentActivity.class,
            nextForResult(methods, SaveCardPaymentActivity.class).intent).setup().get();
        // The save-info option also leads to the payment page; this test reads only the form, not
        // the save option.
        saveCard.findViewById(ViewIds.card_save_info).performClick();
        PaymentWebviewActivity page = Robolectric.buildActivity(PaymentWebviewActivity.class,
            nextForResult(saveCard, PaymentWebviewActivity.class).intent).setup().get();

        // The page is written with loadDataWithBaseURL, so the test reads the HTML form from the
        // shadow's last call and checks the customer fields taken from the profile.
        String form = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(form.contains("name='CustomerEmail' value='payments32@example.com"));
        assertTrue(form.contains("name='CustomerFirstName' value='Nina"));
        assertTrue(form.contains("name='CustomerLastName' value='Lazic"));
        assertTrue(form.contains("name='CustomerCity' value='Beograd"));
        assertTrue(form.contains("name='CustomerCountry' value='Srbija"));
    }
}
