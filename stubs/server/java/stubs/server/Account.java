// Stand-in for the app's backend, for tests and runs on this machine.
// Actions of login, SMS codes, WeChat binding, payment password, profile (issue 4).
package stubs.server;

public final class Account {
    private Account() {
    }

    public static void register(Registry r) {
    }
}
