/*
 * Backs a grid of selectable evaluation labels for one rating level. Tapping a label toggles its
 * style and its tag between isClick and unClick, adds or removes its id and name in two parallel
 * lists, then calls CheckSubmitBtn.checkSubmit so the host can react. The host reads the choices
 * as comma-separated strings and clears the two lists separately. setNewData swaps the labels but
 * keeps the selections.
 */
package wj.retroaction.app.activity.service_module.baoxiu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.bean.EvaDetailBean;

public class BaoXiuEvaluateAdapter extends BaseAdapter {
    List<EvaDetailBean.ObjBean.EvaluationLabelMapBean.StarsBean> starsBeenList;
    Context mContext;
    /**
     * Both lists are created on the first selection and stay null until then; while null, the
     * getters return an empty string.
     */
    ArrayList<String> selLableId;
    ArrayList<String> selLable;
    CheckSubmitBtn mCheckSubmitBtn;

    public BaoXiuEvaluateAdapter(List<EvaDetailBean.ObjBean.EvaluationLabelMapBean.StarsBean> starsBeenList, Context mContext, CheckSubmitBtn CheckSubmitBtn) {
        this.starsBeenList = starsBeenList;
        this.mContext = mContext;
        this.mCheckSubmitBtn = CheckSubmitBtn;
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
        // A new view is inflated on every call; convertView is never reused. The selection
        // styling is restored from the stored ids.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_grideview_layout, null);
        final TextView tv = (TextView) v.findViewById(R.id.tv_lable);
        tv.setText(starsBeenList.get(position).getLabel_name());
        // A row whose id is already selected is restyled and tagged isClick; other rows keep the
        // style and tag from the layout, which onClick then reads.
        if (selLableId != null && selLableId.contains(starsBeenList.get(position).getLabel_id())) {
            tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.select_lable));
            tv.setTextColor(mContext.getResources().getColor(R.color.zise_normal));
            tv.setTag("isClick");
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tag other than unClick takes the deselect branch.
                if (tv.getTag().toString().equals("unClick")) {
                    if (selLableId == null) {
                        selLableId = new ArrayList<>();
                    }
                    if (selLable == null)
                        selLable = new ArrayList<>();

                    tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.select_lable));
                    tv.setTextColor(mContext.getResources().getColor(R.color.zise_normal));
                    tv.setTag("isClick");
                    selLableId.add(starsBeenList.get(position).getLabel_id());
                    selLable.add(starsBeenList.get(position).getLabel_name());

                } else {
                    tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.unselect_lable));
                    tv.setTextColor(mContext.getResources().getColor(R.color.txt_light_grey));
                    tv.setTag("unClick");
                    // remove(Object) drops the first equal entry, so each deselect removes one id
                    // and one name.
                    selLableId.remove(starsBeenList.get(position).getLabel_id());
                    selLable.remove(starsBeenList.get(position).getLabel_name());
                }
                // Called after every toggle, in both branches, so the host sees each change to the
                // selection.
                mCheckSubmitBtn.checkSubmit();

            }
        });
        return v;
    }

    public void setNewData(List<EvaDetailBean.ObjBean.EvaluationLabelMapBean.StarsBean> newData) {
        // Selections are not cleared, so a new label whose id is still in selLableId is drawn as
        // selected.
        starsBeenList = newData;
        notifyDataSetChanged();
    }

    /**
     * 返回所有选中的标签ID列表
     */
    public String getSelectedLableId() {
        // ArrayList.toString gives [3, 7]; stripping both brackets leaves 3, 7. An empty list
        // gives an empty string.
        return selLableId != null ? selLableId.toString().replaceAll("\\[", "").replaceAll("\\]", "") : "";
    }

    /**
     * Clears only the id list; clearSelectedLable must also be called to empty the names. The list
     * stays allocated, so later taps add to it.
     */
    public void clearSelectedLableId() {
        if (selLableId != null)
            selLableId.clear();
    }

    /**
     * 返回所有选择的标签Name列表
     */
    public String getSelectedLable() {
        return selLable != null ? selLable.toString().replaceAll("\\[", "").replaceAll("\\]", "") : "";
    }

    public void clearSelectedLable() {
        if (selLable != null)
            selLable.clear();
    }

    public interface CheckSubmitBtn {
        void checkSubmit();
    }


}
