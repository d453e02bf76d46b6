/*
 * Wraps one app-private SharedPreferences file, named by FILE_NAME and opened through the
 * application context from BaseApplication, as a static key-value store. Strings and boxed
 * primitives go to the matching typed putter or getter by their runtime class. Objects and lists
 * are stored as Gson JSON strings and parsed back with a Class or Type. Most writes go through
 * SharedPreferencesCompat, which uses apply when it can and commit otherwise. clear wipes the file
 * but first reads a fixed set of keys and writes them back afterwards, so those values outlive a
 * logout.
 */
package com.android.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.baselibrary.BuildConfigUtil;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.businessbean.CleanOrderRedBean;
import com.android.baselibrary.businessbean.CleanQueryDialogBean;
import com.android.baselibrary.businessbean.CouponRedPointBean;
import com.android.baselibrary.businessbean.CurrentLocationBean;
import com.android.baselibrary.businessbean.RepairOrderRedBean;
import com.android.baselibrary.businessbean.RepairQueryDialogBean;
import com.android.baselibrary.businessbean.SophixCountBean;
import com.android.baselibrary.util.firstad.AdBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * SharedPreferences的工具类 可以存基本数据类型 当然也可以存实体类
 */
public class SPUtils {

    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "ishangzu_share_data";

    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     *
     * @param key
     * @param object
     */
    public static void put(String key, Object object) {

        // Each call looks the preferences up again rather than caching them in a field, so every
        // method that uses FILE_NAME sees the same file.
        SharedPreferences sp = BaseApplication.getInstance().getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();

        // The branch is chosen by the value's runtime class: put("sp_recommend", 3) boxes to
        // Integer and takes putInt. A Double or any other object falls through to toString and is
        // stored as a String, so it must later be read with a String default.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // A null value writes nothing, so any earlier value under the key stays in place
            // rather than being removed.
            if (object != null) {
                editor.putString(key, object.toString());
            }
        }

