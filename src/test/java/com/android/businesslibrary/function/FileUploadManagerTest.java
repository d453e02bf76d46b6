/*
 * Tests FileUploadManager.uploadSingleImage against the in-process StubServer. The server is
 * started once for the class and reset before each test, so its uploads table starts empty. Each
 * test writes a small temp file, starts the upload with an Answer listener, and polls until the
 * listener hears success or failure. The server's table then shows whether the file was stored.
 */
package com.android.businesslibrary.function;

import android.os.Looper;

import com.android.baselibrary.base.BaseApplication;
import com.android.businesslibrary.listener.UploadImageListener;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FileUploadManagerTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** Records the one answer of an upload. */
    static class Answer implements UploadImageListener {
        /**
         * Stays null until success; together with failed, it tells await when to stop.
         */
        String url;
        boolean failed;

        @Override
        public void uploadImageSuccess(String url) {
            this.url = url;
        }

        @Override
        public void uploadImageFailed() {
            failed = true;
        }

        void await() throws InterruptedException {
            // Polls up to 250 times at 20 ms, about five seconds, idling the main looper each
            // round so callbacks posted there reach the listener; on timeout it returns quietly
            // and leaves the assertions to fail.
            for (int i = 0; i < 250 && url == null && !failed; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    private static String file(String name) throws Exception {
        // createTempFile takes the name as the suffix, so the file ends in the given extension,
        // which is what the server judges the type by in these tests.
        File file = File.createTempFile("upload", name);
        FileOutputStream out = new FileOutputStream(file);
        // The content is a few arbitrary bytes; the tests check where the file goes, not what it
        // holds.
        out.write(new byte[]{1, 2, 3, 4});
        out.close();
        return file.getPath();
    }

    @Test
    public void uploadedPictureComesBackAsItsStoredUrl() throws Exception {
        StubServer.reset();
        Answer answer = new Answer();
        FileUploadManager.uploadSingleImage(file("room.jpg"), answer);
        answer.await();

        List<Map<String, Object>> uploads = StubServer.table("uploads");
        assertEquals(1, uploads.size());
        // The url handed to the listener is the one the server recorded, and it starts with the
        // stub server's own address.
        assertEquals(uploads.get(0).get("url"), answer.url);
        assertTrue(answer.url.startsWith(StubServer.url()));
    }

    @Test
    public void refusedFileTypeIsReportedAsFailure() throws Exception {
        StubServer.reset();
        Answer answer = new Answer();
        // A name ending in .exe is refused: the listener gets the failure callback, no url arrives
        // and nothing is stored.
        FileUploadManager.uploadSingleImage(file("notes.exe"), answer);
        answer.await();

        assertTrue(answer.failed);
        assertNull(answer.url);
        assertTrue(StubServer.table("uploads").isEmpty());
    }
}
