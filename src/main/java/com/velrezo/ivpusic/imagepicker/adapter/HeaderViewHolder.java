/*
 * Holds the take-photo icon view for the camera cell that ImageListAdapter places at position 0
 * when showCamera is set.
 */
package com.velrezo.ivpusic.imagepicker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.velrezo.ivpusic.imagepicker.R;

class HeaderViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivTakePhoto;

    public HeaderViewHolder(View view) {
        super(view);
        ivTakePhoto = (ImageView) view.findViewById(R.id.ivTakePhoto);
    }
}
