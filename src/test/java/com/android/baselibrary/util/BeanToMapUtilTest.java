/*
 * Checks BeanToMapUtil's conversion of a bean to a map and its check for unfilled fields, plus
 * JsonUtil's round trip and its refusals, all on a small request bean with an inherited field.
 */
package com.android.baselibrary.util;

import com.google.gson.stream.MalformedJsonException;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Request beans become query maps; the repair form's submit button waits for every field.
 */
public class BeanToMapUtilTest {

    static class Base {
        String cityCode = "0571";
    }

    /**
     * Covers the cases the conversion meets: an int, a null string, an empty string, an inherited
     * field and a static constant.
     */
    static class Request extends Base {
        static final String CREATOR = "not a field of the request";
        int page = 1;
        String keyword;
        String rentType = "";
    }

    @Test
    public void nullFieldsAreLeftOutOfTheQuery() {
        // The superclass field is included, the null field is dropped, the empty string is kept
        // and the static constant is skipped.
        Map<String, Object> map = BeanToMapUtil.objectToMap(new Request());
        assertEquals(1, map.get("page"));
        assertEquals("0571", map.get("cityCode"));
        assertEquals("", map.get("rentType"));
        assertFalse(map.containsKey("keyword"));
        assertFalse(map.containsKey("CREATOR"));
    }

    @Test
    public void formIncompleteWhileAnyFieldNullOrEmpty() {
        Request r = new Request();
        r.keyword = "西湖";
        // true means some field is still null or empty; here that field is rentType, which is the
        // empty string.
        assertTrue(BeanToMapUtil.checkFieldValueNull(r));
        r.rentType = "SHARE";
        assertFalse(BeanToMapUtil.checkFieldValueNull(r));
    }

    @Test
    public void jsonReadBackOrRefused() throws MalformedJsonException {
        Request r = new Request();
        r.keyword = "西湖";
        assertEquals("西湖", JsonUtil.jsonToBean(JsonUtil.beanToJson(r), Request.class).keyword);
        // Empty text gives null instead of an exception.
        assertNull(JsonUtil.jsonToBean("", Request.class));
        // A cut-off object, an array where an object is expected, and a string where an int is
        // expected each surface as MalformedJsonException.
        for (String bad : new String[]{"{\"keyword\":", "[1, 2]", "{\"page\": \"x\"}"}) {
            try {
                JsonUtil.jsonToBean(bad, Request.class);
                throw new AssertionError("accepted " + bad);
            } catch (MalformedJsonException expected) {
                // the callers catch this one and keep their default
            }
        }
    }
}
