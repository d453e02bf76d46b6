package com.velrezo.ivpusic.imagepicker.listener;

import java.io.File;
import java.io.Serializable;

/**
 * Serializable so an implementation can be passed inside an Intent or Bundle extra.
 */
public interface Callback extends Serializable {

    /**
     * 选中一个图片
     *
     * @param path
     */
    void onSingleImageSelected(String path);

    /**
     * 打开相机
     */
    void onCameraShot(File imageFile);

    /**
     * 选中一个图片
     *
     * @param path
     */
    void onImageSelected(String path);

    /**
     * 取消选中
     *
     * @param path
     */
    void onImageUnselected(String path);


    /**
     * 预览Activity 页码切换
     * @param total
     * @param index
     * @param isCheck
     */
    void onPreviewChanged(int total, int index, boolean isCheck);

}
