/*
 * Stand-in replacement server for the app's backend (stubs/server): friendships and requests, suggestions, chats and messages, the activity feed with votes, notifications and their settings, profiles, privacy, favourites, trophies and countries.
 */
package server;

final class SocialRoutes {
    private final State state;

    SocialRoutes(State state) {
        this.state = state;
    }

    void register(ApiDispatcher d) {
    }
}
