/*
 * Turns a growing list of tags into TextViews, and marks a tag as selected by looking up its
 * interest id in a list of chosen ids that the caller owns. Adding tags redraws the views, while
 * changing the caller's list only shows after the caller triggers a redraw. isSelectedPosition
 * answers both the view drawing and the flow layout's initial-selection query, so the two stay in
 * step.
 */
package wj.retroaction.app.activity.mine_module.userinfo.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.baselibrary.util.DisplayUtil;
import com.android.businesslibrary.widget.dropdownmenu.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.userinfo.bean.UserInterestsSecondBean;

/**
 * The interest tags of one group for a FlowTagLayout: a tag is shown selected while its id is in
 * the list of chosen ids, which the caller keeps and changes.
 */
public class TagUserInterestsAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    /**
     * Holds the caller's list itself, not a copy. Ids added to or removed from it change the
     * selection on the next getView without any call here.
     */
    private final List<String> mSelectIds;
    /**
     * Only grows: nothing here removes tags.
     */
    private final List<T> mDataList = new ArrayList<>();

    public TagUserInterestsAdapter(Context context, List<String> selectIds) {
        mContext = context;
        mSelectIds = selectIds;
    }

    /** Adds these tags and redraws. */
    public void onlyAddAll(List<T> datas) {
        // A null list adds nothing but still redraws. Passing the same tags twice shows each of
        // them twice.
        if (datas != null) {
            mDataList.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; otherwise a new one is made.
        // Because of that, every property below is set again.
        TextView tag = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        // 12dp of horizontal and 5dp of vertical padding, converted to pixels for this screen on
        // each call.
        int padH = DisplayUtil.dp2px(mContext, 12);
        int padV = DisplayUtil.dp2px(mContext, 5);
        tag.setPadding(padH, padV, padH, padV);
        tag.setGravity(Gravity.CENTER);
        tag.setTextSize(13);
        T item = getItem(position);
        // Items other than UserInterestsSecondBean show their String.valueOf text, so a null item
        // reads "null".
        tag.setText(item instanceof UserInterestsSecondBean ? ((UserInterestsSecondBean) item).getTag_name() : String.valueOf(item));
        boolean selected = isSelectedPosition(position);
        tag.setSelected(selected);
        tag.setBackgroundResource(R.drawable.mine_tag_bg);
        // Selected tags get white text, all others black.
        tag.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.white : R.color.black_color));
        return tag;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        T item = getItem(position);
        // Only UserInterestsSecondBean items can be selected, and a null id list selects nothing.
        // For example, with chosen ids ["3","7"], a tag whose id is "7" is selected and one with
        // "07" is not.
        return item instanceof UserInterestsSecondBean && mSelectIds != null
                && mSelectIds.contains(((UserInterestsSecondBean) item).getInterest_tag_id());
    }
}
