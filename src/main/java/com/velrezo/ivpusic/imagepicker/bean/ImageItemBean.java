/*
 * Serializable image entry with file name and path; equality compares paths ignoring case, and an
 * argument of another type logs the cast failure and falls back to identity comparison.
 */
package com.velrezo.ivpusic.imagepicker.bean;

import java.io.Serializable;

/**
 * 功  能：图片数据实体类
 */
public class ImageItemBean implements Serializable{

    /**
     * 文件名称
     */
    public String name;

    /**
     * 文件路径
     */
    public String path;

    public ImageItemBean(String path, String name) {
        this.path = path;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        try {
            ImageItemBean other = (ImageItemBean) o;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }


}
