// Stand-in for the app's backend, for tests and runs on this machine.
// Actions of login, SMS codes, WeChat binding, payment password, profile.
package stubs.server;

import static stubs.server.Home.rows;
import static stubs.server.Home.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.Random;

/**
 * Users are the rows of data/users.json; a phone login of an unknown number adds one. The SMS gateway is this
 * server: a code is kept in smsCodes (data/account.json) under its purpose and written to stderr
 * ("stub: SMS <purpose> <phone>: <code>"), valid 10 minutes, used up when the step it guards is done.
 * A user's WeChat binding is the unionid in "weixin"; the payment password is "paypassword" ("" = not set).
 */
public final class Account {
    private static final long CODE_MILLIS = 10 * 60 * 1000;
    private static final Random RANDOM = new SecureRandom();

    private Account() {
    }

    public static void register(Registry r) {
        r.register("UserLogin", "loginSms", Account::loginSms);
        r.register("UserLogin", "loginPhone", Account::loginPhone);
        r.register("UserLogin", "loginBind", Account::loginBind);
        r.register("User", "findPaySms", Account::findPaySms);
        r.register("User", "findPay1", Account::findPay1);
        r.register("User", "findPay2", Account::findPay2);
        r.register("User", "editNickName", Account::editNickName);
        r.register("User", "editMobileSms", Account::editMobileSms);
        r.register("User", "editMobile1", Account::editMobile1);
        r.register("User", "editMobile2", Account::editMobile2);
        r.register("User", "getSysFace", Account::getSysFace);
        r.register("User", "editFaceSecond", Account::editFaceSecond);
        r.register("User", "bindwx", Account::bindwx);
        // userCenter is the main tabs' (Home); registered here only if it is missing there
        if (r.find("User", "userCenter") == null) {
            r.register("User", "userCenter", Home::userCenter);
        }
    }

    // ---- login ----

    /** Sends a login code to mobile. */
    static Object loginSms(Request req) throws Fail {
        String mobile = mobile(req.field("mobile", ""));
        sendCode(req, "login", mobile, mobile);
        return new JsonObject();
    }

    /**
     * Logs in by mobile + yancode, adding the user when the number is new. With bindtype 1 the WeChat account
     * bindcode (unionid) is bound to it; a new user then takes the WeChat nickname and facepicurl.
     */
    static Object loginPhone(Request req) throws Fail {
        String mobile = mobile(req.field("mobile", ""));
        checkCode(req, "login", mobile, req.field("yancode", ""));
        boolean bind = "1".equals(req.field("bindtype"));
        String unionid = req.field("bindcode", "");
        if (bind) {
            if (unionid.isEmpty()) {
                throw new Fail("微信授权失败，请重新登录");
            }
            JsonObject other = byWeixin(req, unionid);
            if (other != null && !s(other, "mobile").equals(mobile)) {
                throw new Fail("该微信已绑定其他账号");
            }
        }
        JsonObject user = byMobile(req, mobile);
        if (user == null) {
            user = newUser(req, mobile);
            if (bind) {
                if (!req.field("nickname", "").isEmpty()) {
                    user.addProperty("nickname", req.field("nickname"));
                }
                if (!req.field("facepicurl", "").isEmpty()) {
                    user.addProperty("facepicurl", req.field("facepicurl"));
                }
            }
        }
        if (bind) {
            if (!s(user, "weixin").isEmpty() && !s(user, "weixin").equals(unionid)) {
                throw new Fail("该手机号已绑定其他微信");
            }
            user.addProperty("weixin", unionid);
        }
        useCode(req, "login", mobile);
        return userBean(req, user);
    }

    /** WxBean: status 1 and the user when the WeChat unionid (code) is bound, else status 0 (bind a phone next). */
    static Object loginBind(Request req) throws Fail {
        String unionid = req.require("code");
        JsonObject user = byWeixin(req, unionid);
        JsonObject out = new JsonObject();
        out.addProperty("status", user == null ? "0" : "1");
        out.add("userdata", user == null ? new JsonObject() : userBean(req, user));
        return out;
    }

    // ---- payment password: code to the account phone, check it, set the password ----

    static Object findPaySms(Request req) throws Fail {
        JsonObject user = Users.current(req);
        sendCode(req, "paypass", s(user, "userid"), s(user, "mobile"));
        return new JsonObject();
    }

    static Object findPay1(Request req) throws Fail {
        JsonObject user = Users.current(req);
        checkCode(req, "paypass", s(user, "userid"), req.field("smscode", ""));
        return new JsonObject();
    }

