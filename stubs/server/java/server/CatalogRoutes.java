/*
 * Stand-in replacement server for the app's backend (stubs/server): the catalogue (books, authors, categories, collections and pages, foreign-language groups, search), reviews and votes, each user's library, wishlist, reading progress and book files, and the home and bookstore feeds.
 */
package server;

final class CatalogRoutes {
    private final State state;

    CatalogRoutes(State state) {
        this.state = state;
    }

    void register(ApiDispatcher d) {
    }
}
