// Stand-in for the app's backend, for tests and runs on this machine.
// The live auction websocket: auth, start, bid, end and time probe, on the State the HTTP actions use.
package stubs.server;

import static stubs.server.LiveRoom.str;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Frames are text: "ws" + the JSON's length in 4 digits + the XOR of its chars in 4 hex digits + the JSON;
 * one message may hold several frames, and a frame whose length or checksum is wrong is dropped.
 * Orders from a client: 1 auth (authcode = the user's wspassword), 2 start a lot (the room's anchor),
 * 4 bid, 5 time probe. Replies: 1 {authres}, 2 the running lot to the room, 3 the end with the winner to the room,
 * 4 the accepted bid to the room (or the refusal code to the bidder), 5 {retcode}.
 * Started with new AuctionSocket(port, server.state(), server.baseUrl()).start(); stop() ends it.
 */
public class AuctionSocket extends WebSocketServer {
    private static final Gson GSON = new Gson();

    private final State state;
    private final String baseUrl;
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "auction-clock");
        t.setDaemon(true);
        return t;
    });
    private final CountDownLatch started = new CountDownLatch(1);

    /** Who a connection is, once authed. */
    private static class Session {
        String userid;
        String roomid;
        boolean authed;
    }

    /** port on 127.0.0.1; baseUrl like "http://127.0.0.1:8087/" for picture addresses. */
    public AuctionSocket(int port, State state, String baseUrl) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.state = state;
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        setReuseAddr(true);
    }

    @Override
    public void onStart() {
        clock.scheduleAtFixedRate(this::announceEnds, 200, 200, TimeUnit.MILLISECONDS);
        started.countDown();
    }

    /** Waits (up to 5 s) until the socket listens: a stop() before that would leave the port bound by the late-starting thread. */
    void awaitStarted() {
        try {
            started.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void stop() throws InterruptedException {
        clock.shutdownNow();
        super.stop();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.setAttachment(new Session());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.err.println("auction socket: " + ex);
        if (conn == null) {
            started.countDown();
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        for (String piece : message.split("ws")) {
            String json = piece.isEmpty() ? "" : body("ws" + piece);
            if (json.isEmpty()) {
                continue;
            }
            JsonObject frame = JsonParser.parseString(json).getAsJsonObject();
            synchronized (state) {
                handle(conn, conn.getAttachment(), state.root(), frame);
            }
        }
    }

    private void handle(WebSocket conn, Session session, JsonObject root, JsonObject frame) {
        long now = System.currentTimeMillis();
        switch (frame.get("order").getAsInt()) {
            case 1:
                auth(conn, session, root, frame);
                break;
            case 2:
                startLot(conn, session, root, frame, now);
                break;
            case 4:
                bid(conn, session, root, frame, now);
                break;
            case 5:
                JsonObject time = new JsonObject();
                time.addProperty("order", 5);
                time.addProperty("retcode", session.authed ? 1 : 0);
                conn.send(frame(time));
                break;
            default:
                break;
        }
    }

    /** Auth with the user's socket password; the room is the one sent, else the one the user watches or hosts. */
    private void auth(WebSocket conn, Session session, JsonObject root, JsonObject frame) {
        String userid = frame.has("userid") ? frame.get("userid").getAsString() : "";
        JsonObject user = Users.find(root, userid);
        boolean ok = user != null && frame.has("authcode") && Auction.socketCode(user).equals(frame.get("authcode").getAsString());
        if (ok) {
            session.userid = userid;
            session.roomid = frame.has("roomid") ? frame.get("roomid").getAsString() : defaultRoom(root, user);
            session.authed = true;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("order", 1);
        reply.addProperty("authres", ok ? 1 : 0);
        conn.send(frame(reply));
    }

    private static String defaultRoom(JsonObject root, JsonObject user) {
        JsonElement watching = root.getAsJsonObject("liveWatching").get(str(user, "userid"));
        if (watching != null) {
            return watching.getAsString();
        }
        for (JsonElement e : root.getAsJsonArray("rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (str(room, "liveid").equals(str(user, "liveid")) && "2".equals(str(room, "status"))) {
                return str(room, "listid");
            }
        }
        return "";
    }

    /** The anchor starts a lot of its room (if MyLiveRoom/beginAuction has not yet) and the room is told. */
    private void startLot(WebSocket conn, Session session, JsonObject root, JsonObject frame, long now) {
        int code = 304;
        JsonObject lot = null;
        try {
            lot = Auction.lot(root, frame.get("auctionid").getAsString());
            JsonObject room = LiveRoom.room(root, str(lot, "roomid"));
            JsonObject user = Users.find(root, session.userid);
            if (session.authed && user != null && str(user, "liveid").equals(str(room, "liveid"))) {
                if ("0".equals(str(lot, "status"))) {
                    Auction.start(root, lot, now);
                }
                code = "1".equals(str(lot, "status")) ? 1 : 304;
            }
        } catch (Fail f) {
            code = 304;
        }
        if (code != 1) {
            JsonObject reply = new JsonObject();
            reply.addProperty("order", 2);
            reply.addProperty("retcode", code);
            conn.send(frame(reply));
            return;
        }
        for (WebSocket c : room(str(lot, "roomid"))) {
            Session s = c.getAttachment();
            c.send(frame(Auction.socketAuction(lot, s.userid, baseUrl, now)));
        }
    }

    /** A bid: accepted ones go to the whole room, refusals (301, 302, 303, 304) to the bidder. */
    private void bid(WebSocket conn, Session session, JsonObject root, JsonObject frame, long now) {
        int code = 304;
        JsonObject lot = null;
        JsonObject user = Users.find(root, session.userid);
        try {
            lot = Auction.lot(root, frame.get("auctionid").getAsString());
            if (session.authed && user != null && str(lot, "roomid").equals(session.roomid)) {
                code = Auction.bid(root, lot, user, frame.has("stepmax") ? frame.get("stepmax").getAsString() : "0", now);
            }
        } catch (Fail f) {
            code = 304;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("order", 4);
        reply.addProperty("retcode", code);
        reply.addProperty("mode", 1);
        reply.addProperty("auctionid", frame.get("auctionid").getAsInt());
        if (code != 1) {
            conn.send(frame(reply));
            return;
        }
        reply.addProperty("userid", Integer.parseInt(session.userid));
        reply.addProperty("nickname", str(user, "nickname"));
        reply.addProperty("level", Integer.parseInt(str(user, "level")));
        reply.addProperty("facepicurl", baseUrl + str(user, "facepicurl"));
        reply.addProperty("auctionprice", str(lot, "auctionprice"));
        reply.addProperty("auctionduration", Auction.remaining(lot, now));
        reply.addProperty("auctionend", (int) (lot.get("endmillis").getAsLong() / 1000));
        String text = frame(reply);
        for (WebSocket c : room(str(lot, "roomid"))) {
            c.send(text);
        }
    }

    /** Every 200 ms: ends lots whose time is up and tells their rooms who won (3, retcode 1) or that nobody bid (500). */
    private void announceEnds() {
        List<JsonObject> ended = new ArrayList<>();
        synchronized (state) {
            JsonObject root = state.root();
            Auction.settleExpired(root, System.currentTimeMillis());
            for (JsonObject lot : Auction.lots(root)) {
                if ("0".equals(str(lot, "announced"))) {
                    lot.addProperty("announced", "1");
                    JsonObject knot = new JsonObject();
                    knot.addProperty("order", 3);
                    knot.addProperty("auctionid", Integer.parseInt(str(lot, "auctionid")));
                    knot.addProperty("auctionprice", str(lot, "auctionprice"));
                    JsonObject winner = Users.find(root, str(lot, "auctionuserid"));
                    if (winner == null) {
                        knot.addProperty("retcode", 500);
                        knot.addProperty("userid", 0);
                    } else {
                        knot.addProperty("retcode", 1);
                        knot.addProperty("userid", Integer.parseInt(str(winner, "userid")));
                        knot.addProperty("nickname", str(winner, "nickname"));
                        knot.addProperty("level", Integer.parseInt(str(winner, "level")));
                        knot.addProperty("facepicurl", baseUrl + str(winner, "facepicurl"));
                    }
                    knot.addProperty("roomid", str(lot, "roomid"));
                    ended.add(knot);
                }
            }
        }
        for (JsonObject knot : ended) {
            String roomid = knot.remove("roomid").getAsString();
            String text = frame(knot);
            for (WebSocket c : room(roomid)) {
                c.send(text);
            }
        }
    }

    /** The authed connections of a room. */
    private List<WebSocket> room(String roomid) {
        List<WebSocket> list = new ArrayList<>();
        for (WebSocket c : getConnections()) {
            Session s = c.getAttachment();
            if (s != null && s.authed && roomid.equals(s.roomid) && c.isOpen()) {
                list.add(c);
            }
        }
        return list;
    }

    /** "ws" + length (4 digits) + XOR checksum (4 hex digits) + json. */
    static String frame(JsonObject body) {
        String json = GSON.toJson(body);
        return "ws" + String.format(Locale.ROOT, "%04d", json.length()) + checksum(json) + json;
    }

    /** The JSON of one frame, or "" when it is cut short or its length or checksum is wrong. */
    static String body(String frame) {
        if (!frame.startsWith("ws") || frame.length() < 10 || !frame.substring(2, 6).matches("\\d{4}")) {
            return "";
        }
        int len = Integer.parseInt(frame.substring(2, 6));
        if (frame.length() < 10 + len) {
            return "";
        }
        String json = frame.substring(10, 10 + len);
        return frame.substring(6, 10).equalsIgnoreCase(checksum(json)) ? json : "";
    }

    private static String checksum(String json) {
        int x = 0;
        for (char c : json.toCharArray()) {
            x ^= c;
        }
        return String.format(Locale.ROOT, "%04X", x);
    }
}
