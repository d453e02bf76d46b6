/*
 * Shows each PoiItem search result as a row, with its title, adName and snippet in three text
 * views.
 */
package wj.retroaction.activity.app.findhouse_module.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;

import java.util.List;

import wj.retroaction.activity.app.findhousemodule.R;

public class FindHouseSearchAdapter extends BaseQuickAdapter<PoiItem> {
    public FindHouseSearchAdapter(@LayoutRes int layoutId, @Nullable List<PoiItem> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_searchlist_name,item.getTitle())
                .setText(R.id.tv_searchlist_city,item.getAdName())
                .setText(R.id.tv_searchlist_address,item.getSnippet());
    }

    /**
     * Returns the base adapter's item unchanged; the override only restates PoiItem as the return
     * type.
     */
    @Override
    public PoiItem getItem(int position) {
        return super.getItem(position);
    }
}
