/*
 * Tests AdPresenter.getAd under Robolectric against a local stub server. Each test prepares the
 * server's data, asks for the start-page ad of one city, then polls for the result, idling the
 * main looper between polls so results posted there are processed. One test checks the cached ad
 * under the shared-preference key sp_first_ad. The other checks that a picture file appears under
 * FileHelper's default path.
 */
package com.android.baselibrary.util.firstad;

import android.os.Looper;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.multithreaddownload.dbcontrol.FileHelper;
import com.android.baselibrary.util.SPUtils;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AdPresenterTest {

    /**
     * The server starts once per class; each test resets it itself.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /**
     * Polls up to 250 times, 20 ms apart, which is about 5 seconds. On timeout it returns null,
     * and the caller's first use of the result then fails the test.
     */
    private static AdBean cachedAd() throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            AdBean bean = SPUtils.getObject("sp_first_ad", AdBean.class);
            if (bean != null) {
                return bean;
            }
            Thread.sleep(20);
            // Idling runs whatever the request posted to the main looper. Without it, a result
            // handed to the main thread would never be stored.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    /**
     * Adds a start-page link banner for one city to the stub's banners table, with img as a
     * relative path.
     */
    private static void banner(String id, String city) {
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("banner_id", id);
        banner.put("banner_type", "PAGE_LINK");
        banner.put("subcategoryId", "START_PAGE");
        banner.put("cityName", city);
        banner.put("img", "files/" + id + ".jpg");
        banner.put("url", "http://page.invalid/" + id);
        StubServer.table("banners").add(banner);
    }

    @Test
    public void startPageAdOfTheCityIsKept() throws Exception {
        StubServer.reset();
        StubServer.table("banners").clear();
        banner("b1", "南京市");
        banner("b2", "杭州市");
        new AdPresenter(RuntimeEnvironment.getApplication()).getAd("APP", "杭州市", "START_PAGE");

        AdBean ad = cachedAd();
        // Of the two cities' banners, only the one for the city passed to getAd must be cached.
        assertEquals(1, ad.getObj().size());
        assertEquals("b2", ad.getObj().get(0).getBanner_id());
        // The stored img was relative, so a prefix of the server's URL shows the presenter made
        // the path absolute.
        assertTrue(ad.getObj().get(0).getImg().startsWith(StubServer.url()));
    }

    @Test
    public void pictureOfTheNewAdIsFetchedWhenTheLastAdHadNoLink() throws Exception {
        StubServer.reset();
        File picture = new File(FileHelper.getFileDefaultPath(), "ad.jpg");
        // Deleted first so that a file left from an earlier run cannot satisfy the check.
        picture.delete();
        // The cached ad's url is empty, which is the no-link case named in the test's title.
        SPUtils.putObject("sp_first_ad", new Gson().fromJson(
                "{\"code\":200,\"obj\":[{\"banner_id\":\"b0\",\"img\":\"http://page.invalid/0.jpg\",\"url\":\"\"}]}", AdBean.class));
        new AdPresenter(RuntimeEnvironment.getApplication()).getAd("APP", "杭州市", "START_PAGE");

        // Polls for the file the same way cachedAd polls for preferences, idling the main looper
        // between tries.
        for (int i = 0; i < 250 && !picture.isFile(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(picture.isFile());
    }
}
