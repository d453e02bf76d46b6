/*
 * Handles the confirm button of the date picker popup, routing each click through
 * AllClickSingleAspect as an OkClickClosure. The body rebuilds the chosen time from the popup's
 * shared day, year and slot data at the wheels' current indexes. It rejects times less than two
 * hours ahead with a toast; otherwise it reports the time to the popup's listener and dismisses
 * the popup.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.view.View;

import com.android.baselibrary.util.GetTimeUtil;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import java.text.ParseException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.service_module.R;

class OkClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final DatePickPopupWindow owner;

    OkClickListener(DatePickPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        try  {JoinPoint joinPoint = Factory.makeJP(OkClickListener.joinPointStatic, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            // onClick does no work itself; the selection is read when the aspect runs the closure.
            aspect.aroundSingleClick(new OkClickClosure(state).linkClosureAndJoinPoint(69648));
        }  catch (Throwable throwable)  {
            throw rethrow(throwable);
        }
    }

    // 点击的实际处理，由切面通过 OkClickClosure 调用
    static final void onClickBody(OkClickListener listener, View view, JoinPoint joinPoint) {
        String yt;
        listener.owner.wl_ymd.getCurrentItem();
        // The year comes from yearDate, not from the rollover rule in onChanged. All three lookups
        // use the wheels' current indexes, so the arrays and hour_start must match what the
        // adapters show.
        yt = listener.owner.yearDate[listener.owner.wl_ymd.getCurrentItem()];
        String curSelectedMDString = listener.owner.ymdData[listener.owner.wl_ymd.getCurrentItem()];
        // The result has the form yyyy年MM月dd日 HH点mm分, and the parse below reads it with a pattern
        // that stops at the minutes.
        String selectTimeString = yt + "年" + curSelectedMDString + " " + listener.owner.hour_start.get(listener.owner.wl_hour.getCurrentItem());
        long dateTime = 0;
        try {
            dateTime = GetTimeUtil.ymd2Timestamp(selectTimeString, "yyyy年MM月dd日 HH点mm");
            long now = System.currentTimeMillis();
            // Two hours is 7,200,000 ms, and a slot closer than that keeps the popup open with a
            // warning. Example: a slot 1h50m ahead is 6,600,000 ms and is rejected.
            if (dateTime - now < 1000 * 60 * 60 * 2) {
                ToastUtil.showToast("期望上门时间必须在两小时之后", R.mipmap.icon_warning);
            } else {
                // The listener may be null; the popup still closes.
                if (listener.owner.mGetTimeListener != null) {
                    listener.owner.mGetTimeListener.getTimeString(GetTimeUtil.long2String(dateTime, "yyyy/MM/dd HH:mm"));
                }
                listener.owner.popupWindow.dismiss();
            }
        } catch (ParseException e) {
            // On a parse failure nothing is reported and the popup stays open.
            e.printStackTrace();
        }
    }

    // 将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The erased cast throws the same object, which lets checked throwables out of onClick.
        throw (T) throwable;
    }

    static {
        // Runs once at class load so joinPointStatic is set before any click.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DatePickPopupWindow.java", OkClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.service_module.baoxiu.page.DatePickPopupWindow$2", "android.view.View", "view", "", "void"), 143);
    }
}
