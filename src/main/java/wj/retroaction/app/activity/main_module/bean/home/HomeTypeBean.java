/*
 * Tags a home-screen row with one of seven layout codes, exposed through
 * MultiItemEntity.getItemType so a multi-type list adapter can pick the layout.
 */
package wj.retroaction.app.activity.main_module.bean.home;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.recycleradapter.entity.MultiItemEntity;

public class HomeTypeBean extends BaseBean implements MultiItemEntity {
    public static final int LAYOUT_FUNCTION = 1;
    public static final int LAYOUT_DISCOUNTS_HOUSE = 2;
    public static final int LAYOUT_FRIEND_HOUSE = 3;
    public static final int LAYOUT_RECOMMEND_HOUSE = 4;
    public static final int LAYOUT_BANNER = 5;
    public static final int LAYOUT_ARTICLE = 6;
    public static final int LAYOUT_BUTTON = 7;

    private int itemType;

    /**
     * Any int is accepted; nothing checks it against the seven constants.
     */
    public HomeTypeBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
