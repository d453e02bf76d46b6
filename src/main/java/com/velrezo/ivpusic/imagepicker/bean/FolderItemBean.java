/*
 * Serializable folder entry for the image picker, holding name, path, a cover image and its
 * images. Two folders are equal when their paths match ignoring case; an argument of another type
 * logs the ClassCastException and falls back to identity comparison.
 */
package com.velrezo.ivpusic.imagepicker.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 功  能：文件夹数据实体类
 */
public class FolderItemBean implements Serializable{
    /**
     * 文件夹名
     */
    public String name;
    /**
     * 文件夹路径
     */
    public String path;
    /**
     * 封面图片
     */
    public ImageItemBean cover;
    /**
     * 文件夹中图片
     */
    public List<ImageItemBean> images;

    @Override
    public boolean equals(Object o) {
        try {
            FolderItemBean other = (FolderItemBean) o;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
