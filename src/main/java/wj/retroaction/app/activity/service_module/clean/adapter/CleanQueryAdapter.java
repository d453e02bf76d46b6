/*
 * Feeds a view pager one CleanQueryFragment per CleanBean. The pager is empty until setCleans
 * supplies a list. Replacing the list calls notifyDataSetChanged, so the page count is read again.
 */
package wj.retroaction.app.activity.service_module.clean.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import wj.retroaction.app.activity.service_module.clean.bean.CleanBean;
import wj.retroaction.app.activity.service_module.clean.fragment.CleanQueryFragment;

/**
 * Class Note:
 * 用于保洁查询页面adapter
 * <p>
 * Class Notes End.
 * <p>
 */

public class CleanQueryAdapter extends FragmentStatePagerAdapter {
    //保洁数据
    private List<CleanBean> mCleans;
    //上下文
    private Context mContext;

    public CleanQueryAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment from the bean at this position. The pager asks only for positions
        // below getCount.
        return CleanQueryFragment.newInstance(mCleans.get(position));
    }

    public void setCleans(List<CleanBean> cleans, Context context) {
        mContext = context;
        mCleans = cleans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, before setCleans or after null is passed, counts as zero pages.
        return mCleans == null ? 0 : mCleans.size();
    }
}