    static Object findPay2(Request req) throws Fail {
        JsonObject user = Users.current(req);
        checkCode(req, "paypass", s(user, "userid"), req.field("smscode", ""));
        String pass = req.field("paypassword", "");
        if (!pass.matches("\\d{6}")) {
            throw new Fail("请输入6位数字密码");
        }
        if (!pass.equals(req.field("repaypassword", ""))) {
            throw new Fail("两次输入的密码不一致");
        }
        user.addProperty("paypassword", pass);
        useCode(req, "paypass", s(user, "userid"));
        return new JsonObject();
    }

    // ---- profile ----

    static Object editNickName(Request req) throws Fail {
        JsonObject user = Users.current(req);
        String name = req.field("nickname", "").trim();
        if (name.isEmpty()) {
            throw new Fail("请输入昵称");
        }
        if (name.length() > 16) {
            throw new Fail("昵称不能超过16个字");
        }
        user.addProperty("nickname", name);
        return new JsonObject();
    }

    /** type 1: a code to the current phone; type 2: a code to the new phone (mobile), which must be free. */
    static Object editMobileSms(Request req) throws Fail {
        JsonObject user = Users.current(req);
        String userid = s(user, "userid");
        if ("2".equals(req.field("type"))) {
            String mobile = mobile(req.field("mobile", ""));
            if (byMobile(req, mobile) != null) {
                throw new Fail("该手机号已被注册");
            }
            sendCode(req, "newmobile", userid + ":" + mobile, mobile);
        } else {
            sendCode(req, "oldmobile", userid, s(user, "mobile"));
        }
        return new JsonObject();
    }

    static Object editMobile1(Request req) throws Fail {
        JsonObject user = Users.current(req);
        checkCode(req, "oldmobile", s(user, "userid"), req.field("smscode", ""));
        return new JsonObject();
    }

    static Object editMobile2(Request req) throws Fail {
        JsonObject user = Users.current(req);
        String userid = s(user, "userid");
        checkCode(req, "oldmobile", userid, req.field("oldcode", ""));
        String mobile = mobile(req.field("newmobile", ""));
        checkCode(req, "newmobile", userid + ":" + mobile, req.field("newcode", ""));
        if (byMobile(req, mobile) != null) {
            throw new Fail("该手机号已被注册");
        }
        user.addProperty("mobile", mobile);
        useCode(req, "oldmobile", userid);
        useCode(req, "newmobile", userid + ":" + mobile);
        return new JsonObject();
    }

    /** The system avatars; ischoice 1 on the one the user wears. */
    static Object getSysFace(Request req) throws Fail {
        JsonObject user = Users.current(req);
        JsonArray out = new JsonArray();
        for (JsonObject f : rows(req, "sysFaces")) {
            JsonObject o = new JsonObject();
            o.addProperty("listid", s(f, "listid"));
            o.addProperty("picurl", req.url(s(f, "picurl")));
            o.addProperty("ischoice", s(f, "picurl").equals(s(user, "facepicurl")) ? "1" : "0");
            out.add(o);
        }
        return out;
    }

    /** Multipart: type 1 + avatarid (a system avatar) or type 2 + file facepic; answers the UserBean. */
    static Object editFaceSecond(Request req) throws Fail {
        JsonObject user = Users.current(req);
        String userid = s(user, "userid");
        if ("1".equals(req.field("type"))) {
            JsonObject face = Home.byId(rows(req, "sysFaces"), "listid", req.field("avatarid", ""));
            if (face == null) {
                throw new Fail("请选择头像");
            }
            user.addProperty("facepicurl", s(face, "picurl"));
        } else {
            byte[] pic = req.files.get("facepic");
            if (pic == null || pic.length == 0) {
                throw new Fail("请上传头像图片");
            }
            int n = rows(req, "faceUploads").size() + 1;
            String path = "/h5/img/upload/face" + userid + "-" + n + ".jpg";
            JsonObject row = new JsonObject();
            row.addProperty("userid", userid);
            row.addProperty("path", path);
            row.addProperty("size", pic.length);
            row.addProperty("createdate", LiveRoom.now());
            req.state.root().getAsJsonArray("faceUploads").add(row);
            user.addProperty("facepicurl", path);
        }
        return userBean(req, user);
    }

