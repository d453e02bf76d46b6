/*
 * Binds keyword-search suggestions into rows and colours the typed keyword in each main line.
 * setKeyWord stores the keyword and rebinds every row, so the highlight follows each new keyword.
 * convert then uses the item's level to choose which name to show and how much of the address to
 * add.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.adapter;

import android.support.v4.content.ContextCompat;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.bean.findhouse.SearchResutlBean;

import java.util.List;

import wj.retroaction.app.activity.findhouse_module.R;

/**
 * @描述： 搜索结果列表
 */

public class FindHouseSearchResultAdapter extends BaseQuickAdapter<SearchResutlBean.ObjBean> {
    private String searchText;

    public FindHouseSearchResultAdapter(int layoutId, List<SearchResutlBean.ObjBean> data) {
        super(layoutId, data);
    }

    /**
     * The keyword must be stored before notifyDataSetChanged, because the rebind reads it in
     * convert.
     */
    public void setKeyWord(String searchText) {
        this.searchText = searchText;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResutlBean.ObjBean item) {
        // Levels "1", "2" and "3" highlight the district, biz circle and premName in turn, each
        // secondary line adding one more address part; any other level leaves both text lines
        // untouched.
        if(item.getLevel().equals("1")){
            helper.setText(R.id.tv_text1, StringUtils.setKeyWordColor(item.getDistrictName(), searchText, ContextCompat.getColor(mContext, R.color.find_house_keyword)));
            helper.setText(R.id.tv_text2, item.getCityName() + " " + item.getDistrictName());
        }
        if(item.getLevel().equals("2")){
            helper.setText(R.id.tv_text1, StringUtils.setKeyWordColor(item.getBusinessCircleName(), searchText, ContextCompat.getColor(mContext, R.color.find_house_keyword)));
            helper.setText(R.id.tv_text2, item.getCityName() + " " + item.getDistrictName() + " " + item.getBusinessCircleName());
        }
        if(item.getLevel().equals("3")){
            helper.setText(R.id.tv_text1, StringUtils.setKeyWordColor(item.getPremName(), searchText, ContextCompat.getColor(mContext, R.color.find_house_keyword)));
            helper.setText(R.id.tv_text2, item.getCityName() + " " + item.getDistrictName() + " " + item.getBusinessCircleName() + " " + item.getDetailedAdr());
        }
        // The count is shown for every level; e.g. 12 gives "12条结果".
        helper.setText(R.id.tv_searchactivity_result_count, item.getResult_num() + "条结果");
    }

    /**
     * Delegates unchanged to the base lookup.
     */
    @Override
    public SearchResutlBean.ObjBean getItem(int position) {
        return super.getItem(position);
    }




}
