/*
 * Stand-in replacement server for the app's backend (stubs/server): friendships and requests, suggestions, chats and messages, the activity feed with votes, notifications and their settings, profiles, privacy, favourites, trophies and countries.
 * Seeded from seed-social.json; users are State's. Privacy levels: 0 everyone, 1 only me, 2 friends; privacyAll 1 hides all.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static server.ApiDispatcher.error;
import static server.ApiDispatcher.ok;
import static server.ApiDispatcher.str;
import static server.ApiDispatcher.success;
import static server.ApiDispatcher.userJson;

public final class SocialRoutes {

    static final int NOTIFICATION_FRIEND_REQUEST = 2;
    static final int NOTIFICATION_MESSAGE = 3;
    /** Feed entries about a book: reading it (started or finished, as the text says) and rating it (with the review). */
    static final int ACTIVITY_READING = 1;
    static final int ACTIVITY_REVIEW = 2;

    static final class Request {
        int from;
        int to;
    }

    static final class Activity {
        int id;
        int type;
        int userId;
        int bookId;
        String text;
        String time;
        Map<Integer, Integer> votes = new HashMap<>();
    }

    static final class Message {
        int id;
        int senderId;
        String message;
        long time;
        Integer bookId;
    }

    static final class Chat {
        int id;
        List<Integer> users = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
    }

    static final class Notification {
        int id;
        int userId;
        int type;
        String title;
        String description;
        String body;
        String date;
        String icon;
        String thumb;
        int read;
    }

    static final class Country {
        int id;
        String code;
        String name;
    }

    /** The shape of seed-social.json. */
    private static final class Seed {
        List<int[]> friendships = new ArrayList<>();
        List<Request> requests = new ArrayList<>();
        List<Activity> activities = new ArrayList<>();
        List<Chat> chats = new ArrayList<>();
        List<Notification> notifications = new ArrayList<>();
        List<String> settingKeys = new ArrayList<>();
        List<Country> countries = new ArrayList<>();
        Map<Integer, List<Integer>> favoriteAuthors = new HashMap<>();
        Map<Integer, List<Integer>> favoriteCategories = new HashMap<>();
        Map<Integer, List<Integer>> blocked = new HashMap<>();
    }

    private final State state;
    private final Seed seed;
    /** Accepted friendships, both ways: user id → friend ids. */
    final Map<Integer, Set<Integer>> friends = new HashMap<>();
    final List<Request> requests;
    /** user id → user ids whose suggestion the user dismissed. */
    final Map<Integer, Set<Integer>> dismissed = new HashMap<>();
    /** user id → user ids the user blocked (delete and block). */
    final Map<Integer, Set<Integer>> blocked = new HashMap<>();
    final List<Activity> activities;
    final List<Chat> chats;
    final List<Notification> notifications;
    /** user id → setting key → value (0/1); a key not set is on. */
    final Map<Integer, Map<String, Integer>> settings = new HashMap<>();
    final Map<Integer, Set<Integer>> favoriteAuthors = new HashMap<>();
    final Map<Integer, Set<Integer>> favoriteCategories = new HashMap<>();
    /** "chatId:userId" → id of the newest message the user has seen. */
    final Map<String, Integer> lastSeen = new HashMap<>();
    /** Uploaded profile pictures: path on the image host → JPEG bytes. */
    final Map<String, byte[]> pictures = new HashMap<>();
    private int nextId = 1000;

    SocialRoutes(State state) {
        this.state = state;
        Seed s;
        try (Reader in = new InputStreamReader(getClass().getResourceAsStream("/seed-social.json"), StandardCharsets.UTF_8)) {
            s = new Gson().fromJson(in, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("seed-social.json not readable", e);
        }
        seed = s;
        for (int[] pair : s.friendships) befriend(pair[0], pair[1]);
        requests = s.requests;
        activities = s.activities;
        for (Activity a : activities) if (a.votes == null) a.votes = new HashMap<>();
        chats = s.chats;
        notifications = s.notifications;
        for (Map.Entry<Integer, List<Integer>> e : s.favoriteAuthors.entrySet()) favoriteAuthors.put(e.getKey(), new HashSet<>(e.getValue()));
        for (Map.Entry<Integer, List<Integer>> e : s.favoriteCategories.entrySet()) favoriteCategories.put(e.getKey(), new HashSet<>(e.getValue()));
        for (Map.Entry<Integer, List<Integer>> e : s.blocked.entrySet()) blocked.put(e.getKey(), new HashSet<>(e.getValue()));
    }

    void register(ApiDispatcher d) {
        // friends
        d.route("GET", "/api/friends", true, this::getFriends);
        d.route("POST", "/api/friends", true, this::addFriend);
        d.route("GET", "/api/friends/search", true, this::searchFriends);
        d.route("GET", "/api/friends/all-suggested-friends", true, this::getSuggestedFriends);
        d.route("POST", "/api/friends/(\\d+)/remove-suggested-friend", true, this::removeSuggestedFriend);
        d.route("POST", "/api/friends/(\\d+)/confirm", true, this::confirmFriendRequest);
        d.route("DELETE", "/api/friends/(\\d+)", true, this::deleteFriend);
        // chats
        d.route("GET", "/api/chats", true, this::getChats);
        d.route("POST", "/api/chats", true, this::createChat);
        d.route("GET", "/api/chats/(\\d+)", true, this::getChatDetails);
        d.route("POST", "/api/chats/(\\d+)/message", true, this::sendChatMessage);
        d.route("DELETE", "/api/chats/(\\d+)", true, this::deleteChat);
        d.route("DELETE", "/api/chat-messages/(\\d+)", true, this::deleteChatMessage);
        // activities
        d.route("GET", "/api/activities", true, this::getActivities);
        d.route("POST", "/api/activities/(\\d+)/thumb-up", true, req -> voteActivity(req, 1));
        d.route("POST", "/api/activities/(\\d+)/thumb-down", true, req -> voteActivity(req, -1));
        // notifications and their settings
        d.route("GET", "/api/notifications", true, this::getNotifications);
        d.route("GET", "/api/notifications/(\\d+)", true, this::getNotification);
        d.route("PUT", "/api/notifications/(\\d+)/read", true, this::markNotificationRead);
        d.route("GET", "/api/user-settings", true, this::getNotificationSettings);
        d.route("PUT", "/api/user-settings/([^/]+)", true, this::updateNotificationSetting);
        // profile
        d.route("GET", "/api/users/profile", true, this::getUserProfile);
        d.route("PUT", "/api/users/profile", true, this::updateProfile);
        d.route("GET", "/api/users/user-profile/(\\d+)", true, this::getUserProfileById);
        d.route("POST", "/api/user/update-status-message", true, this::updateStatusMessage);
        d.route("POST", "/api/users/change-password", true, this::changePassword);
        d.route("PUT", "/api/users/privacy-(image|books|wishlist|trophies|friends|all)", true, this::updatePrivacy);
        d.route("POST", "/api/users/favorites", true, this::addFavorite);
        d.route("GET", "/api/users/favorites", true, this::getFavorites);
        d.route("DELETE", "/api/users/favorite-author/(\\d+)", true, this::removeFavoriteAuthor);
        d.route("DELETE", "/api/users/favorite-book-category/(\\d+)", true, this::removeFavoriteCategory);
        d.route("GET", "/api/trophies", true, this::getTrophies);
        d.route("GET", "/api/countries", true, this::getCountries);
        // uploaded pictures, on the image host (the app loads them without a token)
        d.route("GET", "/(uploads/users/\\d+/[0-9a-f]+\\.jpg)", false, this::getPicture);
    }

    // ---- accessors for the other areas and tests ----

    public boolean areFriends(int a, int b) {
        synchronized (state) {
            return friendsOf(a).contains(b);
        }
    }

    Set<Integer> friendsOf(int userId) {
        Set<Integer> set = friends.get(userId);
        return set != null ? set : new HashSet<Integer>();
    }

    boolean followsAuthor(int userId, int authorId) {
        Set<Integer> set = favoriteAuthors.get(userId);
        return set != null && set.contains(authorId);
    }

    /** Activities as ActivitiesResponseModel for the viewer (the home feed reads these too). */
    JsonArray activitiesJson(State.User viewer) {
        JsonArray list = new JsonArray();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i);
            State.User actor = user(a.userId);
            if (actor == null || (a.userId != viewer.id && !areFriends(a.userId, viewer.id))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("type", a.type);
            o.addProperty("text", a.text);
            o.addProperty("time", a.time);
            o.add("user", userJson(actor, false));
            o.add("book", a.bookId > 0 ? bookJson(a.bookId, viewer) : null);
            o.add("review", a.type == ACTIVITY_REVIEW ? state.catalog.reviewJson(a.bookId, a.userId, viewer) : null);
            // the app knows liked (1) and not liked (0); a thumb-down is not liked
            Integer vote = a.votes.get(viewer.id);
            o.addProperty("voted", vote != null && vote == 1 ? 1 : 0);
            list.add(o);
        }
        return list;
    }

    /** Chats whose newest message is another user's and came after the user last opened the chat. */
    int unreadChats(int userId) {
        int n = 0;
        for (Chat c : chats) {
            if (!c.users.contains(userId) || c.messages.isEmpty()) continue;
            Message last = c.messages.get(c.messages.size() - 1);
            Integer seen = lastSeen.get(c.id + ":" + userId);
            if (last.senderId != userId && (seen == null || seen < last.id)) n++;
        }
        return n;
    }

    Set<Integer> favoriteAuthorIds(int userId) {
        return setOf(favoriteAuthors, userId);
    }

    Set<Integer> favoriteCategoryIds(int userId) {
        return setOf(favoriteCategories, userId);
    }

    public int unreadNotifications(int userId) {
        synchronized (state) {
            int n = 0;
            for (Notification no : notifications) if (no.userId == userId && no.read == 0) n++;
            return n;
        }
    }

    /** Records an activity of the user (e.g. a review posted, a book finished); other areas may call it. */
    void addActivity(int userId, int type, int bookId, String text) {
        Activity a = new Activity();
        a.id = ++nextId;
        a.type = type;
        a.userId = userId;
        a.bookId = bookId;
        a.text = text;
        a.time = new SimpleDateFormat("dd.MM.yyyy.", Locale.US).format(new Date());
        activities.add(a);
    }

    // ---- friends ----

    private MockResponse getFriends(ApiDispatcher.Req req) {
        JsonArray list = new JsonArray();
        for (int id : friendsOf(req.user.id)) list.add(friendJson(user(id)));
        JsonArray pending = new JsonArray();
        for (Request r : requests) if (r.to == req.user.id && user(r.from) != null) pending.add(friendJson(user(r.from)));
        JsonObject out = new JsonObject();
        out.add("friends", list);
        out.add("requests", pending);
        return ok(out);
    }

    private MockResponse addFriend(ApiDispatcher.Req req) {
        int to = req.body.get("userId").getAsInt();
        State.User other = user(to);
        if (other == null || to == req.user.id) return error(404, "User not found.");
        if (areFriends(req.user.id, to)) return error(422, "You are already friends.");
        if (isBlocked(to, req.user.id)) return error(403, "This user does not accept your requests.");
        if (request(to, req.user.id) != null) {
            // the other user asked first: sending back accepts
            requests.remove(request(to, req.user.id));
            befriend(req.user.id, to);
            return ok(success());
        }
        if (request(req.user.id, to) == null) {
            Request r = new Request();
            r.from = req.user.id;
            r.to = to;
            requests.add(r);
            notify(to, NOTIFICATION_FRIEND_REQUEST, "Novi zahtev za prijateljstvo",
                    displayName(req.user) + " želi da vam bude prijatelj.", req.user.profileImage);
        }
        return ok(success());
    }

    private MockResponse confirmFriendRequest(ApiDispatcher.Req req) {
        Request r = request(req.intParam(0), req.user.id);
        if (r == null) return error(404, "Friend request not found.");
        requests.remove(r);
        befriend(r.from, r.to);
        return ok(success());
    }

    /** Unfriends, rejects a request to me or withdraws my own. */
    private MockResponse deleteFriend(ApiDispatcher.Req req) {
        int other = req.intParam(0);
        boolean done = friendsOf(req.user.id).remove(other) | friendsOf(other).remove(req.user.id);
        Request r = request(other, req.user.id);
        if (r == null) r = request(req.user.id, other);
        if (r != null) done = requests.remove(r);
        return done ? ok(success()) : error(404, "No friendship or request with this user.");
    }

    private MockResponse searchFriends(ApiDispatcher.Req req) {
        String term = req.raw.getRequestUrl().queryParameter("term");
        String needle = term != null ? term.trim().toLowerCase(Locale.ROOT) : "";
        List<State.User> found = new ArrayList<>();
        for (State.User u : state.users) {
            if (u.id == req.user.id || needle.isEmpty() || isBlocked(u.id, req.user.id)) continue;
            String name = (nz(u.username) + " " + nz(u.firstName) + " " + nz(u.lastName)).toLowerCase(Locale.ROOT);
            if (name.contains(needle)) found.add(u);
        }
        JsonArray list = new JsonArray();
        for (State.User u : page(found, req)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", u.id);
            o.addProperty("username", nz(u.username));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("users", list);
        return ok(out);
    }

    private MockResponse getSuggestedFriends(ApiDispatcher.Req req) {
        int me = req.user.id;
        Set<Integer> gone = dismissed.get(me);
        JsonArray list = new JsonArray();
        for (State.User u : state.users) {
            if (u.id == me || areFriends(me, u.id) || (gone != null && gone.contains(u.id))
                    || request(me, u.id) != null || request(u.id, me) != null || isBlocked(u.id, me) || isBlocked(me, u.id)) continue;
            Set<Integer> mutual = new HashSet<>(friendsOf(me));
            mutual.retainAll(friendsOf(u.id));
            JsonObject o = new JsonObject();
            o.addProperty("id", u.id);
            o.addProperty("firstName", nz(u.firstName));
            o.addProperty("lastName", nz(u.lastName));
            o.addProperty("username", nz(u.username));
            o.addProperty("profileImage", u.profileImage);
            o.addProperty("suggestedFriendsText", mutual.isEmpty() ? null : mutual.size() + " zajedničkih prijatelja");
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("suggestedFriends", list);
        return ok(out);
    }

    private MockResponse removeSuggestedFriend(ApiDispatcher.Req req) {
        if (user(req.intParam(0)) == null) return error(404, "User not found.");
        setOf(dismissed, req.user.id).add(req.intParam(0));
        return ok(success());
    }

    // ---- chats ----

    private MockResponse getChats(ApiDispatcher.Req req) {
        JsonArray list = new JsonArray();
        for (Chat c : chats) {
            if (!c.users.contains(req.user.id)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.add("users", chatUsersJson(c));
            Message last = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
            o.add("lastMessage", last != null ? messageJson(last, req.user) : null);
            o.addProperty("lastMessageTime", last != null ? last.time : 0L);
            list.add(o);
        }
        // top-level array: the dispatcher's helpers answer objects only
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(list.toString());
    }

    private MockResponse createChat(ApiDispatcher.Req req) {
        int other = req.body.get("userId").getAsInt();
        if (user(other) == null || other == req.user.id) return error(404, "User not found.");
        if (isBlocked(other, req.user.id)) return error(403, "This user does not accept your messages.");
        Chat chat = null;
        for (Chat c : chats) if (c.users.size() == 2 && c.users.contains(req.user.id) && c.users.contains(other)) chat = c;
        if (chat == null) {
            chat = new Chat();
            chat.id = ++nextId;
            chat.users.add(req.user.id);
            chat.users.add(other);
            chats.add(chat);
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", chat.id);
        return ok(out);
    }

    private MockResponse getChatDetails(ApiDispatcher.Req req) {
        Chat c = chat(req);
        if (c == null) return error(404, "Chat not found.");
        JsonArray messages = new JsonArray();
        for (Message m : c.messages) messages.add(messageJson(m, req.user));
        if (!c.messages.isEmpty()) lastSeen.put(c.id + ":" + req.user.id, c.messages.get(c.messages.size() - 1).id);
        JsonObject out = new JsonObject();
        out.add("messages", messages);
        out.add("users", chatUsersJson(c));
        return ok(out);
    }

    private MockResponse sendChatMessage(ApiDispatcher.Req req) {
        Chat c = chat(req);
        if (c == null) return error(404, "Chat not found.");
        for (int id : c.users) if (isBlocked(id, req.user.id)) return error(403, "This user does not accept your messages.");
        String text = str(req.body, "message");
        JsonElement attachment = req.body.get("attachment");
        Integer bookId = attachment != null && !attachment.isJsonNull() ? attachment.getAsInt() : null;
        if (text == null && bookId == null) return error(422, "A message or a book is required.");
        if (bookId != null && !state.catalog.exists(bookId)) return error(404, "Book not found.");
        Message m = new Message();
        m.id = ++nextId;
        m.senderId = req.user.id;
        m.message = text != null ? text : "";
        m.time = System.currentTimeMillis() / 1000;
        m.bookId = bookId;
        c.messages.add(m);
        for (int id : c.users) {
            if (id != req.user.id) notify(id, NOTIFICATION_MESSAGE, "Nova poruka",
                    displayName(req.user) + ": " + (m.message.isEmpty() ? "deli knjigu sa vama" : m.message), req.user.profileImage);
        }
        return ok(messageJson(m, req.user));
    }

    /** Deletes the chat; with ?block=1 also blocks the other participant. */
    private MockResponse deleteChat(ApiDispatcher.Req req) {
        Chat c = chat(req);
        if (c == null) return error(404, "Chat not found.");
        chats.remove(c);
        if ("1".equals(req.raw.getRequestUrl().queryParameter("block"))) {
            for (int id : c.users) if (id != req.user.id) setOf(blocked, req.user.id).add(id);
        }
        return ok(success());
    }

    private MockResponse deleteChatMessage(ApiDispatcher.Req req) {
        for (Chat c : chats) {
            if (!c.users.contains(req.user.id)) continue;
            for (Message m : c.messages) {
                if (m.id != req.intParam(0)) continue;
                if (m.senderId != req.user.id) return error(403, "Only your own messages can be deleted.");
                c.messages.remove(m);
                return ok(success());
            }
        }
        return error(404, "Message not found.");
    }

    // ---- activities ----

    private MockResponse getActivities(ApiDispatcher.Req req) {
        JsonObject out = new JsonObject();
        out.add("activities", activitiesJson(req.user));
        return ok(out);
    }

    private MockResponse voteActivity(ApiDispatcher.Req req, int vote) {
        for (Activity a : activities) {
            if (a.id != req.intParam(0)) continue;
            a.votes.put(req.user.id, vote);
            return ok(success());
        }
        return error(404, "Activity not found.");
    }

    // ---- notifications ----

    private MockResponse getNotifications(ApiDispatcher.Req req) {
        JsonArray list = new JsonArray();
        for (int i = notifications.size() - 1; i >= 0; i--) {
            if (notifications.get(i).userId == req.user.id) list.add(notificationJson(notifications.get(i)));
        }
        JsonObject out = new JsonObject();
        out.add("notifications", list);
        return ok(out);
    }

    private MockResponse getNotification(ApiDispatcher.Req req) {
        Notification n = notification(req);
        if (n == null) return error(404, "Notification not found.");
        JsonObject out = new JsonObject();
        out.add("notification", notificationJson(n));
        return ok(out);
    }

    private MockResponse markNotificationRead(ApiDispatcher.Req req) {
        Notification n = notification(req);
        if (n == null) return error(404, "Notification not found.");
        n.read = 1;
        return ok(success());
    }

    private MockResponse getNotificationSettings(ApiDispatcher.Req req) {
        JsonArray list = new JsonArray();
        for (String key : seed.settingKeys) list.add(settingJson(req.user.id, key));
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(list.toString());
    }

    private MockResponse updateNotificationSetting(ApiDispatcher.Req req) {
        String key = req.params.get(0);
        if (!seed.settingKeys.contains(key)) return error(404, "Setting not found.");
        int value = req.body.get("value").getAsInt();
        if (value != 0 && value != 1) return error(422, "The value must be 0 or 1.");
        settingsOf(req.user.id).put(key, value);
        return ok(settingJson(req.user.id, key));
    }

    // ---- profile ----

    private MockResponse getUserProfile(ApiDispatcher.Req req) {
        return ok(profileJson(req.user, req.user));
    }

    private MockResponse getUserProfileById(ApiDispatcher.Req req) {
        State.User u = user(req.intParam(0));
        if (u == null || isBlocked(u.id, req.user.id)) return error(404, "User not found.");
        return ok(profileJson(u, req.user));
    }

    private MockResponse updateProfile(ApiDispatcher.Req req) {
        State.User u = req.user;
        String email = str(req.body, "email");
        if (email != null && !email.equalsIgnoreCase(nz(u.email))) {
            if (email.indexOf('@') <= 0) return error(422, "A valid e-mail address is required.");
            if (state.userByEmail(email) != null) return error(422, "The e-mail has already been taken.");
            u.email = email;
        }
        String username = str(req.body, "username");
        if (username != null) u.username = username;
        if (req.body.has("firstName")) u.firstName = nz(str(req.body, "firstName"));
        if (req.body.has("lastName")) u.lastName = nz(str(req.body, "lastName"));
        if (req.body.has("address")) u.address = nz(str(req.body, "address"));
        if (req.body.has("city")) u.city = nz(str(req.body, "city"));
        if (req.body.has("country")) u.country = str(req.body, "country");
        JsonElement gender = req.body.get("gender");
        if (gender != null && !gender.isJsonNull()) u.gender = gender.getAsInt();
        String image = str(req.body, "profileImage");
        if (image != null && image.startsWith("data:image/")) {
            // an upload: the picture is kept under a path of its own, served where the app loads it (the image host)
            u.profileImage = "uploads/users/" + u.id + "/" + Integer.toHexString(image.hashCode()) + ".jpg";
            pictures.put(u.profileImage, Base64.getMimeDecoder().decode(image.substring(image.indexOf(',') + 1)));
        }
        return ok(profileJson(u, u));
    }

    private MockResponse getPicture(ApiDispatcher.Req req) {
        byte[] bytes = pictures.get(req.params.get(0));
        if (bytes == null) return error(404, "Picture not found.");
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(bytes));
    }

    private MockResponse updateStatusMessage(ApiDispatcher.Req req) {
        req.user.statusMessage = str(req.body, "statusMessage");
        return ok(success());
    }

    private MockResponse changePassword(ApiDispatcher.Req req) {
        String old = str(req.body, "oldPassword");
        String fresh = str(req.body, "newPassword");
        String repeat = str(req.body, "repeatedNewPassword");
        // 401 would send the app to the login screen: a wrong old password is a 422 with a message
        if (old == null || !old.equals(req.user.password)) return error(422, "The old password is not correct.");
        if (fresh == null) return error(422, "A new password is required.");
        if (!fresh.equals(repeat)) return error(422, "The new passwords do not match.");
        req.user.password = fresh;
        return ok(success());
    }

    private MockResponse updatePrivacy(ApiDispatcher.Req req) {
        int value = req.body.get("value").getAsInt();
        if (value < 0 || value > 2) return error(422, "Unknown privacy level.");
        State.User u = req.user;
        switch (req.params.get(0)) {
            case "image": u.privacyImage = value; break;
            case "books": u.privacyBook = value; break;
            case "wishlist": u.privacyWishlist = value; break;
            case "trophies": u.privacyTrophies = value; break;
            case "friends": u.privacyFriends = value; break;
            default: u.privacyAll = value; break;
        }
        return ok(success());
    }

    private MockResponse addFavorite(ApiDispatcher.Req req) {
        JsonElement authors = req.body.get("authors");
        if (authors != null && authors.isJsonArray()) {
            for (JsonElement e : authors.getAsJsonArray()) setOf(favoriteAuthors, req.user.id).add(e.getAsInt());
        }
        JsonElement categories = req.body.get("bookCategories");
        if (categories != null && categories.isJsonArray()) {
            for (JsonElement e : categories.getAsJsonArray()) setOf(favoriteCategories, req.user.id).add(e.getAsInt());
        }
        return ok(success());
    }

    private MockResponse getFavorites(ApiDispatcher.Req req) {
        JsonArray authors = new JsonArray();
        for (int id : setOf(favoriteAuthors, req.user.id)) {
            JsonObject a = authorJson(id, req.user);
            if (a != null) authors.add(a);
        }
        JsonArray categories = new JsonArray();
        for (int id : setOf(favoriteCategories, req.user.id)) {
            JsonObject c = categoryJson(id);
            if (c != null) categories.add(c);
        }
        JsonObject out = new JsonObject();
        out.add("authors", authors);
        out.add("bookCategories", categories);
        return ok(out);
    }

    private MockResponse removeFavoriteAuthor(ApiDispatcher.Req req) {
        return setOf(favoriteAuthors, req.user.id).remove(req.intParam(0)) ? ok(success()) : error(404, "Not a favourite author.");
    }

    private MockResponse removeFavoriteCategory(ApiDispatcher.Req req) {
        return setOf(favoriteCategories, req.user.id).remove(req.intParam(0)) ? ok(success()) : error(404, "Not a favourite genre.");
    }

    private MockResponse getTrophies(ApiDispatcher.Req req) {
        JsonObject out = new JsonObject();
        out.add("trophies", trophiesJson(req.user));
        return ok(out);
    }

    private MockResponse getCountries(ApiDispatcher.Req req) {
        JsonArray list = new JsonArray();
        for (Country c : seed.countries) {
            JsonObject o = new JsonObject();
            o.addProperty("code", c.code);
            o.addProperty("id", c.id);
            o.addProperty("name", c.name);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("countries", list);
        return ok(out);
    }

    // ---- JSON shapes ----

    /** UserProfileMainResponseModel; another user's sections follow their privacy levels. */
    private JsonObject profileJson(State.User u, State.User viewer) {
        boolean own = u.id == viewer.id;
        JsonObject o = new JsonObject();
        JsonObject user = userJson(u, own);
        if (!visible(u, viewer, u.privacyImage)) user.add("profileImage", null);
        o.add("user", user);
        int[] stats = readingStats(u.id);
        JsonObject s = new JsonObject();
        s.addProperty("bookCount", stats[0]);
        s.addProperty("bookReadCount", stats[1]);
        s.addProperty("hoursRead", stats[2]);
        o.add("stats", s);
        o.addProperty("profileImage", visible(u, viewer, u.privacyImage) ? u.profileImage : null);
        o.addProperty("isFriend", !own && areFriends(u.id, viewer.id));
        boolean books = visible(u, viewer, u.privacyBook);
        o.add("continueReading", books ? userBooks(u.id, "continueReading", viewer) : new JsonArray());
        o.add("userBooks", books ? userBooks(u.id, "userBooks", viewer) : new JsonArray());
        o.add("readBooks", books ? userBooks(u.id, "readBooks", viewer) : new JsonArray());
        o.add("favoriteBooks", books ? userBooks(u.id, "favoriteBooks", viewer) : new JsonArray());
        o.add("wishlist", visible(u, viewer, u.privacyWishlist) ? userBooks(u.id, "wishlist", viewer) : new JsonArray());
        o.add("trophies", visible(u, viewer, u.privacyTrophies) ? trophiesJson(u) : new JsonArray());
        JsonArray friendList = new JsonArray();
        if (visible(u, viewer, u.privacyFriends)) for (int id : friendsOf(u.id)) friendList.add(friendJson(user(id)));
        o.add("friends", friendList);
        o.addProperty("trialAvailable", trialAvailable(u.id));
        return o;
    }

    /** Whether the viewer may see a section with this privacy level. */
    private boolean visible(State.User owner, State.User viewer, int level) {
        if (owner.id == viewer.id) return true;
        if (owner.privacyAll == 1) return false;
        return level == 0 || (level == 2 && areFriends(owner.id, viewer.id));
    }

    /** TrophiesResponseModel list, derived from books read, reviews written and friends. */
    private JsonArray trophiesJson(State.User u) {
        int[] stats = readingStats(u.id);
        JsonArray list = new JsonArray();
        list.add(trophy(1, "Čitalac", "Pročitane knjige", stats[1]));
        list.add(trophy(2, "Kritičar", "Napisane recenzije", reviewCount(u.id)));
        list.add(trophy(3, "Društvenjak", "Prijatelji", friendsOf(u.id).size()));
        return list;
    }

    private static final int[] LEVELS = {1, 5, 10, 25};
    private static final String[] LEVEL_NAMES = {"Početnik", "Bronza", "Srebro", "Zlato"};

    private static JsonObject trophy(int type, String name, String what, int count) {
        int level = 0;
        while (level < LEVELS.length && count >= LEVELS[level]) level++;
        int next = LEVELS[Math.min(level, LEVELS.length - 1)];
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("trophyName", name);
        o.addProperty("level", level);
        o.addProperty("levelName", level == 0 ? "" : LEVEL_NAMES[level - 1]);
        o.addProperty("description", what + ": " + count);
        o.addProperty("progressPercentage", level == LEVELS.length ? 100.0 : Math.min(100.0, count * 100.0 / next));
        return o;
    }

    private static JsonObject friendJson(State.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", nz(u.username));
        o.addProperty("profileImage", u.profileImage);
        return o;
    }

    private JsonArray chatUsersJson(Chat c) {
        JsonArray users = new JsonArray();
        for (int id : c.users) {
            State.User u = user(id);
            if (u != null) users.add(friendJson(u));
        }
        return users;
    }

    private JsonObject messageJson(Message m, State.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("senderId", m.senderId);
        o.addProperty("message", m.message);
        o.addProperty("time", m.time);
        o.add("book", m.bookId != null ? bookJson(m.bookId, viewer) : null);
        return o;
    }

    private static JsonObject notificationJson(Notification n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        o.addProperty("type", n.type);
        o.addProperty("title", nz(n.title));
        o.addProperty("description", nz(n.description));
        o.addProperty("body", nz(n.body));
        o.addProperty("date", nz(n.date));
        o.addProperty("icon", nz(n.icon));
        o.addProperty("thumb", nz(n.thumb));
        o.addProperty("read", n.read);
        return o;
    }

    private JsonObject settingJson(int userId, String key) {
        Integer value = settingsOf(userId).get(key);
        JsonObject o = new JsonObject();
        o.addProperty("id", key);
        o.addProperty("key", key);
        o.addProperty("value", value != null ? value : 1);
        return o;
    }

    // ---- other areas' data ----

    private JsonObject bookJson(int bookId, State.User viewer) {
        return state.catalog.bookJson(bookId, viewer);
    }

    private JsonObject authorJson(int authorId, State.User viewer) {
        return state.catalog.authorJson(authorId, viewer);
    }

    private JsonObject categoryJson(int categoryId) {
        return state.catalog.categoryJson(categoryId);
    }

    /** One of the user's book lists (continueReading, userBooks, readBooks, favoriteBooks, wishlist). */
    private JsonArray userBooks(int userId, String list, State.User viewer) {
        return state.catalog.userBooks(userId, list, viewer);
    }

    /** bookCount, bookReadCount, hoursRead. */
    private int[] readingStats(int userId) {
        return state.catalog.readingStats(userId);
    }

    private int reviewCount(int userId) {
        return state.catalog.reviewCount(userId);
    }

    private boolean trialAvailable(int userId) {
        return state.commerce.trialAvailable(userId);
    }

    // ---- helpers ----

    private void befriend(int a, int b) {
        setOf(friends, a).add(b);
        setOf(friends, b).add(a);
    }

    private boolean isBlocked(int by, int whom) {
        Set<Integer> set = blocked.get(by);
        return set != null && set.contains(whom);
    }

    /** Whether a friend request from one user to another is pending. */
    public boolean requestPending(int from, int to) {
        synchronized (state) {
            return request(from, to) != null;
        }
    }

    /** The text of the newest message of a chat, or null. */
    public String lastMessage(int chatId) {
        synchronized (state) {
            for (Chat c : chats) if (c.id == chatId && !c.messages.isEmpty()) return c.messages.get(c.messages.size() - 1).message;
            return null;
        }
    }

    /** The ids of a user's favourite authors (categories: false) or genres (categories: true). */
    public Set<Integer> favorites(int userId, boolean categories) {
        synchronized (state) {
            return new HashSet<>(setOf(categories ? favoriteCategories : favoriteAuthors, userId));
        }
    }

    /** The user's vote on an activity: 1 liked, -1 unliked, 0 never voted. */
    public int vote(int activityId, int userId) {
        synchronized (state) {
            for (Activity a : activities) if (a.id == activityId && a.votes.containsKey(userId)) return a.votes.get(userId);
            return 0;
        }
    }

    public boolean suggestionDismissed(int userId, int otherId) {
        synchronized (state) {
            return setOf(dismissed, userId).contains(otherId);
        }
    }

    public boolean messageExists(int messageId) {
        synchronized (state) {
            for (Chat c : chats) for (Message m : c.messages) if (m.id == messageId) return true;
            return false;
        }
    }

    public boolean notificationRead(int notificationId) {
        synchronized (state) {
            for (Notification n : notifications) if (n.id == notificationId) return n.read == 1;
            return false;
        }
    }

    /** A notification setting of the user: 1 on (also when never set), 0 off. */
    public int setting(int userId, String key) {
        synchronized (state) {
            Integer value = settingsOf(userId).get(key);
            return value != null ? value : 1;
        }
    }

    /** The book of the newest message in the two users' chat, or null. */
    public Integer sharedBook(int a, int b) {
        synchronized (state) {
            for (Chat c : chats) {
                if (c.users.size() == 2 && c.users.contains(a) && c.users.contains(b) && !c.messages.isEmpty()) return c.messages.get(c.messages.size() - 1).bookId;
            }
            return null;
        }
    }

    /** Whether the user follows (has as favourite) the author. */
    public boolean followsAuthorOf(int userId, int authorId) {
        synchronized (state) {
            return followsAuthor(userId, authorId);
        }
    }

    private Request request(int from, int to) {
        for (Request r : requests) if (r.from == from && r.to == to) return r;
        return null;
    }

    /** Adds a notification unless the user turned its setting off. */
    private void notify(int userId, int type, String title, String description, String thumb) {
        String key = type == NOTIFICATION_FRIEND_REQUEST ? "friend_requests" : type == NOTIFICATION_MESSAGE ? "chat_messages" : null;
        if (Integer.valueOf(0).equals(settingsOf(userId).get(key))) return;
        Notification n = new Notification();
        n.id = ++nextId;
        n.userId = userId;
        n.type = type;
        n.title = title;
        n.description = description;
        n.body = description;
        n.date = new SimpleDateFormat("dd.MM.yyyy.", Locale.US).format(new Date());
        n.thumb = thumb;
        notifications.add(n);
    }

    private Chat chat(ApiDispatcher.Req req) {
        for (Chat c : chats) if (c.id == req.intParam(0) && c.users.contains(req.user.id)) return c;
        return null;
    }

    private Notification notification(ApiDispatcher.Req req) {
        for (Notification n : notifications) if (n.id == req.intParam(0) && n.userId == req.user.id) return n;
        return null;
    }

    private Map<String, Integer> settingsOf(int userId) {
        Map<String, Integer> m = settings.get(userId);
        if (m == null) settings.put(userId, m = new LinkedHashMap<>());
        return m;
    }

    private static Set<Integer> setOf(Map<Integer, Set<Integer>> map, int userId) {
        Set<Integer> set = map.get(userId);
        if (set == null) map.put(userId, set = new HashSet<>());
        return set;
    }

    private State.User user(int id) {
        for (State.User u : state.users) if (u.id == id) return u;
        return null;
    }

    private static <T> List<T> page(List<T> all, ApiDispatcher.Req req) {
        String p = req.raw.getRequestUrl().queryParameter("page");
        String size = req.raw.getRequestUrl().queryParameter("page-size");
        if (p == null || size == null || Integer.parseInt(size) <= 0) return all;
        int from = Math.max(0, Integer.parseInt(p) - 1) * Integer.parseInt(size);
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + Integer.parseInt(size)));
    }

    private static String displayName(State.User u) {
        String name = (nz(u.firstName) + " " + nz(u.lastName)).trim();
        return name.isEmpty() ? nz(u.username) : name;
    }

    private static String nz(String s) {
        return s != null ? s : "";
    }
}
