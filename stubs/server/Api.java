// A small working replacement of the app's own backend, for tests and the start command:
// the route table. Each path maps to a small handler over State; paths of one shape share one handler.
// Paths and params are those the app sends; each reply fills the bean the app reads it into.
package server;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import static server.State.d;
import static server.State.i;
import static server.State.obj;
import static server.State.s;
import static server.State.txt;

class Api {
    private final State st;
    private final Random random = new Random(7);

    /** A failure reply: code (0, or -1 for "not logged in") and the msg the screens show. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    Api(State st) {
        this.st = st;
    }

    Object route(Backend.Req r) {
        if (r.path.startsWith("/media/") || r.path.startsWith("/uploads/") || r.path.startsWith("/open/")
                || r.path.equals("/api/system/captcha") || r.path.equals("/api/share/index")) {
            return media(r);
        }
        if (r.path.equals("/index.php/Info/getSongById")) { // legacy API: code 0 is success there
            Map<String, Object> s = st.get("songs", n(r, "songId"));
            return s == null ? obj("code", 1, "msg", "歌曲不存在") : obj("code", 0, "data", obj("url", st.song(s, 0).get("music")));
        }
        try {
            Object[] reply = json(r);
            Map<String, Object> env = obj("code", 1, "msg", reply[0], "data", reply[1] == null ? obj() : reply[1]);
            if (r.page != null) {
                env.put("page", r.page);
            }
            return env;
        } catch (Fail f) {
            return obj("code", f.code, "msg", f.getMessage());
        }
    }

    // ---- request helpers ----

    private static Object[] ok(String msg, Object data) {
        return new Object[]{msg, data};
    }

    private static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    private Map<String, Object> me(Backend.Req r) {
        Integer uid = r.token == null ? null : st.tokens.get(r.token);
        Map<String, Object> u = uid == null ? null : st.get("users", uid);
        if (u == null) {
            throw new Fail(-1, "请先登录");
        }
        return u;
    }

    /** The caller's user id, 0 for a guest. */
    private int viewer(Backend.Req r) {
        Integer uid = r.token == null ? null : st.tokens.get(r.token);
        return uid == null ? 0 : uid;
    }

    private static String p(Backend.Req r, String k) {
        String v = r.params.get(k);
        return v == null ? "" : v.trim();
    }

    private static String need(Backend.Req r, String k, String msg) {
        String v = p(r, k);
        if (v.isEmpty()) {
            throw fail(msg);
        }
        return v;
    }

    private static int n(Backend.Req r, String k) {
        try {
            return (int) Double.parseDouble(p(r, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Map<String, Object> found(String coll, int id, String msg) {
        Map<String, Object> m = st.get(coll, id);
        if (m == null) {
            throw fail(msg);
        }
        return m;
    }

    private Map<String, Object> mine(String coll, int id, Map<String, Object> u) {
        Map<String, Object> m = st.get(coll, id);
        if (m == null || i(m, "uid") != i(u, "id")) {
            Map<String, String> what = new LinkedHashMap<>();
            what.put("sheets", "歌单不存在");
            what.put("posts", "动态不存在");
            what.put("comments", "评论不存在");
            what.put("addresses", "地址不存在");
            what.put("orders", "订单不存在");
            what.put("cards", "银行卡不存在");
            throw fail(what.containsKey(coll) ? what.get(coll) : "记录不存在");
        }
        return m;
    }

    private String code(String mobile, String code) {
        String kept = st.codes.containsKey(mobile) ? st.codes.get(mobile) : "123456";
        if (!kept.equals(code)) {
            throw fail("验证码错误");
        }
        return code;
    }

    private Map<String, Object> login(Map<String, Object> u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(token, i(u, "id"));
        return obj("token", token, "sign", txt(u.get("id")));
    }

    private void pay(Map<String, Object> u, double coins) {
        if (d(u, "music_money") < coins) {
            throw fail("音乐币余额不足");
        }
        u.put("music_money", d(u, "music_money") - coins);
    }

    private void record(Map<String, Object> u, String kind, double coins, String desc, int state) {
        st.insert("records", obj("uid", i(u, "id"), "kind", kind, "music_money", coins, "cash_price", coins,
                "desc", desc, "state", state));
    }

    /** Slices rows by page/pageIndex and limit when the request names a page; sets the envelope's page. */
    private List<Map<String, Object>> paged(Backend.Req r, List<Map<String, Object>> rows, int defLimit) {
        int page = Math.max(1, n(r, r.params.containsKey("pageIndex") ? "pageIndex" : "page"));
        int limit = n(r, "limit") > 0 ? n(r, "limit") : defLimit;
        if (!r.params.containsKey("page") && !r.params.containsKey("pageIndex")) {
            limit = Integer.MAX_VALUE;
        }
        int from = (int) Math.min(rows.size(), (long) (page - 1) * limit);
        int to = (int) Math.min(rows.size(), (long) from + limit);
        r.page = obj("hasNext", to < rows.size(), "pageIndex", page, "total", rows.size());
        return new ArrayList<>(rows.subList(from, to));
    }

    // ---- row lists ----

    private List<Map<String, Object>> songs(Predicate<Map<String, Object>> f, String sort, int v) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : State.sorted(st.all("songs"), sort, true)) {
            if (f.test(s)) {
                out.add(st.song(s, v));
            }
        }
        return out;
    }

    private List<Map<String, Object>> videos(Predicate<Map<String, Object>> f, String sort, int v) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : State.sorted(st.all("videos"), sort, true)) {
            if (f.test(x)) {
                out.add(st.video(x, v));
            }
        }
        return out;
    }

