/*
 * Adds to BaseBean a list of CouponBean in obj; obj stays null until set, and the list is stored
 * by reference.
 */
package wj.retroaction.activity.app.mine_module.invitefriend.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

//礼券列表，obj为数组类型
public class CurrentGiftInfoBean extends BaseBean {
    private List<CouponBean> obj;

    public List<CouponBean> getObj() {
        return obj;
    }

    public void setObj(List<CouponBean> obj) {
        this.obj = obj;
    }
}
