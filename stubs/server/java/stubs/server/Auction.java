// Stand-in for the app's backend, for tests and runs on this machine.
// Actions of live auctions over HTTP; the auction socket lives beside it (issue 9).
package stubs.server;

public final class Auction {
    private Auction() {
    }

    public static void register(Registry r) {
    }
}
