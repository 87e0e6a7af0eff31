/*
 * Hex-encodes MD5 digests of UTF-8 strings or raw bytes. Both public methods share one loop and
 * differ only in the hex case.
 */
package com.pelbelor.zhanhuolive.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as hex: lowercase for the request signs, uppercase for WeChat's app-pay sign.
 */
public class MD5Utils {

    public static String getMD5Str(String str) {
        return hex(str.getBytes(StandardCharsets.UTF_8), "%02x");
    }

    public static String getMessageDigest(byte[] buffer) {
        return hex(buffer, "%02X");
    }

    private static String hex(byte[] buffer, String format) {
        try {
            StringBuilder builder = new StringBuilder();
            // Formatting a negative byte with x treats it as unsigned, so -1 prints "ff" and every
            // byte yields two characters, 32 in all.
            for (byte b : MessageDigest.getInstance("MD5").digest(buffer)) {
                builder.append(String.format(format, b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required on every Java platform, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
