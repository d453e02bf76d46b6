/*
 * Scales a height designed for a 1920-pixel-tall screen to the real screen height, using one
 * shared instance.
 */
package wj.retroaction.app.activity.utils;

/**
 * 布局文件尺寸换算
 */
public class ViewMeasureUtil {

    private final int STAND_WIDTH = 1080;
    private final int STAND_HEIGHT = 1920;
    private static ViewMeasureUtil viewMeasureUtil = null;

    private ViewMeasureUtil() {

    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static ViewMeasureUtil getInstance() {
        if (viewMeasureUtil == null) {
            viewMeasureUtil = new ViewMeasureUtil();
        }
        return viewMeasureUtil;
    }

    /**
     * @param height      按1920高度设计的固定值
     * @param heightScale 实际屏幕高度
     */
    public  float getMeasureHeight(int height, int heightScale) {
        // The float cast makes the division fractional, so a height of 960 on a 2400-pixel screen
        // gives 960 / 1920 * 2400 = 1200.
        return (float) height / STAND_HEIGHT * heightScale;
    }
}
