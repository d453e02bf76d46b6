/*
 * Lets the user pick up to three tags from server-provided categories and save them. onCreate
 * parses previously chosen tags from the intent into selectlist, builds a three-slot grid, then
 * fetches the categories; each category with a non-null obj becomes a TagAddFragment page in the
 * ViewPager. Pages report taps through addClickItem and removeClickItem, and tapping a filled grid
 * slot removes that tag; each of these then calls dealData, which rebuilds chushilist (the grid's
 * backing list) from selectlist. The OK button posts the chosen codes and names joined with "-"
 * and closes the screen when the server answers code "200".
 */
package wj.retroaction.app.activity.module.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.helper.StringUtil;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseFragmentActivity;
import wj.retroaction.app.activity.module.discover.PagerSlidingTabStrip;
import wj.retroaction.app.activity.module.mine.tag.DictionaryBean;
import wj.retroaction.app.activity.module.mine.tag.TagAddFragment;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.GridViewItemUtil;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.widget.NoScrollGridView;

public class TagActivity extends BaseFragmentActivity implements View.OnClickListener, TagAddFragment.ItemClickListen {

    private PagerSlidingTabStrip tabs;
    private ViewPager viewPager;

    /**
     * 选定个数
     */
    private int TAG_COUNT = 3;

    /**
     * One page per category whose obj is non-null, appended in response order in the same loop
     * that fills list, so page i and title i refer to the same bean.
     */
    private List<TagAddFragment> mFragments = new ArrayList<>();
    private NoScrollGridView gridview;
    /**
     * Category beans behind the pager's titles and page count; replaced as a whole when the
     * category response arrives.
     */
    List<DictionaryBean> list = new ArrayList<>();
    //存放的集合.
    private List<DictionaryBean> selectlist = new ArrayList<>();
    /**
     * Reused buffer that getSelectlistCode clears and refills on each call.
     */
    private List<String> selectlistCode = new ArrayList<>();
    //默认值
    final List<DictionaryBean> chushilist = new ArrayList<>();
    /**
     * 进入本界面时传入的值
     */
    public static final String KEY_TAG_CODE = "key_tag_code";
    public static final String KEY_TAG_NAME = "key_tag_name";
    /**
     * Raw "-"-joined codes and names from the intent, in the same format that the OK button sends.
     */
    String mSeleteTagCode;
    String mSeleteTagName;

    /**
     * 屏幕宽度
     */
    int mWindowWidth;

