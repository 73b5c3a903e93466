/*
 * Part of the backend replacement (see BackendServer): the app's real backend service can't be
 * had, so this in-memory store of plain Java objects holds everything the server keeps, plus the
 * read-only catalogue loaded from catalogue.json.
 */
package com.evvazo.backend;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Server state. Not thread-safe by itself: BackendServer handles one request at a time.
 */
class Store {

    /** Catalogue path setting (system property), resolved against the working directory. */
    static final String CATALOGUE_PROPERTY = "evvazo.catalogue";
    static final String CATALOGUE_DEFAULT = "stubs/com/evvazo/backend/catalogue.json";

    // ---- catalogue (read only) ----

    static class Catalogue {
        Config config;
        List<Photo> photos;
        List<String> userLabels;
        List<String> impressionLabels;
        List<LovedLabel> lovedLabels;
        List<Music> musics;
        List<BgImage> images;
        List<Script> scripts;
        List<Bq> commentBq;
        List<String> searchLabels;
    }

    static class Config {
        String accessKey;
        String secretKey;
        String scope;
        int tokenSeconds;
        int voiceMatchTimesPerDay;
    }

    static class Photo {
        int id;
        String url;
    }

    static class LovedLabel {
        int id;
        String label;
        String bgNormal;
        String bgSelected;
    }

    static class Music {
        int id;
        String url;
        String name;
        String time;
    }

    static class BgImage {
        int id;
        String url;
        String thumb;
    }

    static class Script {
        int scriptId;
        int musicId;
        List<String> sentences;
    }

    static class Bq {
        int id;
        String url;
    }

    // ---- stored records ----

    static class User {
        int id;
        String phone;
        String imToken;
        String nickName = "";
        int photoId;
        int sex;
        long birth;
        String introduce = "";
        String height = "";
        String weight = "";
        String school = "";
        String occupation = "";
        String hometown = "";
        String location = "";
        String purpose = "";
        int chatState = 1;
        int faceScore;
        String voiceUrl = "";
        List<String> labels = new ArrayList<>();
        List<Integer> lovedLabelIds = new ArrayList<>();
        List<Desire> desires = new ArrayList<>();
        List<Picture> pictures = new ArrayList<>();
        List<Word> words = new ArrayList<>();
        boolean cancelled;
        String cancelReason;
    }

    static class Desire {
        int id;
        int userId;
        String desire;
    }

    static class Picture {
        int id;
        int userId;
        String url;
    }

    static class Word {
        int id;
        String word;
    }

    static class Article {
        int id;
        int userId;
        String content = "";
        String imageUrls = "";
        String videoUrl = "";
        String voiceUrl = "";
        int type;
        boolean visibleFans;
        boolean visibleOwn;
        long visibleMillis; // 0 = for ever
        int forbidDownload;
        int forbidForward;
        int isOrigin = 1;
        List<String> labels = new ArrayList<>();
        long time;
        int repostNum;
        Set<Integer> praises = new HashSet<>();
    }

    static class Comment {
        int id;
        int articleId;
        int userId;
        int toUserId;
        String content;
        long time;
        Set<Integer> praises = new HashSet<>();
    }

    static class Shengka {
        int id;
        int userId;
        int scriptId;
        String imageUrl = "";
        String musicUrl = "";
        String voiceUrl = "";
        List<String> labels = new ArrayList<>();
        List<String> sentences = new ArrayList<>();
        String times = "";
        long time;
        Set<Integer> praises = new HashSet<>();
        /** emoji (bq) id → count, in first-use order */
        Map<Integer, Integer> bqCounts = new LinkedHashMap<>();
    }

    /** One logged chat message (chat/addChat; toGroupId set for chat/addToGroup). */
    static class ChatLog {
        int fromUserId;
        int toUserId;
        String toGroupId;
        int type;
        String content;
        String mediaUrl;
        long time;
    }

    static class Impression {
        List<String> labels;
        long time;
    }

    static class Report {
        int type;
        int userId;
        int contentId;
        String reason;
        long time;
    }

    final Catalogue cat;
    /** This server's URL (ends with "/"), the prefix of catalogue media paths. */
    final String baseUrl;

    final Map<Integer, User> users = new LinkedHashMap<>();
    /** login token → user id */
    final Map<String, Integer> tokens = new HashMap<>();
    /** IM token → user id */
    final Map<String, Integer> imTokens = new HashMap<>();
    /** phone → last SMS code sent */
    final Map<String, String> smsCodes = new HashMap<>();
    /** follower → (followed → time) */
    final Map<Integer, Map<Integer, Long>> follows = new HashMap<>();
    /** user → users they blocked */
    final Map<Integer, Set<Integer>> blocks = new HashMap<>();
    final List<Report> reports = new ArrayList<>();
    final List<Article> articles = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Shengka> shengkas = new ArrayList<>();
    final List<ChatLog> chats = new ArrayList<>();
    /** group id → member user ids */
    final Map<String, Set<Integer>> groups = new HashMap<>();
    /** "from>to>round" → impression */
    final Map<String, Impression> impressions = new HashMap<>();
    /** impression label text → stable id */
    final Map<String, Integer> labelIds = new LinkedHashMap<>();
    /** user → {epoch day, matches used that day} */
    final Map<Integer, long[]> voiceMatches = new HashMap<>();

