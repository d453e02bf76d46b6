/*
 * Stores one file per key in the ACache folder of the app's cache dir, through a single instance
 * that get creates on first call. Each file is a Java serialization stream holding an expiry time
 * in milliseconds followed by the value; write builds it and read checks the time before returning
 * the object. The typed getters all go through read, and JSON objects are stored as their text, so
 * getAsJSONObject just parses a stored string.
 */
package wj.retroaction.app.activity.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small file cache of the older screens (text, JSON, serializable beans), each entry with an
 * optional lifetime in seconds; an expired or unreadable entry reads as null and is removed.
 */
public class ACache {

    /**
     * Once get has run, every caller shares this instance; the private constructor leaves get as
     * the only way to obtain one.
     */
    private static ACache instance;
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // The folder is made at construction so write never has to create it; the result of mkdirs
        // is not checked.
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        if (instance == null) {
            // Uses the application context, so holding the instance does not keep an activity
            // alive.
            instance = new ACache(new File(context.getApplicationContext().getCacheDir(), "ACache"));
        }
        return instance;
    }

    public void put(String key, String value) {
        put(key, value, -1);
    }

    public void put(String key, String value, int saveTime) {
        write(key, value, saveTime);
    }

    public void put(String key, JSONObject value) {
        put(key, value.toString(), -1);
    }

    public void put(String key, JSONObject value, int saveTime) {
        put(key, value.toString(), saveTime);
    }

    public void put(String key, Serializable value) {
        put(key, value, -1);
    }

    public void put(String key, Serializable value, int saveTime) {
        write(key, value, saveTime);
    }

    public String getAsString(String key) {
        Object value = read(key);
        return value instanceof String ? (String) value : null;
    }

    public JSONObject getAsJSONObject(String key) {
        String text = getAsString(key);
        try {
            return text == null ? null : new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public Object getAsObject(String key) {
        return read(key);
    }

    public void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private void write(String key, Object value, int saveTime) {
        // A positive saveTime becomes an absolute deadline; for example, 60 gives now + 60000 ms.
        // Zero or a negative value gives Long.MAX_VALUE, which read never treats as past. The
        // 1000L makes the product a long, so a large int does not overflow.
        long until = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : Long.MAX_VALUE;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeLong(until);
            out.writeObject(value);
            out.close();
            // The file is named after the key's hashCode, so two keys with the same hash share one
            // file and the later write replaces the earlier one.
            FileOutputStream file = new FileOutputStream(new File(dir, String.valueOf(key.hashCode())));
            file.write(bytes.toByteArray());
            file.close();
        } catch (IOException e) {
            // Deletes any old or partial file, so a failed write leaves no entry behind.
            new File(dir, String.valueOf(key.hashCode())).delete();
        }
    }

    private Object read(String key) {
        File file = new File(dir, String.valueOf(key.hashCode()));
        if (!file.exists()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            try {
                // Expiry is checked before the object is read, so an expired entry is deleted
                // without being deserialized.
                if (in.readLong() < System.currentTimeMillis()) {
                    file.delete();
                    return null;
                }
                // Returns whatever type was stored; getAsString turns anything that is not a
                // String into null.
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            // A corrupt, truncated or unloadable file is deleted and reported as absent.
            file.delete();
            return null;
        }
    }
}
