/*
 * Caches an image cell's photo, checkmark icon and selection mask overlay; ImageListAdapter shows
 * the mask and checked icon together when the cell's path is selected.
 */
package com.velrezo.ivpusic.imagepicker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.velrezo.ivpusic.imagepicker.R;

class ViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivPhoto;
    public ImageView ivPhotoCheaked;
    public View mask;

    public ViewHolder(View view) {
        super(view);
        ivPhotoCheaked = (ImageView) view.findViewById(R.id.ivPhotoCheaked);
        ivPhoto = (ImageView) view.findViewById(R.id.ivImage);
        mask = view.findViewById(R.id.mask);
    }
}
