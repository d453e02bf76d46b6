/*
 * Shows a test screen with two buttons, each of which shows a toast naming itself when tapped.
 * Taps are routed through an AspectJ around advice. onClick builds a join point from the static
 * part prepared when the class loads, packs the activity, the view and that join point into a
 * TestActivityClickClosure, and passes the closure to AllClickSingleAspect.aroundSingleClick. When
 * the advice runs the closure, it calls handleClick, which picks the toast by view id. The left
 * title button closes the screen.
 */
package com.android.businesslibrary.test;

import android.view.View;
import android.widget.Button;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.R;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.github.mzule.activityrouter.annotation.Router;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@IshangzuApi(closAnimatione = 1, openAnimation = 0, swipeback = true)
@Router("scheme://service/test")
public class TestActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static description of the onClick execution point. It is set once by preClinit from the
     * static block, before any tap can reach onClick.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        preClinit();
    }

    /**
     * 初始化 onClick 的切点静态信息
     */
    private static void preClinit() {
        Factory factory = new Factory("TestActivity.java", TestActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.businesslibrary.test.TestActivity", "android.view.View", "view", "", "void"), 68);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.test_layout;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {

    }

    @Override
    public void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left title button is handled, and it closes the activity; any other button
        // falls through with no effect.
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    Button mTest1;
    Button mTest2;

    @Override
    public void initUiAndListener() {
        mTest1 = (Button) findViewById(R.id.test1);
        mTest2 = (Button) findViewById(R.id.test2);
        // Both buttons share this activity as their listener, so every tap enters onClick, and
        // handleClick later tells the buttons apart by id.
        mTest1.setOnClickListener(this);
        mTest2.setOnClickListener(this);
    }

    static final void handleClick(TestActivity activity, View view, JoinPoint point) {
        if (view.getId() == R.id.test1) {
            ToastUtil.showToast("test1");
        } else if (view.getId() == R.id.test2) {
            ToastUtil.showToast("test2");
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            AllClickSingleAspect allClickSingleAspect = AllClickSingleAspect.aspectOf();
            // Order matters: TestActivityClickClosure.run reads index 0 as the activity, index 1
            // as the view and index 2 as the join point.
            Object[] state = new Object[] { this, view, point };
            allClickSingleAspect.aroundSingleClick(new TestActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 不经包装直接抛出原异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked Throwable from the advice leaves
        // onClick unwrapped even though onClick declares none. The RuntimeException return type
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
