/*
 * Feeds a RecyclerView grid of images, optionally preceded by one camera cell at position 0. When
 * showCamera is set, getItemViewType, getItemCount and getItem all shift positions by one, and
 * onCreateViewHolder picks HeaderViewHolder or ViewHolder by that type. Each image cell loads its
 * path through Glide. In multi-select mode it also shows a checkmark and mask whenever its path is
 * in Constant.imageList. Clicks go to the OnItemClickListener, with separate callbacks for the
 * camera, the whole image and the checkbox.
 */
package com.velrezo.ivpusic.imagepicker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.velrezo.ivpusic.imagepicker.Constant;
import com.velrezo.ivpusic.imagepicker.R;
import com.velrezo.ivpusic.imagepicker.bean.ImageItemBean;
import com.velrezo.ivpusic.imagepicker.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private boolean showCamera;
    private boolean mutiSelect; //是否支持图片多选
    /**
     * Replaced by the constructor with the caller's list, so the adapter reads the caller's list
     * directly.
     */
    public List<ImageItemBean> imagesList = new ArrayList<>();
    private OnItemClickListener listener;
    private static final int ITEM_TYPE_CAMERA = 0;  //call photo item
    private static final int ITEM_TYPE_IAMGE = 1;   //image item


    public ImageListAdapter(Context context, List<ImageItemBean> imagesList) {
        this.imagesList = imagesList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_CAMERA) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.imagelist_item_take_photo, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.imagelist_item_image, parent, false);
            return new ViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ImageItemBean item = getItem(position);
        // The camera cell has no item; getItem returns null for it.
        if (position == 0 && showCamera) {  //调用拍照
            ((HeaderViewHolder) viewHolder).ivTakePhoto.setImageResource(R.drawable.ic_take_photo);
            ((HeaderViewHolder) viewHolder).ivTakePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCameraClick();
                    }
                }
            });
        } else { //图片
            if (item != null) {
                final ViewHolder holder = (ViewHolder) viewHolder;
                if (mutiSelect) {
                    // The checkmark is redrawn only when onCheckedClick returns 1. It is then read
                    // from Constant.imageList membership after the callback rather than toggled
                    // locally. The position passed includes the camera offset.
                    holder.ivPhotoCheaked.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //执行选中回调
                            if (null != listener && 1 == listener.onCheckedClick(position, item)) {
                                if (Constant.imageList.contains(item.path)) { //选中
                                    holder.mask.setVisibility(View.VISIBLE);
                                    holder.ivPhotoCheaked.setImageResource(R.drawable.ic_checked);
                                } else { //取消选中
                                    holder.mask.setVisibility(View.GONE);
                                    holder.ivPhotoCheaked.setImageResource(R.drawable.ic_unchecked);
                                }
                            }
                        }
                    });
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The position passed on includes the camera offset, so with the
                            // camera shown the first image reports 1.
                            listener.onImageClick(position, item);
                        }
                    }
                });
                // Loads a half-size thumbnail first and shows the default image while loading or
                // on failure.
                Glide.with(context)
                    .load(item.path)
                    .centerCrop()
                    .dontAnimate()
                    .thumbnail(0.5f)
                    .placeholder(R.drawable.ic_default_image)
                    .error(R.drawable.ic_default_image)
                    .into(holder.ivPhoto);
                // Re-applies the check state on every bind because recycled holders keep the
                // previous cell's mask and icon.
                if (mutiSelect) {
                    holder.ivPhotoCheaked.setVisibility(View.VISIBLE);
                    if (Constant.imageList.contains(item.path)) {
                        holder.mask.setVisibility(View.VISIBLE);
                        holder.ivPhotoCheaked.setImageResource(R.drawable.ic_checked);
                    } else {
                        holder.mask.setVisibility(View.GONE);
                        holder.ivPhotoCheaked.setImageResource(R.drawable.ic_unchecked);
                    }
                } else {
                    holder.ivPhotoCheaked.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Maps an adapter position to a list entry; with the camera shown, position 3 reads
     * imagesList.get(2) and position 0 gives null.
     */
    public ImageItemBean getItem(int index) {
        if (showCamera) {
            return index==0 ? null : imagesList.get(index-1);
        } else {
            return imagesList.get(index);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && showCamera)
            return ITEM_TYPE_CAMERA;
        return ITEM_TYPE_IAMGE;
    }

    @Override
    public int getItemCount() {
        // With the camera shown, 5 images yield 6 cells.
        return showCamera ? imagesList.size()+1 : imagesList.size();
    }

    /**
     * No notify is issued here; the new value applies to later binds and count queries.
     */
    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    /**
     * Likewise applies only on later binds.
     */
    public void setMutiSelect(boolean multiSelect) {
        this.mutiSelect = multiSelect;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
