/*
 * Stand-in replacement server for the app's backend (stubs/server): carts and orders, payment history, saved cards, payment methods, subscription packages and subscriptions, currencies, vouchers and phone billing.
 */
package server;

final class CommerceRoutes {
    private final State state;

    CommerceRoutes(State state) {
        this.state = state;
    }

    void register(ApiDispatcher d) {
    }
}
