package wj.retroaction.app.activity.utils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The old screens' preferences, joined to com.android.baselibrary.util.SPUtils: the same store,
 * reached with the context those screens pass. Objects are kept serialized under "serial_" + key,
 * apart from the JSON objects the new screens keep under the bare key.
 */
public class SPUtils extends com.android.baselibrary.util.SPUtils {

    public static void put(Context context, String key, Object object) {
        put(key, object);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return get(key, defaultObject);
    }

    public static void clear(Context context) {
        clear();
    }

    public static void saveObject(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            put("serial_" + key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (IOException e) {
            remove("serial_" + key);
        }
    }

    /** The object saved under this key, or null when there is none or it cannot be read. */
    public static Object readObject(Context context, String key) {
        String text = (String) get("serial_" + key, "");
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
