// Stand-in for the app's backend, for tests and runs on this machine.
// One backend action (a <Path>/<action> pair); returns the reply's "data" or throws Fail.
package stubs.server;

@FunctionalInterface
public interface Action {
    /** Returns the value sent as "data" (a JsonElement, String, Map, bean or null). */
    Object handle(Request req) throws Fail;
}
