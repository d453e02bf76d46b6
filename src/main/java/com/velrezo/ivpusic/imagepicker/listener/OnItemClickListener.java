package com.velrezo.ivpusic.imagepicker.listener;

import com.velrezo.ivpusic.imagepicker.bean.ImageItemBean;

/**
 * onCheckedClick returns an int status for the check attempt, not a boolean.
 */
public interface OnItemClickListener {

    /**
     * 选择（打勾）
     *
     * @param position 位置
     * @param imageItem 图片数据
     * @return 是否可选择
     */
    public int onCheckedClick(int position, ImageItemBean imageItem);

    /**
     * 打开相机
     */
    public void onCameraClick();

    /**
     * item 图片被点击
     *
     * @param position 位置
     * @param imageItem 图片数据
     */
    public void onImageClick(int position, ImageItemBean imageItem);
}
