/*
 * Every public method here funnels into three synchronized helpers: insert, update and findAll.
 * They work on one table, and its kind column keeps each message family apart. A bean is stored
 * whole as Gson JSON and read back by deserialising that JSON into the class the caller names, so
 * only the kind, msg_key and uid columns are ever used to select rows. The single instance from
 * getInstance owns one SQLiteOpenHelper and one Gson shared by every call. Synchronizing the
 * helpers on it keeps the duplicate check in insert and the insert that follows it from
 * interleaving with another thread's.
 */
package com.android.businesslibrary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.businesslibrary.bean.pushbean.ArticleNotificationBean;
import com.android.businesslibrary.bean.pushbean.PushCommunityContentBean;
import com.android.businesslibrary.bean.pushbean.PushNewInfoContentBean;
import com.android.businesslibrary.bean.pushbean.PushPayOnlineContentBean;
import com.android.businesslibrary.bean.pushbean.PushRecommendContentBean;
import com.android.businesslibrary.bean.pushbean.PushRepairContentBean;
import com.android.businesslibrary.bean.pushbean.ServiceNotificationBean;
import com.android.businesslibrary.util.redpoint.RedPointUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The store of received push messages (news/recommendations, community activities, online
 * payments, repairs, service and interaction notifications), one SQLite table of JSON rows by
 * kind. Rows carry a key (the message's id or push task id): a second insert with the same key is
 * refused, and an update replaces the row with that key. Lists come oldest first; the per-user
 * kinds list only the signed-in user's rows.
 */
public class DBService {

    /**
     * Package-visible, unlike the other constants, so other code in this package can name the same
     * database file.
     */
    static final String DB_NAME = "push_message.db";
    private static final String TABLE = "push_message";
    /**
     * Values of the kind column. Each family of public methods uses one, and a finder never
     * returns rows of another kind.
     */
    private static final String KIND_NEW_INFO = "new_info";
    private static final String KIND_COMMUNITY = "community";
    private static final String KIND_PAY_ONLINE = "pay_online";
    private static final String KIND_REPAIR = "repair";
    private static final String KIND_SERVICE = "service";
    private static final String KIND_INTERACTIVE = "interactive";

    /**
     * Created lazily by getInstance and never reset, so the first caller's context builds the only
     * helper.
     */
    private static DBService dbService;
    private final SQLiteOpenHelper helper;
    /**
     * Serialises beans on insert and update, and rebuilds them from the json column in findAll.
     * One instance serves every kind.
     */
    private final Gson gson = new Gson();

    private DBService(Context context) {
        // Holds the application context rather than the one passed in, so an Activity given to
        // getInstance is not kept alive. At version 1 with an empty onUpgrade, the schema exists
        // only as onCreate makes it when the database is first opened.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // _id AUTOINCREMENT records insertion order, which findAll sorts by. msg_key has
                // no unique constraint, so the one-row-per-key rule rests only on the query in
                // insert.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT NOT NULL,"
                        + " msg_key TEXT, uid TEXT, json TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Synchronized so that two threads calling it first at the same moment cannot build two
     * helpers on the same file.
     */
    public static synchronized DBService getInstance(Context context) {
        if (dbService == null) {
            dbService = new DBService(context);
        }
        return dbService;
    }

    /**
     * Turns a possibly null id or uid into text: null gives an empty string, and a number such as
     * 42 gives "42". Ids of any type therefore compare as strings in msg_key and uid.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Returns false for a null bean, for a key already stored under the same kind, or when
     * SQLite's insert returns -1. An empty key skips the duplicate check, so keyless messages are
     * all stored. The key must not be null, since isEmpty is called on it. Example: inserting a
     * community bean with id 7 twice gives true, then false.
     */
    private synchronized boolean insert(String kind, String key, String uid, Object bean) {
        if (bean == null) {
            return false;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (!key.isEmpty()) {
            // The duplicate check ignores uid, so a message with the same key is refused even if
            // it belongs to another user.
            Cursor cursor = db.query(TABLE, new String[]{"_id"}, "kind = ? AND msg_key = ?", new String[]{kind, key}, null, null, null);
            try {
                if (cursor.moveToFirst()) {
                    return false;
                }
            } finally {
                // Closed in finally so the early return for a duplicate still releases the cursor.
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put("kind", kind);
        values.put("msg_key", key);
        values.put("uid", uid);
        // The whole bean is stored as JSON. The kind, msg_key and uid columns hold copies used
        // only for selecting rows.
        values.put("json", gson.toJson(bean));
        return db.insert(TABLE, null, values) != -1;
    }

    /**
     * Replaces only the json of the row matching kind and key, leaving _id and uid alone, so an
     * updated message keeps its place in the oldest-first order. Returns false for an empty key or
     * when no row matched; a missing row is never inserted. A null key throws.
     */
    private synchronized boolean update(String kind, String key, Object bean) {
        if (key.isEmpty()) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("json", gson.toJson(bean));
        return helper.getWritableDatabase().update(TABLE, values, "kind = ? AND msg_key = ?", new String[]{kind, key}) > 0;
    }

    /** The rows of a kind, oldest first; for a per-user kind only the signed-in user's. */
    private synchronized <T> List<T> findAll(String kind, boolean perUser, Class<T> type) {
        String selection = "kind = ?";
        String[] args = {kind};
        // For per-user kinds, uid must equal RedPointUtils.getUid() at the moment of the call, so
        // rows stored under another uid are left out.
        if (perUser) {
            selection += " AND uid = ?";
            args = new String[]{kind, RedPointUtils.getUid()};
        }
        List<T> rows = new ArrayList<>();
        // Sorting by _id ascending puts the newest row last, which is the element last() returns.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"json"}, selection, args, null, null, "_id ASC");
        try {
            while (cursor.moveToNext()) {
                // Only the json column is selected, hence index 0. Each row is rebuilt as type,
                // whatever class was inserted.
                rows.add(gson.fromJson(cursor.getString(0), type));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    /**
     * Returns the newest element of an oldest-first list, or null when the list is empty.
     */
    private static <T> T last(List<T> rows) {
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /** News and recommendations share one list, kept as recommendations (news have no picture). */
    public boolean insertPushNewInfoBean(PushNewInfoContentBean bean) {
        // News rows get an empty uid and are read with perUser false, so every user sees the same
        // list.
        return bean != null && insert(KIND_NEW_INFO, newInfoKey(bean), "", bean);
    }

    /**
     * A non-empty task id is the key; otherwise the push id with a "push:" prefix, which keeps it
     * apart from task ids. Task id "t9" gives "t9", while push id 5 with no task id gives
     * "push:5". A null push id gives "push:null", which still counts as a key.
     */
    private static String newInfoKey(PushNewInfoContentBean bean) {
        return bean.getTaskId() != null && !bean.getTaskId().isEmpty() ? bean.getTaskId() : "push:" + bean.getPushId();
    }

    /**
     * Every row is read as PushRecommendContentBean and the list is cast to T unchecked. A caller
     * asking for a different subclass gets elements that fail a cast when used.
     */
    @SuppressWarnings("unchecked")
    public <T extends PushNewInfoContentBean> List<T> findAllPushNewInfoBean() {
        return (List<T>) findAll(KIND_NEW_INFO, false, PushRecommendContentBean.class);
    }

    public PushNewInfoContentBean findRecentPushNewInfoBean() {
        // Reads the whole news list just to return its newest entry, or null when there is none.
        return last(findAll(KIND_NEW_INFO, false, PushRecommendContentBean.class));
    }

    public boolean updataPushNewInfoBean(PushNewInfoContentBean bean) {
        // Keyed by newInfoKey, so the bean must carry the same task id, or push id, it was
        // inserted with.
        return update(KIND_NEW_INFO, newInfoKey(bean), bean);
    }

    public boolean insertPushCommunityBean(PushCommunityContentBean bean) {
        // Id and uid pass through text. A message without an id gets an empty key, so it is never
        // refused as a duplicate and can never be reached by update.
        return bean != null && insert(KIND_COMMUNITY, text(bean.getId()), text(bean.getUid()), bean);
    }

    public List<PushCommunityContentBean> findAllPushCommunityContentBean() {
        return findAll(KIND_COMMUNITY, true, PushCommunityContentBean.class);
    }

    /**
     * Returns the newest of the signed-in user's community messages, or null.
     */
    public PushCommunityContentBean findPushCommunityContentBean() {
        return last(findAllPushCommunityContentBean());
    }

    public boolean updatePushCommunityContentBean(PushCommunityContentBean bean) {
        // A null bean throws here, whereas the insert methods return false for it.
        return update(KIND_COMMUNITY, text(bean.getId()), bean);
    }

    public boolean insertPushPayOnlineBean(PushPayOnlineContentBean bean) {
        return bean != null && insert(KIND_PAY_ONLINE, text(bean.getId()), text(bean.getUid()), bean);
    }

    public List<PushPayOnlineContentBean> findAllPayOnline() {
        return findAll(KIND_PAY_ONLINE, true, PushPayOnlineContentBean.class);
    }

    public PushPayOnlineContentBean findPushPayOnlineContentBean() {
        return last(findAllPayOnline());
    }

    public boolean updatePushPayOnlineContentBean(PushPayOnlineContentBean bean) {
        return update(KIND_PAY_ONLINE, text(bean.getId()), bean);
    }

    public boolean insertPushRepairBean(PushRepairContentBean bean) {
        return bean != null && insert(KIND_REPAIR, text(bean.getId()), text(bean.getUid()), bean);
    }

    public boolean insertPushServiceBean(ServiceNotificationBean bean) {
        // Service and interaction messages are keyed by task id, not by id.
        return bean != null && insert(KIND_SERVICE, text(bean.getTaskId()), text(bean.getUid()), bean);
    }

    public List<ServiceNotificationBean> findAllPushServiceBean() {
        return findAll(KIND_SERVICE, true, ServiceNotificationBean.class);
    }

    public boolean insertPushInteractiveBean(ArticleNotificationBean bean) {
        return bean != null && insert(KIND_INTERACTIVE, text(bean.getTaskId()), text(bean.getUid()), bean);
    }

    public List<ArticleNotificationBean> findAllPushInteractiveBean() {
        return findAll(KIND_INTERACTIVE, true, ArticleNotificationBean.class);
    }
}
