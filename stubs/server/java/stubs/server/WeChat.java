// Stand-in for WeChat's sign-in service (api.weixin.qq.com), which can't be had here; not a rebuild of it.
// Answers the two OAuth GETs of LoginActivity and SettingActivity (R.string.wx_api points them at this server).
package stubs.server;

import static stubs.server.Home.rows;
import static stubs.server.Home.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.Random;

/**
 * WeChat's accounts are the rows of data/wechat.json: unionid, openid, nickname, headimgurl and the code WeChat issues
 * for a sign-in. A code gives one access token and is used up; the token gives the account's user info. A code never
 * issued or already used, and an unknown token, get WeChat's error answer {errcode, errmsg}.
 */
final class WeChat {
    private static final Random RANDOM = new SecureRandom();

    private WeChat() {
    }

    /** sns/oauth2/access_token?code=...: the access token and openid for the code's account. */
    static JsonObject accessToken(Request req) {
        String code = req.field("code", "");
        JsonObject account = code.isEmpty() ? null : Home.byId(rows(req, "wechatAccounts"), "code", code);
        if (account == null) {
            return error(40029, "invalid code");
        }
        String token = "wxtoken-" + Long.toHexString(RANDOM.nextLong());
        account.addProperty("code", "");
        account.addProperty("access_token", token);
        JsonObject out = new JsonObject();
        out.addProperty("access_token", token);
        out.addProperty("expires_in", 7200);
        out.addProperty("openid", s(account, "openid"));
        out.addProperty("scope", "snsapi_userinfo");
        out.addProperty("unionid", s(account, "unionid"));
        return out;
    }

    /** sns/userinfo?access_token=...&openid=...: the token's account, as the login and settings screens read it. */
    static JsonObject userInfo(Request req) {
        String token = req.field("access_token", "");
        JsonObject account = token.isEmpty() ? null : Home.byId(rows(req, "wechatAccounts"), "access_token", token);
        if (account == null || !s(account, "openid").equals(req.field("openid"))) {
            return error(40014, "invalid access_token");
        }
        JsonObject out = new JsonObject();
        out.addProperty("openid", s(account, "openid"));
        out.addProperty("nickname", s(account, "nickname"));
        out.addProperty("headimgurl", req.url(s(account, "headimgurl")));
        out.add("privilege", new JsonArray());
        out.addProperty("unionid", s(account, "unionid"));
        return out;
    }

    private static JsonObject error(int errcode, String errmsg) {
        JsonObject out = new JsonObject();
        out.addProperty("errcode", errcode);
        out.addProperty("errmsg", errmsg);
        return out;
    }
}
