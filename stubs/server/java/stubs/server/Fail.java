// Stand-in for the app's backend, for tests and runs on this machine.
// Thrown by an Action to answer {"code":"0","msg":<message>,"data":null}.
package stubs.server;

public class Fail extends Exception {
    private static final long serialVersionUID = 1L;

    public Fail(String msg) {
        super(msg);
    }
}
