// Stand-in for the app's backend, for tests and runs on this machine.
// Actions of goods details, specifications, cart, orders and addresses (issue 6).
package stubs.server;

public final class Shop {
    private Shop() {
    }

    public static void register(Registry r) {
    }
}
