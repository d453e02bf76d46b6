/*
 * Pager adapter that creates one CleanQueryFragment per cleaning record. setCleans replaces the
 * list and triggers a refresh; until it is called, the count is zero.
 */
package wj.retroaction.activity.app.service_module.clean.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import wj.retroaction.activity.app.service_module.clean.bean.CleanBean;
import wj.retroaction.activity.app.service_module.clean.fragment.CleanQueryFragment;

public class CleanQueryAdapter extends FragmentStatePagerAdapter {
    /**
     * 清洁信息
     */
    private List<CleanBean> mCleans;
    private Context mContext;

    public CleanQueryAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions 0 to getCount() - 1, so this runs only after setCleans
        // has supplied a non-null list.
        return CleanQueryFragment.newInstance(mCleans.get(position));
    }

    public void setCleans(List<CleanBean> cleans, Context context) {
        mContext = context;
        mCleans = cleans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCleans == null ? 0 : mCleans.size();
    }
}
