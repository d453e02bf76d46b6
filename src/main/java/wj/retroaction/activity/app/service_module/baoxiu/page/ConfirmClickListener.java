/*
 * Handles the date picker's confirm button through the same aspect path as cancel: onClick builds
 * a join point and a ConfirmClickClosure, and the aspect may run onClickBody. The body turns the
 * selected day and time slot into a timestamp and rejects times less than two hours ahead with a
 * toast. Otherwise it reports the time as "yyyy/MM/dd HH:mm" to the picker's listener and closes
 * the popup.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import android.view.View;

import com.android.baselibrary.util.GetTimeUtil;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import java.text.ParseException;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/*确认点击*/
class ConfirmClickListener implements View.OnClickListener {
    final DatePickPopupWindow picker;


    ConfirmClickListener(DatePickPopupWindow picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        // 经防重复点击切面执行点击逻辑
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundSingleClick(new ConfirmClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Must stay above the static block, or this null initializer would overwrite the join point
     * that the block assigns.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static void initJoinPoints() {
        Factory factory = new Factory("DatePickPopupWindow.java", ConfirmClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "wj.retroaction.activity.app.service_module.baoxiu.page.DatePickPopupWindow$2", "android.view.View", "view", "", "void"), 140);
    }
    static {
        initJoinPoints();
    }

    static final void onClickBody(ConfirmClickListener clickListener, View v, JoinPoint point) {
        clickListener.picker.wl_ymd.getCurrentItem();
        Calendar instance = Calendar.getInstance();
        int currentYear = instance.get(Calendar.YEAR);
        // Builds a string like "2024年05月06日 13点00分" and parses it with "yyyy年MM月dd日 HH点mm". The
        // year is taken from now and moved to the next year if the chosen month is earlier.
        String ymd_str = currentYear
                + "年"
                + clickListener.picker.ymdData[clickListener.picker.wl_ymd
                .getCurrentItem()]
                + " "
                + clickListener.picker.hour_start
                .get(clickListener.picker.wl_hour.getCurrentItem());
        String dateStr = ymd_str;
        long time = 0;
        try {
            time = GetTimeUtil.ymd2Timestamp(dateStr,
                    "yyyy年MM月dd日 HH点mm");
            // The day labels carry no year, so the current year is assumed. If the parsed month is
            // before this month, the time moves one year ahead; for example, a January day chosen
            // while it is December lands in next January.
            Calendar chosen = Calendar.getInstance();
            chosen.setTimeInMillis(time);
            if (chosen.get(Calendar.MONTH) < instance.get(Calendar.MONTH)) {
                chosen.add(Calendar.YEAR, 1);
                time = chosen.getTimeInMillis();
            }
            long timeLimit = System.currentTimeMillis();// 当前时间

            // The limit is 7,200,000 ms. At 10:20 the first slot offered is 12:30, 130 minutes
            // away, so it passes; a 12:00 time would be 100 minutes away and gets the toast, with
            // the popup left open.
            if (time - timeLimit < 2 * 60 * 60 * 1000) {
                ToastUtil.showToast("期望上门时间必须在两小时之后");
            } else {
                if (clickListener.picker.mGetTimeListener != null) {
                    clickListener.picker.mGetTimeListener.getTimeString(GetTimeUtil.long2String(time,
                            "yyyy/MM/dd HH:mm"));
                }
                clickListener.picker.popupWindow.dismiss();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


}
