/*
 * Process-wide static state; the image adapter treats paths in imageList as selected.
 */
package com.velrezo.ivpusic.imagepicker;

import java.util.ArrayList;
import java.util.HashMap;

public class Constant {
    public static ArrayList<String> imageList = new ArrayList<>();//选中图片
    public static HashMap<String, String> latImageList = new HashMap<String, String>();

}
