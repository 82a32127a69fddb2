/*
 * Stand-in replacement server for the app's backend (stubs/server): carts and orders, payment history, saved cards, payment methods, subscription packages and subscriptions, currencies, vouchers and phone billing.
 * Outside payment services answer unpaid: no coupon, premium-ticket or SMS code is ever accepted, and a
 * subscription only becomes active through setSubscriptionActive, which only tests call.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

public final class CommerceRoutes {

    /** A currency; rate is how many units of the catalogue's base currency one unit is worth. */
    static final class Currency {
        int id;
        String currencyName;
        String currencyCode;
        String rate;
    }

    static final class SubscriptionPackage {
        int id;
        int months;
        String price;
    }

    static final class Card {
        int id;
        int userId;
        String cardHolder;
        String cardName;
        String expDate;
        String type;
    }

    static final class OrderItem {
        int id;
        int bookId;
        BigDecimal price;
    }

    static final class Order {
        int id;
        int userId;
        String date;
        List<OrderItem> items = new ArrayList<>();
    }

    static final class Subscription {
        int id;
        int userId;
        BigDecimal price;
        String status;
        String validUntil;
    }

    /** The seed file's shape. */
    private static final class Seed {
        List<Currency> currencies;
        int defaultCurrencyId;
        List<SubscriptionPackage> packages;
        String packagesTitle;
        String packagesSubTitle;
        JsonObject availablePaymentOptions;
        List<Card> cards;
    }

    private final State state;
    private final Seed seed;
    private final Map<Integer, Integer> currencyOfUser = new HashMap<>();
    private final Map<Integer, Order> openOrders = new HashMap<>();
    private final List<Order> paidOrders = new ArrayList<>();
    private final List<Subscription> subscriptions = new ArrayList<>();
    private final Map<Integer, String> pendingMsid = new HashMap<>();
    private int lastOrderId;
    private int lastItemId;
    private int lastSubscriptionId;

    CommerceRoutes(State state) {
        this.state = state;
        try (InputStream in = getClass().getResourceAsStream("/seed-commerce.json")) {
            if (in == null) throw new IOException("seed resource not found: /seed-commerce.json");
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (seed.cards == null) seed.cards = new ArrayList<>();
    }

    void register(ApiDispatcher d) {
        d.route("GET", "/api/orders/user-order", true, this::userOrder);
        d.route("POST", "/api/orders/book/(\\d+)", true, this::addBook);
        d.route("DELETE", "/api/orders/book/(\\d+)", true, this::removeBook);
        d.route("POST", "/api/orders/add-coupon", true, this::addCoupon);
        d.route("PUT", "/api/orders/buy-free/(\\d+)", true, this::buyFree);
        d.route("GET", "/api/orders", true, this::payments);
        d.route("GET", "/api/payment-options/available-options", true, this::availableOptions);
        d.route("GET", "/api/payment-options", true, this::cards);
        d.route("DELETE", "/api/payment-options/(\\d+)", true, this::deleteCard);
        d.route("GET", "/api/subscriptions/packages", true, this::packages);
        d.route("GET", "/api/subscriptions/init", true, this::subscriptionPrice);
        d.route("POST", "/api/subscriptions", true, this::subscribe);
        d.route("PUT", "/api/subscriptions/(\\d+)/cancel", true, this::cancelSubscription);
        d.route("POST", "/api/subscriptions/add-coupon", true, this::premiumTicket);
        d.route("GET", "/api/currencies", true, this::currencies);
        d.route("POST", "/api/users/currency", true, this::setCurrency);
        d.route("POST", "/api/msids", true, this::phoneNumber);
        d.route("POST", "/api/msids/verify", true, this::smsCode);
    }

    // ---- accessors for the other areas and for tests ----

    /** The user's subscription while it is active, else null. */
    Subscription activeSubscription(int userId) {
        for (Subscription s : subscriptions) {
            if (s.userId == userId && "active".equals(s.status)) return s;
        }
        return null;
    }

    public boolean subscriptionActive(int userId) {
        synchronized (state) {
            return activeSubscription(userId) != null;
        }
    }

    /** SubscriptionMainResponseModel of the active subscription, or null (home's activeSubscription). */
    JsonObject activeSubscriptionJson(int userId) {
        Subscription s = activeSubscription(userId);
        return s != null ? subscriptionWrapper(s, userId) : null;
    }

    /** A user who never had a subscription may start a trial. */
    boolean trialAvailable(int userId) {
        for (Subscription s : subscriptions) {
            if (s.userId == userId && !"pending".equals(s.status)) return false;
        }
        return true;
    }

    /** A price of the catalogue's base currency, in the user's chosen currency: "12.34". */
    String priceInCurrency(int userId, String basePrice) {
        return format(convert(userId, new BigDecimal(basePrice)));
    }

    /** The chosen currency's code, e.g. "RSD". */
    String currencyCode(int userId) {
        return currencyOf(userId).currencyCode;
    }

    /** For tests only: stands for a payment completed outside the API (none ever is here). */
    public void setSubscriptionActive(int userId, boolean active) {
        synchronized (state) {
            Subscription s = null;
            for (Subscription o : subscriptions) {
                if (o.userId == userId) s = o;
            }
            if (s == null) s = newSubscription(userId);
            s.status = active ? "active" : "cancelled";
            s.validUntil = active ? new SimpleDateFormat("dd.MM.yyyy", Locale.US)
                    .format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)) : s.validUntil;
        }
    }

    /** The user's open cart as the book ids it holds, for tests that check what a screen changed. */
    public List<Integer> cartBookIds(int userId) {
        synchronized (state) {
            List<Integer> ids = new ArrayList<>();
            Order order = openOrders.get(userId);
            if (order != null) for (OrderItem i : order.items) ids.add(i.bookId);
            return ids;
        }
    }

    // ---- cart ----

    private MockResponse userOrder(ApiDispatcher.Req req) {
        return ApiDispatcher.ok(orderWrapper(openOrders.get(req.user.id), req.user.id));
    }

    private MockResponse addBook(ApiDispatcher.Req req) {
        int bookId = req.intParam(0);
        if (!state.catalog.exists(bookId)) return ApiDispatcher.error(404, "Book not found.");
        BigDecimal price = BigDecimal.valueOf(state.catalog.priceOf(bookId));
        if (price.signum() < 0) return ApiDispatcher.error(422, "This book is not for sale.");
        if (state.catalog.owns(req.user.id, bookId)) {
            return ApiDispatcher.error(422, "The book is already in your library.");
        }
        Order order = openOrders.get(req.user.id);
        if (order == null) {
            order = new Order();
            order.id = ++lastOrderId;
            order.userId = req.user.id;
            openOrders.put(req.user.id, order);
        }
        for (OrderItem i : order.items) {
            if (i.bookId == bookId) return ApiDispatcher.error(422, "The book is already in the cart.");
        }
        OrderItem item = new OrderItem();
        item.id = ++lastItemId;
        item.bookId = bookId;
        item.price = price;
        order.items.add(item);
        return ApiDispatcher.ok(orderWrapper(order, req.user.id));
    }

    private MockResponse removeBook(ApiDispatcher.Req req) {
        int bookId = req.intParam(0);
        Order order = openOrders.get(req.user.id);
        OrderItem found = null;
        if (order != null) {
            for (OrderItem i : order.items) if (i.bookId == bookId) found = i;
        }
        if (found == null) return ApiDispatcher.error(404, "The book is not in the cart.");
        order.items.remove(found);
        if (order.items.isEmpty()) openOrders.remove(req.user.id);
        return ApiDispatcher.ok(ApiDispatcher.success());
    }

    /** No coupon code is valid on this server, so every code is refused. */
    private MockResponse addCoupon(ApiDispatcher.Req req) {
        if (ApiDispatcher.str(req.body, "coupon") == null) return ApiDispatcher.error(422, "A coupon code is required.");
        if (openOrders.get(req.user.id) == null) return ApiDispatcher.error(404, "The cart is empty.");
        return ApiDispatcher.error(422, "The coupon code is not valid.");
    }

    private MockResponse buyFree(ApiDispatcher.Req req) {
        Order order = openOrders.get(req.user.id);
        if (order == null || order.id != req.intParam(0)) return ApiDispatcher.error(404, "Order not found.");
        if (total(order).signum() != 0) return ApiDispatcher.error(422, "This order is not free.");
        for (OrderItem i : order.items) state.catalog.addToLibrary(req.user.id, i.bookId);
        for (OrderItem i : order.items) state.catalog.sold(i.bookId);
        order.date = new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(new Date());
        openOrders.remove(req.user.id);
        paidOrders.add(order);
        return ApiDispatcher.ok(orderWrapper(order, req.user.id));
    }

    private MockResponse payments(ApiDispatcher.Req req) {
        JsonArray list = new JsonArray();
        for (Order o : paidOrders) {
            if (o.userId != req.user.id) continue;
            JsonObject p = new JsonObject();
            p.addProperty("id", o.id);
            p.addProperty("date", o.date);
            p.addProperty("price", format(convert(req.user.id, total(o))));
            p.add("items", itemsJson(o, req.user.id));
            list.add(p);
        }
        JsonObject out = new JsonObject();
        out.add("payments", list);
        return ApiDispatcher.ok(out);
    }

    // ---- payment methods and cards ----

    private MockResponse availableOptions(ApiDispatcher.Req req) {
        return ApiDispatcher.ok(seed.availablePaymentOptions);
    }

    private MockResponse cards(ApiDispatcher.Req req) {
        JsonArray list = new JsonArray();
        for (Card c : seed.cards) {
            if (c.userId != req.user.id) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("cardHolder", c.cardHolder);
            o.addProperty("cardName", c.cardName);
            o.addProperty("expDate", c.expDate);
            o.addProperty("type", c.type);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("paymentOptions", list);
        return ApiDispatcher.ok(out);
    }

    private MockResponse deleteCard(ApiDispatcher.Req req) {
        for (Card c : seed.cards) {
            if (c.userId == req.user.id && c.id == req.intParam(0)) {
                seed.cards.remove(c);
                return ApiDispatcher.ok(ApiDispatcher.success());
            }
        }
        return ApiDispatcher.error(404, "Payment card not found.");
    }

    // ---- subscriptions ----

    private MockResponse packages(ApiDispatcher.Req req) {
        JsonArray list = new JsonArray();
        for (SubscriptionPackage p : seed.packages) {
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("months", p.months);
            o.addProperty("price", format(convert(req.user.id, new BigDecimal(p.price))));
            o.addProperty("isClicked", false);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("trialAvailable", trialAvailable(req.user.id));
        out.add("packages", list);
        out.addProperty("title", seed.packagesTitle);
        out.addProperty("subTitle", seed.packagesSubTitle);
        return ApiDispatcher.ok(out);
    }

    private MockResponse subscriptionPrice(ApiDispatcher.Req req) {
        JsonObject out = new JsonObject();
        out.addProperty("price", format(convert(req.user.id, monthlyPrice())));
        return ApiDispatcher.ok(out);
    }

    /** Starts a pending subscription; it is paid (and made active) outside the API. */
    private MockResponse subscribe(ApiDispatcher.Req req) {
        if (subscriptionActive(req.user.id)) return ApiDispatcher.error(422, "The subscription is already active.");
        Subscription s = null;
        for (Subscription o : subscriptions) {
            if (o.userId == req.user.id && "pending".equals(o.status)) s = o;
        }
        if (s == null) s = newSubscription(req.user.id);
        return ApiDispatcher.ok(subscriptionWrapper(s, req.user.id));
    }

    private MockResponse cancelSubscription(ApiDispatcher.Req req) {
        for (Subscription s : subscriptions) {
            if (s.userId == req.user.id && s.id == req.intParam(0)) {
                if ("cancelled".equals(s.status)) return ApiDispatcher.error(422, "The subscription is already cancelled.");
                s.status = "cancelled";
                return ApiDispatcher.ok(ApiDispatcher.success());
            }
        }
        return ApiDispatcher.error(404, "Subscription not found.");
    }

    /** No premium ticket is valid on this server. */
    private MockResponse premiumTicket(ApiDispatcher.Req req) {
        if (ApiDispatcher.str(req.body, "coupon") == null) return ApiDispatcher.error(422, "A premium ticket code is required.");
        return ApiDispatcher.error(422, "The premium ticket code is not valid.");
    }

    // ---- currencies ----

    /** The currency in force first, as the app shows the first listed one as the user's. */
    private MockResponse currencies(ApiDispatcher.Req req) {
        JsonArray list = new JsonArray();
        List<Currency> order = new ArrayList<>(seed.currencies);
        order.remove(currencyOf(req.user.id));
        order.add(0, currencyOf(req.user.id));
        for (Currency c : order) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("currencyName", c.currencyName);
            o.addProperty("currencyCode", c.currencyCode);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("currencies", list);
        return ApiDispatcher.ok(out);
    }

    private MockResponse setCurrency(ApiDispatcher.Req req) {
        int id = req.body.get("currencyId").getAsInt();
        for (Currency c : seed.currencies) {
            if (c.id == id) {
                currencyOfUser.put(req.user.id, id);
                return ApiDispatcher.ok(ApiDispatcher.success());
            }
        }
        return ApiDispatcher.error(422, "Unknown currency.");
    }

    // ---- phone billing ----

    private MockResponse phoneNumber(ApiDispatcher.Req req) {
        String msid = ApiDispatcher.str(req.body, "msid");
        if (msid == null || !msid.matches("\\+?\\d{8,15}")) return ApiDispatcher.error(422, "A valid phone number is required.");
        pendingMsid.put(req.user.id, msid);
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        return ApiDispatcher.ok(out);
    }

    /** The operator's SMS service is outside this server, so no code it sent can be confirmed. */
    private MockResponse smsCode(ApiDispatcher.Req req) {
        if (!pendingMsid.containsKey(req.user.id)) return ApiDispatcher.error(422, "No phone number waits for a code.");
        if (ApiDispatcher.str(req.body, "verificationId") == null) return ApiDispatcher.error(422, "A code is required.");
        return ApiDispatcher.error(422, "The code is not valid.");
    }

    // ---- helpers and JSON shapes ----

    private Subscription newSubscription(int userId) {
        Subscription s = new Subscription();
        s.id = ++lastSubscriptionId;
        s.userId = userId;
        s.price = monthlyPrice();
        s.status = "pending";
        subscriptions.add(s);
        return s;
    }

    /** The price of the shortest package, per month. */
    private BigDecimal monthlyPrice() {
        SubscriptionPackage shortest = null;
        for (SubscriptionPackage p : seed.packages) {
            if (shortest == null || p.months < shortest.months) shortest = p;
        }
        return new BigDecimal(shortest.price).divide(BigDecimal.valueOf(shortest.months), 2, RoundingMode.HALF_UP);
    }

    private Currency currencyOf(int userId) {
        Integer id = currencyOfUser.get(userId);
        int wanted = id != null ? id : seed.defaultCurrencyId;
        for (Currency c : seed.currencies) if (c.id == wanted) return c;
        return seed.currencies.get(0);
    }

    private BigDecimal convert(int userId, BigDecimal basePrice) {
        return basePrice.divide(new BigDecimal(currencyOf(userId).rate), 2, RoundingMode.HALF_UP);
    }

    private static String format(BigDecimal price) {
        return price.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal total(Order order) {
        BigDecimal sum = BigDecimal.ZERO;
        for (OrderItem i : order.items) sum = sum.add(i.price);
        return sum;
    }

    private JsonArray itemsJson(Order order, int userId) {
        State.User viewer = null;
        for (State.User u : state.users) if (u.id == userId) viewer = u;
        JsonArray items = new JsonArray();
        for (OrderItem i : order.items) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i.id);
            o.add("book", state.catalog.bookJson(i.bookId, viewer));
            o.addProperty("price", format(convert(userId, i.price)));
            items.add(o);
        }
        return items;
    }

    /** OrderMainResponseModel: {"order": {id, price, free, items}} or {"order": null}. */
    private JsonObject orderWrapper(Order order, int userId) {
        JsonObject out = new JsonObject();
        if (order == null) {
            out.add("order", JsonNull.INSTANCE);
            return out;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", order.id);
        o.addProperty("price", format(convert(userId, total(order))));
        o.addProperty("free", total(order).signum() == 0);
        o.add("items", itemsJson(order, userId));
        out.add("order", o);
        return out;
    }

    /** SubscriptionMainResponseModel: {"subscription": {id, price, validUntil}}. */
    private JsonObject subscriptionWrapper(Subscription s, int userId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("price", format(convert(userId, s.price)));
        o.addProperty("validUntil", s.validUntil);
        JsonObject out = new JsonObject();
        out.add("subscription", o);
        return out;
    }
}
