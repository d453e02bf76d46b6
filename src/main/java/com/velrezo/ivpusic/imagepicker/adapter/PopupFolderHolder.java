/*
 * Caches the four views of one folder row, stored as the row view's tag by PopupFolderAdapter.
 */
package com.velrezo.ivpusic.imagepicker.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PopupFolderHolder {
    public ImageView ivFolderImage;
    public ImageView ivSelected;
    public TextView tvFolderName;
    public TextView tvImageNum;
}
