/*
 * Binds map place-search results from the AMap search SDK into rows of title, area name and
 * snippet.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.adapter;

import com.amap.api.services.core.PoiItem;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;

import java.util.List;

import wj.retroaction.app.activity.findhouse_module.R;

/**
 * @描述： 地图页面搜索
 */

public class FindHouseSearchAdapter extends BaseQuickAdapter<PoiItem> {

    public FindHouseSearchAdapter(int layoutId, List<PoiItem> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_searchlist_name, item.getTitle())
                .setText(R.id.tv_searchlist_city, item.getAdName())
                .setText(R.id.tv_searchlist_address, item.getSnippet());
    }

    /**
     * Delegates unchanged to the base class lookup.
     */
    @Override
    public PoiItem getItem(int position) {
        return super.getItem(position);
    }


}
