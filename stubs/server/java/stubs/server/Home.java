// Stand-in for the app's backend, for tests and runs on this machine.
// Actions of the main tabs: home, follow page, live lists, mall, mine, anchor centre (issue 3).
package stubs.server;

public final class Home {
    private Home() {
    }

    public static void register(Registry r) {
    }
}
