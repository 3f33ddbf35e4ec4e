// A small working replacement of the app's own backend, for tests and the start command:
// the in-memory state (seeded from stubs/server/seed.json) and the JSON rows built from it.
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class State {
    /** Every collection of the seed file (users, songs, videos, sheets, posts, comments, goods, ...), rows as maps. */
    public final Map<String, List<Map<String, Object>>> db = new LinkedHashMap<>();
    /** Plain settings of the seed file (texts, banners, options). */
    public Map<String, Object> conf = new LinkedHashMap<>();
    /** token → user id */
    public final Map<String, Integer> tokens = new HashMap<>();
    /** mobile → SMS code kept for it */
    public final Map<String, String> codes = new HashMap<>();
    /** toggles and marks: "kind:userId:targetId" (like, zan, follow, collect, clike, read, del, seen, vote, sign, bought) */
    public final Set<String> marks = new HashSet<>();
    /** uploaded files: path → bytes */
    public final Map<String, byte[]> uploads = new HashMap<>();
    public String base = "";

    public static State load() {
        try {
            Reader in;
            File f = new File("stubs/server/seed.json");
            if (f.isFile()) {
                in = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8);
            } else {
                InputStream s = State.class.getResourceAsStream("/server/seed.json");
                if (s == null) {
                    throw new IllegalStateException("seed.json not found (stubs/server/seed.json or class path server/seed.json)");
                }
                in = new InputStreamReader(s, StandardCharsets.UTF_8);
            }
            Map<String, Object> seed = new Gson().fromJson(in, new TypeToken<Map<String, Object>>() { }.getType());
            in.close();
            State st = new State();
            for (Map.Entry<String, Object> e : seed.entrySet()) {
                if (e.getValue() instanceof List) {
                    List<Map<String, Object>> rows = new ArrayList<>();
                    for (Object o : (List<?>) e.getValue()) {
                        rows.add(new LinkedHashMap<>((Map<String, Object>) o));
                    }
                    st.db.put(e.getKey(), rows);
                } else if (e.getKey().equals("conf")) {
                    st.conf = (Map<String, Object>) e.getValue();
                }
            }
            for (Object m : (List<?>) st.conf.get("marks")) {
                st.marks.add((String) m);
            }
            return st;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- generic operations on the collections ----

    public List<Map<String, Object>> all(String coll) {
        List<Map<String, Object>> l = db.get(coll);
        if (l == null) {
            l = new ArrayList<>();
            db.put(coll, l);
        }
        return l;
    }

    public Map<String, Object> get(String coll, int id) {
        for (Map<String, Object> m : all(coll)) {
            if (i(m, "id") == id) {
                return m;
            }
        }
        return null;
    }

    /** Rows whose fields equal the given key/value pairs (compared as text). */
    public List<Map<String, Object>> where(String coll, Object... kv) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : all(coll)) {
            boolean ok = true;
            for (int k = 0; k < kv.length; k += 2) {
                if (!txt(m.get((String) kv[k])).equals(txt(kv[k + 1]))) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                out.add(m);
            }
        }
        return out;
    }

    public Map<String, Object> insert(String coll, Map<String, Object> row) {
        int max = 0;
        // songs and videos share one id space, so a topic id names one of them only
        for (String c : coll.equals("songs") || coll.equals("videos") ? new String[]{"songs", "videos"} : new String[]{coll}) {
            for (Map<String, Object> m : all(c)) {
                max = Math.max(max, i(m, "id"));
            }
        }
        row.put("id", max + 1);
        if (!row.containsKey("create_time")) {
            row.put("create_time", now());
        }
        all(coll).add(row);
        return row;
    }

    /** Flips a mark; true when it is now set. */
    public boolean toggle(String kind, int uid, Object target) {
        String k = kind + ":" + uid + ":" + txt(target);
        if (marks.remove(k)) {
            return false;
        }
        marks.add(k);
        return true;
    }

    public boolean has(String kind, int uid, Object target) {
        return marks.contains(kind + ":" + uid + ":" + txt(target));
    }

    /** Number of users holding a mark on the target. */
    public int count(String kind, Object target) {
        int n = 0;
        String p = kind + ":";
        String t = ":" + txt(target);
        for (String m : marks) {
            if (m.startsWith(p) && m.endsWith(t) && m.indexOf(':', p.length()) == m.length() - t.length()) {
                n++;
            }
        }
        return n;
    }

    /** Targets a user marked, in no particular order. */
    public List<Integer> marked(String kind, int uid) {
        List<Integer> out = new ArrayList<>();
        String p = kind + ":" + uid + ":";
        for (String m : marks) {
            if (m.startsWith(p) && m.substring(p.length()).matches("\\d+")) {
                out.add(Integer.parseInt(m.substring(p.length())));
            }
        }
        Collections.sort(out);
        return out;
    }

    public static List<Map<String, Object>> sorted(List<Map<String, Object>> l, final String key, final boolean desc) {
        List<Map<String, Object>> out = new ArrayList<>(l);
        Collections.sort(out, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                Object x = a.get(key);
                Object y = b.get(key);
                int c = (x instanceof Number || y instanceof Number)
                        ? Double.compare(d(a, key), d(b, key)) : txt(x).compareTo(txt(y));
                return desc ? -c : c;
            }
        });
        return out;
    }

    // ---- value helpers ----

    public static int i(Map<String, Object> m, String k) {
        return (int) d(m, k);
    }

    public static double d(Map<String, Object> m, String k) {
        Object o = m == null ? null : m.get(k);
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            return o == null ? 0 : Double.parseDouble(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String s(Map<String, Object> m, String k) {
        return m == null ? "" : txt(m.get(k));
    }

    /** Text of a value; whole numbers without ".0". */
    public static String txt(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof Number) {
            double v = ((Number) o).doubleValue();
            return v == Math.rint(v) && Math.abs(v) < 1e15 ? String.valueOf((long) v) : String.valueOf(v);
        }
        return o.toString();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) {
            if (kv[k + 1] != null) {
                m.put((String) kv[k], kv[k + 1]);
            }
        }
        return m;
    }

    /** Relative URLs of the seed ("/media/...", also pipe-joined lists) made absolute on this server. */
    public String abs(String url) {
        StringBuilder b = new StringBuilder();
        for (String one : url.split("\\|", -1)) {
            b.append(b.length() == 0 ? "" : "|").append(one.startsWith("/") ? base + one : one);
        }
        return b.toString();
    }

    // ---- rows as the app's beans read them (counts and prices as strings) ----

    public Map<String, Object> user(Map<String, Object> u, int viewer) {
        if (u == null) {
            return obj();
        }
        int id = i(u, "id");
        Map<String, Object> auth = (Map<String, Object>) u.get("auth");
        if (auth != null) {
            auth = obj("name", s(auth, "name"), "avatar", abs(s(auth, "avatar")), "desc", s(auth, "desc"));
        }
        return obj("id", id, "user_id", id, "uid", id, "rand_id", i(u, "rand_id"), "username", s(u, "username"),
                "avatar", abs(s(u, "avatar")), "sign", s(u, "sign"), "mobile", s(u, "mobile"), "gender", i(u, "gender"),
                "fans", txt(count("follow", id)), "follow_num", txt(marked("follow", id).size()),
                "music_money", txt(u.get("music_money")), "is_musician", i(u, "is_musician"),
                "is_member", txt(i(u, "is_member")), "is_jia", i(u, "is_jia"), "is_follow", has("follow", viewer, id),
                "wechat", s(u, "wechat"), "alipay", s(u, "alipay"), "invite_code", s(u, "invite_code"),
                "upload_reach", reach(where("songs", "uid", id).size(), 1), "listen_reach", reach(marked("play", id).size(), 10),
                "gift_reach", reach(where("gifts_given", "uid", id).size(), 1),
                "be_listen_reach", reach(plays(id), 100), "musicLevel", obj("level", level(id)), "auth", auth);
    }

    private static String reach(int have, int need) {
        return have >= need ? "1" : "0";
    }

    /** Total plays of a user's songs. */
    public int plays(int uid) {
        int n = 0;
        for (Map<String, Object> s : where("songs", "uid", uid)) {
            n += i(s, "play_num");
        }
        return n;
    }

    /** A level each 100 plays, up to lv.3: the app shows levels 1 to 3 only. */
    public int level(int uid) {
        return Math.min(3, 1 + plays(uid) / 100);
    }

    public int comments(String kind, int id) {
        int n = 0;
        for (Map<String, Object> c : all("comments")) {
            if (s(c, "kind").equals(kind) && i(c, "topic_id") == id) {
                n++;
            }
        }
        return n;
    }

    /** One song in full: the union of MusicBaseBean, SongsInfoBean, RankDetailBean and the other song rows. */
    public Map<String, Object> song(Map<String, Object> s, int viewer) {
        int id = i(s, "id");
        Map<String, Object> owner = get("users", i(s, "uid"));
        Map<String, Object> u = user(owner, viewer);
        String img = abs(s(s, "img"));
        String music = s.get("music_src") != null ? s(s, "music_src") : base + "/media/audio/" + id + ".wav";
        List<String> bg = new ArrayList<>();
        if (s.get("background") != null) {
            for (Object o : (List<?>) s.get("background")) {
                bg.add(abs(txt(o)));
            }
        }
        return obj("id", id, "uid", i(s, "uid"), "name", s(s, "name"), "music_name", s(s, "name"),
                "singer", s(s, "singer"), "img", img, "cover", img, "music", music, "music_url", music,
                "music_HQ", s.get("hq") != null && (Boolean) s.get("hq") ? base + "/media/audio/" + id + "_hq.wav" : "",
                "music_SQ", "", "lrc", base + "/media/lrc/" + id + ".lrc", "lyric", s(s, "lyric"),
                "music_time", txt(s.get("music_time")), "duration", txt(s.get("music_time")), "type", i(s, "type"),
                "price", txt(s.get("price")), "member_price", txt(s.get("member_price")),
                "is_download", i(s, "is_download"), "is_free", i(s, "is_download") == 1 ? 0 : 1,
                "is_like", has("like", viewer, id), "like", has("like", viewer, id), "is_follow", has("follow", viewer, i(s, "uid")),
                "is_top", 0, "uploader", i(s, "uid"), "play_num", txt(s.get("play_num")), "player_num", txt(s.get("play_num")),
                "vote_num", txt(where("votes", "topic_id", id).size()), "like_num", txt(count("like", id)),
                "comment_num", txt(comments("media", id)),
                "count", txt(s.get("play_num")), "background", bg, "write_words", s(s, "write_words"),
                "composer", s(s, "composer"), "arranger", s(s, "arranger"), "mixing", s(s, "mixing"),
                "producer", s(s, "producer"), "create_time", s(s, "create_time"), "users", u, "dataUser", u);
    }

    public Map<String, Object> video(Map<String, Object> v, int viewer) {
        int id = i(v, "id");
        Map<String, Object> u = user(get("users", i(v, "uid")), viewer);
        String cover = abs(s(v, "cover"));
        String url = v.get("video_src") != null ? s(v, "video_src") : base + "/media/video/" + id + ".mp4";
        return obj("id", id, "uid", i(v, "uid"), "name", s(v, "name"), "music_name", s(v, "name"), "singer", s(u, "username"),
                "cover", cover, "img", cover, "video", url, "url", url, "video_time", txt(v.get("video_time")),
                "music_time", txt(v.get("video_time")), "duration", txt(v.get("video_time")), "create_time", s(v, "create_time"),
                "player_num", txt(v.get("play_num")), "play_num", txt(v.get("play_num")), "like_num", txt(count("zan", id)),
                "vote_num", txt(where("votes", "topic_id", id).size()), "comment_num", txt(comments("media", id)), "is_mp3", 0,
                "is_seeed", has("seen", viewer, id) ? 1 : 0, "is_like", has("zan", viewer, id),
                "is_collect", has("like", viewer, id), "is_follow", has("follow", viewer, i(v, "uid")),
                "cate_id", i(v, "cate_id"), "price", txt(v.get("price")), "member_price", txt(v.get("price")),
                "is_download", i(v, "is_download"), "users", u, "dataUser", u);
    }

    public Map<String, Object> sheet(Map<String, Object> p, int viewer, int musicId) {
        int id = i(p, "id");
        List<?> songs = (List<?>) p.get("songs");
        boolean in = false;
        for (Object o : songs) {
            in |= ((Number) o).intValue() == musicId;
        }
        return obj("id", id, "uid", i(p, "uid"), "name", s(p, "name"), "cover", abs(s(p, "cover")),
                "count", songs.size(), "play_num", txt(p.get("play_num")), "js_join", in,
                "collect_num", txt(count("collect", id)), "is_collect", has("collect", viewer, id));
    }

    public Map<String, Object> post(Map<String, Object> p, int viewer) {
        int id = i(p, "id");
        List<Map<String, Object>> alt = new ArrayList<>();
        if (p.get("alt") != null) {
            for (Object o : (List<?>) p.get("alt")) {
                Map<String, Object> a = get("users", ((Number) o).intValue());
                if (a != null) {
                    alt.add(user(a, viewer));
                }
            }
        }
        return obj("id", id, "uid", i(p, "uid"), "user_id", i(p, "uid"), "content", s(p, "content"),
                "img", s(p, "img").isEmpty() ? new ArrayList<>() : java.util.Arrays.asList(abs(s(p, "img")).split("\\|")), "location", s(p, "location"), "create_time", s(p, "create_time"),
                "like_num", txt(count("zan", "c" + id)), "comment_num", txt(comments("circle", id)),
                "share_num", txt(p.get("share_num")), "is_like", has("zan", viewer, "c" + id),
                "is_follow", has("follow", viewer, i(p, "uid")), "is_me", viewer == i(p, "uid"),
                "dataUser", user(get("users", i(p, "uid")), viewer), "alt_user", alt);
    }

    public Map<String, Object> comment(Map<String, Object> c, int viewer) {
        int id = i(c, "id");
        List<Map<String, Object>> replies = new ArrayList<>();
        for (Map<String, Object> r : where("comments", "cid", id)) {
            replies.add(comment(r, viewer));
        }
        return obj("id", id, "uid", i(c, "uid"), "user_id", i(c, "uid"), "topic_id", i(c, "topic_id"),
                "topic_type", i(c, "topic_type"), "cid", i(c, "cid"), "content", s(c, "content"),
                "create_time", s(c, "create_time"), "like_num", txt(count("clike", id)), "reply_num", txt(replies.size()),
                "comment_num", txt(replies.size()), "is_like", has("clike", viewer, id),
                "is_follow", has("follow", viewer, i(c, "uid")), "is_me", viewer == i(c, "uid"),
                "dataUser", user(get("users", i(c, "uid")), viewer), "comment_info", replies);
    }

    /** A row with only text and numbers: numbers other than ids become text, relative URLs absolute. */
    public Map<String, Object> plain(Map<String, Object> r) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : r.entrySet()) {
            Object v = e.getValue();
            String k = e.getKey();
            if (v instanceof Number) {
                boolean asInt = k.equals("id") || k.endsWith("_id") || k.equals("uid") || k.equals("state")
                        || k.equals("type") || k.equals("is_default") || k.equals("status") || k.equals("key")
                        || k.equals("limit_count") || k.equals("time") || k.equals("month");
                m.put(k, asInt ? (Object) ((Number) v).intValue() : txt(v));
            } else if (v instanceof String && ((String) v).startsWith("/")) {
                m.put(k, abs((String) v));
            } else if (v instanceof Map) {
                m.put(k, plain((Map<String, Object>) v));
            } else {
                m.put(k, v);
            }
        }
        return m;
    }
}