        SharedPreferencesCompat.apply(editor);

    }

    /**
     * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     *
     * @param key
     * @param defaultObject
     * @return
     */
    public static Object get(String key, Object defaultObject) {

        SharedPreferences sp = BaseApplication.getInstance().getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        try {
            // The default decides which getter runs, so callers must pass a default of the stored
            // type: get("sp_recommend", 0) calls getInt, while get("sp_recommend", 0L) calls
            // getLong.
            if (defaultObject instanceof String) {
                return sp.getString(key, (String) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            }
        } catch (ClassCastException e) {
        }
        // Reached in two cases: the stored value has another type than the default, so the typed
        // getter throws ClassCastException, or the default is null or not one of the five handled
        // types. Either way the result is null rather than the default.
        return null;
    }

    /**
     * 移除某个key值已经对应的值
     *
     * @param key
     */
    public static void remove(String key) {
        SharedPreferences sp = BaseApplication.getInstance().getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有数据 注销登陆
     */
    public static void clear() {
        // Everything meant to survive the logout is read before the clear below, since reading
        // after it would only return the defaults; keys not read here are lost.
        boolean tag = (boolean) SPUtils.get("sp_new_tag_contract", false);
        //获取我的管家的NEW标签状态
        boolean isFirstHousekeeper = (boolean) SPUtils.get("sp_my_housekeeper_come", true);

        String clientId = (String) SPUtils.get("clientID", "");
        String visitId = (String) SPUtils.get("VISIT_ID", "");
        //获取存储的个推cid
        String getuiId = (String) SPUtils.get("sp_getui", "");
        // 第一次广告数据
        AdBean adBean = SPUtils.getObject("sp_first_ad", AdBean.class);
        // getObject returns null for a missing key or bad JSON. Only the coupon and repair dialog
        // beans are replaced with fresh instances; the other beans may stay null and are stored
        // back as such.
        CouponRedPointBean couponRedPointBean = SPUtils.getObject("sp_coupon", CouponRedPointBean.class);
        CleanQueryDialogBean cleanQueryDialogBean = SPUtils.getObject("sp_clean_query_come", CleanQueryDialogBean.class);
        CleanOrderRedBean cleanOrderRedBean = SPUtils.getObject("sp_clean_order_red", CleanOrderRedBean.class);
        RepairOrderRedBean repairOrderRedBean = SPUtils.getObject("sp_repair_order_red", RepairOrderRedBean.class);
        //更新红点
        int newInfoNum = (int) SPUtils.get("sp_recommend", 0);
        //钟点工阿姨流程消息
        int count = (int) SPUtils.get("sp_clean_notification", 0);

        if (couponRedPointBean == null) {
            couponRedPointBean = new CouponRedPointBean();
        }
        RepairQueryDialogBean repairQueryDialogBean = SPUtils.getObject("sp_repair_query_come", RepairQueryDialogBean.class);
        if (repairQueryDialogBean == null) {
            repairQueryDialogBean = new RepairQueryDialogBean();
        }
        //获取 是否是首次分享
        boolean isInviteFriendCome = (boolean) SPUtils.get("sp_invite_friend_come", true);
        // Sophix 加载次数
        SophixCountBean sophixCountBean = SPUtils.getObject("sp_sophix_count", SophixCountBean.class);
        //获取当前定位信息
        CurrentLocationBean currentLocationBean = SPUtils.getObject("sp_current_location", CurrentLocationBean.class);

        Context context = BaseApplication.getInstance().getContext();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The kept values are written by separate editors after this one, so they are applied
        // after the clear and are not wiped with it.
        editor.clear();
        SharedPreferencesCompat.apply(editor);

        // These three flags are set to false rather than restored, and the version name is taken
        // from the build rather than from the old file.
        put("FIRST_TIME_UES", false);
        put("SP_BUBBLE", false);
        put("SP_IDENTITY", false);
        //重新存进去 我的管家首次显示状态
        put("sp_my_housekeeper_come", isFirstHousekeeper);
        //重新存进去clientID
        put("clientID", clientId);
        //重置红点
        put("sp_recommend", newInfoNum);
        //存储租约中心第一次状态
        put("sp_new_tag_contract", tag);
        //当前版本名
        put("sp_version_name", BuildConfigUtil.VERSION_NAME);
        //发现页优惠券存储状态
        putObject("sp_coupon", couponRedPointBean);

        //钟点工报修首页弹框
        putObject("sp_clean_query_come", cleanQueryDialogBean);
        putObject("sp_repair_query_come", repairQueryDialogBean);

        // Gson serializes a null bean as the JSON text null, which getObject later parses back to
        // null.
        putObject("sp_clean_order_red", cleanOrderRedBean);
        putObject("sp_repair_order_red", repairOrderRedBean);
        put("sp_clean_notification", count);

        //重新存进去visitId
        put("VISIT_ID", visitId);
        //重新存进去cid
        put("sp_getui", getuiId);
        //邀请好友弹框
        put("sp_invite_friend_come", isInviteFriendCome);
        //启动页广告数据
        putObject("sp_first_ad", adBean);
        //Sophix 加载次数
        putObject("sp_sophix_count", sophixCountBean);
        //当前定位信息
        putObject("sp_current_location", currentLocationBean);
    }


    /**
     * 查询某个key是否存在
     *
     * @param key
     * @return
     */
    public static boolean contains(Context context, String key) {
        // The weak reference is dereferenced at once, so the context passed in must be non-null.
        WeakReference<Context> w_context = new WeakReference<Context>(context);
        SharedPreferences sp = w_context.get().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     *
     * @return
     */
    public static Map<String, ?> getAll(Context context) {

        // Uses the caller's context instead of the application context. The map mixes value types,
        // including the JSON strings written by putObject and putList.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        return sp.getAll();
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private static class SharedPreferencesCompat {
        /**
         * Resolved once, when the nested class is first used, and shared by every later apply
         * call.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         *
         * @return
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                // If lookup fails, null is stored and every write falls back to commit.
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         *
         * @param editor
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    // apply updates memory at once and writes to disk in the background. Returning
                    // here keeps the same editor from also being committed synchronously.
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // Reached when no apply method was found or invoking it threw. commit writes
            // synchronously on the calling thread, and its boolean result is ignored.
            editor.commit();
        }
    }

    /**
     * 保存对象信息
     *
     * @param key
     * @param object
     */
    public static void putObject(String key, Object object) {
        SharedPreferences sp = BaseApplication.getInstance().getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (!key.equals("")) {
            if (key == null) {
                return;
            }
        }
        SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        // The whole object becomes one JSON string under the key and is read back with getObject
        // using the same key and a matching class.
        editor.putString(key, gson.toJson(object));
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 保存对象信息
     *
     * @param key
     * @param object
     */
    public static void putObject(String key, Object object, String tableName) {
        // Same as the two-argument form, but it writes to the preference file named by tableName,
        // which must be read with the three-argument getObject.
        SharedPreferences sp = BaseApplication.getInstance().getContext().getSharedPreferences(tableName, Context.MODE_PRIVATE);
        if (!key.equals("")) {
            if (key == null) {
                return;
            }
        }
        SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        editor.putString(key, gson.toJson(object));
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 获取对象信息
     *
     * @param key
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> T getObject(String key, Class<T> clazz, String tableName) {
        T t = null;

        SharedPreferences sp = BaseApplication.getInstance().getContext()
                .getSharedPreferences(tableName, Context.MODE_PRIVATE);
        // A missing key gives null and skips parsing, so the method returns null.
        String gsonString = sp.getString(key, null);
        if (gsonString != null) {
            try {
                Gson gson = new Gson();
                t = gson.fromJson(gsonString, clazz);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return t;
    }

    /**
     * 获取对象信息
     *
     * @param key
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        T t = null;

        SharedPreferences sp = BaseApplication.getInstance().getContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Reads from FILE_NAME only. A missing key or any Gson failure returns null, so callers
        // such as clear must handle null.
        String gsonString = sp.getString(key, null);
        if (gsonString != null) {
            try {
                Gson gson = new Gson();
                t = gson.fromJson(gsonString, clazz);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return t;
    }

    /**
     * 保存集合
     *
     * @param key
     * @param SceneList
     */
    public static void putList(String key, List SceneList) {
        SharedPreferences sp = BaseApplication.getInstance().getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        // The raw List is serialized without its element type, which is why the readers take a
        // fixed String element type or an explicit Type.
        editor.putString(key, gson.toJson(SceneList));
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 获取集合
     *
     * @param key
     * @return
     */
    public static List<String> getStringList(String key) {

        List<String> list = null;

        SharedPreferences sp = BaseApplication.getInstance().getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String objectStr = sp.getString(key, null);
        if (objectStr == null) {
            return list;
        }
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass carries the generic List<String> type, which a
            // plain Class object cannot express.
            list = gson.fromJson(objectStr,
                    new TypeToken<List<String>>() {
                    }.getType());
            return list;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取集合
     *
     * @param key
     * @return
     */
    public static <T> ArrayList<T> getArrayList(String key, Type t) {
        ArrayList<T> arrayList = null;
        SharedPreferences sp = BaseApplication.getInstance().getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String objectStr = sp.getString(key, null);
        if (objectStr == null) {
            return arrayList;
        }
        try {
            Gson gson = new Gson();

            // The element type comes only from t, since the stored JSON does not record it. A
            // missing key or parse failure returns null.
            arrayList = gson.fromJson(objectStr, t);
            return arrayList;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return arrayList;
    }
}
