/*
 * Stand-in for pizidea's AndroidImagePicker ImageItem (the library is not served by any registry
 * here): one picked image, by its file path.
 */
package com.pizidea.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
