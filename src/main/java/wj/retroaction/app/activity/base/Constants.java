package wj.retroaction.app.activity.base;

import android.os.Environment;

/** The older screens' constants: feature names, folders for temporary pictures, the database. */
public class Constants {

    /** Names of the features that need a certified renter: lock, repair, cleaning, rent. */
    public static final String[] AUTH_ARRAY = {"智能门锁", "报修", "保洁", "在线交租"};

    /**
     * This is read once when the class loads. For example, with "/sdcard" here, SD_NICK_IMG is
     * "/sdcard/rental/temp/temp_nick.png".
     */
    public static final String SD_PATH = Environment.getExternalStorageDirectory().getPath();
    public static final String APP_NAME = "rental";
    public static final String DIR_APP_TEMP = "temp";
    public static final String SD_NICK_IMG_DIR = SD_PATH + "/" + APP_NAME + "/" + DIR_APP_TEMP;
    public static final String SD_NICK_IMG = SD_NICK_IMG_DIR + "/temp_nick.png";

    /** The older screens' database (friends, groups, payment results). */
    public static final String DB_NAME = "old_screens.db";
}
