/*
 * Wraps the "zhanhuo_live_configs" SharedPreferences file behind a lazily built singleton. It
 * offers generic string and boolean accessors, int and string settings under fixed keys, and whole
 * objects stored as Base64-encoded Java serialization. Every setter opens its own editor and calls
 * commit(), so each write is stored synchronously before the setter returns.
 */
package com.pelbelor.zhanhuolive.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Base64;

import com.pelbelor.zhanhuolive.ZHLApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class SpLiveConfigsUtil {

    /**
     * volatile so the double-checked locking in getInstance never hands a partly built instance to
     * another thread.
     */
    private static volatile SpLiveConfigsUtil instance = null;
    /**
     * Static and assigned only in the constructor, so every accessor depends on getInstance having
     * run first.
     */
    private static SharedPreferences sp = null;

    private SpLiveConfigsUtil(Context context) {
        sp = context.getSharedPreferences("zhanhuo_live_configs", Context.MODE_PRIVATE);
    }

    public static SpLiveConfigsUtil getInstance() {
        if (instance == null) {
            synchronized (SpLiveConfigsUtil.class) {
                if (instance == null) {
                    // Built from the application object, so the preferences do not keep an
                    // activity context alive.
                    instance = new SpLiveConfigsUtil(ZHLApplication.getInstance());
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Returns 0 when "live_mb" has never been set.
     */
    public int getMB() {
        return sp.getInt("live_mb", 0);
    }

    public void setMB(int value) {
        Editor editor = sp.edit();
        editor.putInt("live_mb", value);
        editor.commit();
    }

    /**
     * Returns 0 when "live_my" has never been set.
     */
    public int getMY() {
        return sp.getInt("live_my", 0);
    }

    public void setMY(int value) {
        Editor editor = sp.edit();
        editor.putInt("live_my", value);
        editor.commit();
    }

    /**
     * Falls back to "HD" until a quality has been stored.
     */
    public String getVideoQuality() {
        return sp.getString("live_video_quality", "HD");
    }

    public void setVideoQuality(String value) {
        Editor editor = sp.edit();
        editor.putString("live_video_quality", value);
        editor.commit();
    }

    /**
     * The object is written with Java serialization, and its bytes are Base64-encoded into a
     * string stored under the key. The object and everything it references must be Serializable;
     * otherwise writeObject throws an IOException, which is printed, and nothing is stored.
     */
    public void setObject(String key, Object object) {
        ByteArrayOutputStream baos = null;
        ObjectOutputStream oos = null;
        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            String objectStr = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, objectStr);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reverses setObject by decoding the Base64 string and deserializing it. clazz only fixes T
     * and the cast is unchecked, so a stored object of another type surfaces as a
     * ClassCastException where the caller uses the result. Returns null when the key is absent or
     * reading fails.
     */
    @SuppressWarnings("unchecked")
    public <T> T getObject(String key, Class<T> clazz) {
        if (sp.contains(key)) {
            String objectVal = sp.getString(key, null);
            byte[] buffer = Base64.decode(objectVal, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                T t = (T) ois.readObject();
                return t;
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached only after one of the catches, so any read failure yields null rather than
            // an exception.
            return null;
        } else {
            return null;
        }
    }
}