    private List<Map<String, Object>> sheets(List<Map<String, Object>> rows, int v, int musicId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : rows) {
            out.add(st.sheet(p, v, musicId));
        }
        return out;
    }

    private List<Map<String, Object>> plain(List<?> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : rows) {
            out.add(st.plain((Map<String, Object>) o));
        }
        return out;
    }

    private static List<Map<String, Object>> byNum(List<Map<String, Object>> rows, String key) {
        return State.sorted(rows, key, true);
    }

    private static List<Map<String, Object>> top(List<Map<String, Object>> rows, int k) {
        return new ArrayList<>(rows.subList(0, Math.min(k, rows.size())));
    }

    private static boolean matches(String kw, String... texts) {
        for (String t : texts) {
            if (t.toLowerCase().contains(kw.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /** Musician card (MusicianInfoBean / AdRankBean): the user plus first song and accompaniment. */
    private Map<String, Object> musician(Map<String, Object> u, int v) {
        int id = i(u, "id");
        Map<String, Object> row = st.user(u, v);
        Map<String, Object> song = null;
        Map<String, Object> acc = null;
        for (Map<String, Object> s : st.where("songs", "uid", id)) {
            if (i(s, "type") == 1 && song == null) {
                song = st.song(s, v);
            } else if (i(s, "type") == 2 && acc == null) {
                acc = st.song(s, v);
            }
        }
        Map<String, Object> auth = (Map<String, Object>) row.get("auth");
        row.put("name", auth != null ? auth.get("name") : row.get("username"));
        row.put("singer", row.get("name"));
        row.put("img", row.get("avatar"));
        row.put("cover", row.get("avatar"));
        row.put("music", song == null ? "" : song.get("music"));
        row.put("music_time", song == null ? "0" : song.get("music_time"));
        row.put("accompany", acc == null ? "" : acc.get("music"));
        row.put("accompany_time", acc == null ? "0" : acc.get("music_time"));
        row.put("play_num", txt(st.plays(id)));
        row.put("count", txt(st.where("adverts", "uid", id).size()));
        row.put("users", st.user(u, v));
        return row;
    }

    private List<Map<String, Object>> musicians(int v, String sort) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : st.where("users", "is_musician", 1)) {
            out.add(musician(u, v));
        }
        return byNum(out, sort);
    }

    private Map<String, Object> topic(int id) {
        Map<String, Object> t = st.get("songs", id);
        return t != null ? t : st.get("videos", id);
    }

    private String days(int back) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -back);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private List<Map<String, Object>> since(List<Map<String, Object>> rows, int daysBack) {
        List<Map<String, Object>> out = new ArrayList<>();
        String from = days(daysBack);
        for (Map<String, Object> m : rows) {
            if (s(m, "create_time").compareTo(from) >= 0) {
                out.add(m);
            }
        }
        return out;
    }

    /** Rank rows: the given rows ordered by votes (of the last week for type 1, all time otherwise), then plays. */
    private List<Map<String, Object>> ranked(Backend.Req r, List<Map<String, Object>> rows) {
        final int window = n(r, "type") == 1 ? 7 : 36500;
        for (Map<String, Object> row : rows) {
            row.put("rank_votes", since(st.where("votes", "topic_id", row.get("id")), window).size() * 1000000L
                    + Long.parseLong(txt(row.get("play_num"))));
        }
        rows = byNum(rows, "rank_votes");
        for (Map<String, Object> row : rows) {
            row.remove("rank_votes");
        }
        return rows;
    }

    // ---- routes ----

    private Object[] json(Backend.Req r) {
        int v = viewer(r);
        String type = p(r, "type");
        switch (r.path) {
            // account
            case "/api/login/codeSend": {
                String mobile = p(r, "mobile").isEmpty() ? need(r, "phone", "请输入手机号") : p(r, "mobile");
                boolean known = !st.where("users", "mobile", mobile).isEmpty();
                String scene = p(r, "scene");
                if (scene.equals("register") && known) {
                    throw fail("该手机号已注册");
                }
                if (scene.equals("find") && !known) {
                    throw fail("该手机号未注册");
                }
                // Every requested code is the fixed 123456 and is only printed to this process's
                // console, not sent to the phone by SMS as the app's backend does. code() also
                // accepts 123456 for a number that never asked for a code.
                st.codes.put(mobile, "123456");
                System.out.println("[server] SMS code for " + mobile + ": 123456");
                return ok("验证码已发送", obj());
            }
            case "/api/login/register": {
                String mobile = need(r, "mobile", "请输入手机号");
                String pwd = need(r, "password", "请输入密码");
                code(mobile, need(r, "code", "请输入验证码"));
                if (!st.where("users", "mobile", mobile).isEmpty()) {
                    throw fail("该手机号已注册");
                }
                List<Map<String, Object>> inviter = st.where("users", "invite_code", p(r, "user_invite_code"));
                Map<String, Object> u = st.insert("users", obj("mobile", mobile, "password", pwd,
                        "username", p(r, "username").isEmpty() ? "用户" + mobile.substring(Math.max(0, mobile.length() - 4)) : p(r, "username"),
                        "avatar", "/media/img/avatar.png", "sign", "", "gender", 1, "music_money", 0, "is_musician", 0,
                        "is_member", 0, "is_jia", 0, "wechat", "", "alipay", "", "city", "",
                        "inviter", p(r, "user_invite_code").isEmpty() || inviter.isEmpty() ? 0 : i(inviter.get(0), "id")));
                u.put("rand_id", 800000 + i(u, "id"));
                u.put("invite_code", "IV" + i(u, "id"));
                return ok("注册成功", login(u));
            }
            case "/api/login/login": {
                String mobile = p(r, "mobile").isEmpty() ? need(r, "phone", "请输入手机号") : p(r, "mobile");
                String pwd = need(r, "password", "请输入密码");
                List<Map<String, Object>> us = st.where("users", "mobile", mobile);
                if (us.isEmpty()) {
                    throw fail("该手机号未注册");
                }
                if (!s(us.get(0), "password").equals(pwd)) {
                    throw fail("密码错误");
                }
                return ok("登录成功", login(us.get(0)));
            }
            case "/api/login/loginCode": {
                String mobile = p(r, "mobile").isEmpty() ? need(r, "phone", "请输入手机号") : p(r, "mobile");
                code(mobile, need(r, "code", "请输入验证码"));
                List<Map<String, Object>> us = st.where("users", "mobile", mobile);
                if (us.isEmpty()) {
                    throw fail("该手机号未注册");
                }
                return ok("登录成功", login(us.get(0)));
            }
            case "/api/login/threeLogin": {
                List<Map<String, Object>> us = st.where("users", "openId", need(r, "openId", "授权失败"));
                if (us.isEmpty()) {
                    return ok("请绑定手机号", obj("token", "", "sign", "", "is_bind", false));
                }
                Map<String, Object> l = login(us.get(0));
                l.put("is_bind", true);
                return ok("登录成功", l);
            }
            case "/api/login/findPwd": {
                String mobile = need(r, "mobile", "请输入手机号");
                code(mobile, need(r, "code", "请输入验证码"));
                List<Map<String, Object>> us = st.where("users", "mobile", mobile);
                if (us.isEmpty()) {
                    throw fail("该手机号未注册");
                }
                us.get(0).put("password", need(r, "newPwd", "请输入新密码"));
                return ok("重置密码成功", obj());
            }
            case "/api/login/bindMobile": {
                String mobile = need(r, "mobile", "请输入手机号");
                code(mobile, need(r, "code", "请输入验证码"));
                List<Map<String, Object>> us = st.where("users", "mobile", mobile);
                Map<String, Object> u = us.isEmpty() ? st.insert("users", obj("mobile", mobile, "password", "",
                        "username", p(r, "username"), "avatar", p(r, "avatar"), "gender", n(r, "gender"), "music_money", 0,
                        "is_musician", 0, "is_member", 0, "is_jia", 0, "sign", "", "wechat", "", "alipay", "", "city", ""))
                        : us.get(0);
                u.put("openId", need(r, "openId", "授权失败"));
                u.put("login_type", p(r, "login_type"));
                return ok("绑定成功", login(u));
            }
            case "/api/home/bindPhone": {
                Map<String, Object> u = me(r);
                String mobile = need(r, "mobile", "请输入手机号");
                code(mobile, need(r, "code", "请输入验证码"));
                if (!st.where("users", "mobile", mobile).isEmpty()) {
                    throw fail("该手机号已被绑定");
                }
                u.put("mobile", mobile);
                return ok("绑定成功", obj("mobile", mobile));
            }
            case "/api/login/scanQr":
                st.insert("scans", obj("uid", i(me(r), "id"), "unique", need(r, "unique", "二维码无效"), "state", 1));
                return ok("扫码成功", obj("unique", p(r, "unique")));
            case "/api/login/confirmLogin": {
                List<Map<String, Object>> sc = st.where("scans", "unique", need(r, "unique", "二维码无效"), "uid", i(me(r), "id"));
                if (sc.isEmpty()) {
                    throw fail("二维码无效");
                }
                sc.get(0).put("state", 2);
                return ok("登录成功", obj());
            }
            case "/api/home/index": {
                Map<String, Object> u = me(r);
                return ok("ok", obj("user_info", st.user(u, v),
                        "sheet_info", sheets(st.where("sheets", "uid", u.get("id")), v, 0)));
            }
            case "/api/home/info":
                return ok("ok", obj("info", st.user(me(r), v)));
            case "/api/home/updateInfo": {
                Map<String, Object> u = me(r);
                for (String k : new String[]{"username", "avatar", "gender"}) {
                    if (!p(r, k).isEmpty()) {
                        u.put(k, k.equals("gender") ? (Object) n(r, k) : p(r, k));
                    }
                }
                return ok("修改成功", obj());
            }
            case "/api/home/updateDesc": {
                Map<String, Object> u = me(r);
                u.put("sign", p(r, "desc"));
                if (u.get("auth") != null) {
                    ((Map<String, Object>) u.get("auth")).put("desc", p(r, "desc"));
                }
                return ok("修改成功", obj());
            }
            case "/app/userInfo/userRecommend/json": { // users other than userId, 10 a page; no pageIndex means page 1
                r.params.putIfAbsent("pageIndex", "1");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> u : st.all("users")) {
                    if (i(u, "id") != n(r, "userId")) {
                        rows.add(obj("userId", u.get("id"), "homesickId", u.get("username"), "header", u.get("avatar"),
                                "sex", i(u, "gender") == 1 ? "男" : "女", "cityName", u.get("city")));
                    }
                }
                return ok("ok", paged(r, rows, 10));
            }

            // home / discover
            case "/api/discover/discoverMusic": {
                Map<String, Object> b = (Map<String, Object>) st.conf.get("banners");
                return ok("ok", obj("banner_info", obj("top", st.abs(s(b, "top")), "bottom", st.abs(s(b, "bottom"))),
                        "news_song", top(songs(s -> i(s, "type") == 1, "create_time", v), 6),
                        "song_sheet", top(sheets(State.sorted(st.where("sheets", "square", true), "play_num", true), v, 0), 6),
                        "songs_info", top(songs(s -> i(s, "type") == 1, "play_num", v), 6),
                        "accompany_info", top(songs(s -> i(s, "type") == 2, "play_num", v), 6),
                        "dance_info", top(songs(s -> s(s, "cat").equals("dance"), "play_num", v), 6),
                        "musician_info", musicians(v, "fans"), "follow_info", st.marked("follow", v)));
            }
            case "/api/more/newSong":
                return ok("ok", obj("music_info", songs(s -> i(s, "type") == 1, "create_time", v), "banner_info", banners()));
            case "/api/more/songs":
                return ok("ok", obj("songs_info", songs(s -> i(s, "type") == 1, "play_num", v), "banner_info", banners()));
            case "/api/more/dance":
                return ok("ok", obj("songs_info", songs(s -> s(s, "cat").equals("dance"), "play_num", v), "banner_info", banners()));
            case "/api/more/accompany":
                return ok("ok", obj("accompany_info", songs(s -> i(s, "type") == 2, "play_num", v), "banner_info", banners()));
            case "/api/more/instrument":
                return ok("ok", obj("accompany_info", songs(s -> s(s, "cat").equals("instrument"), "play_num", v), "banner_info", banners()));
            case "/api/discover/musicLibrary":
                return ok("ok", obj("music_info", paged(r, songs(s -> true, "create_time", v), 20)));
            case "/api/more/musician":
                return ok("ok", obj("musician_info", musicians(v, "fans"), "follow_info", st.marked("follow", v)));
            case "/api/musician/listOp": {
                Map<String, Object> u = me(r);
                List<Map<String, Object>> fans = new ArrayList<>();
                for (Map<String, Object> f : st.all("users")) {
                    if (st.has("follow", i(f, "id"), u.get("id"))) {
                        fans.add(musician(f, v));
                    }
                }
                return ok("ok", obj("info", fans, "follow_info", st.marked("follow", v)));
            }
            case "/api/home/myFollow": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (int id : st.marked("follow", i(me(r), "id"))) {
                    rows.add(obj("follow_id", txt(id), "dataUser", st.user(st.get("users", id), v)));
                }
                return ok("ok", obj("follow_info", rows));
            }

            // search
            case "/api/discover/searchOp": {
                Map<String, Integer> hot = new LinkedHashMap<>();
                for (Map<String, Object> s : st.all("searches")) {
                    hot.put(s(s, "content"), (hot.containsKey(s(s, "content")) ? hot.get(s(s, "content")) : 0) + 1);
                }
                for (Map<String, Object> s : State.sorted(st.all("songs"), "play_num", true)) {
                    if (!hot.containsKey(s(s, "name"))) {
                        hot.put(s(s, "name"), 0);
                    }
                }
                List<Map.Entry<String, Integer>> es = new ArrayList<>(hot.entrySet());
                es.sort((a, b) -> b.getValue() - a.getValue());
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map.Entry<String, Integer> e : es.subList(0, Math.min(10, es.size()))) {
                    rows.add(obj("name", e.getKey()));
                }
                return ok("ok", obj("search_info", rows));
            }
            case "/api/discover/newSearch":
            case "/api/discover/newLyricSearch":
            case "/api/discover/newVideoSearch": {
                final String kw = p(r, "content");
                if (!kw.isEmpty()) {
                    st.insert("searches", obj("uid", v, "content", kw));
                }
                int t = n(r, "type");
                boolean lyric = r.path.endsWith("newLyricSearch");
                boolean video = r.path.endsWith("newVideoSearch") || (!lyric && (t == 3 || t == 6));
                List<Map<String, Object>> rows;
                if (video) {
                    rows = videos(x -> (t != 6 || Boolean.TRUE.equals(x.get("chinese")))
                            && matches(kw, s(x, "name"), s(st.get("users", i(x, "uid")), "username")), "play_num", v);
                } else if (lyric) {
                    rows = songs(s -> i(s, "type") == t && matches(kw, s(s, "lyric"), s(s, "name")), "play_num", v);
                } else if (t == 4) {
                    rows = new ArrayList<>();
                    for (Map<String, Object> p : st.where("sheets", "square", true)) {
                        if (matches(kw, s(p, "name"))) {
                            Map<String, Object> row = st.sheet(p, v, 0);
                            row.put("img", row.get("cover"));
                            row.put("singer", s(st.get("users", i(p, "uid")), "username"));
                            rows.add(row);
                        }
                    }
                } else {
                    rows = songs(s -> (t == 5 ? Boolean.TRUE.equals(s.get("chinese")) : i(s, "type") == (t == 2 ? 2 : 1))
                            && matches(kw, s(s, "name"), s(s, "singer")), "play_num", v);
                }
                return ok("ok", obj("search_info", paged(r, rows, 20)));
            }

            // songs, player
            case "/api/music/musicPlay": {
                Map<String, Object> s = st.song(found("songs", n(r, "id"), "歌曲不存在"), v);
                return ok("ok", obj("info", s, "dataMusic", s, "is_like", s.get("is_like")));
            }
            case "/api/music/quality": {
                Map<String, Object> s = st.song(found("songs", n(r, "id"), "歌曲不存在"), v);
                return ok("ok", obj("music", s.get("music"), "music_HQ", s.get("music_HQ"), "music_SQ", s.get("music_SQ")));
            }
            case "/api/music/downloadInfo": {
                Map<String, Object> t = topic(n(r, "topic_id"));
                if (t == null) {
                    throw fail("作品不存在");
                }
                boolean bought = st.has("bought", v, t.get("id"));
                boolean member = i(st.get("users", v), "is_member") == 1;
                return ok("ok", obj("info", obj("is_download", bought ? 2 : i(t, "is_download"),
                        "price", txt(t.get("price")), "member_price", member ? txt(t.get(t.containsKey("member_price") ? "member_price" : "price")) : null)));
            }
            case "/api/music/download": {
                Map<String, Object> u = me(r);
                Map<String, Object> t = topic(n(r, "topic_id"));
                if (t == null) {
                    throw fail("作品不存在");
                }
                if (i(t, "is_download") == 3) {
                    throw fail("该作品不支持下载");
                }
                if (i(t, "is_download") == 1 && !st.has("bought", i(u, "id"), t.get("id"))) {
                    double price = d(t, i(u, "is_member") == 1 && t.get("member_price") != null ? "member_price" : "price");
                    pay(u, price);
                    Map<String, Object> owner = st.get("users", i(t, "uid"));
                    if (owner != null) {
                        owner.put("music_money", d(owner, "music_money") + price);
                    }
                    record(u, "buy", -price, "购买下载《" + s(t, "name") + "》", 1);
                    st.toggle("bought", i(u, "id"), txt(t.get("id")));
                    return ok("购买成功", obj());
                }
                return ok("可以下载", obj());
            }
            case "/api/music/addPlayer":
            case "/api/video/play":
            case "/api/home/latelyPlay": {
                int id = r.params.containsKey("topic_id") ? n(r, "topic_id") : n(r, "id");
                Map<String, Object> t = topic(id);
                if (t == null) {
                    throw fail("作品不存在");
                }
                if (!r.path.equals("/api/home/latelyPlay")) {
                    t.put("play_num", i(t, "play_num") + 1);
                    st.insert("plays", obj("uid", v, "topic_id", id));
                    if (v != 0) {
                        st.marks.add("play:" + v + ":" + id);
                        st.marks.add("seen:" + v + ":" + id);
                    }
                } else if (v != 0) {
                    st.all("recent").removeAll(st.where("recent", "uid", v, "topic_id", id));
                    st.insert("recent", obj("uid", v, "topic_id", id));
                }
                return ok("ok", obj("play_num", txt(t.get("play_num"))));
            }
            case "/api/video/seenewvideo":
                st.marks.add("seen:" + i(me(r), "id") + ":" + txt(found("videos", n(r, "id"), "视频不存在").get("id")));
                return ok("ok", obj());
            case "/api/home/playData": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> m : State.sorted(st.where("recent", "uid", i(me(r), "id")), "id", true)) {
                    Map<String, Object> t = topic(i(m, "topic_id"));
                    if (t != null) {
                        rows.add(st.get("songs", i(t, "id")) != null ? st.song(t, v) : st.video(t, v));
                    }
                }
                return ok("ok", obj("play_info", rows));
            }
            case "/api/home/likeAdd": {
                Map<String, Object> u = me(r);
                Map<String, Object> t = topic(n(r, "topic_id"));
                if (t == null) {
                    throw fail("作品不存在");
                }
                return ok(st.toggle("like", i(u, "id"), txt(t.get("id"))) ? "添加喜欢成功" : "取消喜欢成功", obj());
            }
            case "/api/home/likeOp": {
                List<Integer> ids = st.marked("like", i(me(r), "id"));
                List<Map<String, Object>> music = new ArrayList<>();
                for (int id : ids) {
                    if (st.get("songs", id) != null) {
                        music.add(obj("dataMusic", st.song(st.get("songs", id), v)));
                    }
                }
                List<Map<String, Object>> video = new ArrayList<>();
                for (Map<String, Object> x : videos(x -> ids.contains(i(x, "id")), "id", v)) {
                    video.add(obj("dataVideo", x));
                }
                return ok("ok", obj("video_info", video, "music_info", music));
            }

            // playlists
            case "/api/home/collectInfo": {
                List<Integer> ids = st.marked("collect", i(me(r), "id"));
                List<Map<String, Object>> rows = new ArrayList<>();
                for (int id : ids) {
                    if (st.get("sheets", id) != null) {
                        rows.add(st.get("sheets", id));
                    }
                }
                return ok("ok", obj("sheet_info", sheets(rows, v, 0)));
            }
            case "/api/home/getSheetInfo":
                return ok("ok", obj("info", sheets(st.where("sheets", "uid", me(r).get("id")), v, n(r, "music_id"))));
            case "/api/song_sheet/create":
            case "/api/song_sheet/edit": {
                Map<String, Object> u = me(r);
                String name = need(r, "name", "请输入歌单名称");
                Map<String, Object> sh = r.path.endsWith("create")
                        ? st.insert("sheets", obj("uid", i(u, "id"), "songs", new ArrayList<>(), "play_num", 0, "square", false))
                        : mine("sheets", n(r, "id"), u);
                sh.put("name", name);
                if (!p(r, "cover").isEmpty() || sh.get("cover") == null) {
                    sh.put("cover", p(r, "cover").isEmpty() ? "/media/img/sheet.png" : p(r, "cover"));
                }
                return ok(r.path.endsWith("create") ? "创建成功" : "修改成功", obj("id", sh.get("id")));
            }
            case "/api/song_sheet/del": {
                Map<String, Object> u = me(r);
                for (String id : need(r, "ids", "请选择歌单").split(",")) {
                    int sid = (int) Double.parseDouble(id.trim());
                    if (type.equals("2")) {
                        st.marks.remove("collect:" + i(u, "id") + ":" + sid);
                    } else {
                        st.all("sheets").remove(mine("sheets", sid, u));
                    }
                }
                return ok("删除成功", obj());
            }
            case "/api/song_sheet/listOp": {
                Map<String, Object> sh = found("sheets", n(r, "id"), "歌单不存在");
                List<Map<String, Object>> music = new ArrayList<>();
                for (Object o : (List<?>) sh.get("songs")) {
                    Map<String, Object> s = st.get("songs", ((Number) o).intValue());
                    if (s != null) {
                        music.add(st.song(s, v));
                    }
                }
                return ok("ok", obj("sheet_info", obj("id", sh.get("id"), "name", s(sh, "name"), "cover", st.abs(s(sh, "cover")),
                        "count", txt(st.count("collect", sh.get("id"))), "musics", music,
                        "dataUser", st.user(st.get("users", i(sh, "uid")), v)),
                        "is_collect", st.has("collect", v, sh.get("id"))));
            }
            case "/api/song_sheet/musicAdd":
            case "/api/song_sheet/musicDel": {
                Map<String, Object> sh = mine("sheets", n(r, "sheet_id"), me(r));
                int mid = n(r, "music_id");
                found("songs", mid, "歌曲不存在");
                List<Object> songs = (List<Object>) sh.get("songs");
                boolean in = false;
                for (Object o : songs) {
                    in |= ((Number) o).intValue() == mid;
                }
                if (r.path.endsWith("musicAdd")) {
                    if (in) {
                        throw fail("歌曲已在歌单中");
                    }
                    songs.add(mid);
                    return ok("加入歌单成功", obj());
                }
                songs.removeIf(o -> ((Number) o).intValue() == mid);
                return ok("删除成功", obj());
            }
            case "/api/song_sheet/collected": {
                Map<String, Object> sh = found("sheets", n(r, "id"), "歌单不存在");
                return ok(st.toggle("collect", i(me(r), "id"), sh.get("id")) ? "收藏成功" : "取消收藏成功", obj());
            }
            case "/api/song_sheet/recommend": {
                Map<String, Object> sh = mine("sheets", n(r, "id"), me(r));
                sh.put("square", true);
                return ok("提交成功", obj());
            }
            case "/api/song_sheet/squaredCate":
            case "/api/song_sheet/squared": {
                List<Map<String, Object>> rows = st.where("sheets", "square", true);
                if (type.equals("select")) {
                    rows = st.where("sheets", "square", true, "select", true);
                }
                rows = State.sorted(rows, type.equals("0") ? "create_time" : "play_num", true);
                return ok("ok", obj("sheet_info", sheets(rows, v, 0)));
            }

            // singers, follow, certification
            case "/api/home/infoCate": {
                int id = r.params.containsKey("id") && n(r, "id") > 0 ? n(r, "id") : i(me(r), "id");
                Map<String, Object> u = found("users", id, "用户不存在");
                int t = n(r, "type");
                if (t == 4) {
                    Map<String, Object> row = st.user(u, v);
                    row.put("desc", s(u, "sign"));
                    return ok("ok", obj("info", row));
                }
                if (t == 2) {
                    return ok("ok", obj("info", videos(x -> i(x, "uid") == id, "create_time", v)));
                }
                if (t == 3) {
                    List<Map<String, Object>> rows = new ArrayList<>();
                    for (Map<String, Object> p : State.sorted(st.where("posts", "uid", id), "create_time", true)) {
                        rows.add(st.post(p, v));
                    }
                    return ok("ok", obj("info", rows, "user_id", v));
                }
                return ok("ok", obj("info", songs(s -> i(s, "uid") == id && i(s, "type") == (t == 5 ? 2 : 1), "create_time", v)));
            }
            case "/api/home/follow": {
                Map<String, Object> u = me(r);
                Map<String, Object> to = found("users", n(r, "id"), "用户不存在");
                if (i(to, "id") == i(u, "id")) {
                    throw fail("不能关注自己");
                }
                return ok(st.toggle("follow", i(u, "id"), txt(to.get("id"))) ? "关注成功" : "取消关注成功", obj());
            }
            case "/api/musician/attestation": {
                List<Map<String, Object>> a = st.where("auths", "uid", i(me(r), "id"));
                return ok("ok", a.isEmpty() ? obj() : obj("info", st.plain(a.get(a.size() - 1))));
            }
            case "/api/home/auth": {
                Map<String, Object> u = me(r);
                for (Map<String, Object> a : st.where("auths", "uid", i(u, "id"))) {
                    if (i(a, "status") != 3) {
                        throw fail(i(a, "status") == 1 ? "已通过认证" : "认证审核中，请耐心等待");
                    }
                }
                Map<String, Object> a = obj("uid", i(u, "id"), "status", 2, "name", need(r, "name", "请输入姓名"),
                        "type", n(r, "type"), "mobile", need(r, "mobile", "请输入手机号"), "wechar_no", p(r, "wechar_no"),
                        "id_card", need(r, "id_card", "请输入身份证号"), "address", p(r, "address"),
                        "id_face", need(r, "id_face", "请上传身份证正面"), "id_back", need(r, "id_back", "请上传身份证反面"),
                        "id_hold", need(r, "id_hold", "请上传手持身份证照片"), "other", p(r, "other"),
                        "avatar", s(u, "avatar"), "desc", s(u, "sign"));
                st.insert("auths", a);
                return ok("提交成功，请等待审核", obj());
            }
            case "/api/music_circle/musicLevel": {
                Map<String, Object> u = me(r);
                int plays = st.plays(i(u, "id"));
                int level = st.level(i(u, "id"));
                return ok("ok", obj("avatar", st.abs(s(u, "avatar")), "level", level, "curr_count", plays,
                        "need", level * 100, "text", s(st.conf, "level_text")));
            }

            // ranks, charts, votes
            case "/api/discover/newSongBanner":
            case "/api/chinese_music/getBanner":
                return ok("ok", obj("banner_info", banners(), "cover_info", st.plain((Map<String, Object>) st.conf.get("cover_info"))));
            case "/api/discover/coverMusicBanner":
                return ok("ok", obj("info", banners()));
            case "/api/chinese_music/hotMusic":
                return ok("ok", obj("info", top(songs(s -> Boolean.TRUE.equals(s.get("chinese")), "play_num", v), 10)));
            case "/api/discover/newSong":
                return ok("ok", obj("songs_info", top(ranked(r, songs(s -> i(s, "type") == 1, "id", v)), 3),
                        "accompany_info", top(ranked(r, songs(s -> i(s, "type") == 2, "id", v)), 3),
                        "video_info", top(ranked(r, videos(x -> true, "id", v)), 3),
                        "musician_info", top(musicians(v, "play_num"), 3)));
            case "/api/chinese_music/language":
                return ok("ok", obj("popular_info", top(ranked(r, songs(this::popular, "id", v)), 3),
                        "folk_info", top(ranked(r, songs(s -> s(s, "cat").equals("folk"), "id", v)), 3),
                        "video_info", top(ranked(r, videos(x -> Boolean.TRUE.equals(x.get("chinese")), "id", v)), 3)));
            case "/api/discover/coverMusic": {
                List<Map<String, Object>> rows = songs(s -> s(s, "cat").equals("dance"), "create_time", v);
                return ok("ok", obj("info", paged(r, n(r, "type") == 1 ? rows : ranked(r, rows), 15)));
            }
            case "/api/discover/rankMusic":
                return ok("ok", obj("info", paged(r, ranked(r, songs(s -> i(s, "type") == 1, "id", v)), 20)));
            case "/api/discover/rankAccompany":
                return ok("ok", obj("info", paged(r, ranked(r, songs(s -> i(s, "type") == 2, "id", v)), 20)));
            case "/api/chinese_music/popular":
                return ok("ok", obj("info", paged(r, ranked(r, songs(this::popular, "id", v)), 20)));
            case "/api/chinese_music/folkSong":
                return ok("ok", obj("info", paged(r, ranked(r, songs(s -> s(s, "cat").equals("folk"), "id", v)), 20)));
            case "/api/video/videoRank":
                return ok("ok", obj("video_info", paged(r, ranked(r, videos(x -> true, "id", v)), 20)));
            case "/api/chinese_music/video":
                return ok("ok", obj("info", paged(r, ranked(r, videos(x -> Boolean.TRUE.equals(x.get("chinese")), "id", v)), 20)));
            case "/api/home/vote": {
                Map<String, Object> u = me(r);
                Map<String, Object> t = topic(n(r, "topic_id"));
                if (t == null) {
                    throw fail("作品不存在");
                }
                for (Map<String, Object> vote : st.where("votes", "uid", i(u, "id"), "topic_id", t.get("id"))) {
                    if (s(vote, "create_time").startsWith(State.today())) {
                        throw fail("今天已经投过票了");
                    }
                }
                st.insert("votes", obj("uid", i(u, "id"), "topic_id", i(t, "id"), "topic_type", n(r, "topic_type")));
                return ok("投票成功", obj());
            }
            case "/api/discover/accompanyRank":
                return ok("ok", obj("info", songs(s -> i(s, "type") == 2, "play_num", v)));
            case "/api/discover/songRank":
                return ok("ok", obj("info", songs(s -> i(s, "type") == 1, "play_num", v)));
            case "/api/discover/musicianRank":
                return ok("ok", obj("info", musicians(v, "play_num")));
            case "/api/discover/rankOp":
                return ok("ok", obj("info", musicians(v, "fans")));
            case "/api/video/rankOp":
                return ok("ok", obj("info", videos(x -> true, "play_num", v)));

            // comments
            case "/api/music/commented": {
                int cid = n(r, "cid");
                int tt = n(r, "topic_type");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> c : State.sorted(st.all("comments"), "id", true)) {
                    boolean hit = cid > 0 ? i(c, "cid") == cid
                            : i(c, "cid") == 0 && i(c, "topic_id") == n(r, "topic_id") && s(c, "kind").equals(tt == 4 ? "circle" : "media");
                    if (hit) {
                        rows.add(st.comment(c, v));
                    }
                }
                return ok("ok", obj("comment_info", paged(r, rows, 20), "user_id", v));
            }
            case "/api/music_circle/commented": {
                Map<String, Object> u = me(r);
                String content = need(r, "content", "请输入评论内容");
                int cid = n(r, "comment_id");
                Map<String, Object> parent = cid > 0 ? found("comments", cid, "评论不存在") : null;
                int tt = parent != null ? i(parent, "topic_type") : n(r, "topic_type");
                int tid = parent != null ? i(parent, "topic_id") : n(r, "dynamic_id");
                String kind = parent != null ? s(parent, "kind") : tt == 4 ? "circle" : "media";
                if (parent == null && (kind.equals("circle") ? st.get("posts", tid) == null : topic(tid) == null)) {
                    throw fail("评论对象不存在");
                }
                st.insert("comments", obj("uid", i(u, "id"), "kind", kind, "topic_type", tt, "topic_id", tid,
                        "cid", cid, "content", content));
                return ok("评论成功", obj());
            }
            case "/api/music_circle/clike": {
                Map<String, Object> c = found("comments", n(r, "id"), "评论不存在");
                return ok(st.toggle("clike", i(me(r), "id"), txt(c.get("id"))) ? "点赞成功" : "取消点赞成功", obj());
            }
            case "/api/music/delComment": {
                Map<String, Object> c = mine("comments", n(r, "id"), me(r));
                st.all("comments").remove(c);
                st.all("comments").removeAll(st.where("comments", "cid", c.get("id")));
                return ok("删除成功", obj());
            }

            // video
            case "/api/video/videoOp":
                return ok("ok", obj("cate_info", plain(st.all("video_cates")), "video_info", videos(x -> true, "create_time", v)));
            case "/api/song_sheet/cate":
                return ok("ok", obj("cate_info", plain(st.all("video_cates"))));
            case "/api/video/videoCate":
            case "/api/video/videoAll": {
                List<Map<String, Object>> rows = type.equals("top") ? videos(x -> true, "play_num", v)
                        : type.equals("select") ? videos(x -> Boolean.TRUE.equals(x.get("select")), "create_time", v)
                        : videos(x -> type.isEmpty() || s(x, "cate_id").equals(type), "create_time", v);
                return ok("ok", obj("sheet_info", paged(r, rows, 20)));
            }
            case "/api/video/videoDetail":
            case "/api/video/videoDetail2": {
                Map<String, Object> x = found("videos", n(r, "id"), "视频不存在");
                Map<String, Object> info = st.video(x, v);
                List<Map<String, Object>> rec = videos(y -> i(y, "id") != i(x, "id"), "play_num", v);
                if (r.path.endsWith("2")) {
                    for (Map<String, Object> s : top(songs(s -> i(s, "uid") == i(x, "uid"), "play_num", v), 2)) {
                        s.put("is_mp3", 1);
                        s.put("video", s.get("music"));
                        s.put("is_seeed", st.has("seen", v, s.get("id")) ? 1 : 0);
                        rec.add(s);
                    }
                }
                return ok("ok", obj("info", info, "recommend", rec, "is_like", info.get("is_like"),
                        "is_collect", info.get("is_collect"), "is_follow", info.get("is_follow")));
            }

            // music circle
            case "/api/music_circle/newDataAll": {
                int t = n(r, "type");
                Map<String, Object> u = t == 0 ? null : me(r);
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> p : State.sorted(st.all("posts"), "create_time", true)) {
                    if (t == 0 || (t == 1 && s(p, "location").equals(s(u, "city"))) || (t == 2 && i(p, "uid") == i(u, "id"))) {
                        rows.add(st.post(p, v));
                    }
                }
                return ok("ok", paged(r, rows, 20));
            }
            case "/api/music_circle/banner":
                return ok("ok", banners());
            case "/api/music_circle/published": {
                Map<String, Object> u = me(r);
                String content = p(r, "content");
                if (content.isEmpty() && p(r, "img").isEmpty()) {
                    throw fail("请输入内容");
                }
                List<Integer> alt = new ArrayList<>();
                for (String a : p(r, "alt").split(",")) {
                    if (!a.trim().isEmpty()) {
                        alt.add((int) Double.parseDouble(a.trim()));
                    }
                }
                st.insert("posts", obj("uid", i(u, "id"), "content", content, "img", p(r, "img"), "alt", alt,
                        "location", p(r, "location").isEmpty() ? s(u, "city") : p(r, "location"), "share_num", 0));
                return ok("发布成功", obj());
            }
            case "/api/music_circle/likes": {
                Map<String, Object> u = me(r);
                String target;
                if (type.equals("1")) {
                    target = txt(found("videos", n(r, "id"), "视频不存在").get("id"));
                } else {
                    target = "c" + txt(found("posts", n(r, "id"), "动态不存在").get("id"));
                }
                return ok(st.toggle("zan", i(u, "id"), target) ? "点赞成功" : "取消点赞成功", obj());
            }
            case "/api/music_circle/delDynamic": {
                Map<String, Object> p = mine("posts", n(r, "id"), me(r));
                st.all("posts").remove(p);
                return ok("删除成功", obj());
            }
            case "/api/music_circle/forward": {
                me(r);
                Map<String, Object> t = n(r, "topic_type") == 4 ? st.get("posts", n(r, "topic_id")) : topic(n(r, "topic_id"));
                if (t == null) {
                    throw fail("分享对象不存在");
                }
                t.put("share_num", i(t, "share_num") + 1);
                return ok("分享成功", obj());
            }
            case "/api/music_circle/shareList":
                return ok("ok", obj("android", st.abs(s((Map<String, Object>) st.conf.get("version"), "android_url"))));

            // shop, orders, addresses
            case "/api/points_mall/index": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> g : st.all("goods")) {
                    if (type.isEmpty() || s(g, "type").equals(type)) {
                        rows.add(goods(g));
                    }
                }
                return ok("ok", obj("banner_info", banners(), "shop_info", rows));
            }
            case "/api/points_mall/detail":
                return ok("ok", obj("shop_info", goods(found("goods", n(r, "id"), "商品不存在"))));
            case "/api/points_mall/buy": {
                Map<String, Object> u = me(r);
                Map<String, Object> g = found("goods", n(r, "prod_id"), "商品不存在");
                Map<String, Object> a = mine("addresses", n(r, "address"), u);
                int num = Math.max(1, n(r, "number"));
                if (i(g, "limit_count") > 0 && num > i(g, "limit_count")) {
                    throw fail("每人限购" + i(g, "limit_count") + "件");
                }
                if (num > i(g, "stock")) {
                    throw fail("库存不足");
                }
                double total = d(g, "price") * num;
                pay(u, total);
                g.put("stock", i(g, "stock") - num);
                record(u, "shop", -total, "兑换 " + s(g, "name"), 1);
                Map<String, Object> o = st.insert("orders", obj("uid", i(u, "id"), "prod_id", i(g, "id"), "prod_name", s(g, "name"),
                        "prod_img", s(g, "images").split("\\|")[0], "specs", p(r, "specs"), "number", num, "price", total,
                        "state", 2, "address", new LinkedHashMap<>(a)));
                return ok("兑换成功", obj("id", o.get("id")));
            }
            case "/api/user/orderList":
            case "/api/user/orderListDetail": {
                List<Map<String, Object>> mineOrders = State.sorted(st.where("orders", "uid", i(me(r), "id")), "id", true);
                int state = n(r, "state");
                List<Map<String, Object>> rows = new ArrayList<>();
                int[] counts = new int[5];
                for (Map<String, Object> o : mineOrders) {
                    counts[Math.min(4, i(o, "state"))]++;
                    if (state == 0 || i(o, "state") == state) {
                        Map<String, Object> row = st.plain(o);
                        row.remove("address");
                        rows.add(row);
                    }
                }
                return ok("ok", obj("completed_num", counts[1], "backOrder_num", counts[2], "received_num", counts[3],
                        "order_list", rows));
            }
            case "/api/user/orderDetail":
                return ok("ok", obj("order_detail", st.plain(mine("orders", n(r, "id"), me(r)))));
            case "/api/user/cancelOrder": {
                Map<String, Object> u = me(r);
                Map<String, Object> o = mine("orders", n(r, "id"), u);
                if (i(o, "state") != 2) {
                    throw fail("订单已发货或已完成，不能取消");
                }
                o.put("state", 4);
                u.put("music_money", d(u, "music_money") + d(o, "price"));
                Map<String, Object> g = st.get("goods", i(o, "prod_id"));
                if (g != null) {
                    g.put("stock", i(g, "stock") + i(o, "number"));
                }
                record(u, "shop", d(o, "price"), "取消订单退回", 1);
                return ok("取消成功", obj());
            }
            case "/api/user/receipt": {
                Map<String, Object> o = mine("orders", n(r, "id"), me(r));
                if (i(o, "state") != 3) {
                    throw fail("订单未发货");
                }
                o.put("state", 1);
                return ok("确认收货成功", obj());
            }
            case "/api/user/addressList":
                return ok("ok", obj("info", plain(st.where("addresses", "uid", i(me(r), "id")))));
            case "/api/user/addressAdd":
            case "/api/user/addressEdit": {
                Map<String, Object> u = me(r);
                List<Map<String, Object>> mineA = st.where("addresses", "uid", i(u, "id"));
                Map<String, Object> a;
                if (r.path.endsWith("Add")) {
                    a = st.insert("addresses", obj("uid", i(u, "id")));
                } else {
                    a = mine("addresses", n(r, "id"), u);
                }
                a.put("name", need(r, "name", "请输入收货人"));
                a.put("mobile", need(r, "mobile", "请输入手机号"));
                a.put("address", need(r, "address", "请输入详细地址"));
                boolean def = n(r, "is_default") == 1 || mineA.isEmpty();
                setDefault(u, def ? a : null);
                if (!def) {
                    a.put("is_default", 2);
                }
                return ok(r.path.endsWith("Add") ? "添加成功" : "修改成功", obj());
            }
            case "/api/user/addressDel": {
                Map<String, Object> u = me(r);
                for (String id : need(r, "ids", "请选择地址").split(",")) {
                    st.all("addresses").remove(mine("addresses", (int) Double.parseDouble(id.trim()), u));
                }
                return ok("删除成功", obj());
            }
            case "/api/user/addressDefault": {
                Map<String, Object> u = me(r);
                setDefault(u, mine("addresses", n(r, "id"), u));
                return ok("设置成功", obj());
            }

            // VIP, payments (never paid), withdraw, cards, income
            case "/api/home/member":
                return ok("ok", obj("member_data", plain((List<?>) st.conf.get("member_data"))));
            case "/api/recharge/data":
                return ok("ok", obj("recharge_info", plain((List<?>) st.conf.get("recharge_info"))));
            case "/api/home/memberCreate":
            case "/api/recharge/recharge": {
                Map<String, Object> u = me(r);
                boolean vip = r.path.endsWith("memberCreate");
                String price = need(r, "price", "请选择套餐");
                if (vip) {
                    boolean known = false;
                    for (Object o : (List<?>) st.conf.get("member_data")) {
                        Map<String, Object> m = (Map<String, Object>) o;
                        known |= d(m, "curr_price") == Double.parseDouble(price) && i(m, "month") == n(r, "month");
                    }
                    if (!known) {
                        throw fail("套餐不存在");
                    }
                }
                Map<String, Object> o = st.insert("pay_orders", obj("uid", i(u, "id"), "kind", vip ? "vip" : "recharge",
                        "price", price, "month", n(r, "month"), "music_money", p(r, "music_money"),
                        "pay_type", p(r, "pay_type"), "state", "unpaid"));
                String no = "CM" + System.currentTimeMillis() + i(o, "id");
                o.put("out_trade_no", no);
                // No payment provider is contacted here, so appid, partnerid and sign stay empty
                // and nothing can pay the order. The pay_orders row stays "unpaid", and neither
                // the membership nor the recharge coins are ever granted.
                Map<String, Object> pay = obj("body", "out_trade_no=" + no + "&total_amount=" + price + "&subject="
                        + (vip ? "VIP" : "recharge") + "&state=unpaid", "appid", "", "partnerid", "", "prepayid", no,
                        "noncestr", Long.toHexString(random.nextLong()), "timestamp", txt(System.currentTimeMillis() / 1000), "sign", "");
                return ok("订单已创建，等待支付", vip ? obj("pay_info", pay) : pay);
            }
            case "/api/user/cash": {
                Map<String, Object> u = me(r);
                double min = d(st.conf, "cash_condition");
                if (r.verb.equals("GET") && !r.params.containsKey("cash_price")) {
                    return ok("ok", obj("cash_num", st.where("records", "uid", i(u, "id"), "kind", "cash").size(),
                            "cash_condition", (int) min, "cash_date", s(st.conf, "cash_date"), "cash_scale", s(st.conf, "cash_scale")));
                }
                double price = Double.parseDouble(need(r, "cash_price", "请输入提现金额"));
                double coins = p(r, "music_money").isEmpty() ? price : Double.parseDouble(p(r, "music_money"));
                if (price < min) {
                    throw fail("最低提现" + (int) min + "元");
                }
                Map<String, Object> card = mine("cards", n(r, "music_card"), u);
                pay(u, coins);
                st.insert("records", obj("uid", i(u, "id"), "kind", "cash", "cash_price", price, "music_money", coins,
                        "desc", "提现到" + s(card, "type"), "state", 2));
                return ok("提现申请已提交", obj());
            }
            case "/api/user/cashRecord":
                return ok("ok", obj("cash_info", records(me(r), "cash")));
            case "/api/income/partner":
                return ok("ok", obj("info", records(me(r), "partner")));
            case "/api/income/recharge":
                return ok("ok", obj("info", records(me(r), "recharge")));
            case "/api/income/taskInfo":
                return ok("ok", obj("info", records(me(r), "task")));
            case "/api/discover/luck":
                return ok("ok", obj("info", records(me(r), "luck")));
            case "/api/discover/partner": {
                Map<String, Object> u = me(r);
                List<Map<String, Object>> sons = new ArrayList<>();
                for (Map<String, Object> s : st.where("users", "inviter", u.get("id"))) {
                    sons.add(obj("uid", i(s, "id"), "user", st.user(s, v)));
                }
                return ok("ok", obj("info", obj("avatar", st.abs(s(u, "avatar")), "username", s(u, "username"),
                        "music_money", txt(u.get("music_money")), "invite_code", s(u, "invite_code"), "son_info", sons)));
            }
            case "/api/home/bind": {
                Map<String, Object> u = me(r);
                String account = need(r, "account", "请输入账号");
                code(s(u, "mobile"), need(r, "code", "请输入验证码"));
                u.put(type.equals("2") ? "wechat" : "alipay", account);
                return ok("绑定成功", obj());
            }
            case "/api/home/cardLst":
                return ok("ok", obj("info", plain(st.where("cards", "uid", i(me(r), "id")))));
            case "/api/home/cardType":
                return ok("ok", obj("type_info", st.conf.get("card_types")));
            case "/api/home/addCard":
            case "/api/home/editCard": {
                Map<String, Object> u = me(r);
                Map<String, Object> c = r.path.endsWith("addCard") ? obj("uid", i(u, "id")) : mine("cards", n(r, "id"), u);
                String t = need(r, "type", "请选择银行");
                Map<String, Object> types = (Map<String, Object>) st.conf.get("card_types");
                c.put("type", types.containsKey(t) ? types.get(t) : t);
                c.put("name", need(r, "name", "请输入持卡人姓名"));
                c.put("mobile", need(r, "mobile", "请输入手机号"));
                String card = need(r, "card", "请输入卡号");
                if (!card.matches("\\d{12,19}")) {
                    throw fail("卡号格式不正确");
                }
                c.put("card", card);
                if (r.path.endsWith("addCard")) {
                    st.insert("cards", c);
                }
                return ok(r.path.endsWith("addCard") ? "添加成功" : "修改成功", obj());
            }
            case "/api/home/delCard":
                st.all("cards").remove(mine("cards", n(r, "id"), me(r)));
                return ok("删除成功", obj());

            // ads
            case "/api/advert/launch": {
                if (!r.params.containsKey("image") && !r.params.containsKey("key")) {
                    return ok("ok", obj("day_type", plain((List<?>) st.conf.get("day_type")),
                            "count_type", plain((List<?>) st.conf.get("count_type"))));
                }
                Map<String, Object> u = me(r);
                String image = need(r, "image", "请上传广告图片");
                int key = n(r, "key");
                Map<String, Object> opt = null;
                for (Object o : (List<?>) st.conf.get(key == 2 ? "count_type" : "day_type")) {
                    if (s((Map<String, Object>) o, "name").equals(p(r, "value"))) {
                        opt = (Map<String, Object>) o;
                    }
                }
                if (opt == null) {
                    throw fail("请选择投放方式");
                }
                if (n(r, "type") == 1) {
                    found("users", n(r, "singer_id"), "请选择歌手");
                }
                pay(u, d(opt, "price"));
                record(u, "advert", -d(opt, "price"), "广告投放", 1);
                long start = System.currentTimeMillis() / 1000;
                long end = start + (key == 2 ? 30 : (long) d(opt, "name")) * 86400L;
                st.insert("adverts", obj("uid", i(u, "id"), "type", n(r, "type"), "singer_id", n(r, "singer_id"),
                        "image", image, "key", key, "value", p(r, "value"), "price", d(opt, "price"), "views", 0,
                        "show_time", State.now(), "expire_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end * 1000)),
                        "tmp_time", end));
                return ok("投放成功", obj());
            }
            case "/api/advert/advertPrice": {
                for (String k : new String[]{"day_type", "count_type"}) {
                    for (Object o : (List<?>) st.conf.get(k)) {
                        if (i((Map<String, Object>) o, "id") == n(r, "id")) {
                            return ok("ok", obj("price", txt(((Map<String, Object>) o).get("price"))));
                        }
                    }
                }
                throw fail("投放选项不存在");
            }
            case "/api/advert/launchRecord": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> a : State.sorted(st.where("adverts", "uid", i(me(r), "id")), "id", true)) {
                    Map<String, Object> row = st.plain(a);
                    row.put("tmp_time", (long) d(a, "tmp_time"));
                    row.put("now_time", System.currentTimeMillis() / 1000);
                    row.put("state", running(a) ? 1 : 2);
                    row.put("users", st.user(st.get("users", i(a, "type") == 1 ? i(a, "singer_id") : i(a, "uid")), v));
                    rows.add(row);
                }
                return ok("ok", obj("info", rows));
            }
            case "/api/advert/launchRank":
            case "/api/advert/songList": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> u : r.path.endsWith("songList") ? st.where("users", "is_musician", 1) : st.all("users")) {
                    if (r.path.endsWith("songList") || !st.where("adverts", "uid", u.get("id")).isEmpty()) {
                        rows.add(musician(u, v));
                    }
                }
                return ok("ok", obj("info", paged(r, byNum(rows, "count"), 1000)));
            }
            case "/api/advert/show": {
                Map<String, Object> ad = null;
                for (Map<String, Object> a : st.all("adverts")) {
                    if (running(a) && (i(a, "type") == 2 || i(a, "singer_id") == n(r, "id"))) {
                        ad = a;
                    }
                }
                return ok("ok", ad == null ? obj() : obj("image", obj("id", i(ad, "id"), "image", st.abs(s(ad, "image")),
                        "link", st.abs(s(st.conf, "ad_link")))));
            }
            case "/api/advert/see": {
                Map<String, Object> a = found("adverts", n(r, "advert_id"), "广告不存在");
                a.put("views", i(a, "views") + 1);
                double each = i(a, "key") == 2 ? d(a, "price") / Math.max(1, d(a, "value")) : d(st.conf, "ad_view_price");
                st.insert("ad_views", obj("advert_id", i(a, "id"), "uid", v, "singer_id", i(a, "singer_id"), "price", each));
                return ok("ok", obj());
            }
            case "/api/advert/detailed": {
                Map<String, Object> u = me(r);
                List<Map<String, Object>> rows = new ArrayList<>();
                double profit = 0;
                for (Map<String, Object> w : State.sorted(st.where("ad_views", "singer_id", u.get("id")), "id", true)) {
                    profit += d(w, "price");
                    rows.add(obj("create_time", s(w, "create_time"), "price", txt(w.get("price")),
                            "users", st.user(st.get("users", i(w, "uid")), v)));
                }
                return ok("ok", obj("profit", txt(Math.round(profit * 100) / 100.0), "info", rows));
            }

            // tasks, sign-in, lucky draw, gifts
            case "/api/task/indexOp":
                return ok("ok", tasks(me(r)));
            case "/api/task/signOp": {
                Map<String, Object> u = me(r);
                if (!st.where("signs", "uid", u.get("id"), "date", State.today()).isEmpty()) {
                    throw fail("今天已经签到过了");
                }
                st.insert("signs", obj("uid", i(u, "id"), "date", State.today()));
                double reward = d((Map<String, Object>) st.conf.get("task"), "sign_reward");
                u.put("music_money", d(u, "music_money") + reward);
                record(u, "task", reward, "每日签到", 1);
                return ok("签到成功", obj());
            }
            case "/api/discover/luckView":
                return ok("ok", plain(st.all("prizes")));
            case "/api/discover/luckDraw": {
                Map<String, Object> u = me(r);
                pay(u, d(st.conf, "luck_cost"));
                double total = 0;
                for (Map<String, Object> p : st.all("prizes")) {
                    total += d(p, "weight");
                }
                double roll = random.nextDouble() * total;
                Map<String, Object> prize = st.all("prizes").get(0);
                for (Map<String, Object> p : st.all("prizes")) {
                    roll -= d(p, "weight");
                    if (roll < 0) {
                        prize = p;
                        break;
                    }
                }
                u.put("music_money", d(u, "music_money") + d(prize, "coins"));
                record(u, "luck", d(prize, "coins") - d(st.conf, "luck_cost"), "抽奖: " + s(prize, "name"), 1);
                return ok("抽奖成功", obj("id", i(prize, "id"), "msg", s(prize, "name")));
            }
            case "/api/gift/listOp":
                return ok("ok", obj("gift_info", plain(st.all("gifts")), "music_money", v == 0 ? "0" : txt(me(r).get("music_money"))));
            case "/api/gift/giveOp": {
                Map<String, Object> u = me(r);
                Map<String, Object> g = found("gifts", n(r, "gift_id"), "礼物不存在");
                Map<String, Object> t = topic(n(r, "topic_id"));
                if (t == null) {
                    throw fail("作品不存在");
                }
                int num = Math.max(1, n(r, "gift_num"));
                double total = d(g, "price") * num;
                pay(u, total);
                Map<String, Object> owner = st.get("users", i(t, "uid"));
                if (owner != null) {
                    owner.put("music_money", d(owner, "music_money") + total);
                }
                record(u, "gift", -total, "赠送" + s(g, "name") + "x" + num, 1);
                st.insert("gifts_given", obj("uid", i(u, "id"), "to_uid", i(t, "uid"), "topic_id", i(t, "id"),
                        "gift_id", i(g, "id"), "num", num, "total", total));
                return ok("礼物已送出", obj());
            }
            case "/api/gift/giveList": {
                int window = n(r, "time_type") == 1 ? 7 : n(r, "time_type") == 2 ? 30 : 365;
                Map<Integer, Double> sum = new LinkedHashMap<>();
                for (Map<String, Object> g : since(st.where("gifts_given", "topic_id", n(r, "topic_id")), window)) {
                    sum.put(i(g, "uid"), (sum.containsKey(i(g, "uid")) ? sum.get(i(g, "uid")) : 0) + d(g, "total"));
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map.Entry<Integer, Double> e : sum.entrySet()) {
                    rows.add(obj("total", txt(e.getValue()), "sort", e.getValue(), "dataUser", st.user(st.get("users", e.getKey()), v)));
                }
                rows = byNum(rows, "sort");
                for (Map<String, Object> row : rows) {
                    row.remove("sort");
                }
                return ok("ok", obj("info", rows));
            }

            // startup, texts, version, feedback, messages
            case "/api/system/start":
                return ok("ok", obj("info", st.plain((Map<String, Object>) st.conf.get("start"))));
            case "/api/home/treaty":
                return ok("ok", obj("info", st.conf.get("treaty")));
            case "/api/home/web":
                return ok("ok", obj("kf_info", st.conf.get("kf_info")));
            case "/api/home/version":
                if (r.params.containsKey("id")) { // the app's stand-in "delete message" call
                    st.marks.add("del:" + i(me(r), "id") + ":" + n(r, "id"));
                    return ok("删除成功", obj());
                }
                return ok("ok", obj("info", st.plain((Map<String, Object>) st.conf.get("version"))));
            case "/api/home/feedBack":
                st.insert("feedback", obj("uid", i(me(r), "id"), "content", need(r, "content", "请输入反馈内容")));
                return ok("提交成功", obj());
            case "/api/discover/messaged": {
                int uid = i(me(r), "id");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> m : State.sorted(st.all("messages"), "create_time", true)) {
                    if ((i(m, "uid") == 0 || i(m, "uid") == uid) && (type.isEmpty() || s(m, "type").equals(type))
                            && !st.has("del", uid, m.get("id"))) {
                        Map<String, Object> row = st.plain(m);
                        row.put("is_read", st.has("read", uid, row.get("id")));
                        rows.add(row);
                    }
                }
                return ok("ok", obj("msg_info", rows));
            }
            case "/api/discover/readOp":
            case "/api/discover/systemMsgDel": {
                int uid = i(me(r), "id");
                Map<String, Object> m = found("messages", n(r, "id"), "消息不存在");
                boolean del = r.path.endsWith("Del") || type.equals("2");
                st.marks.add((del ? "del:" : "read:") + uid + ":" + i(m, "id"));
                return ok(del ? "删除成功" : "已读", obj());
            }

            // uploads and works
            case "/api/upload/upload":
            case "/api/upload/mutilUpload":
            case "/fileupload": {
                if (r.files.isEmpty()) {
                    throw fail("请选择文件");
                }
                List<String> urls = new ArrayList<>();
                for (Object[] f : r.files) {
                    String name = ((String) f[0]).replaceAll("[^A-Za-z0-9._-]", "_");
                    String path = "/uploads/" + (st.uploads.size() + 1) + "_" + (name.isEmpty() ? "file" : name);
                    st.uploads.put(path, (byte[]) f[1]);
                    urls.add(st.base + path);
                }
                return ok("上传成功", obj("src", r.path.endsWith("/upload") ? (Object) urls.get(0) : urls, "url", urls));
            }
            case "/api/musician/musicUpload":
            case "/api/musician/accompany": {
                Map<String, Object> u = me(r);
                String name = need(r, "name", "请输入作品名称");
                String music = need(r, "music", "请上传音频文件");
                List<String> bg = new ArrayList<>();
                for (String b : p(r, "background").split("\\|")) {
                    if (!b.isEmpty()) {
                        bg.add(b);
                    }
                }
                Map<String, Object> s = obj("uid", i(u, "id"), "name", name, "singer", p(r, "singer").isEmpty() ? s(u, "username") : p(r, "singer"),
                        "img", p(r, "img").isEmpty() ? "/media/img/cover.png" : p(r, "img"), "music_src", music,
                        "lyric", p(r, "lyric"), "music_time", n(r, "music_time"), "type", r.path.endsWith("accompany") ? 2 : Math.max(1, n(r, "type")),
                        "price", p(r, "price").isEmpty() ? "0" : p(r, "price"), "member_price", p(r, "price").isEmpty() ? "0" : p(r, "price"),
                        "is_download", n(r, "is_download") == 0 ? 2 : n(r, "is_download"), "background", bg, "play_num", 0,
                        "cat", "pop", "chinese", true);
                for (String k : new String[]{"write_words", "composer", "arranger", "mixing", "producer"}) {
                    s.put(k, p(r, k));
                }
                st.insert("songs", s);
                return ok("上传成功", obj("id", s.get("id")));
            }
            case "/api/musician/videoUpload": {
                Map<String, Object> u = me(r);
                Map<String, Object> x = obj("uid", i(u, "id"), "name", need(r, "name", "请输入视频名称"),
                        "video_src", need(r, "video", "请上传视频"), "cover", p(r, "cover").isEmpty() ? "/media/img/cover.png" : p(r, "cover"),
                        "video_time", n(r, "video_time"), "cate_id", n(r, "cate_id"), "play_num", 0,
                        "is_download", n(r, "is_download") == 0 ? 2 : n(r, "is_download"), "price", p(r, "price").isEmpty() ? "0" : p(r, "price"));
                st.insert("videos", x);
                return ok("上传成功", obj("id", x.get("id")));
            }
            default:
                throw fail("接口不存在: " + r.path);
        }
    }

    private boolean popular(Map<String, Object> s) {
        return Boolean.TRUE.equals(s.get("chinese")) && i(s, "type") == 1 && !s(s, "cat").equals("folk");
    }

    private List<String> banners() {
        List<String> out = new ArrayList<>();
        for (Object o : (List<?>) ((Map<String, Object>) st.conf.get("banners")).get("list")) {
            out.add(st.abs(txt(o)));
        }
        return out;
    }

    private Map<String, Object> goods(Map<String, Object> g) {
        Map<String, Object> row = st.plain(g);
        row.put("price", txt(g.get("price")));
        return row;
    }

    private void setDefault(Map<String, Object> u, Map<String, Object> a) {
        if (a == null) {
            return;
        }
        for (Map<String, Object> x : st.where("addresses", "uid", u.get("id"))) {
            x.put("is_default", x == a ? 1 : 2);
        }
    }

    private List<Map<String, Object>> records(Map<String, Object> u, String kind) {
        return plain(State.sorted(st.where("records", "uid", u.get("id"), "kind", kind), "id", true));
    }

    private boolean running(Map<String, Object> a) {
        return System.currentTimeMillis() / 1000 < (long) d(a, "tmp_time")
                && (i(a, "key") != 2 || i(a, "views") < d(a, "value"));
    }

    private Map<String, Object> tasks(Map<String, Object> u) {
        int uid = i(u, "id");
        Map<String, Object> t = (Map<String, Object>) st.conf.get("task");
        int series = 0;
        while (!st.where("signs", "uid", uid, "date", days(series)).isEmpty()) {
            series++;
        }
        List<Map<String, Object>> plays = st.where("plays", "uid", uid);
        int today = 0;
        int month = 0;
        for (Map<String, Object> p : plays) {
            today += s(p, "create_time").startsWith(State.today()) ? 1 : 0;
            month += s(p, "create_time").startsWith(State.today().substring(0, 7)) ? 1 : 0;
        }
        boolean signed = series > 0;
        boolean shared = st.has("share", uid, State.today());
        return obj("sign", signed, "is_share", shared,
                "day_sign", obj("num", signed ? 1 : 0, "reward", txt(t.get("sign_reward"))),
                "day_song", obj("num", i(t, "day_song"), "reward", txt(t.get("song_reward"))),
                "day_share", obj("num", shared ? 1 : 0, "reward", txt(t.get("share_reward"))),
                "sign_count", obj("num", i(t, "sign_count"), "reward", txt(t.get("sign_reward"))),
                "songs_count", obj("num", i(t, "songs_count"), "reward", txt(t.get("song_reward"))),
                "songs", today, "series_sign", series, "songs_month", month, "music_money", txt(u.get("music_money")));
    }

    // ---- media and pages ----

    private Object media(Backend.Req r) {
        String path = r.path;
        if (path.startsWith("/uploads/")) {
            byte[] b = st.uploads.get(path);
            if (b == null) {
                return new Backend.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
            String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
            String type = Arrays.asList("png", "jpg", "jpeg", "gif").contains(ext) ? "image/" + ext.replace("jpg", "jpeg")
                    : ext.equals("mp3") ? "audio/mpeg" : ext.equals("mp4") ? "video/mp4" : ext.equals("lrc") ? "text/plain; charset=utf-8"
                    : "application/octet-stream";
            return new Backend.Raw(200, type, b);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int id = 0;
        try {
            id = Integer.parseInt(name.replaceAll("[^0-9].*$", ""));
        } catch (NumberFormatException ignored) {
            // pictures and pages need no id
        }
        if (path.startsWith("/media/audio/") || path.startsWith("/media/video/")) {
            Map<String, Object> t = topic(id);
            if (t == null) {
                return new Backend.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
            // the same short generated tone serves songs and (for want of a video encoder) videos
            return new Backend.Raw(200, "audio/wav", Media.wav(2000, name.contains("_hq") ? 660 : 440 + (id % 8) * 20));
        }
        if (path.startsWith("/media/lrc/")) {
            Map<String, Object> s = st.get("songs", id);
            if (s == null) {
                return new Backend.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
            return new Backend.Raw(200, "text/plain; charset=utf-8",
                    Media.lrc(s(s, "name"), s(s, "singer"), s(s, "lyric"), (long) d(s, "music_time")).getBytes(StandardCharsets.UTF_8));
        }
        if (path.startsWith("/media/img/") || path.equals("/api/system/captcha")) {
            // The captcha is the same generated PNG served for every /media/img/ picture, so it
            // carries no code for the user to read.
            return new Backend.Raw(200, "image/png", Media.png());
        }
        // share and landing pages
        String title = path.startsWith("/open/share/video") ? s(st.get("videos", n(r, "id")), "name")
                : path.startsWith("/open/share") ? s(st.get("songs", n(r, "id")), "name") : "邀请码 " + p(r, "code");
        return new Backend.Raw(200, "text/html; charset=utf-8",
                ("<html><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
    }
}
