/*
 * Feeds a list of MineFragmentItemBean rows into an Android list view. Each row shows a text, a
 * background image and, optionally, an extra View supplied by the bean inside a RelativeLayout
 * slot. The adapter keeps the caller's ArrayList by reference, so getCount and getView read it
 * directly, and removeItem and addItem change it in place before asking the list to refresh.
 * getView reuses recycled rows through a ViewHolder stored as the row's tag.
 */
package wj.retroaction.app.activity.main_module.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import wj.retroaction.app.activity.main_module.R;
import wj.retroaction.app.activity.main_module.bean.mine.MineFragmentItemBean;

public class MineFragmentItemAdapter extends BaseAdapter{  
    /**
     * Caches the three child views of a row so recycled rows skip findViewById; it is set as the
     * row's tag on inflate and read back on reuse.
     */
    private static class ViewHolder {  
        TextView text;  
        ImageView img;
        RelativeLayout viewContent;
    }  
  
    public MineFragmentItemAdapter(Context context, ArrayList<MineFragmentItemBean> data) {  
        this.mContext = context;  
        this.itemData = data;  
    }  
  
    Context mContext;  
    ArrayList<MineFragmentItemBean> itemData;
  
    public int getCount() {  
        return itemData.size();  
    }  
  
  
    public Object getItem(int position) {  
        return itemData.get(position);  
    }  
  
    public long getItemId(int position) {  
        return position;  
    }  
    public View getView(int position, View convertView, ViewGroup parent) {  
        ViewHolder viewHolder;
        if(convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            // Inflated without a parent, so the layout params on the root of item_minefragment are
            // not applied against the list.
            convertView = mInflater.inflate(R.layout.item_minefragment, null);
        	viewHolder.text = (TextView) convertView.findViewById(R.id.tv_minefragment_item_text);
        	viewHolder.img = (ImageView) convertView.findViewById(R.id.iv_minefragment_item_img);
        	viewHolder.viewContent = (RelativeLayout) convertView.findViewById(R.id.rl_minefragment_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null bean leaves the recycled row showing whatever an earlier position set.
        MineFragmentItemBean mineFragmentItemBean = itemData.get(position);
        if (mineFragmentItemBean != null) {
        	viewHolder.text.setText(mineFragmentItemBean.getText());
        	viewHolder.img.setBackgroundResource(mineFragmentItemBean.getImageId());
			if (mineFragmentItemBean.getView_text() != null) {
				ViewGroup viewGroup = (ViewGroup) mineFragmentItemBean
						.getView_text().getParent();
				if (viewGroup != null) {
					// Clears every child of the view's old parent, not only this view, because a
					// View can have just one parent and addView below would throw otherwise.
					viewGroup.removeAllViews();
				}
				viewHolder.viewContent.removeAllViews();
				viewHolder.viewContent
						.addView(mineFragmentItemBean.getView_text());
			}  else {
				viewHolder.viewContent.removeAllViews();
            }
			// This runs after the view_text branch. When getView() is non-null it clears
			// viewContent and replaces view_text; when it is null, view_text is kept.
			if (mineFragmentItemBean.getView() != null) {
				ViewGroup viewGroup = (ViewGroup) mineFragmentItemBean
						.getView().getParent();
				if (viewGroup != null) {
					viewGroup.removeAllViews();
				}
				viewHolder.viewContent.removeAllViews();
				viewHolder.viewContent.addView(mineFragmentItemBean.getView());
			} else if (mineFragmentItemBean.getView_text() == null) {
				viewHolder.viewContent.removeAllViews();
            }
        }
        return convertView;
    }  
	/**
	 * Throws IndexOutOfBoundsException for an index outside 0 to size-1, as ArrayList.remove does.
	 */
	public void removeItem(int index) {
		itemData.remove(index);
		notifyDataSetChanged();
	}
	
	public void addItem(int index,MineFragmentItemBean mineFragmentItemBean) {
		itemData.add(index,mineFragmentItemBean);
		notifyDataSetChanged();
	}
}
