package wj.retroaction.app.activity.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/** A list of serializable beans kept as text (for the caches of the older screens' lists). */
public class ListUtils {

    /**
     * Every element must be Serializable, otherwise writeObject throws an IOException.
     */
    public static String SceneList2String(List list) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(list);
        out.close();
        // DEFAULT wraps the lines, and String2SceneList decodes with DEFAULT as well; the two must
        // match.
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }

    /** The list kept in this text; an empty text (nothing kept) fails with an IOException. */
    public static List String2SceneList(String text) throws IOException, ClassNotFoundException {
        if (text == null || text.isEmpty()) {
            throw new IOException("nothing kept");
        }
        // Text that is not Base64 throws IllegalArgumentException, which the throws clause does
        // not cover.
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
        try {
            return (List) in.readObject();
        } finally {
            in.close();
        }
    }
}
