package wj.retroaction.app.activity.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "wj.retroaction.app.activity";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyongbao";
  public static final int VERSION_CODE = 72;
  public static final String VERSION_NAME = "3.12.0";
  public static final String CHANNEL_ID = "yingyongbao";
}
