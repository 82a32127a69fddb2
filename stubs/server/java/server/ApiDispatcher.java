/*
 * Stand-in replacement server for the app's backend (stubs/server): routes each request by method
 * and path to a small handler that reads and changes State. Answers are JSON built from the request
 * and the state; errors are {"message": "..."} with a 4xx code, as the app's callbacks read them.
 * Keys follow the app's model classes (Gson default naming: the field name, spelled exactly).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class ApiDispatcher extends Dispatcher {

    /** A request as the handlers see it. */
    static final class Req {
        final RecordedRequest raw;
        final List<String> params = new ArrayList<>();
        JsonObject body = new JsonObject();
        String text = "";
        State.User user;

        Req(RecordedRequest raw) {
            this.raw = raw;
        }

        int intParam(int i) {
            return Integer.parseInt(params.get(i));
        }
    }

    interface Handler {
        MockResponse handle(Req req);
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.auth = auth;
            this.handler = handler;
        }
    }

    private static final boolean AUTH = true;
    private static final boolean OPEN = false;

    private final State state;
    private final List<Route> routes = new ArrayList<>();

    ApiDispatcher(State state) {
        this.state = state;
        // Sign-in area
        routes.add(new Route("POST", "/api/users", OPEN, this::register));
        routes.add(new Route("POST", "/api/auth/login", OPEN, this::login));
        routes.add(new Route("POST", "/api/auth/login-social", OPEN, this::loginSocial));
        routes.add(new Route("POST", "/api/users/reset-password", OPEN, this::resetPassword));
        // Devices
        routes.add(new Route("GET", "/api/devices", AUTH, this::getDevices));
        routes.add(new Route("POST", "/api/devices", AUTH, this::registerDevice));
        routes.add(new Route("PUT", "/api/devices/(\\d+)", AUTH, this::updateDeviceName));
        routes.add(new Route("DELETE", "/api/devices/(\\d+)", AUTH, this::deleteDevice));
        // The other areas keep their routes and state in their own files
        state.catalog = new CatalogRoutes(state);
        state.catalog.register(this);
        state.commerce = new CommerceRoutes(state);
        state.commerce.register(this);
        state.social = new SocialRoutes(state);
        state.social.register(this);
    }

    /** Adds a route; a path is a regular expression whose groups become the request's params. */
    void route(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl() != null ? request.getRequestUrl().encodedPath() : request.getPath();
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!route.method.equals(request.getMethod()) || !m.matches()) continue;
            Req req = new Req(request);
            for (int i = 1; i <= m.groupCount(); i++) req.params.add(m.group(i));
            synchronized (state) {
                if (route.auth) {
                    req.user = state.userByToken(bearerToken(request.getHeader("Authorization")));
                    if (req.user == null) return error(401, "Unauthenticated.");
                }
                String text = request.getBody().readUtf8();
                req.text = text;
                if (!text.trim().isEmpty()) {
                    try {
                        JsonElement json = JsonParser.parseString(text);
                        if (json.isJsonObject()) req.body = json.getAsJsonObject();
                    } catch (RuntimeException e) {
                        return error(400, "The request body is not valid JSON.");
                    }
                }
                try {
                    return route.handler.handle(req);
                } catch (RuntimeException e) {
                    return error(400, "Bad request: " + e.getMessage());
                }
            }
        }
        return error(404, "Not found: " + request.getMethod() + " " + path);
    }

    // ---- sign-in ----

    private MockResponse register(Req req) {
        String email = str(req.body, "email");
        String password = str(req.body, "password");
        if (email == null || email.indexOf('@') <= 0) return error(422, "A valid e-mail address is required.");
        if (password == null || password.isEmpty()) return error(422, "A password is required.");
        if (state.userByEmail(email) != null) return error(422, "The e-mail has already been taken.");
        State.User user = state.addUser(email.trim(), password);
        state.issueToken(user);
        return ok(userWrapper(user));
    }

    private MockResponse login(Req req) {
        String email = str(req.body, "email");
        String password = str(req.body, "password");
        if (email == null || password == null) return error(422, "E-mail and password are required.");
        State.User user = state.userByEmail(email);
        if (user == null || !password.equals(user.password)) return error(401, "Wrong e-mail or password.");
        state.issueToken(user);
        return ok(userWrapper(user));
    }

    /**
     * Google and Facebook share one path; loginType tells them apart. The account is found by its
     * Facebook id or Google account name, then (Google) by e-mail, else created. Provider tokens
     * are not checked: this stand-in has no provider to ask.
     */
    private MockResponse loginSocial(Req req) {
        String facebookId = str(req.body, "facebookId");
        String loginType = str(req.body, "loginType");
        String provider = loginType != null ? loginType.toLowerCase() : (facebookId != null ? "facebook" : "google");
        if (!"google".equals(provider) && !"facebook".equals(provider)) {
            return error(422, "Unknown login type: " + loginType);
        }
        String socialId = "facebook".equals(provider) ? facebookId : str(req.body, "userName");
        if (socialId == null) return error(422, "A social account id is required.");
        String email = "google".equals(provider) && socialId.indexOf('@') > 0 ? socialId : null;

        State.User user = state.userBySocialId(provider, socialId);
        if (user == null && email != null) user = state.userByEmail(email);
        if (user == null) user = state.addUser(email, null);
        if ("facebook".equals(provider)) user.facebookId = socialId;
        else user.googleId = socialId;
        state.issueToken(user);
        return ok(userWrapper(user));
    }

    private MockResponse resetPassword(Req req) {
        String email = str(req.body, "email");
        if (email == null) return error(422, "An e-mail address is required.");
        if (state.userByEmail(email) == null) return error(404, "No account uses this e-mail address.");
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        return ok(out);
    }

    // ---- devices ----

    private MockResponse getDevices(Req req) {
        JsonArray list = new JsonArray();
        for (State.Device d : state.devicesOf(req.user.id)) list.add(deviceJson(d));
        JsonObject out = new JsonObject();
        out.add("devices", list);
        return ok(out);
    }

    private MockResponse registerDevice(Req req) {
        String deviceId = str(req.body, "deviceId");
        if (deviceId == null) return error(422, "A device id is required.");
        String name = str(req.body, "name");
        JsonElement type = req.body.get("type");
        State.Device d = state.upsertDevice(req.user.id, deviceId, name != null ? name : "",
                str(req.body, "pushToken"), type != null && type.isJsonPrimitive() ? type.getAsInt() : 1);
        JsonObject out = new JsonObject();
        out.add("device", deviceJson(d));
        return ok(out);
    }

    private MockResponse updateDeviceName(Req req) {
        State.Device d = state.device(req.user.id, req.intParam(0));
        if (d == null) return error(404, "Device not found.");
        String name = str(req.body, "name");
        if (name == null) return error(422, "A device name is required.");
        d.name = name;
        return ok(success());
    }

    private MockResponse deleteDevice(Req req) {
        State.Device d = state.device(req.user.id, req.intParam(0));
        if (d == null) return error(404, "Device not found.");
        state.removeDevice(d);
        return ok(success());
    }

    // ---- JSON shapes ----

    /** LoginResponseModel / RegisterResponseModel: {"user": UserResponseModel}. */
    private static JsonObject userWrapper(State.User u) {
        JsonObject out = new JsonObject();
        out.add("user", userJson(u, true));
        return out;
    }

    /** UserResponseModel; the access token only goes to its owner. */
    static JsonObject userJson(State.User u, boolean own) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("accessToken", own ? u.accessToken : "");
        o.addProperty("username", nz(u.username));
        o.addProperty("firstName", nz(u.firstName));
        o.addProperty("lastName", nz(u.lastName));
        o.addProperty("email", own ? nz(u.email) : "");
        o.addProperty("address", nz(u.address));
        o.addProperty("city", nz(u.city));
        o.addProperty("country", u.country);
        o.addProperty("profileImage", u.profileImage);
        o.addProperty("gender", u.gender);
        o.addProperty("statusMessage", u.statusMessage);
        o.addProperty("verifiedUser", u.verifiedUser);
        o.addProperty("privacyImage", u.privacyImage);
        o.addProperty("privacyBook", u.privacyBook);
        o.addProperty("privacyWishlist", u.privacyWishlist);
        o.addProperty("privacyTrophies", u.privacyTrophies);
        o.addProperty("privacyFriends", u.privacyFriends);
        o.addProperty("privacyAll", u.privacyAll);
        return o;
    }

    /** DeviceResponseModel. */
    static JsonObject deviceJson(State.Device d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("deviceId", d.deviceId);
        o.addProperty("name", nz(d.name));
        o.addProperty("type", d.type);
        return o;
    }

    static JsonObject success() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    // ---- helpers ----

    private static String bearerToken(String header) {
        if (header == null || !header.startsWith("Bearer ")) return null;
        String token = header.substring("Bearer ".length()).trim();
        return token.isEmpty() || "null".equals(token) ? null : token;
    }

    /** A non-blank string member of the body, or null. */
    static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return null;
        String s = e.getAsString().trim();
        return s.isEmpty() ? null : s;
    }

    private static String nz(String s) {
        return s != null ? s : "";
    }

    static MockResponse ok(JsonObject body) {
        return json(200, body);
    }

    static MockResponse error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return json(code, o);
    }

    private static MockResponse json(int code, JsonObject body) {
        return new MockResponse()
                .setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }
}