    /** type 1 binds the WeChat account unionid to the caller, type 2 unbinds it. */
    static Object bindwx(Request req) throws Fail {
        JsonObject user = Users.current(req);
        if ("2".equals(req.field("type"))) {
            if (s(user, "weixin").isEmpty()) {
                throw new Fail("未绑定微信");
            }
            user.addProperty("weixin", "");
            return new JsonObject();
        }
        String unionid = req.require("unionid");
        JsonObject other = byWeixin(req, unionid);
        if (other != null && other != user) {
            throw new Fail("该微信已绑定其他账号");
        }
        if (!s(user, "weixin").isEmpty() && !s(user, "weixin").equals(unionid)) {
            throw new Fail("请先解绑当前微信");
        }
        user.addProperty("weixin", unionid);
        return new JsonObject();
    }

    // ---- SMS codes ----

    /** Makes a 6-digit code for purpose + key, keeps it and "sends" it to phone (the log). */
    private static void sendCode(Request req, String purpose, String key, String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject row = new JsonObject();
        row.addProperty("code", code);
        row.addProperty("phone", phone);
        row.addProperty("expires", System.currentTimeMillis() + CODE_MILLIS);
        codes(req).add(purpose + ":" + key, row);
        System.err.println("stub: SMS " + purpose + " " + phone + ": " + code);
    }

    private static void checkCode(Request req, String purpose, String key, String code) throws Fail {
        if (code.isEmpty()) {
            throw new Fail("请输入验证码");
        }
        JsonElement e = codes(req).get(purpose + ":" + key);
        if (e == null) {
            throw new Fail("请先获取验证码");
        }
        JsonObject row = e.getAsJsonObject();
        if (row.get("expires").getAsLong() < System.currentTimeMillis()) {
            throw new Fail("验证码已过期，请重新获取");
        }
        if (!s(row, "code").equals(code)) {
            throw new Fail("验证码错误");
        }
    }

    private static void useCode(Request req, String purpose, String key) {
        codes(req).remove(purpose + ":" + key);
    }

    private static JsonObject codes(Request req) {
        JsonObject root = req.state.root();
        if (!root.has("smsCodes")) {
            root.add("smsCodes", new JsonObject());
        }
        return root.getAsJsonObject("smsCodes");
    }

    // ---- users ----

    private static String mobile(String mobile) throws Fail {
        if (mobile.isEmpty()) {
            throw new Fail("请输入您的手机号!");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("您输入的手机号有误!");
        }
        return mobile;
    }

    private static JsonObject byMobile(Request req, String mobile) {
        return Home.byId(rows(req, "users"), "mobile", mobile);
    }

    private static JsonObject byWeixin(Request req, String unionid) {
        return unionid.isEmpty() ? null : Home.byId(rows(req, "users"), "weixin", unionid);
    }

    /** A new user with the next free userid (above the users' and the shops' anchors' ids). */
    private static JsonObject newUser(Request req, String mobile) {
        long max = 1000;
        for (String key : new String[] {"users", "shops"}) {
            for (JsonObject o : rows(req, key)) {
                try {
                    max = Math.max(max, Long.parseLong(s(o, "userid")));
                } catch (NumberFormatException e) {
                    // not a number: no clash possible
                }
            }
        }
        String userid = String.valueOf(max + 1);
        JsonObject user = new JsonObject();
        user.addProperty("userid", userid);
        user.addProperty("usercode", "c" + userid + "-" + Integer.toHexString(RANDOM.nextInt()));
        user.addProperty("usertoken", "t" + userid + "-" + Integer.toHexString(RANDOM.nextInt()));
        user.addProperty("mobile", mobile);
        user.addProperty("nickname", "用户" + mobile.substring(7));
        user.addProperty("facepicurl", s(req.state.root(), "defaultFace"));
        user.addProperty("paypassword", "");
        user.addProperty("acc", "0.00");
        user.addProperty("jifen", "0");
        user.addProperty("level", "0");
        user.addProperty("weixin", "");
        user.addProperty("livestatus", "0");
        user.addProperty("createdate", LiveRoom.now());
        req.state.root().getAsJsonArray("users").add(user);
        return user;
    }

    /** UserBean: the session (userid, usercode, usertoken) and profile; paypassword "0" = none set, else "1". */
    static JsonObject userBean(Request req, JsonObject user) {
        JsonObject b = new JsonObject();
        b.addProperty("userid", s(user, "userid"));
        b.addProperty("usercode", s(user, "usercode"));
        b.addProperty("usertoken", s(user, "usertoken"));
        b.addProperty("nickname", s(user, "nickname"));
        b.addProperty("facepicurl", req.url(s(user, "facepicurl")));
        b.addProperty("paypassword", s(user, "paypassword").isEmpty() ? "0" : "1");
        return b;
    }
}
