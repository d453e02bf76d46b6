package com.android.businesslibrary.picture;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.R;
import com.pizidea.imagepicker.AndroidImagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The bottom menu of the photo grids: take a photo (the form gets request code REQUEST_CAMERA, the
 * photo is in TEMP_PHOTO) or choose from the album (request code REQUEST_ALBUM, the photos are
 * AndroidImagePicker's selection), up to GridAdapter.MAX_COUNT photos with those already chosen.
 */
public class PopWindowUtil extends PopupWindow implements View.OnClickListener {

    /**
     * Request codes the form's onActivityResult tells apart.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_ALBUM = 2;

    /** The file of the last photo taken ("" before any). */
    public static String TEMP_PHOTO = "";

    private final Activity activity;
    private List<String> mSelectPath = new ArrayList<>();

    public PopWindowUtil(Activity activity) {
        super(activity);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.picture_pop_select, null);
        view.findViewById(R.id.picture_pop_camera).setOnClickListener(this);
        view.findViewById(R.id.picture_pop_album).setOnClickListener(this);
        view.findViewById(R.id.picture_pop_cancel).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background lets outside touches and back dismiss the window on older Android versions;
        // 0 is transparent.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /** The photos the form holds already (they count against the limit). */
    public void setmSelectPath(List<String> mSelectPath) {
        // Kept, not copied; null means no photos chosen yet.
        this.mSelectPath = mSelectPath == null ? new ArrayList<String>() : mSelectPath;
    }

    @Override
    public void onClick(View v) {
        // The menu closes whichever button was tapped.
        dismiss();
        int id = v.getId();
        if (id == R.id.picture_pop_cancel) {
            return;
        }
        // E.g. 6 photos chosen leaves room 3, and the album lets at most 3 more be picked.
        int room = GridAdapter.MAX_COUNT - mSelectPath.size();
        if (room <= 0) {
            ToastUtil.showToast(activity.getString(R.string.picture_max), R.mipmap.icon_warning);
        } else if (id == R.id.picture_pop_camera) {
            takePhoto();
        } else if (id == R.id.picture_pop_album) {
            AndroidImagePicker.getInstance().pickMulti(activity, room, REQUEST_ALBUM);
        }
    }

    private void takePhoto() {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // Without external storage the photo goes to the app's cache directory.
            dir = activity.getCacheDir();
        }
        dir.mkdirs();
        // The millisecond time keeps the names of separate shots apart.
        File photo = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        TEMP_PHOTO = photo.getAbsolutePath();
        // The camera writes through a media store entry for the file, as the other photo screens do
        // (a file:// address is refused by Android 7 and later).
        Uri output;
        try {
            ContentValues values = new ContentValues(1);
            values.put(MediaStore.Images.Media.DATA, TEMP_PHOTO);
            output = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            output = null;
        }
        if (output == null) {
            ToastUtil.showToast(activity.getString(R.string.picture_no_camera), R.mipmap.icon_warning);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        try {
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(activity.getString(R.string.picture_no_camera), R.mipmap.icon_warning);
        }
    }
}
