/*
 * Tests the cleaning complaint screen for order C8003. Choosing a reason and adding a photo
 * enables submit, and sending stores the complaint with its reason and image. The photo is put
 * into the image picker's shared selection, and the screen is then notified through
 * onActivityResult, as the album picker would do. That selection lives in a singleton, so setUp
 * clears it to keep a photo from one test out of the next.
 */
package wj.retroaction.app.activity.service_module.clean.page;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import server.StubServer;
import wj.retroaction.app.activity.service_module.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.settle;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.signIn;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.tap;
import static wj.retroaction.app.activity.service_module.TenantServiceScreens.waitFor;

@RunWith(RobolectricTestRunner.class)
public class CleanComplaintActivityTest {

    private CleanComplaintActivity complaint;

    @Before
    public void setUp() {
        signIn();
        // The activity is built from an Intent that carries the order id, instead of being opened
        // by URL.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanComplaintActivity.class)
                .putExtra("key_clean_order_id", "C8003");
        complaint = Robolectric.buildActivity(CleanComplaintActivity.class, intent).setup().get();
        AndroidImagePicker.getInstance().getSelectedImages().clear();
    }

    /** A photo chosen in the album, as the picker hands it back. */
    private void pickPhoto() throws Exception {
        // A real 40×30 JPEG is written to a temp file, so any code that reads the image finds a
        // valid file.
        File photo = File.createTempFile("dirty", ".jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        AndroidImagePicker.getInstance().getSelectedImages().add(new ImageItem(photo.getPath()));
        // Request code 2 is the code the screen handles as the album result. Data is null because
        // the images come from the picker's selection, not from the Intent.
        complaint.onActivityResult(2, Activity.RESULT_OK, null);
    }

    @Test
    public void complainsWithAReasonAndAPhoto() throws Exception {
        // The rb_clean_squalor choice is the one stored below as "保洁不干净".
        tap(complaint.findViewById(R.id.rb_clean_squalor));
        assertFalse("a photo is needed", complaint.findViewById(R.id.btn_repeat_clean_submit).isEnabled());
        pickPhoto();
        assertTrue(complaint.findViewById(R.id.btn_repeat_clean_submit).isEnabled());
        ((EditText) complaint.findViewById(R.id.et_repeat_clean_content)).setText("厨房没有擦");
        tap(complaint.findViewById(R.id.btn_repeat_clean_submit));
        waitFor(complaint::isFinishing);

        Map<String, Object> stored = StubServer.table("cleaning_complaints").get(0);
        assertEquals("保洁不干净", stored.get("return_reason"));
        // Exactly one image is stored, and row 2 of cleanings is expected to read "N" for
        // is_complaint after sending.
        assertEquals(1, ((List<?>) stored.get("imgs")).size());
        assertEquals("N", StubServer.table("cleanings").get(2).get("is_complaint"));
    }

    @Test
    public void aPhotoWithoutAReasonCannotBeSent() throws Exception {
        pickPhoto();
        // settle lets pending work run, so a late enable would show up; with a photo and no
        // reason, submit must stay disabled.
        settle();
        assertFalse(complaint.findViewById(R.id.btn_repeat_clean_submit).isEnabled());
    }
}
