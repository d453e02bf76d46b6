/*
 * Stand-in for pizidea's AndroidImagePicker (the library is not served by any registry here): the
 * process-wide picker state, holding the images currently selected (none until something selects).
 * pickMulti lets the user choose pictures with the device's own picker (through PickActivity).
 */
package com.pizidea.imagepicker;

import android.app.Activity;
import android.content.Intent;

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

    /**
     * Lets the user choose up to limit pictures; when chosen they are the selection (local file
     * paths) and activity gets requestCode back with RESULT_OK.
     */
    public void pickMulti(Activity activity, int limit, int requestCode) {
        Intent intent = new Intent(activity, PickActivity.class);
        intent.putExtra(PickActivity.EXTRA_LIMIT, limit);
        activity.startActivityForResult(intent, requestCode);
    }
}
