/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server in this process on
 * 127.0.0.1 at a free port. It holds its data in memory, seeded from seed.json, and answers each
 * endpoint that an area file (one per part of the app) registers, from what it holds. Areas lists
 * the area files and their seed files.
 *
 * The app reaches it through the system property "app.server" (its base URL, read by the URL
 * constants); the few literal URLs of the code reach it as the JVM's proxy, routed by their path:
 * http directly, https through a tunnel that answers CONNECT with TLS under a certificate for the
 * code's literal hosts (made by the build with keytool, system property "stub.tls"; the JVM trusts
 * only it). No address that the code names is ever called.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class StubServer {

    /** The setting that the app's server addresses read. */
    public static final String SETTING = "app.server";

    /** Answers one endpoint: a String is sent as it is, anything else as JSON. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** One request: its method, path, and the query, form and multipart text fields together. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final List<String> files = new ArrayList<>();
        /** The files' bytes, in the order of their names. */
        public final List<byte[]> contents = new ArrayList<>();
        public String body = "";
        /** Asked for a literal http:// address of the code: it came in clear through the http proxy. */
        public boolean cleartext;

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    private static final Gson GSON = new Gson();
    private static final Map<String, Handler> ROUTES = new LinkedHashMap<>();
    private static Map<String, List<Map<String, Object>>> data;
    private static HttpServer server;
    private static ServerSocket tunnel;

    private StubServer() {
    }

    /**
     * Starts the server once, points the app at it, and returns its base URL. Each call puts the
     * data back to the seed files, so each test class starts from them.
     */
    public static synchronized String start() {
        reset();
        if (server == null) {
            try {
                Areas.registerAll();
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", StubServer::serve);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stub-server");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException("stub server did not start", e);
            }
        }
        int port = server.getAddress().getPort();
        System.setProperty(SETTING, url());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        if (tunnel == null && System.getProperty("stub.tls", "").length() > 0) {
            startTunnel(System.getProperty("stub.tls"));
        }
        return url();
    }

    /** The https proxy: CONNECT is answered, then TLS is spoken and the requests passed to the server. */
    private static void startTunnel(String keystore) {
        try {
            char[] password = "stubpass".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keystore)) {
                keys.load(in, password);
            }
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, password);
            final SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(managers.getKeyManagers(), null, null);
            tunnel = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            daemon(() -> {
                while (true) {
                    try {
                        Socket client = tunnel.accept();
                        daemon(() -> connect(client, tls));
                    } catch (IOException e) {
                        return;
                    }
                }
            });
        } catch (Exception e) {
            throw new IllegalStateException("https tunnel did not start", e);
        }
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        System.setProperty("javax.net.ssl.trustStore", keystore);
        System.setProperty("javax.net.ssl.trustStorePassword", "stubpass");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    private static void connect(Socket client, SSLContext tls) {
        try {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int c = in.read();
                if (c < 0) {
                    return;
                }
                head.append((char) c);
            }
            String host = head.toString().split(" ")[1].split(":")[0];
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(client, host, client.getPort(), true);
            secure.setUseClientMode(false);
            secure.startHandshake();
            Socket plain = new Socket("127.0.0.1", server.getAddress().getPort());
            pipe(secure.getInputStream(), plain.getOutputStream());
            pipe(plain.getInputStream(), secure.getOutputStream());
        } catch (IOException e) {
            try {
                client.close();
            } catch (IOException ignored) {
                // already gone
            }
        }
    }

    private static void pipe(InputStream from, OutputStream to) {
        daemon(() -> {
            byte[] buffer = new byte[8192];
            try {
                for (int n; (n = from.read(buffer)) > 0; ) {
                    to.write(buffer, 0, n);
                    to.flush();
                }
                to.close();
            } catch (IOException e) {
                // one side closed
            }
        });
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work, "stub-server-tunnel");
        thread.setDaemon(true);
        thread.start();
    }

    public static synchronized String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Registers the handler of one path (the part after the host, e.g. "/api/common/0101"); a path
     * ending in "/" answers the files under it that have no handler of their own.
     */
    public static synchronized void route(String path, Handler handler) {
        ROUTES.put(path, handler);
    }

    /**
     * Answers the requests that mine picks with this handler and passes the others on to the
     * handler registered for the path before (two areas sharing one path), if any.
     */
    public static synchronized void share(String path, Predicate<Request> mine, Handler handler) {
        Handler earlier = ROUTES.get(path);
        ROUTES.put(path, request -> earlier == null || mine.test(request) ? handler.handle(request) : earlier.handle(request));
    }

    /** The handler registered for a path, or null (an area may pass requests on to another's). */
    public static synchronized Handler handler(String path) {
        return ROUTES.get(path);
    }

    /** The stored rows of one table, seeded from seed.json; handlers change them in place. */
    public static synchronized List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> rows = data.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            data.put(name, rows);
        }
        return rows;
    }

    /** Puts the data back to the seed files (tests start from it). */
    public static synchronized void reset() {
        data = new LinkedHashMap<>();
        for (String seed : Areas.SEEDS) {
            InputStream in = StubServer.class.getResourceAsStream(seed);
            if (in != null) {
                Map<String, List<Map<String, Object>>> tables = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<LinkedHashMap<String, List<Map<String, Object>>>>() {
                        }.getType());
                data.putAll(tables);
            }
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Request request = new Request(exchange.getRequestMethod(), uri.getPath());
        request.cleartext = uri.isAbsolute();
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
        }
        parseForm(uri.getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else {
            request.body = new String(body, StandardCharsets.UTF_8);
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(request.body, request.params);
            }
        }
        Handler handler;
        synchronized (StubServer.class) {
            handler = ROUTES.get(request.path);
            handler = handler != null ? handler : ROUTES.get(request.path.substring(0, request.path.lastIndexOf('/') + 1));
        }
        int status = 200;
        Object answer;
        if (handler == null) {
            status = 404;
            answer = "no such endpoint: " + request.path;
        } else {
            try {
                answer = handler.handle(request);
            } catch (Exception e) {
                status = 500;
                answer = String.valueOf(e);
            }
        }
        byte[] out = answer instanceof byte[] ? (byte[]) answer
                : (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream"
                : answer instanceof String && status == 200 && !((String) answer).startsWith("{")
                        ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) {
                continue;
            }
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            String name = between(head, "name=\"", "\"");
            if (head.contains("filename=\"")) {
                String file = between(head, "filename=\"", "\"");
                // A name without an extension (the crop screens' "cropped") gets the one its first
                // bytes show, as a server that reads the picture does.
                request.files.add(file.contains(".") ? file : file + pictureType(value));
                request.contents.add(value.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name != null) {
                request.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String pictureType(String bytes) {
        return bytes.startsWith("\u00FF\u00D8\u00FF") ? ".jpg" : bytes.startsWith("\u0089PNG") ? ".png"
                : bytes.startsWith("GIF8") ? ".gif" : bytes.startsWith("RIFF") && bytes.startsWith("WEBP", 8) ? ".webp" : "";
    }

    private static String between(String text, String start, String end) {
        int from = text.indexOf(start);
        if (from < 0) {
            return null;
        }
        from += start.length();
        return text.substring(from, text.indexOf(end, from));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
