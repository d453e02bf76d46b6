/*
 * Callback fired when the user switches folder, giving the folder's list position and its data.
 */
package com.velrezo.ivpusic.imagepicker.listener;

import com.velrezo.ivpusic.imagepicker.bean.FolderItemBean;

public interface  OnFolderChangeListener {
    /**
     * 文件夹切换
     *
     * @param position 位置
     */
    public void onChange(int position, FolderItemBean info);
}
