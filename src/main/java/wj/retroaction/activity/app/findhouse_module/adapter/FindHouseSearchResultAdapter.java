/*
 * Renders search suggestions whose level field decides what each row shows. Level 1 uses
 * districtName, 2 businessCircleName and 3 premName as the title, with the keyword coloured, and a
 * location path of increasing detail goes beneath. setKeyWord stores the keyword and rebinds all
 * rows, so the highlight follows the latest search text. Every row also shows its result count.
 */
package wj.retroaction.activity.app.findhouse_module.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.bean.findhouse.SearchResutlBean;

import java.util.List;

import wj.retroaction.activity.app.findhousemodule.R;

public class FindHouseSearchResultAdapter extends BaseQuickAdapter<SearchResutlBean.ObjBean> {
    /**
     * Null until setKeyWord is first called; convert passes it to StringUtils.setKeyWordColor on
     * every bind.
     */
    private String searchText;
    public FindHouseSearchResultAdapter(@LayoutRes int layoutId, @Nullable List<SearchResutlBean.ObjBean> data) {
        super(layoutId, data);

    }
    public void setKeyWord(String keyword){
        this.searchText=keyword;
        // All rows must be rebound because the keyword only takes effect inside convert.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, SearchResutlBean.ObjBean item) {
        // The three level checks are separate ifs on exact strings, so at most one matches. Any
        // other level leaves tv_text1 and tv_text2 untouched by this call.
        if(item.getLevel().equals("1")){
            helper.setText(R.id.tv_text1,
                    StringUtils.setKeyWordColor(item.getDistrictName(),
                            searchText,ContextCompat.getColor(mContext,R.color.find_house_keyword)));
            helper.setText(R.id.tv_text2,
                    item.getCityName()+" "+item.getDistrictName());






        }
        if(item.getLevel().equals("2")){
            helper.setText(R.id.tv_text1,
                    StringUtils.setKeyWordColor(item.getBusinessCircleName(),
                            searchText,ContextCompat.getColor(mContext,R.color.find_house_keyword)));
            // Example for level 2 with city C, district D and circle B: tv_text1 shows B with the
            // keyword coloured, and tv_text2 reads "C D B".
            helper.setText(R.id.tv_text2,
                    item.getCityName()+" "+item.getDistrictName()+" "+item.getBusinessCircleName());
        }
        if(item.getLevel().equals("3")){
            helper.setText(R.id.tv_text1,
                    StringUtils.setKeyWordColor(item.getPremName(),searchText,ContextCompat.getColor(mContext,R.color.find_house_keyword)));
            helper.setText(R.id.tv_text2,
                    item.getCityName()+" "+item.getDistrictName()+" "+item.getBusinessCircleName()+" "+item.getDetailedAdr());
        }
        // Set on every row whatever its level; a result_num of 12 shows "12条结果".
        helper.setText(R.id.tv_searchactivity_result_count,
                item.getResult_num()+"条结果");
    }

    @Override
    public SearchResutlBean.ObjBean getItem(int position) {
        return super.getItem(position);
    }
}
