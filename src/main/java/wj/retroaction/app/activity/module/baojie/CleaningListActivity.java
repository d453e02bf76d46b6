/*
 * Hosts the cleaning records as two swipeable tabs with unread badges. initView builds the title
 * bar and a ViewPager whose tab titles come from a string array resource. onResume shows or hides
 * each tab's badge from two counters kept in SPUtils, and leaving through the title back button
 * resets both counters to 0.
 */
package wj.retroaction.app.activity.module.baojie;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import wj.retroaction.app.activity.R;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.base.BaseFragmentActivity;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.widget.TabsIndicator;

public class CleaningListActivity extends BaseFragmentActivity {
    private static String[] URLS = new String[] {"",""};
    private static  String[] TITLES;
    private ViewPager pager;
    private TabsIndicator tabs;
    private ImageView imgAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_cleaning_list);
        initView();
    }

    private void initView() {
        new TitleBuilder(this).setTitleText("保洁记录").setLeftImage(R.drawable.back).setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	SPUtils.put(BaseApplication.context, "sp_baojie_guding", 0);
                    	SPUtils.put(BaseApplication.context, "sp_baojie_yuyue", 0);
                        finish();
                    }
                });
        pager = (ViewPager) findViewById(R.id.pager);
        tabs = (TabsIndicator) findViewById(R.id.tabs);
        // TITLES is static, so it is shared across instances and replaced each time initView runs;
        // the pager's page count follows its length.
        TITLES=getResources().getStringArray(R.array.str_clean_fragment);
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), TITLES));
        // Binds the tab indicator to the pager, starting on tab 0.
        tabs.setViewPager(0, pager, true);
    }
    
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Runs on every return to the screen, so badges follow counter changes made elsewhere; the
    	// sp_baojie_guding counter drives tab 1 and sp_baojie_yuyue drives tab 0.
    	int countGuding = (Integer) SPUtils.get(BaseApplication.context,"sp_baojie_guding", 0);//小于或等于0时，不显示气泡
		int countYuyue = (Integer) SPUtils.get(BaseApplication.context,"sp_baojie_yuyue", 0);//小于或等于0时，不显示气泡
		if (countGuding>0) {
			tabs.showBadgePosition(1);
		}else {
			tabs.hideBadgePosition(1);
		}
		if (countYuyue>0){
			tabs.showBadgePosition(0);
		}else {
			tabs.hideBadgePosition(0);
		}
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private String[] mTitles;

        public MyPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.mTitles = titles;
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 and any position past 1 get an RvListFragment, and position 1 gets an
            // FcListFragment; FragmentPagerAdapter calls this only when it holds no fragment for
            // that position yet.
            return (position == 0) ? new RvListFragment() : ((position == 1) ? new FcListFragment() : new RvListFragment());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
