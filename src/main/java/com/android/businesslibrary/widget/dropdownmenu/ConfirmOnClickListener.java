/*
 * Handles the confirm tap in FindHouseDistanceLayout's price section. onClick wraps the listener,
 * the view and the join point in a ConfirmOnClickListenerClosure and passes it to
 * AllClickSingleAspect, so the body runs only if the advice proceeds. The body checks the low and
 * high price fields. On each failure it shows a warning toast and logs a
 * HouseList_RentSetting_click action with the same message. On success it stores both prices on
 * the layout and reports them to the layout's select listener.
 */
package com.android.businesslibrary.widget.dropdownmenu;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.R;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class ConfirmOnClickListener implements View.OnClickListener {
    /**
     * The body reads et_low, et_high and mOnSelectListener from this layout and writes startPrice
     * and endPrice. All of these are package-private fields of the same package.
     */
    final FindHouseDistanceLayout layout;
    ConfirmOnClickListener(FindHouseDistanceLayout layout){
        this.layout=layout;
    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FindHouseDistanceLayout.java", ConfirmOnClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.businesslibrary.widget.dropdownmenu.FindHouseDistanceLayout$3", "android.view.View", "view", "", "void"), 122);
    }

    final static void onClick_aroundBody0 (ConfirmOnClickListener ajc$this, View view, JoinPoint point) {
        // The rules are checked in a fixed order, so only the first failing one is shown: low
        // price empty, then high price empty, then high price not above low price.
        if(StringUtils.isEmpty(ajc$this.layout.et_low.getText().toString())){
            ToastUtil.showToast("请输入最低价格", R.mipmap.icon_warning);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_RentSetting_click","请输入最低价格");
        }else if(StringUtils.isEmpty(ajc$this.layout.et_high.getText().toString())){
            ToastUtil.showToast("请输入最高价格", R.mipmap.icon_warning);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_RentSetting_click","请输入最高价格");
        }else if(StringUtils.isNotEmpty(ajc$this.layout.et_high.getText().toString())&&StringUtils.isNotEmpty(ajc$this.layout.et_low.getText().toString())&&
                (Integer.parseInt(ajc$this.layout.et_high.getText().toString())<=Integer.parseInt(ajc$this.layout.et_low.getText().toString()))){
            ToastUtil.showToast("最大价格必须大于最低价格", R.mipmap.icon_warning);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_RentSetting_click","最大价格必须大于最低价格");
        } else {
            ajc$this.layout.startPrice=ajc$this.layout.et_low.getText().toString();
            ajc$this.layout.endPrice=ajc$this.layout.et_high.getText().toString();
            // The third argument joins the raw strings, so low 2000 and high 5000 give
            // "2000-5000". The logged action text adds 元 after each price.
            ajc$this.layout.mOnSelectListener.getValue(ajc$this.layout.startPrice,ajc$this.layout.endPrice,ajc$this.layout.startPrice+"-"+ajc$this.layout.endPrice);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_RentSetting_click", ajc$this.layout.startPrice+"元-" +ajc$this.layout.endPrice+"元");
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] os = new Object[]{this, view, point};
            AroundClosure closure = new ConfirmOnClickListenerClosure(os);
            // Throwables from the advice or from the click body are passed on by rethrow$ without
            // wrapping.
            aspect.aroundSingleClick(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
