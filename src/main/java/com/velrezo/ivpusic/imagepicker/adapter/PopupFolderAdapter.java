/*
 * Backs the folder-picker list, where each row shows a folder's name, image count and Glide-loaded
 * cover, plus a check icon on the selected row. Row 0 is labeled as all images and shows the sum
 * of every folder's image count instead of its own. Tapping a row calls setSelectIndex, which
 * notifies the OnFolderChangeListener and redraws so the check moves.
 */
package com.velrezo.ivpusic.imagepicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velrezo.ivpusic.imagepicker.R;
import com.velrezo.ivpusic.imagepicker.bean.FolderItemBean;
import com.velrezo.ivpusic.imagepicker.listener.OnFolderChangeListener;

import java.util.List;

public class PopupFolderAdapter extends BaseAdapter {

    private Context context;
    /**
     * Same list instance the caller passed in; setData clears and refills it in place.
     */
    private List<FolderItemBean> folderList;
    /**
     * Index of the checked row, starting at 0.
     */
    private int selected = 0;
    private OnFolderChangeListener listener;

    public PopupFolderAdapter(Context context, List<FolderItemBean> folderList) {
        this.context = context;
        this.folderList = folderList;
    }

    /**
     * Null or empty input leaves the list empty.
     */
    public void setData (List<FolderItemBean> list) {
        folderList.clear();
        if (null != list && list.size() > 0) {
            folderList.addAll(list);
        }
        notifyDataSetChanged();
    }


    /**
     * Sums image counts over all entries, row 0 included; folders holding 10, 4 and 6 images give
     * 20.
     */
    private int getTotalImageSize () {
        int result = 0;
        if (folderList != null && folderList.size() > 0) {
            for (FolderItemBean itemBean : folderList) {
                result += itemBean.images.size();
            }
        }
        return result;
    }

    public void setSelectIndex(int index) {
        // Tapping the already-selected row fires no callback and no redraw.
        if (selected == index)
            return;
        if (listener != null) {
            // Runs before selected is updated, so getSelectIndex inside the callback still returns
            // the previous index; an index outside the list throws from get.
            listener.onChange(index, folderList.get(index));
        }
        selected = index;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selected;
    }

    public void setOnFloderChangeListener(OnFolderChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return folderList.size();
    }

    @Override
    public Object getItem(int position) {
        return folderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup root) {
        PopupFolderHolder viewHolder;
        // Rows are recycled: a new view stores its holder as its tag, and a reused view gets the
        // holder back from the tag.
        if (convertView == null) {
            viewHolder = new PopupFolderHolder();
            LayoutInflater mInflater = LayoutInflater.from(context);
            convertView = mInflater.inflate(R.layout.imagelist_item_folder, null);

            viewHolder.ivFolderImage = (ImageView) convertView.findViewById(R.id.ivFolderImage);
            viewHolder.ivSelected = (ImageView) convertView.findViewById(R.id.ivSelected);
            viewHolder.tvFolderName = (TextView) convertView.findViewById(R.id.tvFolderName);
            viewHolder.tvImageNum = (TextView) convertView.findViewById(R.id.tvImageNum);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PopupFolderHolder) convertView.getTag();
        }

        FolderItemBean item = folderList.get(position);
        // Row 0's own name and count are not shown, but it still uses its own cover.
        if (position == 0) {   //默认第一项显式所有图片
            viewHolder.tvFolderName.setText("所有图片");
            viewHolder.tvImageNum.setText("共"+getTotalImageSize()+"张");
            if (folderList.size() > 0) {
                Glide.with(context)
                    .load(item.cover.path)
                    .centerCrop()
                    .dontAnimate()
                    .thumbnail(0.5f)
                    .placeholder(R.drawable.ic_default_image)
                    .error(R.drawable.ic_default_image)
                    .into(viewHolder.ivFolderImage);
            }
        } else {  //文件夹item
            viewHolder.tvFolderName.setText(item.name);
            viewHolder.tvImageNum.setText("共"+item.images.size()+"张");
            if (folderList.size() > 0) {
                Glide.with(context)
                    .load(item.cover.path)
                    .centerCrop()
                    .dontAnimate()
                    .thumbnail(0.5f)
                    .placeholder(R.drawable.ic_default_image)
                    .error(R.drawable.ic_default_image)
                    .into(viewHolder.ivFolderImage);
            }
        }
        // Set on every bind so recycled rows do not keep a stale check icon.
        viewHolder.ivSelected.setVisibility(selected == position ? View.VISIBLE : View.GONE);
        // The listener captures this row's position and is replaced on each bind.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setSelectIndex(position);
            }
        });
        return convertView;
    }
}
