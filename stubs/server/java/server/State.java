/*
 * Stand-in replacement server for the app's backend (stubs/server): the in-memory state.
 * Loaded from seed.json at start; every collection is a plain field, so later areas add a field
 * here and a list to seed.json. All access goes through ApiDispatcher, which locks this object.
 */
package server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class State {

    /** The other areas' state and routes (stubs/server/java/server/*Routes.java). */
    public CatalogRoutes catalog;
    public CommerceRoutes commerce;
    public SocialRoutes social;


    /** A user account with its credentials and profile fields. */
    public static final class User {
        public int id;
        public String email;
        public String password;
        public String accessToken;
        public String googleId;
        public String facebookId;
        public String username;
        public String firstName;
        public String lastName;
        public String address;
        public String city;
        public String country;
        public String profileImage;
        public int gender;
        public String statusMessage;
        public int verifiedUser;
        public int privacyImage;
        public int privacyBook;
        public int privacyWishlist;
        public int privacyTrophies;
        public int privacyFriends;
        public int privacyAll;
    }

    /** A device registered by a user (push token and ANDROID_ID). */
    public static final class Device {
        public int id;
        public int userId;
        public String deviceId;
        public String name;
        public String pushToken;
        public int type;
    }

    List<User> users = new ArrayList<>();
    List<Device> devices = new ArrayList<>();

    static State load(String resource) throws IOException {
        try (InputStream in = State.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IOException("seed resource not found: " + resource);
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            State state = new Gson().fromJson(reader, State.class);
            if (state.users == null) state.users = new ArrayList<>();
            if (state.devices == null) state.devices = new ArrayList<>();
            return state;
        }
    }

    public synchronized User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users) {
            if (email.trim().equalsIgnoreCase(u.email)) return u;
        }
        return null;
    }

    public synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users) {
            if (token.equals(u.accessToken)) return u;
        }
        return null;
    }

    synchronized User userBySocialId(String provider, String socialId) {
        if (socialId == null || socialId.isEmpty()) return null;
        for (User u : users) {
            String id = "facebook".equals(provider) ? u.facebookId : u.googleId;
            if (socialId.equals(id)) return u;
        }
        return null;
    }

    synchronized User addUser(String email, String password) {
        User u = new User();
        int max = 0;
        for (User o : users) max = Math.max(max, o.id);
        u.id = max + 1;
        u.email = email;
        u.password = password;
        u.username = email != null && email.indexOf('@') > 0 ? email.substring(0, email.indexOf('@')) : "user" + u.id;
        u.firstName = "";
        u.lastName = "";
        u.address = "";
        u.city = "";
        users.add(u);
        return u;
    }

    /** The user's access token; one is issued on first use and kept afterwards. */
    synchronized String issueToken(User u) {
        if (u.accessToken == null || u.accessToken.isEmpty()) {
            u.accessToken = UUID.randomUUID().toString();
        }
        return u.accessToken;
    }

    public synchronized List<Device> devicesOf(int userId) {
        List<Device> result = new ArrayList<>();
        for (Device d : devices) {
            if (d.userId == userId) result.add(d);
        }
        return result;
    }

    synchronized Device device(int userId, int id) {
        for (Device d : devices) {
            if (d.userId == userId && d.id == id) return d;
        }
        return null;
    }

    /** Adds the device, or updates the user's device that has the same deviceId. */
    synchronized Device upsertDevice(int userId, String deviceId, String name, String pushToken, int type) {
        Device found = null;
        int max = 0;
        for (Device d : devices) {
            max = Math.max(max, d.id);
            if (d.userId == userId && deviceId.equals(d.deviceId)) found = d;
        }
        if (found == null) {
            found = new Device();
            found.id = max + 1;
            found.userId = userId;
            found.deviceId = deviceId;
            devices.add(found);
        }
        found.name = name;
        found.pushToken = pushToken;
        found.type = type;
        return found;
    }

    synchronized boolean removeDevice(Device d) {
        return devices.remove(d);
    }
}
