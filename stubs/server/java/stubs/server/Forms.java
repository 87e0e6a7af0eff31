// Stand-in for the app's backend, for tests and runs on this machine.
// Parses request bodies: x-www-form-urlencoded and multipart/form-data (UTF-8).
package stubs.server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Forms {
    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=(\"([^\"]*)\"|[^;\\s]+)");
    private static final Pattern NAME = Pattern.compile("(?i);\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"");

    private Forms() {
    }

    /** Decodes "a=1&b=%E4%B8%AD" into fields (a repeated name keeps the last value). */
    static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> m = new LinkedHashMap<>();
        parseUrlEncoded(rawQuery, m);
        return m;
    }

    /**
     * Splits a multipart body. Parts with a filename go to files as bytes, the rest to fields as UTF-8 text.
     * A repeated file name (e.g. "voupic[]") is stored as "voupic[]", "voupic[]#2", "voupic[]#3", ...
     */
    static void parseMultipart(String contentType, byte[] body, Map<String, String> fields, Map<String, byte[]> files) {
        Matcher bm = BOUNDARY.matcher(contentType);
        if (!bm.find()) {
            return;
        }
        String boundary = bm.group(2) != null ? bm.group(2) : bm.group(1);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // Prefix CRLF so the first delimiter looks like the others.
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);

        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') {
                break; // closing delimiter
            }
            start = indexOf(data, new byte[] {'\r', '\n'}, start) + 2;
            int next = indexOf(data, delim, start);
            if (start < 2 || next < 0) {
                break;
            }
            int headEnd = indexOf(data, new byte[] {'\r', '\n', '\r', '\n'}, start);
            if (headEnd >= 0 && headEnd <= next) {
                String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(data, headEnd + 4, next);
                Matcher nm = NAME.matcher(head);
                if (nm.find()) {
                    String name = nm.group(1);
                    if (FILENAME.matcher(head).find()) {
                        String key = name;
                        for (int n = 2; files.containsKey(key); n++) {
                            key = name + "#" + n;
                        }
                        files.put(key, content);
                    } else {
                        fields.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
