// Stand-in for the app's backend, for tests and runs on this machine.
// Actions of search, goods categories and the shop homepage (issue 5).
package stubs.server;

public final class Search {
    private Search() {
    }

    public static void register(Registry r) {
    }
}
