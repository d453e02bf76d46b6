/*
 * Extends BaseBean with obj, a list of CouponBean for the currently usable gifts; obj stays null
 * until setObj is called.
 */
package wj.retroaction.app.activity.mine_module.invitefriend.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * Description：当前可用的礼品信息
 */
public class CurrentGiftInfoBean extends BaseBean {

    private List<CouponBean> obj;

    public List<CouponBean> getObj() {
        return obj;
    }

    public void setObj(List<CouponBean> obj) {
        this.obj = obj;
    }
}
