/*
 * Runs two picker adapters under Robolectric and checks what they show and report. The image grid
 * adapter is checked with the camera header on: the header moves each image down one position,
 * checking a cell shows its mask, and a plain click on the cell is reported as an image click. The
 * folder popup adapter is checked for its extra first row, the label of a real folder, and a
 * second tap on the selected row that reports nothing. Constant.imageList is static and is cleared
 * in setUp, so paths added by one test's listener cannot mark cells in the next.
 */
package com.velrezo.ivpusic.imagepicker.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velrezo.ivpusic.imagepicker.Constant;
import com.velrezo.ivpusic.imagepicker.R;
import com.velrezo.ivpusic.imagepicker.bean.FolderItemBean;
import com.velrezo.ivpusic.imagepicker.bean.ImageItemBean;
import com.velrezo.ivpusic.imagepicker.listener.OnFolderChangeListener;
import com.velrezo.ivpusic.imagepicker.listener.OnItemClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class ImageListAdapterTest {
    private Activity activity;
    private FrameLayout parent;
    /**
     * Two images shared by both tests; kitchen comes second, so with the camera header in front it
     * sits at grid position 2.
     */
    private final ImageItemBean room = new ImageItemBean("/sdcard/DCIM/room.jpg", "room.jpg");
    private final ImageItemBean kitchen = new ImageItemBean("/sdcard/DCIM/kitchen.jpg", "kitchen.jpg");

    @Before
    public void setUp() {
        // A fully set-up activity gives a context to inflate rows with, and parent is the
        // ViewGroup that onCreateViewHolder inflates against.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        Constant.imageList.clear();
    }

    /**
     * Creates and binds a holder as RecyclerView would, taking the view type from the position, so
     * position 0 gives a HeaderViewHolder when the camera is shown.
     */
    private RecyclerView.ViewHolder bound(ImageListAdapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void theGridLeadsWithTheCameraAndMarksWhatThePickerChecks() {
        // Records camera and image clicks in order, so the last check also proves that the
        // check-mark click never reached onImageClick.
        final List<String> heard = new ArrayList<>();
        ImageListAdapter adapter = new ImageListAdapter(activity, Arrays.asList(room, kitchen));
        adapter.setShowCamera(true);
        adapter.setMutiSelect(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public int onCheckedClick(int position, ImageItemBean imageItem) {
                // Puts the path into the static selected list; the last assertion binds position 2
                // into a new holder and still expects the mask.
                Constant.imageList.add(imageItem.path);
                return 1;
            }

            @Override
            public void onCameraClick() {
                heard.add("camera");
            }

            @Override
            public void onImageClick(int position, ImageItemBean imageItem) {
                heard.add(imageItem.name);
            }
        });
        // Two images plus the camera header make 3 items; position 0 holds no image, so getItem
        // gives null there, and kitchen, second in the list, comes back at position 2.
        assertEquals(3, adapter.getItemCount());
        assertNull(adapter.getItem(0));
        assertSame(kitchen, adapter.getItem(2));

        ((HeaderViewHolder) bound(adapter, 0)).ivTakePhoto.performClick();
        // The header's camera button was clicked just above; the kitchen cell starts unmasked
        // because nothing is selected yet.
        ViewHolder cell = (ViewHolder) bound(adapter, 2);
        assertEquals(View.GONE, cell.mask.getVisibility());
        // The check mark goes through onCheckedClick and shows the mask on this same holder.
        cell.ivPhotoCheaked.performClick();
        assertEquals(View.VISIBLE, cell.mask.getVisibility());
        // A click on the rest of the cell counts as an image click, not as a check.
        cell.itemView.performClick();
        assertEquals("[camera, kitchen.jpg]", heard.toString());
        // A new holder bound at the same position shows the mask too, so the checked state
        // outlives the holder.
        assertEquals(View.VISIBLE, ((ViewHolder) bound(adapter, 2)).mask.getVisibility());
    }

    @Test
    public void theFolderListLeadsWithAllImagesAndTellsOnlyRealChanges() {
        // Two folders holding 2 + 1 = 3 images in all, the total the first row shows.
        FolderItemBean camera = folder("Camera", room, kitchen);
        FolderItemBean screenshots = folder("Screenshots", kitchen);
        // Created with an empty list and filled through setData, so the rows below come from
        // setData.
        PopupFolderAdapter adapter = new PopupFolderAdapter(activity, new ArrayList<FolderItemBean>());
        adapter.setData(Arrays.asList(camera, screenshots));
        final List<String> changes = new ArrayList<>();
        adapter.setOnFloderChangeListener(new OnFolderChangeListener() {
            @Override
            public void onChange(int position, FolderItemBean info) {
                changes.add(position + ":" + info.name);
            }
        });

        // Row 0 is none of the folders: it has the combined label, the total of 3 images and,
        // before any tap, the selected mark.
        View all = adapter.getView(0, null, parent);
        assertEquals("所有图片", ((TextView) all.findViewById(R.id.tvFolderName)).getText().toString());
        assertEquals("共3张", ((TextView) all.findViewById(R.id.tvImageNum)).getText().toString());
        assertEquals(View.VISIBLE, all.findViewById(R.id.ivSelected).getVisibility());
        // Row 1 shows the Screenshots folder without the selected mark.
        View second = adapter.getView(1, null, parent);
        assertEquals("Screenshots", ((TextView) second.findViewById(R.id.tvFolderName)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.ivSelected).getVisibility());

        // Two taps on the same row give one change, 1:Screenshots, and leave the selection at
        // index 1; the second tap, on the row already selected, is not reported.
        second.performClick();
        second.performClick();
        assertEquals("[1:Screenshots]", changes.toString());
        assertEquals(1, adapter.getSelectIndex());
    }

    /**
     * Builds a folder whose cover is its first image, so at least one image must be given because
     * images[0] is read.
     */
    private static FolderItemBean folder(String name, ImageItemBean... images) {
        FolderItemBean folder = new FolderItemBean();
        folder.name = name;
        folder.path = "/sdcard/DCIM/" + name;
        folder.images = Arrays.asList(images);
        folder.cover = images[0];
        return folder;
    }
}
