/*
 * Shows the messages screen: a tab pager with conversation and friend pages, plus an add-friend
 * button. If the user is not logged in, a login guide replaces the pager, and onResume swaps the
 * pager back once a login is detected. onCreateView inflates the layout, injects the views and
 * wires the click handlers. onActivityCreated then fills the shared TITLES array and attaches
 * NewsAdapter to the pager and tab strip, so the adapter is only used after both have run.
 */
package wj.retroaction.app.activity.module.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.discover.PagerSlidingTabStrip;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

/**
 * 消息Fragment
 */
public class MessageFragment extends Fragment {
    private static String[] URLS = { "", "" };
    /**
     * Static, so it is shared by every instance; it stays null until onActivityCreated fills it,
     * and NewsAdapter reads it for page titles and count.
     */
    private static String[] TITLES;
    private ViewPager pager;
    private PagerSlidingTabStrip tabs;
    private ImageView imgAdd;
    @ViewInject(R.id.image_guide)
    ImageView image_guide;
    @ViewInject(R.id.description)
    TextView description;
    @ViewInject(R.id.button_login)
    Button button_login;
    @ViewInject(R.id.guide_loginview)
    LinearLayout guide_loginview;

    @ViewInject(R.id.root_view)
    LinearLayout root_view;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_message, container, false);
        // Must run before the login check below, because the @ViewInject fields are null until
        // injection.
        ViewUtils.inject(this, view); // 注入view和事件

        //判断是否登录
        if (!AppCommon.isLogin()) {
            // Logged out: the guide is shown and the tab content hidden, but the pager is still
            // set up below, so returning logged in only needs a visibility swap.
            guide_loginview.setVisibility(View.VISIBLE);
            root_view.setVisibility(View.GONE);
            new TitleBuilder(view).setTitleText("消息");
            image_guide.setImageResource(R.mipmap.guide_message);
            description.setText(R.string.guide_message);
        }

        pager = (ViewPager) view.findViewById(R.id.pager);
        tabs = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
        imgAdd = (ImageView) view.findViewById(R.id.icon_add_person);
        imgAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), ClickEventUtils.UserSearch);
                Intent intent = new Intent();
                // 第一个参数是来源类，第二个参数是去的类
                intent.setClass(getActivity(), ImAddFriendActivity.class);
                // The extra is passed as the string "3", not an int, so the receiving activity
                // must read it as a string.
                intent.putExtra("type", "3");
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.out_from_left);

            }
        });

        button_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //登录
                Intent intent = new Intent();
                // 第一个参数是来源类，第二个参数是去的类
                intent.setClass(getActivity(), LoginActivity.class);
                MessageFragment.this.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TITLES = getResources().getStringArray(R.array.str_message_fragment);

        final FragmentPagerAdapter adapter = new NewsAdapter(getChildFragmentManager());

        pager.setAdapter(adapter);

        // Converts 4dp to pixels for the current screen; at density 2.0 this gives 8, and the cast
        // drops any fraction.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                .getDisplayMetrics());
        pager.setPageMargin(pageMargin);

        // Bound after the adapter is set so the strip can read the page count and titles.
        tabs.setViewPager(pager);

    }

    class NewsAdapter extends FragmentPagerAdapter {
        public NewsAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // For positions below getCount this is the position itself; the modulo only keeps the
            // index inside the array.
            return TITLES[position % TITLES.length];
        }

        @Override
        public int getCount() {
            // The page count comes from the string array length, so extra titles create extra
            // pages.
            return TITLES.length;
        }

        @Override
        public Fragment getItem(final int position) {
            final Fragment fragment;
            // FragmentPagerAdapter calls getItem only when a page fragment is not already cached,
            // so these analytics events fire on first creation, not on every tab switch.
            if (position == 0) {
                MobclickAgent.onEvent(getActivity(), ClickEventUtils.ChatTab);
                fragment = new TAB_ConversationFragment();
            } else if (position == 1) {
                MobclickAgent.onEvent(getActivity(), ClickEventUtils.FriendTab);
                fragment = new TAB_FriendFragment();
            } else {
                // Positions beyond 1 get another conversation page.
                fragment = new TAB_ConversationFragment();
            }
            return fragment;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the screen, so after the login screen closes the tab content
        // appears without rebuilding the view.
        if (AppCommon.isLogin()) {
            guide_loginview.setVisibility(View.GONE);
            root_view.setVisibility(View.VISIBLE);
        }
    }
}
