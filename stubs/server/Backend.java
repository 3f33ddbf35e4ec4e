// A small working replacement of the app's own backend, for tests and the start command.
// JDK com.sun.net.httpserver on 127.0.0.1; every path on one origin (hosts don't matter), duplicate slashes
// collapsed, trailing slash accepted, any verb; replies in the envelope {code:1|other, msg, data[, page]}.
// In-process:   Backend b = Backend.start(0); ... b.getPort() / b.getUrl() / b.getState() ... b.stop();
// Command line: java -cp <classes>:<gson> server.Backend [port]   (prints its URL)
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

public class Backend implements HttpHandler {
    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final Api api;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** Milliseconds waited after each KB of audio sent (0: none): a test sets it to see downloads under way. */
    public static volatile int audioPace;

    /** One request: its path, verb, parameters (query + form + multipart fields), uploaded files and token. */
    public static class Req {
        public String path;
        public String verb;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final List<Object[]> files = new ArrayList<>(); // {file name, bytes}
        public String token;
        public String range;
        public Map<String, Object> page;
    }

    /** A reply that is not JSON (media, pages). */
    public static class Raw {
        final String type;
        final byte[] body;
        final int status;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private Backend(int port) throws IOException {
        state = State.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        state.base = "http://127.0.0.1:" + http.getAddress().getPort();
        api = new Api(state);
        http.createContext("/", this);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.start();
    }

    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getUrl() {
        return state.base;
    }

    /** The live state, for tests that need to set something no request can (e.g. a user made VIP or in credit). */
    public State getState() {
        return state;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(b.getUrl());
        System.out.flush();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            Req r = read(ex);
            Object out;
            synchronized (state) {
                out = api.route(r);
            }
            Raw raw = out instanceof Raw ? (Raw) out
                    : new Raw(200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
            send(ex, raw, r.range);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Map<String, Object> env = State.obj("code", 0, "msg", "服务器错误: " + e);
            send(ex, new Raw(500, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8)), null);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, Raw raw, String range) throws IOException {
        byte[] body = raw.body;
        int status = raw.status;
        ex.getResponseHeaders().set("Content-Type", raw.type);
        if (!raw.type.startsWith("application/json")) {
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        }
        if (range != null && status == 200 && range.startsWith("bytes=") && !raw.type.startsWith("application/json")) {
            String[] se = range.substring(6).split("-", -1);
            int from = se[0].isEmpty() ? Math.max(0, body.length - Integer.parseInt(se[1])) : Integer.parseInt(se[0]);
            int to = se[0].isEmpty() || se[1].isEmpty() ? body.length - 1 : Math.min(body.length - 1, Integer.parseInt(se[1]));
            if (from < body.length && from <= to) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
                byte[] part = new byte[to - from + 1];
                System.arraycopy(body, from, part, 0, part.length);
                body = part;
                status = 206;
            }
        }
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            OutputStream os = ex.getResponseBody();
            if (audioPace > 0 && raw.type.startsWith("audio/")) {
                slowly(os, body);
            } else {
                os.write(body);
            }
            os.close();
        }
    }

    /** Writes the body 1 KB at a time, audioPace ms apart (read each time: a test may end the wait). */
    private static void slowly(OutputStream os, byte[] body) throws IOException {
        for (int at = 0; at < body.length; at += 1024) {
            os.write(body, at, Math.min(1024, body.length - at));
            os.flush();
            try {
                Thread.sleep(audioPace);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.verb = ex.getRequestMethod();
        java.net.URI uri = ex.getRequestURI();
        String path = uri.getRawPath() == null ? "/" : uri.getRawPath();
        if (uri.getScheme() == null && uri.getRawAuthority() != null) { // "//api/x" parses as authority "api"
            path = "/" + uri.getRawAuthority() + path;
        }
        path = path.replaceAll("/+", "/");
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        r.path = URLDecoder.decode(path, "UTF-8");
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type, r);
        } else if (body.length > 0 && (type == null || type.contains("urlencoded"))) {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        }
        r.token = r.params.get("token");
        if (r.token == null || r.token.isEmpty()) {
            r.token = ex.getRequestHeaders().getFirst("token");
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if ((r.token == null || r.token.isEmpty()) && auth != null && auth.startsWith("Bearer ")) {
            r.token = auth.substring(7).trim();
        }
        r.range = ex.getRequestHeaders().getFirst("Range");
        return r;
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    /** Fields become params; every part with a file name becomes an upload, whatever its part name. */
    private static void multipart(byte[] body, String type, Req r) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, sep, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the boundary
            byte[] data = new byte[Math.max(0, dataEnd - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (file != null) {
                r.files.add(new Object[]{file, data});
            } else if (name != null) {
                r.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attr(String head, String key) {
        int k = head.indexOf(" " + key + "=\"");
        if (k < 0) {
            k = head.indexOf(";" + key + "=\"");
        }
        if (k < 0) {
            return null;
        }
        int from = k + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
