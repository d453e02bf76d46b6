/*
 * Tests NetRequest.doGet against the /test/echo route, which replies with the city value it
 * received and the number of parameters. The first test shows that a value with a space and
 * non-ASCII characters arrives intact, as the only parameter. The second shows that a path with no
 * route, or a parameter whose value is null, makes doGet return null.
 */
package com.zenlefen.network;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class NetRequestTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
        StubServer.route("/test/echo", request -> "{\"city\":\"" + request.param("city") + "\",\"n\":" + request.params.size() + "}");
    }

    @Test
    public void getSendsEncodedParamsAndParsesTheObject() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("city", "杭州 西湖");
        JSONObject answer = NetRequest.doGet(StubServer.url() + "test/echo", params);
        assertEquals("杭州 西湖", answer.getString("city"));
        assertEquals(1, answer.getInt("n"));
    }

    @Test
    public void errorStatusOrNullValueGivesNull() {
        assertNull(NetRequest.doGet(StubServer.url() + "no/such/path", null));
        HashMap<String, String> params = new HashMap<>();
        params.put("city", null);
        assertNull(NetRequest.doGet(StubServer.url() + "test/echo", params));
    }
}
