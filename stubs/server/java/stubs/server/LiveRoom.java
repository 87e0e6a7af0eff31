// Stand-in for the app's backend, for tests and runs on this machine.
// Actions of the viewer side of a live room (issue 8).
package stubs.server;

public final class LiveRoom {
    private LiveRoom() {
    }

    public static void register(Registry r) {
    }
}
