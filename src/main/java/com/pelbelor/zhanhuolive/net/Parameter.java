/*
 * Builds the signed request parameters the server expects. Given a key/value map and an action
 * name, initParameter returns a plain map and initParameterForm fills a multipart builder. Both
 * first add the stored user's id and code for logged-in calls. Both then join each non-empty pair
 * with action, clienttype=2 and a seconds timestamp into a sorted "k=v&" string and sign it
 * through getSignString, an MD5 over that string, a fixed secret literal and, for logged-in calls,
 * the user token. getNotLoginUrl and getLoginUrl apply the same scheme by hand to a WebView URL
 * for the AppLogin page, passing the target as jumpurl. The static stringList is the shared
 * working buffer of both builders and is cleared at the start of each call.
 */
package com.pelbelor.zhanhuolive.net;

import android.text.TextUtils;

import com.pelbelor.zhanhuolive.common.Conmmon;
import com.pelbelor.zhanhuolive.util.MD5Utils;
import com.pelbelor.zhanhuolive.util.SpUserUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class Parameter {

    private static final String TAG = "Parameter";

    /**
     * Public and static, so after a call it still holds the sorted pairs of the most recent signed
     * request.
     */
    public static List<String> stringList = new ArrayList<String>();

    /**
     * @param typeSign 0没登录用户type ，1登录用户type ，  -1不是type
     */
    public static String getSignString(int typeSign, String str) {
        String sign = "";
        // Types 0 and -1 hash the same text with only the secret appended; type 1 also appends the
        // stored user token after the secret; any other value returns the empty string as the
        // sign.
        if (typeSign == 0) {

            sign = MD5Utils.getMD5Str(str + "|YOUR_SIGN_SECRET|");

        } else if (typeSign == 1) {
            // Reads the token from the user object held by SpUserUtil, so a type 1 call assumes a
            // user has been stored.
            String token = SpUserUtil.getInstance().getUser().getUsertoken();
            sign = MD5Utils.getMD5Str(str + "|YOUR_SIGN_SECRET|" + token);

        } else if (typeSign == -1) {
            sign = MD5Utils.getMD5Str(str + "|YOUR_SIGN_SECRET|");
        }
        return sign;
    }

    public static Map<String, String> initParameter(Map<String, String> map, String action, int type) {
        long time = System.currentTimeMillis();

        // The id and code are put into the caller's own map, so they are both signed and sent, and
        // the caller sees them added afterwards.
        if (type == 1) {
            map.put("userid", SpUserUtil.getInstance().getUser().getUserid());
            map.put("usercode", SpUserUtil.getInstance().getUser().getUsercode());
        }

        stringList.clear();
        List<String> keyList = new ArrayList<>(map.keySet());
        List<String> valList = new ArrayList<>(map.values());

        // keySet and values of the same unmodified map iterate in matching order, so index i pairs
        // a key with its own value; pairs with a null or empty value are left out of the signature
        // but still sent by putAll below.
        for (int i = 0; i < keyList.size(); i++) {
            if (!TextUtils.isEmpty(valList.get(i))) {
                stringList.add(keyList.get(i) + "=" + valList.get(i));
            }
        }

        stringList.add("action=" + action);
        stringList.add("clienttype=" + 2);
        stringList.add("timestamp=" + (time / 1000));
        // Sorting whole "k=v" strings orders by key, and '=' sorts before letters, so "a=1"
        // precedes "ab=2"; with only the three fixed fields and timestamp 100 the signed text is
        // "action=x&clienttype=2&timestamp=100&", trailing & included.
        Collections.sort(stringList);
        StringBuffer buffer1 = new StringBuffer();
        for (int i = 0; i < stringList.size(); i++) {
            buffer1.append(stringList.get(i) + "&");
        }

        Map<String, String> encodedMap = new HashMap<>();
        encodedMap.put("action", action);
        encodedMap.put("clienttype", "2");
        encodedMap.put("sign", getSignString(type, buffer1.toString()));
        encodedMap.put("timestamp", Long.toString(time / 1000));

        // putAll runs after the fixed fields, so a caller key named action, clienttype, sign or
        // timestamp replaces the value placed above.
        encodedMap.putAll(map);

        return encodedMap;
    }


    /**
     * Signs exactly as initParameter does, but writes every field as a form part into the given
     * builder and returns that same builder.
     */
    public static MultipartBody.Builder initParameterForm(MultipartBody.Builder builder, Map<String, String> map, String action, int type) {

        long time = System.currentTimeMillis();
        if (type == 1) {
            map.put("userid", SpUserUtil.getInstance().getUser().getUserid());
            map.put("usercode", SpUserUtil.getInstance().getUser().getUsercode());
        }

        stringList.clear();

        List<String> keyList = new ArrayList<String>(map.keySet());
        List<String> valList = new ArrayList<String>(map.values());
        for (int i = 0; i < keyList.size(); i++) {
            if (!TextUtils.isEmpty(valList.get(i))) {
                stringList.add(keyList.get(i) + "=" + valList.get(i));
            }
        }
        stringList.add("action=" + action);
        stringList.add("clienttype=" + 2);
        stringList.add("timestamp=" + (time / 1000));
        Collections.sort(stringList);

        StringBuffer buffer2 = new StringBuffer();
        for (int i = 0; i < stringList.size(); i++) {
            buffer2.append(stringList.get(i) + "&");
        }


        builder.addFormDataPart("action", action);
        builder.addFormDataPart("clienttype", "2");
        builder.addFormDataPart("sign", getSignString(type, buffer2.toString()));
        builder.addFormDataPart("timestamp", Long.toString(time / 1000));

        // Each map entry becomes a part, including entries with empty values that were left out of
        // the signature.
        Iterator mapIterator = map.entrySet().iterator();
        while (mapIterator.hasNext()) {
            Map.Entry<String, String> mapEntry = (Map.Entry<String, String>) mapIterator.next();
            builder.addFormDataPart(mapEntry.getKey(), mapEntry.getValue());
        }
        return builder;
    }

    /*
    获取WebView跳转的未登录url
     */
    public static String getNotLoginUrl(String url) {
        // 获取时间戳
        long time = System.currentTimeMillis();
        String baseUrl = Conmmon.BASEURL;
        // Signs "action=checkclient&clienttype=2&timestamp=T&" plus the secret, already in sorted
        // key order, which is the same text getSignString would build for type 0; the one-argument
        // URLEncoder.encode uses the platform default charset.
        String loginUrl = baseUrl + "index.php/UserM/AppLogin/index?" + "action=checkclient" + "&timestamp=" + time / 1000 +
                "&clienttype=" + 2 + "&sign=" + MD5Utils.getMD5Str("action=checkclient" + "&clienttype=" + 2 + "&timestamp=" + time / 1000 +
                "&" + "|YOUR_SIGN_SECRET|") + "&jumpurl=" + URLEncoder.encode(url);
        return loginUrl;
    }

    /*
    获取WebView跳转的已登录url
     */
    public static String getLoginUrl(String url, String userId, String userCode) {

        String usertoken = SpUserUtil.getInstance().getUser().getUsertoken();
        // 获取时间戳
        long time = System.currentTimeMillis();
        String baseUrl = Conmmon.BASEURL;
        // The pairs are written by hand in sorted order (action, clienttype, timestamp, usercode,
        // userid) and the token follows the secret as in getSignString type 1; id and code come
        // from the arguments, while the token always comes from the stored user.
        String loginUrl = baseUrl + "index.php/UserM/AppLogin/index?" + "action=checklogin" + "&userid=" + userId +
                "&usercode=" + userCode + "&timestamp=" + time / 1000 +
                "&clienttype=" + 2 + "&sign=" + MD5Utils.getMD5Str("action=checklogin" + "&clienttype=" + 2 + "&timestamp=" + time / 1000 +
                "&usercode=" + userCode + "&userid=" + userId + "&" + "|YOUR_SIGN_SECRET|" + usertoken) + "&jumpurl=" + URLEncoder.encode(url);
        return loginUrl;
    }

    /*
    获取WebView跳转的已登录url
     */
    public static String getLoginUrl(String url) {

        // Same as the three-argument version, except that the id and code are also read from the
        // stored user.
        String usertoken = SpUserUtil.getInstance().getUser().getUsertoken();
        String userId = SpUserUtil.getInstance().getUser().getUserid();
        String userCode = SpUserUtil.getInstance().getUser().getUsercode();

        // 获取时间戳
        long time = System.currentTimeMillis();
        String baseUrl = Conmmon.BASEURL;
        String loginUrl = baseUrl + "index.php/UserM/AppLogin/index?" + "action=checklogin" + "&userid=" + userId +
                "&usercode=" + userCode + "&timestamp=" + time / 1000 +
                "&clienttype=" + 2 + "&sign=" + MD5Utils.getMD5Str("action=checklogin" + "&clienttype=" + 2 + "&timestamp=" + time / 1000 +
                "&usercode=" + userCode + "&userid=" + userId + "&" + "|YOUR_SIGN_SECRET|" + usertoken) + "&jumpurl=" + URLEncoder.encode(url);
        return loginUrl;
    }


}
