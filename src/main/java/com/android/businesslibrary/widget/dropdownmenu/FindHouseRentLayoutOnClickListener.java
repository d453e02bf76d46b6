/*
 * Handles the rent panel's confirm button: onClick builds an AspectJ join point and hands a
 * closure to AllClickSingleAspect's around advice. When that closure runs, onClickAroundBody
 * validates the typed min and max rent, updates the panel's check mark and price fields, notifies
 * the panel's listener and logs an analytics event. A typed range equal to a preset is shown as
 * that preset's row, with the custom fields cleared.
 */
package com.android.businesslibrary.widget.dropdownmenu;

import android.view.View;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.R;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SuppressWarnings("All")
class FindHouseRentLayoutOnClickListener implements View.OnClickListener {

  FindHouseRentLayoutOnClickListener(FindHouseRentLayout layout) {
    this.layout = layout;
  }

  @Override public void onClick(View view) {
    try {
      // The listener serves as both this and target, and the clicked view is the only argument;
      // clickJoinPoint must already be set by the static initializer.
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
      // The array order this, view, joinPoint is the order the closure reads back from its state.
      AllClickSingleAspect.aspectOf().aroundSingleClick(new FindHouseRentLayoutOnClickListenerAjcClosure1(new Object[] {
          this,view,joinPoint}).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // rethrows any throwable unchecked, so the advice's Throwable needs no declaration here
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static final void onClickAroundBody(FindHouseRentLayoutOnClickListener this_, View view,
      JoinPoint joinPoint) {
    String ga_remark;
    // Rejects a maximum below the minimum only when both fields hold text; e.g. low 3000 and high
    // 2000 shows the tip and returns with nothing changed, while equal values pass.
    if (StringUtils.isNotEmpty(this_.layout.et_high.getText().toString()) &&
        StringUtils.isNotEmpty(this_.layout.et_low.getText().toString()) && Long.parseLong(this_.layout.et_high.getText().toString())
        < Long.parseLong(this_.layout.et_low.getText().toString())) {
      if (this_.layout.mContext instanceof BaseActivity) {
        BaseActivity activity = (BaseActivity) this_.layout.mContext;
        activity.showTopTip("最大价格必须不小于最低价格", R.mipmap.icon_warning);
      }
      SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid()
          , "HouseList_RentSetting_click", "最大价格必须不小于最低价格");
      return;
    }
    // Clears the preset check first; the branches below re-check a row only when the typed range
    // matches one.
    this_.layout.adapter.setCheckItem(-1);
    this_.layout.startPrice = this_.layout.et_low.getText().toString();
    this_.layout.endPrice = this_.layout.et_high.getText().toString();
    if (StringUtils.isEmpty(this_.layout.startPrice) && StringUtils.isNotEmpty(this_.layout.endPrice)) {

      // A lone maximum of 1500 is the same as the second preset, so that row is checked instead;
      // the listener still gets position -2 and a label such as 1500以下.
      if (Integer.parseInt(this_.layout.endPrice) == 1500) {
        this_.layout.et_low.setText("");
        this_.layout.et_high.setText("");
        this_.layout.adapter.setCheckItem(1);
      }
      this_.layout.mOnSelectListener.getValue(this_.layout.startPrice, this_.layout.endPrice, this_.layout.endPrice + "以下", -2);
      ga_remark = this_.layout.endPrice + "以下";
    } else if (StringUtils.isNotEmpty(this_.layout.startPrice) && StringUtils.isEmpty(this_.layout.endPrice)) {
      if (Integer.parseInt(this_.layout.startPrice) == 4000) {
        this_.layout.et_low.setText("");
        this_.layout.et_high.setText("");
        this_.layout.adapter.setCheckItem(5);
      }
      this_.layout.mOnSelectListener.getValue(this_.layout.startPrice, this_.layout.endPrice, this_.layout.startPrice + "以上", -2);
      ga_remark = this_.layout.startPrice + "以上";

    } else if (StringUtils.isEmpty(this_.layout.startPrice) && StringUtils.isEmpty(this_.layout.endPrice)) {
      this_.layout.adapter.setCheckItem(0);
      this_.layout.mOnSelectListener.getValue(this_.layout.startPrice, this_.layout.endPrice, "租金", -1);
      ga_remark = "不限";

    } else {
      int i;
      // Searches preset labels for the text start-end; e.g. 2000 and 2500 match row 3. If nothing
      // matches, the loop ends with i equal to the label count, 6, and that is reported as the
      // position.
      for (i = 0; i < this_.layout.rent.length; i++) {
        if (this_.layout.rent[i].contains(this_.layout.startPrice + "-" + this_.layout.endPrice)) {
          this_.layout.adapter.setCheckItem(i);
          this_.layout.et_low.setText("");
          this_.layout.et_high.setText("");
          break;
        }
      }
      this_.layout.mOnSelectListener.getValue(this_.layout.startPrice, this_.layout.endPrice, this_.layout.startPrice + "-" + this_.layout.endPrice, i);
      ga_remark = this_.layout.startPrice + "-" + this_.layout.endPrice + "元";

    }
    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid()
        , "HouseList_RentSetting_click", ga_remark);
  }
  private static JoinPoint.StaticPart clickJoinPoint;

  final FindHouseRentLayout layout;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("FindHouseRentLayout.java",
        FindHouseRentLayoutOnClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.android.businesslibrary.widget.dropdownmenu.FindHouseRentLayout$3", "android.view.View", "view", "", "void"),
        151);
  }
}
