/*
 * Stand-in for pizidea's AndroidImagePicker (the library is not served by any registry here): the
 * process-wide picker state, holding the images currently selected (none until something selects).
 */
package com.pizidea.imagepicker;

import com.pizidea.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class AndroidImagePicker {
    private static final AndroidImagePicker INSTANCE = new AndroidImagePicker();

    private final List<ImageItem> selectedImages = new ArrayList<>();

    public static AndroidImagePicker getInstance() {
        return INSTANCE;
    }

    public List<ImageItem> getSelectedImages() {
        return selectedImages;
    }
}
