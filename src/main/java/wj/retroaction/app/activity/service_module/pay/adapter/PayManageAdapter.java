package wj.retroaction.app.activity.service_module.pay.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.android.baselibrary.base.BaseFragment;

import java.util.List;

/**
 * The pages of the bill screen: one fragment per tab, in the order of the tab titles.
 */
public class PayManageAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> mFragments;

    public PayManageAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        // Kept as passed, not copied. The list must not change while the pager shows it, or
        // getCount and getItem disagree with the pages already made.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // position runs from 0 to getCount() - 1. The pager calls this only for a page it has not
        // made yet.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
