package com.android.baselibrary;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;

import com.android.baselibrary.base.BaseApplication;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Small shared helpers: dates and times, dialogs, sign-in state, installed apps.
 */
public class AppCommon {

    /**
     * All durations here are in milliseconds.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    // ---------------------------------------------------------------- dates

    /** Formats a time in milliseconds with a pattern, e.g. "yyyy/MM/dd". */
    public static String getDateStrFormat(long millis, String pattern) {
        // A new formatter on every call, because a SimpleDateFormat must not be shared between
        // threads. It formats in the device's time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** As getDateStrFormat; a missing time gives "". */
    public static String getDateStrFormat2(Long millis, String pattern) {
        return millis == null ? "" : getDateStrFormat(millis, pattern);
    }

    public static String getDateStr(long millis) {
        return getDateStrFormat(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getDateStrYMD(long millis) {
        return getDateStrFormat(millis, "yyyy-MM-dd");
    }

    public static String getDateStrYMD2(long millis) {
        return getDateStrFormat(millis, "yyyy年MM月dd日");
    }

    public static String getDateStrYMD3(long millis) {
        return getDateStrFormat(millis, "yyyy.MM.dd");
    }

    public static String getDateStrYMD4(long millis) {
        return getDateStrFormat(millis, "yyyy-MM-dd HH:mm");
    }

    public static String getDateStrYMD5(long millis) {
        return getDateStrFormat(millis, "yyyy年MM月dd日 HH:mm");
    }

    /** A time in milliseconds (as text) to a Date; a missing or wrong value gives now. */
    public static Date getDate(String millis) {
        // A null text throws a NullPointerException and a non-number text throws a
        // NumberFormatException. Both are caught, so either gives the current time.
        try {
            return new Date(Long.parseLong(millis.trim()));
        } catch (RuntimeException e) {
            return new Date();
        }
    }

    public static Date getDate(long millis) {
        return new Date(millis);
    }

    /** Calendar days from the second date to the first (first minus second). */
    public static int daysOfTwo(Date first, Date second) {
        // Counts midnights in the device's time zone, not 24-hour spans. For example, 23:30 and
        // 00:10 the next day are 1 day apart, though only 40 minutes separate them.
        return (int) (dayNumber(first) - dayNumber(second));
    }

    private static long dayNumber(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adds the zone and daylight offsets in force at that date, so day boundaries fall at
        // local midnight. With +8h, 20:00 UTC on 1 Jan 1970 gives (72,000,000 + 28,800,000) /
        // 86,400,000 = day 1, which is local 2 Jan.
        long offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        // floorDiv rounds times before 1970 down to the earlier day, where plain division would
        // round toward zero.
        return Math.floorDiv(date.getTime() + offset, DAY);
    }

    /**
     * A time in milliseconds (as text) as the message lists show it: 刚刚, n分钟前, n小时前, 昨天,
     * else the date.
     */
    public static String getStandardDate(String millis) {
        long time;
        try {
            time = Long.parseLong(millis.trim());
        } catch (RuntimeException e) {
            return "";
        }
        // A time in the future gives a negative value, so it always shows as "刚刚".
        long ago = System.currentTimeMillis() - time;
        if (ago < MINUTE) {
            return "刚刚";
        } else if (ago < HOUR) {
            return ago / MINUTE + "分钟前";
        } else if (daysOfTwo(new Date(), new Date(time)) == 0) {
            return ago / HOUR + "小时前";
        } else if (daysOfTwo(new Date(), new Date(time)) == 1) {
            return "昨天";
        }
        // Reached for times two or more calendar days back.
        return getDateStrFormat(time, "yyyy-MM-dd");
    }

    /** Today's times as "HH:mm", other days as "MM-dd HH:mm". */
    public static String formatTime(long millis) {
        // Future times on later days take the second form.
        if (daysOfTwo(new Date(), new Date(millis)) == 0) {
            return getDateStrFormat(millis, "HH:mm");
        }
        return getDateStrFormat(millis, "MM-dd HH:mm");
    }

    /** A time in seconds (as text) formatted with a pattern; a missing value gives "". */
    public static String stringToSecondString(String seconds, String pattern) {
        try {
            // Seconds are turned into milliseconds, e.g. "1500000000" becomes 1,500,000,000,000. A
            // null, blank or non-number text gives "".
            return getDateStrFormat(Long.parseLong(seconds.trim()) * 1000L, pattern);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** As stringToSecondString, for patterns without the time of day. */
    public static String stringToSecondStringNoHour(String seconds, String pattern) {
        // Identical to stringToSecondString: only the pattern decides what is shown.
        return stringToSecondString(seconds, pattern);
    }

    /** A date text ("yyyy-MM-dd", optionally with time) in another pattern; "" when unreadable. */
    public static String stringToDateString(String date, String pattern) {
        Date parsed = parse(date);
        return parsed == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(parsed);
    }

    /** A date text in this pattern to a Date; null when unreadable. */
    public static Date stringToDate(String date, String pattern) {
        try {
            // parse reads from the start of the text and ignores anything left over. A null text
            // throws and is caught here, giving null.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    private static Date parse(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        // The full pattern is tried first. The short one would also accept "2020-01-02 10:00:00"
        // and silently drop the time.
        Date parsed = stringToDate(date, "yyyy-MM-dd HH:mm:ss");
        return parsed != null ? parsed : stringToDate(date, "yyyy-MM-dd");
    }

    public static String checkNull(String text) {
        // The text "null" also counts as missing, as a null value turned into text would read.
        return text == null || "null".equals(text) ? "" : text;
    }

    // ---------------------------------------------------------------- dialogs

    /** A dialog with a message and up to two buttons; an empty or null button is left out. */
    public static AlertDialog showDialog(Context context, String title, String message, String positive,
                                         String negative, DialogInterface.OnClickListener positiveListener) {
        return showDialog(context, title, message, positive, negative, positiveListener, null);
    }

    public static AlertDialog showDialog(Context context, String title, String message, String positive,
                                         String negative, DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(positive)) {
            builder.setPositiveButton(positive, positiveListener);
        }
        if (!TextUtils.isEmpty(negative)) {
            // Without a listener, the negative button just closes the dialog.
            builder.setNegativeButton(negative, negativeListener != null ? negativeListener : new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        // The dialog is already shown when returned. The caller keeps it only to close or change
        // it.
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /** Tells the user the account was signed in on another device. */
    public static void dialog(Context context) {
        dialog(context, "您的账号已在其他设备登录，请重新登录");
    }

    /** A message with one "确定" button. */
    public static void dialog(Context context, String message) {
        // An empty title and a null negative text leave both out, so the dialog has one button.
        showDialog(context, "", message, "确定", null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /** A waiting wheel (not shown yet) that back does not close. */
    public static KProgressHUD createDialog(Context context) {
        // The caller must call show() and later dismiss() on the returned HUD.
        return KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false);
    }

    // ---------------------------------------------------------------- state

    public static boolean isLogin() {
        BaseApplication app = BaseApplication.getInstance();
        // Reports signed out, rather than throwing, while the application or its component is not
        // ready.
        return app != null && app.getApplicationComponent() != null
                && app.getApplicationComponent().getUserStorage().isLogin();
    }

    /** Whether an app with this package is installed. */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // Only a NameNotFoundException means not installed. Any other exception reaches the
            // caller.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether this app is not in the foreground. */
    public static boolean isBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Matches the process named after the package, which is the app's main process.
                if (process.processName.equals(context.getPackageName())) {
                    // Any importance other than foreground counts as background, e.g. visible
                    // behind a dialog.
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // With no process list, or no matching process, the app counts as foreground.
        return false;
    }

    public static boolean isHaveContent(EditText editText) {
        // Text of only whitespace counts as no content.
        return editText != null && editText.getText().toString().trim().length() > 0;
    }

    /** The file path of a content or file Uri (null when it has none). */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        // Asks the provider for its DATA column. A provider without that column, or an empty
        // cursor, gives null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (index > -1) {
                    path = cursor.getString(index);
                }
            }
            cursor.close();
        }
        return path;
    }

    /** The image loader's default: cached in memory and on disk. */
    public static DisplayImageOptions getImgOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }
}
