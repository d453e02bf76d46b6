/*
 * Sends requests through OkHttpClientManager.postAsyn to StubServer at literal http addresses and
 * checks what reaches the callback. Every callback is a Kept, which records either outcome in the
 * shared answers list and keeps onError's message. await pumps the main looper until that list has
 * an entry, so each test posts once, awaits, then reads answers or errorMsg.
 */
package wj.retroaction.app.activity.okhttp;

import android.os.Looper;

import com.squareup.okhttp.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older screens' requests: a literal http address reaches the server stand-in, answers come back parsed. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpClientManagerTest {

    /** A dictionary entry as the repair-type screen reads it. */
    static class Entry {
        /**
         * Field names match the keys of the dictionary JSON, so the parsed entries fill them.
         */
        String name;
        String code;
    }

    private final List<Object> answers = new ArrayList<>();
    /**
     * Starts as "none", so a null after a failure shows that onError was given no message.
     */
    private String errorMsg = "none";

    @Before
    public void setUp() {
        // Started once and reset before each test, so every test sees the seeded data.
        StubServer.start();
        StubServer.reset();
    }

    /**
     * Tests create it as an anonymous subclass with empty braces, which keeps the type argument in
     * the class's generic superclass at runtime.
     */
    private abstract class Kept<T> extends OkHttpClientManager.ResultCallback<T> {
        @Override
        public void onError(Request request, String msg, Exception e) {
            errorMsg = msg;
            answers.add(e);
        }

        @Override
        public void onResponse(T response) {
            answers.add(response);
        }
    }

    /**
     * Takes names and values in alternating order; an odd count throws on the missing value.
     */
    private static List<OkHttpClientManager.Param> params(String... pairs) {
        List<OkHttpClientManager.Param> params = new ArrayList<>();
        for (int i = 0; i < pairs.length; i += 2) {
            params.add(new OkHttpClientManager.Param(pairs[i], pairs[i + 1]));
        }
        return params;
    }

    private void await() {
        long end = System.currentTimeMillis() + 5000;
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            // The answer comes on another thread and is handed over through the main looper, which
            // Robolectric only runs when told to.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Exactly one entry, so a callback fired twice, or both onResponse and onError, fails the
        // test.
        assertEquals(1, answers.size());
    }

    @Test
    public void repairTypesArriveAsBeans() {
        OkHttpClientManager.postAsyn("http://app.example/api/common/0101", params("code", "008"), new Kept<List<Entry>>() {
        });
        await();
        @SuppressWarnings("unchecked")
        List<Entry> types = (List<Entry>) answers.get(0);
        // Code 008 yields three entries, the first with code 008001.
        assertEquals(3, types.size());
        assertEquals("水电", types.get(0).name);
        assertEquals("008001", types.get(0).code);
    }

    @Test
    public void aRefusalGoesToOnErrorWithTheBody() {
        // Without the code parameter the server refuses, and the message passed to onError holds
        // the JSON body with code 400.
        OkHttpClientManager.postAsyn("http://app.example/api/common/0101", params(), new Kept<List<Entry>>() {
        });
        await();
        assertTrue(errorMsg, errorMsg.contains("\"code\":400"));
    }

    @Test
    public void aStringCallbackReadsEveryBodyItself() {
        // A String callback gets the raw body even when it carries an error code such as 1004.
        OkHttpClientManager.postAsyn("http://app.example/api/common/0301", params("uid", "1", "token", "wrong"), new Kept<String>() {
        });
        await();
        assertTrue(String.valueOf(answers.get(0)).contains("\"code\":1004"));
    }

    @Test
    public void noConnectionGivesOnErrorWithoutABody() {
        // Nothing listens on port 1, so the connection fails and onError receives a null message.
        OkHttpClientManager.postAsyn("http://127.0.0.1:1/api/common/0101", params("code", "008"), new Kept<String>() {
        });
        await();
        assertNull(errorMsg);
    }
}