    /**
     * Assigned in GridAdapter.getView each time a new row has to be inflated.
     */
    private LayoutInflater mInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag);

        // Order matters: selectlist must be filled before initView, because initView ends with
        // dealData, which copies selectlist into the grid slots. httpPost runs last and builds the
        // pager only once its response arrives.
        initSourceTagCode();
        initView();
        httpPost();
    }

    /**
     * 初始进来的标签
     */

    private void initSourceTagCode() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            mSeleteTagCode = intent.getStringExtra(KEY_TAG_CODE);
            mSeleteTagName = intent.getStringExtra(KEY_TAG_NAME);
            // Both extras are needed. Codes and names are split on "-" (as saved below) and paired by index, so the
            // i-th code goes with the i-th name.
            if (!StringUtil.isBlank(mSeleteTagCode) && !StringUtil.isBlank(mSeleteTagName)) {
                String[] code = mSeleteTagCode.split("-");
                String[] name = mSeleteTagName.split("-");
                for (int i = 0; i < code.length; i++) {
                    DictionaryBean bean = new DictionaryBean(name[i], code[i]);
                    selectlist.add(bean);
                }
            }
        }
    }

    private void initViewViewpager() {
        viewPager = (ViewPager) findViewById(R.id.pager);
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        NewsAdapter adapter = new NewsAdapter(getSupportFragmentManager());

        viewPager.setAdapter(adapter);

        // Converts 4dp to pixels for the current screen, e.g. 8 px at a density of 2.0.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                .getDisplayMetrics());
        viewPager.setPageMargin(pageMargin);
        tabs.setViewPager(viewPager);
    }

    private void initView() {
        findViewById(R.id.ok).setOnClickListener(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mWindowWidth = dm.widthPixels;
        findViewById(R.id.cancel).setOnClickListener(this);
        gridview = (NoScrollGridView) findViewById(R.id.gridview);
        //默认三个
        for (int i = 0; i < TAG_COUNT; i++) {
            DictionaryBean bean = new DictionaryBean();
            bean.setName(i + 1 + "");
            chushilist.add(bean);
        }

        // The adapter wraps chushilist itself, so dealData's in-place edits appear after
        // notifyDataSetChanged. It must be assigned before dealData runs, since dealData notifies
        // it.
        adapterSelect = new GridAdapter(chushilist);
        gridview.setAdapter(adapterSelect);
        gridview.setOnItemClickListener(onItemClickListener);
        dealData();
    }

    public void httpPost() {
        final List<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(new OkHttpClientManager.Param("code", "001"));
        // Requests the category list with code "001". Errors are only printed, and a null or empty
        // response leaves the pager without an adapter. httpPost is called once, from onCreate.
        OkHttpClientManager.postAsyn("http://api.example/api/common/0101", params, new MyResultCallback<List<DictionaryBean>>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(List<DictionaryBean> response) {
                if (response != null && response.size() > 0) {
                    // The pager titles and page count come from list, which holds only the beans
                    // whose obj is non-null, the same beans that pages are created for.
                    list = new ArrayList<>();
                    for (int i = 0; i < response.size(); i++) {
                        DictionaryBean bean = response.get(i);
                        if (bean.getObj() != null) {
                            list.add(bean);
                            TagAddFragment tagnew = new TagAddFragment(bean.getObj());
                            tagnew.setItemClickListener(TagActivity.this);
                            mFragments.add(tagnew);
                        }
                    }
                    initViewViewpager();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.ok:
                // Joins the selection in order, e.g. codes a1 and b2 with names Art and Books give
                // labelCode "a1-b2" and labelName "Art-Books", the form initSourceTagCode splits.
                // An empty selection sends two empty strings.
                StringBuilder stringBuilderCode = new StringBuilder();
                StringBuilder stringBuilderName = new StringBuilder();
                for (int i = 0; i < selectlist.size(); i++) {
                    if (stringBuilderCode.length() > 0) {
                        stringBuilderCode.append("-");
                    }
                    if (stringBuilderName.length() > 0) {
                        stringBuilderName.append("-");
                    }
                    stringBuilderCode.append(selectlist.get(i).getCode());
                    stringBuilderName.append(selectlist.get(i).getName());
                }
                final List<OkHttpClientManager.Param> params = new ArrayList<>();
                params.add(new OkHttpClientManager.Param("labelCode", stringBuilderCode.toString()));
                params.add(new OkHttpClientManager.Param("labelName", stringBuilderName.toString()));
                // uid and token come from stored preferences and default to "" when absent.
                params.add(new OkHttpClientManager.Param("uid", (String) SPUtils.get(TagActivity.this, "uid", "")));
                params.add(new OkHttpClientManager.Param("token", (String) SPUtils.get(TagActivity.this, "token", "")));
                OkHttpClientManager.postAsyn("http://api.example/api/common/0303", params, new MyResultCallback<String>() {
                    @Override
                    public void onError(Request request, String msg, Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            if (response != null) {
                                JSONObject jsonObject = new JSONObject(response);
                                // Any other code leaves the screen open without a message.
                                // getString throws JSONException when "code" is missing, and the
                                // catch below handles that the same way as malformed JSON.
                                if (jsonObject.getString("code").equals("200")) {
                                    DG_Toast.show("保存成功!");
                                    finish();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }


    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Selected tags fill the first slots, so a grid position below selectlist.size() is
            // also that tag's index in selectlist. Taps on placeholder slots fall through and do
            // nothing.
            if (selectlist.size() > 0) {
                if (position < selectlist.size()) {
                    selectlist.remove(position);
                    //删除后重新填充默认数据
                    dealData();
                    // Every page is told to refresh after a removal made from the grid.
                    for (int i = 0; i < mFragments.size(); i++) {
                        mFragments.get(i).dataChange();
                    }
                }
            }
        }
    };

    @Override
    public void addClickItem(DictionaryBean item) {
        // Same cap as TAG_COUNT: a fourth pick is refused with a toast and the selection stays
        // unchanged.
        if (selectlist.size() >= 3) {
            DG_Toast.show("亲，你最多只能选三个哦");
        } else {
            selectlist.add(item);
            dealData();
        }
    }

    @Override
    public void removeClickItem(DictionaryBean item) {
        // Matches by code rather than by object identity, so an entry built from the intent is
        // removed when its page item with the same code is tapped.
        for (int i = 0; i < selectlist.size(); i++) {
            if (item.getCode().equals(selectlist.get(i).getCode())) {
                selectlist.remove(i);
            }
        }
        dealData();
    }

    // 数据变换之后数据的处理
    private void dealData() {
        // Starts from three placeholders named "1", "2", "3", then overwrites slot i with selected
        // tag i. For example, selecting A and B gives [A, B, "3"].
        chushilist.clear();
        for (int i = 0; i < TAG_COUNT; i++) {
            DictionaryBean bean = new DictionaryBean();
            bean.setName(i + 1 + "");
            chushilist.add(bean);
        }

        for (int i = 0; i < selectlist.size(); i++) {
            chushilist.remove(i);
            chushilist.add(i, selectlist.get(i));
        }
        adapterSelect.notifyDataSetChanged();
    }

    GridAdapter adapterSelect;

    /**
     * Holds the passed list by reference, not a copy, so it always shows chushilist's current
     * contents.
     */
    class GridAdapter extends BaseAdapter {

        List<DictionaryBean> mList = new ArrayList<>();

        public GridAdapter(List<DictionaryBean> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Item ids are not used, so every row returns 0.
            return 0;
        }

        @Override
        public View getView(int i, View contentView, ViewGroup group) {
            ViewHolder holder;
            if (contentView == null) {
                mInflater = LayoutInflater.from(TagActivity.this);
                contentView = mInflater.inflate(R.layout.tag_select_item, null);
                holder = new ViewHolder();
                holder.tagBtn = (TextView) contentView.findViewById(R.id.tag_btn);
                holder.tagBtn.setTextColor(getResources().getColor(R.color.tag_text_color));
                contentView.setTag(holder);
            } else {
                holder = (ViewHolder) contentView.getTag();
            }
            String text = mList.get(i).getName();
            // A slot counts as a placeholder only by its name being exactly "1", "2" or "3". Both
            // branches set the background, text color and compound drawable, so a recycled row
            // never keeps the look of its previous item.
            if (text.equals("1") || text.equals("2") || text.equals("3")) {
                holder.tagBtn.setBackgroundResource(R.drawable.tag_xuxian);
                holder.tagBtn.setTextColor(Color.parseColor("#C9C9C9"));
                holder.tagBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                // Filled slots get the cancel icon on the right, showing that a tap removes the
                // tag.
                Drawable drawable = getResources().getDrawable(R.mipmap.cancle);
                holder.tagBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                holder.tagBtn.setTextColor(Color.parseColor("#4F4F4F"));
                holder.tagBtn.setBackgroundColor(getResources().getColor(R.color.white));
            }
            // Each cell's width comes from GridViewItemUtil for this grid, so the three slots size
            // to the grid rather than to their text.
            int itemWidth = GridViewItemUtil.getItemWidth((GridView) group);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.tagBtn.setLayoutParams(param);
            holder.tagBtn.setText(text);
            return contentView;
        }
    }

    class NewsAdapter extends FragmentPagerAdapter {

        public NewsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // 给ViewPager添加页面
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position is always below list.size() because getCount returns that size, so the
            // modulo leaves it unchanged.
            return list.get(position % list.size())
                    .getName();
        }

        @Override
        public int getCount() {
            return list.size();
        }

    }

    /**
     * Rebuilds the codes from the current selection on each call and returns the same list
     * instance each time, so a caller holding it sees its contents change after the next call.
     */
    public
    List<String> getSelectlistCode() {
        selectlistCode.clear();
        for (int i = 0; i < selectlist.size(); i++) {
            selectlistCode.add(selectlist.get(i).getCode());
        }
        return selectlistCode;
    }

    /**
     * Replaces the list reference itself; later grid refreshes and the OK button then read the new
     * list.
     */
    public void setSelectlist(List<DictionaryBean> selectlist) {
        this.selectlist = selectlist;
    }

    /**
     * Caches the row's tag view so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView tagBtn;
    }
}