    private int nextId = 1;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        this.cat = loadCatalogue();
        for (String label : cat.impressionLabels) {
            labelId(label);
        }
    }

    int newId() {
        return nextId++;
    }

    /**
     * Reads catalogue.json from the path in system property evvazo.catalogue (default
     * stubs/com/evvazo/backend/catalogue.json, relative to the working directory), else from the
     * class path.
     */
    private static Catalogue loadCatalogue() {
        Gson gson = new Gson();
        try {
            File file = new File(System.getProperty(CATALOGUE_PROPERTY, CATALOGUE_DEFAULT));
            if (file.isFile()) {
                try (Reader r = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                    return gson.fromJson(r, Catalogue.class);
                }
            }
            InputStream in = Store.class.getResourceAsStream("catalogue.json");
            if (in == null) {
                throw new IllegalStateException("catalogue.json not found at " + file.getAbsolutePath()
                        + " nor on the class path; set -D" + CATALOGUE_PROPERTY + "=<path>");
            }
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return gson.fromJson(r, Catalogue.class);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read catalogue.json", e);
        }
    }

    /**
     * The placeholder files that ship for the catalogue's "files/..." addresses, by name: the
     * folder files/ beside catalogue.json (none when the catalogue came from the class path).
     */
    static Map<String, byte[]> placeholders() {
        Map<String, byte[]> files = new HashMap<>();
        File[] shipped = new File(new File(System.getProperty(CATALOGUE_PROPERTY, CATALOGUE_DEFAULT))
                .getAbsoluteFile().getParentFile(), "files").listFiles();
        try {
            for (File f : shipped == null ? new File[0] : shipped) {
                files.put(f.getName(), Files.readAllBytes(f.toPath()));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read the catalogue's files", e);
        }
        return files;
    }

    /** Catalogue media paths are relative to this server; absolute URLs pass unchanged. */
    String abs(String url) {
        if (url == null || url.isEmpty() || url.contains("://")) {
            return url;
        }
        return baseUrl + url;
    }

    int labelId(String label) {
        Integer id = labelIds.get(label);
        if (id == null) {
            id = labelIds.size() + 1;
            labelIds.put(label, id);
        }
        return id;
    }

    // ---- look-ups ----

    User user(int id) {
        return users.get(id);
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (!u.cancelled && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    Photo photo(int id) {
        for (Photo p : cat.photos) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    LovedLabel lovedLabel(int id) {
        for (LovedLabel l : cat.lovedLabels) {
            if (l.id == id) {
                return l;
            }
        }
        return null;
    }

    Music music(int id) {
        for (Music m : cat.musics) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    BgImage image(int id) {
        for (BgImage i : cat.images) {
            if (i.id == id) {
                return i;
            }
        }
        return null;
    }

    Script script(int id) {
        for (Script s : cat.scripts) {
            if (s.scriptId == id) {
                return s;
            }
        }
        return null;
    }

    Bq bq(int id) {
        for (Bq b : cat.commentBq) {
            if (b.id == id) {
                return b;
            }
        }
        return null;
    }

    Article article(int id) {
        for (Article a : articles) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    Comment comment(int id) {
        for (Comment c : comments) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    Shengka shengka(int id) {
        for (Shengka s : shengkas) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    /** The avatar URL: the chosen catalogue photo, else the default for the sex (1 girl → id 1, else id 2). */
    String photoUrl(User u) {
        Photo p = photo(u.photoId);
        if (p == null) {
            p = photo(u.sex == 1 ? 1 : 2);
        }
        return p == null ? "" : abs(p.url);
    }

    boolean follows(int userId, int targetId) {
        Map<Integer, Long> m = follows.get(userId);
        return m != null && m.containsKey(targetId);
    }

    List<Integer> followingOf(int userId) {
        Map<Integer, Long> m = follows.get(userId);
        return m == null ? new ArrayList<Integer>() : new ArrayList<>(m.keySet());
    }

    List<Integer> followersOf(int userId) {
        List<Integer> list = new ArrayList<>();
        for (Map.Entry<Integer, Map<Integer, Long>> e : follows.entrySet()) {
            if (e.getValue().containsKey(userId)) {
                list.add(e.getKey());
            }
        }
        return list;
    }

    /** The users someone blocked (auth/block and the IM blacklist share it). */
    Set<Integer> blocksOf(int userId) {
        Set<Integer> s = blocks.get(userId);
        if (s == null) {
            s = new HashSet<>();
            blocks.put(userId, s);
        }
        return s;
    }

    boolean blocked(int userId, int targetId) {
        Set<Integer> s = blocks.get(userId);
        return s != null && s.contains(targetId);
    }

    /** Users that a list shown to viewer may include: existing, not cancelled, not blocked by viewer. */
    boolean shown(int viewer, int userId) {
        User u = users.get(userId);
        return u != null && !u.cancelled && !blocked(viewer, userId);
    }

    static String dateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }
}
