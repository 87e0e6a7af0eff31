// Stand-in for the app's backend, for tests and runs on this machine.
// One action call as seen by an Action: form fields, file parts, the shared State and this server's base URL.
package stubs.server;

import java.util.Map;

public class Request {
    public final String path;
    public final Map<String, String> fields;
    public final Map<String, byte[]> files;
    public final State state;
    /** e.g. "http://127.0.0.1:8087", taken from the Host header; no trailing slash. */
    public final String baseUrl;
    /** The msg of a successful answer; an action may set it (some screens toast it). */
    public String msg = "ok";

    public Request(String path, Map<String, String> fields, Map<String, byte[]> files, State state, String baseUrl) {
        this.path = path;
        this.fields = fields;
        this.files = files;
        this.state = state;
        this.baseUrl = baseUrl;
    }

    public String action() {
        return fields.get("action");
    }

    /** The field's value, or null if it was not sent. */
    public String field(String name) {
        return fields.get(name);
    }

    public String field(String name, String dflt) {
        String v = fields.get(name);
        return v == null ? dflt : v;
    }

    /** The field's value; fails with a user-facing message when missing or empty. */
    public String require(String name) throws Fail {
        String v = fields.get(name);
        if (v == null || v.isEmpty()) {
            throw new Fail("缺少参数 " + name);
        }
        return v;
    }

    /** Absolute URL on this server for a path such as "/h5/x"; other values are returned as they are. */
    public String url(String pathOrUrl) {
        return pathOrUrl != null && pathOrUrl.startsWith("/") ? baseUrl + pathOrUrl : pathOrUrl;
    }
}
