// Stand-in for the app's backend, for tests and runs on this machine.
// Actions of the anchor's side: rooms, going live, moderation, room goods, red bags (issue 10).
package stubs.server;

public final class Anchor {
    private Anchor() {
    }

    public static void register(Registry r) {
    }
}
