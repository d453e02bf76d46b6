/*
 * Supplies rows for an Android list from a list of MineFragmentItemBean items, each row showing a
 * text, a background image and up to two caller-supplied views. getView inflates item_minefragment
 * only for a row that is not being recycled. It keeps that row's child views in a ViewHolder
 * stored as the row's tag, then fills them from the bean at the given position. The adapter holds
 * the caller's list reference rather than a copy. removeItem and addItem change that shared list
 * and then call notifyDataSetChanged so the list view redraws.
 */
package wj.retroaction.activity.app.mainmodule.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import wj.retroaction.activity.app.mainmodule.R;
import wj.retroaction.activity.app.mainmodule.bean.mine.MineFragmentItemBean;

public class MineFragmentItemAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<MineFragmentItemBean> itemData;

    public MineFragmentItemAdapter(Context mContext,
                                   ArrayList<MineFragmentItemBean> itemData) {
        this.mContext = mContext;
        this.itemData = itemData;

    }

    @Override
    public int getCount() {
        return itemData.size();
    }

    @Override
    public Object getItem(int position) {
        return itemData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so after an insert or removal every later row reports a
        // different id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            convertView = mInflater.inflate(
                    R.layout.item_minefragment, null);
            viewHolder.text = (TextView) convertView
                    .findViewById(R.id.tv_minefragment_item_text);
            viewHolder.img = (ImageView) convertView
                    .findViewById(R.id.iv_minefragment_item_img);
            viewHolder.viewContent = (RelativeLayout) convertView.findViewById(R.id.rl_minefragment_content);
            viewHolder.viewContent_text = (RelativeLayout) convertView.findViewById(R.id.rl_minefragment_content_text);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its ViewHolder as tag, so no lookups are repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MineFragmentItemBean mineFragmentItemBean = itemData.get(position);
        // A null bean leaves every child of a recycled row as the previous item set it.
        if (mineFragmentItemBean != null) {
            viewHolder.text.setText(mineFragmentItemBean.getText());
            viewHolder.img.setBackgroundResource(mineFragmentItemBean.getImageId());
            // The container is cleared before adding so a recycled row never keeps another item's
            // view. The added view is first detached from any previous parent, since addView
            // throws otherwise.
            if (mineFragmentItemBean.getView()!= null){
                viewHolder.viewContent.removeAllViews();
                detachFromParent(mineFragmentItemBean.getView());
                viewHolder.viewContent.addView(mineFragmentItemBean.getView());
            } else {
                viewHolder.viewContent.removeAllViews();
            }
            if (mineFragmentItemBean.getView_text()!=null){
                viewHolder.viewContent_text.removeAllViews();
                detachFromParent(mineFragmentItemBean.getView_text());
                viewHolder.viewContent_text.addView(mineFragmentItemBean.getView_text());
            } else {
                viewHolder.viewContent_text.removeAllViews();
            }
        }


        return convertView;
    }

    /**
     * Removes the view from its current parent; a view with no parent or a parent that is not a
     * ViewGroup is left unchanged.
     */
    private static void detachFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    private static class ViewHolder {
        TextView text;
        ImageView img;
        RelativeLayout viewContent;
        RelativeLayout viewContent_text;
    }

    /**
     * index must be in 0..size-1 or the list throws IndexOutOfBoundsException; with items A,B,C,
     * removeItem(1) leaves A,C and C moves to position 1.
     */
    public void removeItem(int index){
        itemData.remove(index);
        notifyDataSetChanged();
    }
    /**
     * index may range over 0..size; with three items, addItem(3, bean) appends, while addItem(0,
     * bean) shifts every existing item down one position.
     */
    public void addItem(int index,MineFragmentItemBean bean){
        itemData.add(index,bean);
        notifyDataSetChanged();
    }

}
