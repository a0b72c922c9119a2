// Stand-in for the SDK's SuperDataMan: the stored switches and the one HTTP GET that the data
// classes share. The server's address is the setting meiwen.server (a system property).
package com.tataera.base.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tataera.base.util.ReflectionUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SuperDataMan {
    public static final String SETTING_2G = "setting_2g";
    public static final String SETTING_PLAY_CLOSE = "setting_play_close";
    public static final String SETTING_PLAY_BACKGROUND = "setting_play_background";

    /** The application context, kept by the SDK's activity bases. */
    public static Context context;

    public static SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getPref(String key, boolean def) {
        return prefs("tataera").getBoolean(key, def);
    }

    public static void savePref(String key, boolean value) {
        prefs("tataera").edit().putBoolean(key, value).apply();
    }

    /** Resolves a path (or a full URL) against the server's address. */
    public static URL url(String path) throws Exception {
        return new URL(new URL(System.getProperty("meiwen.server", "http://127.0.0.1:8089/")), path);
    }

    public static byte[] read(String path) throws Exception {
        InputStream in = url(path).openStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * Fetches path off the main thread and answers on the main thread with an object of type, or
     * a list of them when the server sends an array.
     */
    protected void handle(final String path, final Class<?> type, final HttpModuleHandleListener listener) {
        ThreadHelper.run(new ThreadHelper.BackThreadListener() {
            public void background() {
                Object result = null;
                String error = null;
                try {
                    Object json = toJava(new JSONTokener(new String(read(path), "UTF-8")).nextValue());
                    if (json instanceof List) {
                        List<Object> list = new ArrayList<Object>();
                        for (Object o : (List<?>) json) {
                            list.add(ReflectionUtil.fillObjectByReflect(type, (Map) o));
                        }
                        result = list;
                    } else {
                        result = ReflectionUtil.fillObjectByReflect(type, (Map) json);
                    }
                } catch (Exception e) {
                    error = String.valueOf(e);
                }
                final Object data = result;
                final String message = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        if (message == null) {
                            listener.onComplete(path, data);
                        } else {
                            listener.onFail(path, message);
                        }
                    }
                });
            }
        });
    }

    private static Object toJava(Object json) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject o = (JSONObject) json;
            Map<String, Object> map = new HashMap<String, Object>();
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(o.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray a = (JSONArray) json;
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < a.length(); i++) {
                list.add(toJava(a.get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
