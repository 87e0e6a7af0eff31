// Stand-in for the app's backend, for tests and runs on this machine.
// Actions of version check, share posters and rewards.
package stubs.server;

import static stubs.server.Home.num;
import static stubs.server.Home.rows;
import static stubs.server.Home.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

public final class Share {
    private Share() {
    }

    public static void register(Registry r) {
        r.register("App", "getVersion", Share::getVersion);
        r.register("WeixinMin", "getEqr", Share::getEqr);
        r.register("UserReward", "shareReward", Share::shareReward);
        r.register("UserReward", "getShareTicket", Share::getShareTicket);
    }

    /** VersionBean of the newest release; downurl is its package on this server (/download/<file>). */
    static Object getVersion(Request req) throws Fail {
        JsonObject latest = latest(req.state);
        if (latest == null) {
            throw new Fail("暂无版本信息");
        }
        JsonObject out = new JsonObject();
        out.addProperty("version", s(latest, "version"));
        out.addProperty("vername", s(latest, "vername"));
        out.addProperty("content", s(latest, "content"));
        out.addProperty("downurl", req.url("/download/" + s(latest, "file")));
        return out;
    }

    /**
     * WXAppletQRCodeResultBean: image = base64 PNG of a code picture made from the page path (same path, same
     * picture). It stands in for the mini-program code and is not scannable.
     */
    static Object getEqr(Request req) throws Fail {
        String pages = req.require("pages");
        int n = 21;
        int scale = 8;
        int quiet = 4;
        BufferedImage img = new BufferedImage((n + 2 * quiet) * scale, (n + 2 * quiet) * scale, BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int mx = x / scale - quiet;
                int my = y / scale - quiet;
                img.setRGB(x, y, mx >= 0 && my >= 0 && mx < n && my < n && dark(pages, mx, my, n) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject out = new JsonObject();
        out.addProperty("image", Base64.getEncoder().encodeToString(png.toByteArray()));
        return out;
    }

    /** The reward for a share, once a day: adds shareRewardJifen points to the caller and answers ShareInfoBean{msg, jifen}. */
    static Object shareReward(Request req) throws Fail {
        JsonObject user = Users.current(req);
        String userid = s(user, "userid");
        String today = LocalDate.now().toString();
        for (JsonObject row : rows(req, "shareRewards")) {
            if (s(row, "userid").equals(userid) && s(row, "date").equals(today)) {
                throw new Fail("今日分享奖励已领取");
            }
        }
        String jifen = s(req.state.root(), "shareRewardJifen");
        JsonObject row = new JsonObject();
        row.addProperty("userid", userid);
        row.addProperty("date", today);
        row.addProperty("jifen", jifen);
        req.state.root().getAsJsonArray("shareRewards").add(row);
        user.addProperty("jifen", String.valueOf((long) (num(user, "jifen") + Double.parseDouble(jifen))));
        JsonObject out = new JsonObject();
        out.addProperty("jifen", jifen);
        out.addProperty("msg", "分享成功，获得" + jifen + "星钻");
        return out;
    }

    /** A coupon for sharing goodsid, once per goods and user; it counts in userCenter's ticketnum. */
    static Object getShareTicket(Request req) throws Fail {
        String userid = s(Users.current(req), "userid");
        String goodsid = req.require("goodsid");
        if (Home.byId(rows(req, "goods"), "listid", goodsid) == null) {
            throw new Fail("商品不存在");
        }
        for (JsonObject row : rows(req, "shareTickets")) {
            if (s(row, "userid").equals(userid) && s(row, "goodsid").equals(goodsid)) {
                throw new Fail("已领取过该商品的分享券");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("listid", String.valueOf(rows(req, "shareTickets").size() + 1));
        row.addProperty("userid", userid);
        row.addProperty("goodsid", goodsid);
        row.addProperty("ticketprice", s(req.state.root(), "shareTicketPrice"));
        row.addProperty("date", LocalDate.now().toString());
        req.state.root().getAsJsonArray("shareTickets").add(row);
        return new JsonObject();
    }

    /** The caller's coupons from shares. */
    static int ticketCount(Request req, String userid) {
        int n = 0;
        for (JsonObject row : rows(req, "shareTickets")) {
            if (s(row, "userid").equals(userid)) {
                n++;
            }
        }
        return n;
    }

    /**
     * The package file name of a release (GET /download/<name>): a zip holding the release's note; null for a
     * name no release has.
     */
    static byte[] download(State state, String name) {
        for (JsonElement e : state.root().getAsJsonArray("releases")) {
            JsonObject r = e.getAsJsonObject();
            if (s(r, "file").equals(name)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    ZipEntry entry = new ZipEntry("release.txt");
                    entry.setTime(0L); // the same bytes on every download
                    zip.putNextEntry(entry);
                    zip.write((s(r, "vername") + " (" + s(r, "version") + ")\n" + s(r, "content") + "\n").getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                } catch (IOException ex) {
                    throw new UncheckedIOException(ex);
                }
                return bytes.toByteArray();
            }
        }
        return null;
    }

    private static JsonObject latest(State state) {
        JsonObject best = null;
        for (JsonElement e : state.root().getAsJsonArray("releases")) {
            JsonObject r = e.getAsJsonObject();
            if (best == null || num(r, "version") > num(best, "version")) {
                best = r;
            }
        }
        return best;
    }

    /** Finder squares in three corners like a QR code; the other modules from the bits of a hash of the path and row. */
    private static boolean dark(String pages, int x, int y, int n) {
        int[][] corners = {{0, 0}, {n - 7, 0}, {0, n - 7}};
        for (int[] c : corners) {
            int dx = x - c[0];
            int dy = y - c[1];
            if (dx >= -1 && dy >= -1 && dx <= 7 && dy <= 7) {
                if (dx < 0 || dy < 0 || dx > 6 || dy > 6) {
                    return false;
                }
                return dx == 0 || dy == 0 || dx == 6 || dy == 6 || dx >= 2 && dx <= 4 && dy >= 2 && dy <= 4;
            }
        }
        byte[] hash = sha256(pages + "#" + y);
        return (hash[x / 8] >> (x % 8) & 1) == 1;
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
