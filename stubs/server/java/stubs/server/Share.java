// Stand-in for the app's backend, for tests and runs on this machine.
// Actions of version check, share posters and rewards (issue 12).
package stubs.server;

public final class Share {
    private Share() {
    }

    public static void register(Registry r) {
    }
}
