/*
 * Shows interest categories as rows, each with a flow of tag chips, and keeps one multi-select of
 * up to five tags across all rows. Each bind builds a fresh TagUserInterestsAdapter that shares
 * the selected-id list. A chip click toggles that tag's id and name, refuses a sixth pick with a
 * tip, then updates the title's right button and the row's chips. Callers can seed the selection
 * with the setters and read it back as joined strings.
 */
package wj.retroaction.app.activity.mine_module.userinfo.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.widget.dropdownmenu.FlowTagLayout;
import com.android.businesslibrary.widget.dropdownmenu.OnTagClickListener;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.userinfo.bean.UserInterestsFirstBean;
import wj.retroaction.app.activity.mine_module.userinfo.bean.UserInterestsSecondBean;
import wj.retroaction.app.activity.mine_module.userinfo.view.IUserInterestsView;

public class UserInterestsAdapter extends IshangzuRecyclerAdapter<UserInterestsFirstBean> implements FlexibleDividerDecoration.PaintProvider,
        FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {
    private SoftReference<Context> mContext;
    private IUserInterestsView mUserInterestsView;

    /**
     * Ids and names are kept as parallel lists. Each add and remove in the click handler touches
     * both, so the two joined strings come out in the same order.
     */
    private List<String> mSelectInterestIds=new ArrayList<>();
    private List<String> mSelectInterestName=new ArrayList<>();

    /**
     * Title bar whose right text button is enabled only while at least one interest is selected.
     */
    private TitleBuilder mTitleBuild;

    public UserInterestsAdapter(Context context, int listitem, List<UserInterestsFirstBean> mDatas, IUserInterestsView userInterestsView,TitleBuilder titleBuild) {
        super(context, listitem, mDatas);
        mContext=new SoftReference<Context>(context);
        mUserInterestsView=userInterestsView;
        mTitleBuild=titleBuild;
    }

    /**
     * Joins the ids with commas and then drops the trailing comma, so [12, 7] gives 12,7. With no
     * selection nothing is appended and the trim is skipped.
     */
    public String getmSelectInterestIds() {
        StringBuilder stringBuilder=new StringBuilder();
        for (int i=0;i<mSelectInterestIds.size();i++){
            stringBuilder.append(mSelectInterestIds.get(i)+",");
        }
        if (stringBuilder.length()>0){
            stringBuilder.deleteCharAt(stringBuilder.length()-1);
        }
        return stringBuilder.toString();
    }
    /**
     * Same join with a slash as the separator, so names [Music, Film] give Music/Film.
     */
    public String getmSelectInterestNames() {
        StringBuilder stringBuilder=new StringBuilder();
        for (int i=0;i<mSelectInterestName.size();i++){
            stringBuilder.append(mSelectInterestName.get(i)+"/");
        }
        if (stringBuilder.length()>0){
            stringBuilder.deleteCharAt(stringBuilder.length()-1);
        }
        return stringBuilder.toString();
    }

    /**
     * Stores the given list itself rather than a copy. Later clicks add to and remove from it, so
     * it must be mutable.
     */
    public void setmSelectInterestNames(List<String> selectInterestNames) {
        mSelectInterestName = selectInterestNames;
    }

    /**
     * Same ownership rule for the ids. Each chip adapter is handed whichever id list is current
     * when its row binds, so set this before the rows bind.
     */
    public void setmSelectInterestIds(List<String> selectInterestIds) {
        mSelectInterestIds = selectInterestIds;
    }

    @SuppressWarnings("ResourceType")
    @Override
    public void convert(BaseViewHolder holder, int position, UserInterestsFirstBean item) {
        if (mContext!=null&&mContext.get()!=null) {
            TextView textView=(TextView) holder.convertView.findViewById(R.id.tv_interests_type);
            FlowTagLayout flowTagLayout=(FlowTagLayout) holder.convertView.findViewById(R.id.tag_layout);
            textView.setText(item.getTag_name());

            setTagAdapter(flowTagLayout,item);
        }
    }

    private void setTagAdapter(FlowTagLayout flowTagLayout, final UserInterestsFirstBean item) {
        if (item!=null) {
            // A new chip adapter is made per bind and handed the shared selected-id list.
            final TagUserInterestsAdapter interestsSecondAdapter = new TagUserInterestsAdapter<UserInterestsSecondBean>(mContext.get(), mSelectInterestIds);
            // Old chips are cleared first, since the row view may have shown another category.
            flowTagLayout.removeAllViews();
            // With checked mode NONE the layout keeps no checked state of its own; selection lives
            // in this adapter's lists.
            flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
            flowTagLayout.setAdapter(interestsSecondAdapter);

            interestsSecondAdapter.onlyAddAll(item.getChildrenlist());

            flowTagLayout.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    // Rejects an out-of-range position and null children, ids or names, so neither
                    // list ever receives a null.
                    if (item.getChildrenlist()!=null&&position<=item.getChildrenlist().size()-1&&item.getChildrenlist().get(position)!=null&&item.getChildrenlist().get(position).getInterest_tag_id()!=null
                            &&item.getChildrenlist().get(position).getTag_name()!=null) {
                        // A chip already selected is deselected. Its name is removed by value,
                        // which takes the first equal entry.
                        if (mSelectInterestIds.contains(item.getChildrenlist().get(position).getInterest_tag_id())) {
                            mSelectInterestIds.remove(item.getChildrenlist().get(position).getInterest_tag_id());
                            mSelectInterestName.remove(item.getChildrenlist().get(position).getTag_name());
                        } else {
                            // The cap counts selections across all categories. With five ids held,
                            // a sixth pick shows the limit tip, through the view when one is set
                            // and otherwise as a toast. It then returns before the button and
                            // chips are touched.
                            if (mSelectInterestIds.size() >= 5) {
                                if (mUserInterestsView!=null){
                                    mUserInterestsView.showTopTip("爱好最多只可选择5个", R.mipmap.icon_warning);
                                }else {
                                    ToastUtil.showToast("爱好最多只可选择5个", R.mipmap.icon_warning);
                                }
                                return;
                            }
                            mSelectInterestIds.add(item.getChildrenlist().get(position).getInterest_tag_id());
                            mSelectInterestName.add(item.getChildrenlist().get(position).getTag_name());
                        }
                        // Runs after both add and remove, so removing the last id disables the
                        // right button and turns its text light gray.
                        setRightEnable();
                        // Only this row's chip adapter is notified; other rows see the new
                        // selection when they bind again.
                        interestsSecondAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
    private void setRightEnable(){
        if (mSelectInterestIds.size()>0) {
            mTitleBuild.setRightTextClickEnable(true).setRightTextColor(ContextCompat.getColor(mContext.get(),R.color.black_color));
        }else {
            mTitleBuild.setRightTextClickEnable(false).setRightTextColor(ContextCompat.getColor(mContext.get(),R.color.txt_light_gray));
        }
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint=new Paint();
        paint.setColor(ContextCompat.getColor(mContext.get(), R.color.bg_gray));
        paint.setStrokeWidth(DisplayUtil.dp2px(mContext.get(),1));
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return false;
    }

    /**
     * Dividers are indented 14 dp on the left, converted to pixels, and run to the right edge with
     * nothing hidden.
     */
    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return DisplayUtil.dp2px(mContext.get(),14);
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }
}
