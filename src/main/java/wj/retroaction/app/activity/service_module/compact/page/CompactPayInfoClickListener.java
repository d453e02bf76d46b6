/*
 * Handles taps on a payment section's footer label, switching between three rows and the section's
 * full row list while keeping at most one section expanded. onClick builds a join point and a
 * CompactPayInfoClickClosure and hands them to AllClickSingleAspect; when the closure runs, it
 * calls onClickBody. The body reads and writes the activity's mPreClickPosition and its parallel
 * adapter and label lists.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.view.View;
import android.widget.TextView;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.adapter.CompactPayInfoAdapter;
import wj.retroaction.app.activity.service_module.compact.bean.CompactPayInfoBean;

class CompactPayInfoClickListener implements View.OnClickListener {

    /**
     * Shared by all instances and built once in the static initializer, so it exists before any
     * onClick.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    final CompactPayInfoActivity activity;
    final CompactPayInfoAdapter compactPayInfoAdapter;
    final CompactPayInfoBean compactPayInfoBean;
    final TextView tv_look_all;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CompactPayInfoActivity.java", CompactPayInfoClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.service_module.compact.page.CompactPayInfoActivity$1", "android.view.View",
                "view", "", "void"), 131);
    }

    CompactPayInfoClickListener(CompactPayInfoActivity activity, CompactPayInfoAdapter compactPayInfoAdapter, CompactPayInfoBean compactPayInfoBean, TextView tv_look_all) {
        this.activity = activity;
        this.compactPayInfoAdapter = compactPayInfoAdapter;
        this.compactPayInfoBean = compactPayInfoBean;
        this.tv_look_all = tv_look_all;
    }

    static final void onClickBody(CompactPayInfoClickListener listener, View view, JoinPoint point) {
        // A count of 3 is treated as collapsed, so this branch expands. Example: section 2 has 6
        // rows and section 0 is open. The tap sets item num 6 here, then resets section 0 to 3
        // rows, then sets mPreClickPosition to 2.
        if (listener.compactPayInfoAdapter.getCount() == 3) {
            listener.compactPayInfoAdapter.setItemNum(listener.compactPayInfoBean.getAccountInfo().size());
            listener.tv_look_all.setText("点击收起");
            listener.tv_look_all.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_look_part, 0);
            listener.compactPayInfoAdapter.notifyDataSetChanged();

            // Collapses the previously expanded section so only one stays open.
            if (listener.activity.mPreClickPosition != -1) {
                listener.activity.mCompactPayInfoAdapterList.get(listener.activity.mPreClickPosition).setItemNum(3);
                listener.activity.mTextViewList.get(listener.activity.mPreClickPosition).setText("查看全部");
                listener.activity.mTextViewList.get(listener.activity.mPreClickPosition).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_look_all, 0);
                listener.activity.mCompactPayInfoAdapterList.get(listener.activity.mPreClickPosition).notifyDataSetChanged();
            }
            // The tag is the section index set by the activity, so it also indexes the activity's
            // two lists.
            listener.activity.mPreClickPosition = (Integer) listener.tv_look_all.getTag();
        } else if (listener.compactPayInfoAdapter.getCount() > 3) {
            listener.compactPayInfoAdapter.setItemNum(3);
            listener.tv_look_all.setText("查看全部");
            listener.tv_look_all.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_look_all, 0);
            listener.compactPayInfoAdapter.notifyDataSetChanged();
            listener.activity.mPreClickPosition = -1;
        }
    }

    // Routes the click through AllClickSingleAspect, which decides whether the body runs.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundSingleClick(new CompactPayInfoClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect or the body, checked ones included, is rethrown
            // unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable is thrown as is; the return
     * type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
