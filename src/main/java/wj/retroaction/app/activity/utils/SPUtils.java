package wj.retroaction.app.activity.utils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import com.android.baselibrary.userinfo.LoginBean;

import wj.retroaction.app.activity.module.login.LoginResponse;

/**
 * The old screens' preferences, joined to com.android.baselibrary.util.SPUtils: the same store,
 * reached with the context those screens pass. Objects are kept serialized under "serial_" + key,
 * apart from the JSON objects the new screens keep under the bare key. The signed-in user is the
 * program's: "uid" and "token" are read from its stored login, and "sp_login_object" is that login
 * as a LoginResponse (whose certified and renter flags are written back to it).
 */
public class SPUtils extends com.android.baselibrary.util.SPUtils {

    private static final String LOGIN = "sp_login_object";

    public static void put(Context context, String key, Object object) {
        put(key, object);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        // uid and token are never read from their own keys. They come from the stored login, and
        // the default is returned when no one is signed in or the field is null.
        if ("uid".equals(key) || "token".equals(key)) {
            LoginBean.ObjBean user = signedIn();
            String value = user == null ? null : "uid".equals(key) ? user.getUid() : user.getToken();
            return value == null ? defaultObject : value;
        }
        return get(key, defaultObject);
    }

    private static LoginBean.ObjBean signedIn() {
        LoginBean login = getObject(LOGIN, LoginBean.class);
        return login == null ? null : login.getObj();
    }

    public static void clear(Context context) {
        clear();
    }

    public static void saveObject(Context context, String key, Object object) {
        // The login key is never overwritten with a LoginResponse. Only its certified and renter
        // flags are copied into the stored LoginBean. A null object, or nobody signed in, writes
        // nothing.
        if (LOGIN.equals(key)) {
            LoginBean login = getObject(LOGIN, LoginBean.class);
            if (object != null && login != null && login.getObj() != null) {
                // The object must be a LoginResponse; any other type throws ClassCastException.
                login.getObj().setIsCer(((LoginResponse) object).getIsCer());
                login.getObj().setIsRenter(((LoginResponse) object).getIsRenter());
                putObject(LOGIN, login);
            }
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            // NO_WRAP here must match the decode in readObject.
            put("serial_" + key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (IOException e) {
            // A failed write, for example from a non-Serializable object, drops the old value, so
            // readObject then returns null rather than stale data.
            remove("serial_" + key);
        }
    }

    /** The object saved under this key, or null when there is none or it cannot be read. */
    public static Object readObject(Context context, String key) {
        if (LOGIN.equals(key)) {
            LoginBean.ObjBean user = signedIn();
            // A new LoginResponse is built on each call. Changes to it are kept only through
            // saveObject, and only for its two flags.
            return user == null ? null : new LoginResponse(user.getUid(), user.getToken(), user.getIsCer(), user.getIsRenter());
        }
        String text = (String) get("serial_" + key, "");
        // An empty string is the default, which means nothing was ever saved.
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
