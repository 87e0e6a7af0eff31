// Stand-in for the app's backend, for tests and runs on this machine.
// Actions of messages, notices and customer-service chat (issue 11).
package stubs.server;

public final class News {
    private News() {
    }

    public static void register(Registry r) {
    }
}
