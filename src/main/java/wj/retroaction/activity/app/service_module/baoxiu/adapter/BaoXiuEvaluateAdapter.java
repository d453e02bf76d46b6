/*
 * Shows the evaluation labels for one star rating as tappable text cells that toggle between
 * selected and unselected styling. Selected label ids and names go into two parallel lists, which
 * are created on the first selection, and getView re-applies the selected look from the id list.
 * After every toggle the host's checkSubmit callback runs so it can re-check its submit button.
 * getSelectedLableId and getSelectedLable turn the lists into single strings, and setNewData swaps
 * the labels without touching the selections.
 */
package wj.retroaction.activity.app.service_module.baoxiu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.activity.app.service_module.baoxiu.bean.EvaDetailBean;
import wj.retroaction.activity.app.servicemodule.R;

public class BaoXiuEvaluateAdapter extends BaseAdapter {

    /**
     * Labels for the current star level, replaced by setNewData. getCount reads its size, so it
     * must not be null.
     */
    List<EvaDetailBean.ObjBean.EvaluationLabelMapBean.StarsBean> starsBeenList;
    /**
     * Ids of selected labels in click order. It stays null until the first selection and grows in
     * step with selLable.
     */
    ArrayList<String> selLableId;
    /**
     * Names of the selected labels, added and removed together with the matching id in selLableId.
     */
    ArrayList<String> selLable;
    Context mContext;
    /**
     * Host callback, run after each toggle whichever way the label changed.
     */
    CheckSubmitBtn mCheckSubmitBtn;

    public interface CheckSubmitBtn {
        void checkSubmit();
    }

    public BaoXiuEvaluateAdapter(List<EvaDetailBean.ObjBean.EvaluationLabelMapBean.StarsBean> starsBeenList, Context mContext, CheckSubmitBtn checkSubmitBtn) {
        this.starsBeenList = starsBeenList;
        this.mContext = mContext;
        this.mCheckSubmitBtn = checkSubmitBtn;
    }

    @Override
    public int getCount() {
        return starsBeenList.size();
    }

    @Override
    public Object getItem(int position) {
        return starsBeenList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call, so no convertView is reused. The selection
        // styling starts from the layout's defaults and is then restored from the stored lists,
        // and the tag must start as "unClick" or getTag() throws here.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grideview_layout, null, false);
        final TextView tvLable = (TextView) convertView.findViewById(R.id.tv_lable);
        tvLable.setText(starsBeenList.get(position).getLabel_name());
        // The match is by label id, so after setNewData a label keeps its selected look if the new
        // list holds the same id.
        if (selLableId != null && selLableId.contains(starsBeenList.get(position).getLabel_id())) {
            tvLable.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.select_lable));
            tvLable.setTextColor(mContext.getResources().getColor(R.color.zise_normal));
            tvLable.setTag("isClick");
        }
        tvLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选中状态记录在标签的tag中
                if (tvLable.getTag().toString().equals("unClick")) {
                    if (selLableId == null) {
                        selLableId = new ArrayList<>();
                    }
                    if (selLable == null) {
                        selLable = new ArrayList<>();
                    }
                    tvLable.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.select_lable));
                    tvLable.setTextColor(mContext.getResources().getColor(R.color.zise_normal));
                    tvLable.setTag("isClick");
                    // Id and name are appended together, so index i in both lists refers to the
                    // same label.
                    selLableId.add(starsBeenList.get(position).getLabel_id());
                    selLable.add(starsBeenList.get(position).getLabel_name());
                } else {
                    tvLable.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.unselect_lable));
                    tvLable.setTextColor(mContext.getResources().getColor(R.color.txt_light_grey));
                    tvLable.setTag("unClick");
                    // With a String argument this is List.remove(Object), which drops the first
                    // equal entry rather than removing by index.
                    selLableId.remove(starsBeenList.get(position).getLabel_id());
                    selLable.remove(starsBeenList.get(position).getLabel_name());
                }
                // This runs after both branches, so the host rechecks on every select and
                // unselect.
                mCheckSubmitBtn.checkSubmit();
            }
        });
        return convertView;
    }

    /**
     * The selection lists are kept, so callers must clear them separately when the labels change
     * meaning.
     */
    public void setNewData(List<EvaDetailBean.ObjBean.EvaluationLabelMapBean.StarsBean> data) {
        this.starsBeenList = data;
        notifyDataSetChanged();
    }


    public String getSelectedLableId() {
        String result = "";
        if (selLableId != null) {
            // ArrayList.toString gives a form like "[3, 7]", and stripping the brackets leaves "3,
            // 7" (comma plus space). An empty list yields "".
            result = selLableId.toString().replaceAll("\\[", "").replaceAll("\\]", "");
        }
        return result;
    }

    /**
     * Only the id list is cleared here; clearSelectedLable must also be called to keep the two
     * lists aligned.
     */
    public void clearSelectedLableId() {
        if (selLableId != null) {
            selLableId.clear();
        }
    }

    public String getSelectedLable() {
        String result = "";
        if (selLable != null) {
            result = selLable.toString().replaceAll("\\[", "").replaceAll("\\]", "");
        }
        return result;
    }

    public void clearSelectedLable() {
        if (selLable != null) {
            selLable.clear();
        }
    }


}
