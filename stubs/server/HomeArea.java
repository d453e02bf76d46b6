/* Part of the backend stand-in (see StubServer): the start page, the home and mine tabs (main_module). Answers in CommonArea's envelope; seeded from home.json. */
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeArea {

    /** Picture paths of the seeds start with this; the server itself serves them. */
    private static final String PICTURES = "pic/";

    private HomeArea() {
    }

    static void register() {
        // the home modules of a city (cityName e.g. "杭州市"; a row without a city is everywhere)
        StubServer.route("/app_api_operate/api/home_1", request -> CommonArea.ok(withHosts(
                ofCity(StubServer.table("home_modules"), request.param("cityName")))));
        // the top banner of the home tab: one recommend position of a city (cityName e.g. "杭州")
        StubServer.route("/api/common/0201", request -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> banner : ofCity(StubServer.table("home_banners"), request.param("cityName"))) {
                if (request.param("recommendPosition").equals(banner.get("recommendPosition"))) {
                    found.add(banner);
                }
            }
            return CommonArea.ok(withHosts(found));
        });
        // the popup ad of a city: the first one stored, or no obj when there is none
        StubServer.route("/api/common/0115", request -> {
            List<Map<String, Object>> ads = ofCity(StubServer.table("popup_ads"), request.param("cityName"));
            return CommonArea.ok(ads.isEmpty() ? null : withHosts(ads.get(0)));
        });
        // the pictures the seeds name (start-page ad, banners, modules), drawn as plain colours
        List<String> paths = new ArrayList<>();
        for (String table : new String[]{"home_modules", "home_banners", "popup_ads", "banners"}) {
            collectPictures(StubServer.table(table), paths);
        }
        for (final String path : paths) {
            StubServer.route("/" + path, request -> picture(path.hashCode()));
        }
    }

    private static List<Map<String, Object>> ofCity(List<Map<String, Object>> rows, String city) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Object rowCity = row.get("cityName");
            if (rowCity == null || rowCity.equals(city)) {
                found.add(row);
            }
        }
        return found;
    }

    /** A copy in which every picture path of the seeds has this server's address in front. */
    @SuppressWarnings("unchecked")
    private static <T> T withHosts(T value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                copy.put(entry.getKey(), withHosts(entry.getValue()));
            }
            return (T) copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                copy.add(withHosts(item));
            }
            return (T) copy;
        }
        if (value instanceof String && ((String) value).startsWith(PICTURES)) {
            return (T) (StubServer.url() + value);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static void collectPictures(Object value, List<String> into) {
        if (value instanceof Map) {
            collectPictures(new ArrayList<>(((Map<String, Object>) value).values()), into);
        } else if (value instanceof List) {
            for (Object item : (List<Object>) value) {
                collectPictures(item, into);
            }
        } else if (value instanceof String && ((String) value).startsWith(PICTURES) && !into.contains(value)) {
            into.add((String) value);
        }
    }

    /**
     * A 64x36 BMP of one colour taken from the seed. Every byte of it is below 0x80, so it passes
     * unchanged through the server's text answers.
     */
    static String picture(int seed) {
        int width = 64;
        int height = 36;
        int row = width * 3;
        int size = 54 + row * height;
        byte[] bmp = new byte[size];
        bmp[0] = 'B';
        bmp[1] = 'M';
        le(bmp, 2, size);
        le(bmp, 10, 54);
        le(bmp, 14, 40);
        le(bmp, 18, width);
        le(bmp, 22, height);
        bmp[26] = 1;
        bmp[28] = 24;
        le(bmp, 34, row * height);
        for (int i = 54; i < size; i += 3) {
            bmp[i] = (byte) (0x30 + (seed & 0x4F));
            bmp[i + 1] = (byte) (0x30 + ((seed >> 8) & 0x4F));
            bmp[i + 2] = (byte) (0x30 + ((seed >> 16) & 0x4F));
        }
        return new String(bmp, StandardCharsets.ISO_8859_1);
    }

    private static void le(byte[] into, int at, int value) {
        for (int i = 0; i < 4; i++) {
            into[at + i] = (byte) (value >> (8 * i));
        }
    }
}
