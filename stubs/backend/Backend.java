/*
 * Stand-in for the app's backend server and for Google's Places autocomplete and Geocoding web
 * calls: the real services can't be had here. A small HTTP server on this machine that keeps
 * users, bearer tokens, OTPs, quiz attempts, activities, orders and purchases in memory, seeds
 * itself from its own data file (system property "backend.data", default
 * "stubs/backend/data.json") and answers with the JSON keys that the app's models read.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {

    private final HttpServer server;
    private final JsonObject data;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<Long, JsonObject> chapters = new HashMap<>();
    private final Map<Long, JsonObject> chapterCourse = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final String razorpayKey = System.getProperty("backend.razorpay_key", "rzp_test_stub");

    private Backend(int port) throws IOException {
        String file = System.getProperty("backend.data", "stubs/backend/data.json");
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement u : data.getAsJsonArray("users")) {
            users.add(u.getAsJsonObject().deepCopy());
        }
        for (JsonElement c : data.getAsJsonArray("courses")) {
            for (String part : new String[]{"chapters", "papers"}) {
                for (JsonElement ch : c.getAsJsonObject().getAsJsonArray(part)) {
                    long id = ch.getAsJsonObject().get("chapter_id").getAsLong();
                    chapters.put(id, ch.getAsJsonObject());
                    chapterCourse.put(id, c.getAsJsonObject());
                }
            }
        }
        for (String kind : new String[]{"attempts", "activities", "book_orders", "package_purchases", "payment_orders"}) {
            records.put(kind, new ArrayList<JsonObject>());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the port (0 = a free one). */
    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend could not start", e);
        }
    }

    public static void main(String[] args) {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** For tests: the last OTP sent to a number (matched on its last 10 digits), or null. */
    public synchronized String lastOtp(String mobile) {
        return otps.get(last10(mobile));
    }

    /** For tests: a copy of the user on that number, or null. */
    public synchronized JsonObject user(String mobile) {
        JsonObject u = userByMobile(mobile);
        return u == null ? null : u.deepCopy();
    }

    /**
     * For tests: copies of what was recorded, oldest first. Kinds: attempts, activities,
     * book_orders, package_purchases, payment_orders.
     */
    public synchronized List<JsonObject> records(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records.get(kind)) {
            out.add(r.deepCopy());
        }
        return out;
    }

    /** For tests: the app version that get-home and get-courses report. */
    public synchronized void appVersion(String version) {
        data.getAsJsonObject("other").addProperty("app_version", version);
    }

    // ---------------------------------------------------------------- request handling

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            readBody(ex, params, files);
            synchronized (this) {
                if (path.startsWith("/uploads/")) {
                    body = uploads.get(path.substring("/uploads/".length()));
                    if (body == null) {
                        code = 404;
                        body = "{\"message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8);
                    } else {
                        type = path.endsWith(".png") ? "image/png" : "image/jpeg";
                    }
                } else {
                    JsonObject answer;
                    if (path.startsWith("/maps/api/")) {
                        answer = maps(path.substring("/maps/api/".length()), params);
                    } else if (!path.startsWith("/api/")) {
                        answer = null;
                    } else {
                        String name = path.substring("/api/".length());
                        JsonObject user = null;
                        if (!name.equals("login") && !name.equals("register") && !name.equals("get-state")) {
                            String auth = ex.getRequestHeaders().getFirst("Authorization");
                            Long id = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
                            user = id == null ? null : userById(id);
                            if (user == null) {
                                code = 401;
                            }
                        }
                        answer = code == 401 ? message("Unauthenticated.") : api(name, params, files, user, ex);
                    }
                    if (answer == null) {
                        code = 404;
                        answer = message("Not found");
                    }
                    body = answer.toString().getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) {
            code = 500;
            body = message(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject api(String name, Map<String, String> p, Map<String, byte[]> files, JsonObject user, HttpExchange ex) {
        switch (name) {
            case "login":
                return login(p);
            case "register":
                return register(p, files);
            case "get-state": {
                JsonObject a = ok("States");
                a.add("state_data", data.get("states").deepCopy());
                return a;
            }
            case "logout-user":
                tokens.remove(ex.getRequestHeaders().getFirst("Authorization").substring(7).trim());
                return ok("Logged out");
            case "get-profile":
            case "edit-profile": {
                if (name.equals("edit-profile")) {
                    saveProfile(user, p, files);
                }
                JsonObject a = ok(name.equals("edit-profile") ? "Profile updated" : "Profile");
                a.add("user_detail", userDetail(user));
                return a;
            }
            case "get-home":
            case "get-courses":
            case "get-all-course":
                return home(name, user);
            case "get-course-chapter":
                return courseChapters(user, num(p, "std_id"));
            case "get-chapter-video": {
                JsonObject ch = chapters.get(num(p, "chapter_id"));
                if (ch == null) {
                    return fail("Chapter not found");
                }
                JsonObject a = ok("Videos");
                a.add("video_list", ch.get("videos").deepCopy());
                return a;
            }
            case "get-question":
                return questions(p);
            case "submit-score":
                return submitScore(user, p);
            case "save-activity": {
                long chapterId = num(p, "chapter_id");
                if (!chapters.containsKey(chapterId)) {
                    return fail("Chapter not found");
                }
                JsonObject r = new JsonObject();
                r.addProperty("user_id", id(user));
                r.addProperty("std_id", chapterCourse.get(chapterId).get("std_id").getAsLong());
                r.addProperty("chapter_id", chapterId);
                r.addProperty("score_id", num(p, "score_id"));
                r.addProperty("created_date", now());
                records.get("activities").add(r);
                return ok("Activity saved");
            }
            case "get-test-detail": {
                for (JsonObject r : records.get("attempts")) {
                    if (r.get("score_id").getAsLong() == num(p, "score_id") && r.get("user_id").getAsLong() == id(user)) {
                        JsonObject a = ok("Test detail");
                        a.addProperty("score_id", r.get("score_id").getAsLong());
                        a.addProperty("mcq_data", r.get("mcq_data").getAsString());
                        return a;
                    }
                }
                return fail("Attempt not found");
            }
            case "get-chapter-leaderboard-data":
            case "get-test-leaderboard-data":
                return leaderboard(p);
            case "get-all-attempts":
                return attempts(user, p);
            case "get-custom-package":
                return packages(user, num(p, "std_id"));
            case "get-order-key":
                return orderKey(user, p);
            case "purchase-book":
                return purchaseBook(user, p);
            case "purchase-package":
                return purchasePackage(user, p);
            case "get-my-purchase-list":
                return purchaseList(user, str(p, "type"));
            case "get-referral-user": {
                JsonArray list = new JsonArray();
                for (JsonObject u : users) {
                    if (!user.get("referral_code").getAsString().isEmpty()
                            && u.get("referred_by").getAsString().equalsIgnoreCase(user.get("referral_code").getAsString())) {
                        JsonObject o = new JsonObject();
                        o.add("user_name", u.get("user_name"));
                        o.add("user_profile", u.get("user_profile"));
                        o.addProperty("total_played", ofUser("attempts", u).size());
                        list.add(o);
                    }
                }
                JsonObject a = ok("Referral users");
                a.add("referral_list", list);
                return a;
            }
            case "get-notifications": {
                JsonObject a = ok("Notifications");
                a.add("notifications", data.get("notifications").deepCopy());
                return a;
            }
            case "get-cms-page": {
                JsonElement content = data.getAsJsonObject("cms_pages").get(str(p, "page"));
                if (content == null) {
                    return fail("Page not found");
                }
                JsonObject a = ok("Page");
                a.add("content", content);
                return a;
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- users

    private JsonObject login(Map<String, String> p) {
        JsonObject u = userByMobile(str(p, "mobile_number"));
        if (u == null) {
            return fail("User does not exist");
        }
        return loggedIn(u, "OTP sent successfully");
    }

    private JsonObject loggedIn(JsonObject u, String msg) {
        String otp = String.format(Locale.US, "%04d", random.nextInt(10000));
        otps.put(last10(u.get("user_mobile").getAsString()), otp);
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, id(u));
        JsonObject a = ok(msg);
        a.add("user_detail", userDetail(u));
        a.addProperty("token", token);
        a.addProperty("last_otp", otp);
        return a;
    }

    private JsonObject register(Map<String, String> p, Map<String, byte[]> files) {
        String mobile = str(p, "user_mobile");
        if (last10(mobile).length() < 10) {
            return fail("Please enter a valid mobile number");
        }
        if (userByMobile(mobile) != null) {
            return fail("This mobile number is already registered");
        }
        String code = str(p, "referral_code");
        if (!code.isEmpty() && userByCode(code) == null) {
            return fail("Invalid referral code");
        }
        long id = 0;
        for (JsonObject u : users) {
            id = Math.max(id, id(u));
        }
        JsonObject u = new JsonObject();
        u.addProperty("user_id", id + 1);
        u.addProperty("user_type", str(p, "register_type"));
        u.addProperty("user_mobile", mobile);
        for (String key : new String[]{"user_name", "user_email", "user_profile", "user_address", "latitude", "longitude", "locality"}) {
            u.addProperty(key, "");
        }
        u.addProperty("state_id", 0);
        u.addProperty("dist_id", 0);
        u.addProperty("taluka_id", num(p, "taluka_id"));
        u.addProperty("village_id", num(p, "village_id"));
        String own;
        do {
            own = "GX" + String.format(Locale.US, "%06d", random.nextInt(1000000));
        } while (userByCode(own) != null);
        u.addProperty("referral_code", own);
        u.addProperty("referred_by", code);
        u.addProperty("created_date", now());
        saveProfile(u, p, files);
        users.add(u);
        return loggedIn(u, "Registered successfully");
    }

    /** Sets the profile fields present in the request, and the photo when one was sent. */
    private void saveProfile(JsonObject u, Map<String, String> p, Map<String, byte[]> files) {
        for (String key : new String[]{"user_name", "user_email", "user_address", "latitude", "longitude", "locality"}) {
            if (p.containsKey(key)) {
                u.addProperty(key, p.get(key));
            }
        }
        for (String key : new String[]{"state_id", "dist_id"}) {
            if (p.containsKey(key)) {
                u.addProperty(key, num(p, key));
            }
        }
        if (files.containsKey("user_profile")) {
            String name = "profile_" + id(u) + "_" + System.currentTimeMillis() + ".jpg";
            uploads.put(name, files.get("user_profile"));
            u.addProperty("user_profile", name);
        }
    }

    private JsonObject userDetail(JsonObject u) {
        JsonObject d = u.deepCopy();
        d.remove("referred_by");
        d.addProperty("total_book_purchased", String.valueOf(ofUser("book_orders", u).size()));
        d.addProperty("total_quiz_attempts", String.valueOf(ofUser("attempts", u).size()));
        return d;
    }

    private JsonObject userByMobile(String mobile) {
        String key = last10(mobile);
        for (JsonObject u : users) {
            if (!key.isEmpty() && last10(u.get("user_mobile").getAsString()).equals(key)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject userByCode(String code) {
        for (JsonObject u : users) {
            if (u.get("referral_code").getAsString().equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject userById(long id) {
        for (JsonObject u : users) {
            if (id(u) == id) {
                return u;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- courses

    /** get-home (student home), get-courses (classes home) and get-all-course (course tests). */
    private JsonObject home(String name, JsonObject user) {
        JsonArray courses = new JsonArray();
        Set<Long> tested = new LinkedHashSet<>();
        for (JsonObject r : ofUser("attempts", user)) {
            if (r.get("exam_type").getAsString().equalsIgnoreCase("S")) {
                tested.add(r.get("std_id").getAsLong());
            }
        }
        Set<Long> done = doneChapters(user);
        for (JsonElement e : data.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            long stdId = c.get("std_id").getAsLong();
            JsonObject o = new JsonObject();
            for (String key : new String[]{"std_id", "board_id", "std_name", "std_logo", "std_description", "std_language",
                    "std_price", "std_status", "one_question_mark"}) {
                o.add(key, c.get(key));
            }
            o.addProperty("is_paid", expiry(user, stdId) != null);
            int videos = 0;
            boolean allDone = true;
            JsonArray chapterList = new JsonArray();
            for (String part : new String[]{"chapters", "papers"}) {
                for (JsonElement ch : c.getAsJsonArray(part)) {
                    videos += ch.getAsJsonObject().getAsJsonArray("videos").size();
                    if (part.equals("chapters")) {
                        allDone &= done.contains(ch.getAsJsonObject().get("chapter_id").getAsLong());
                        chapterList.add(chapter(ch.getAsJsonObject(), done));
                    }
                }
            }
            o.addProperty("total_video", videos);
            o.addProperty("total_questions", questionsOf("std_id", stdId).size());
            if (name.equals("get-courses")) {
                o.add("chapter_list", chapterList);
            } else if (name.equals("get-all-course")) {
                o.addProperty("is_given", tested.contains(stdId));
                o.addProperty("is_all_given", allDone);
                o.addProperty("total_quiz", tested.size());
            }
            courses.add(o);
        }
        JsonObject a = ok("Home");
        if (name.equals("get-home")) {
            a.add("exams_list", courses);
            a.add("slider_data", data.get("slider_data").deepCopy());
            a.add("book_data", data.get("book_data").deepCopy());
            JsonArray recent = new JsonArray();
            Set<Long> seen = new LinkedHashSet<>();
            List<JsonObject> acts = ofUser("activities", user);
            for (int i = acts.size() - 1; i >= 0; i--) {
                long chapterId = acts.get(i).get("chapter_id").getAsLong();
                if (seen.add(chapterId)) {
                    recent.add(chapterRef(chapterId));
                }
            }
            a.add("last_activity", recent);
        } else {
            a.add("course_list", courses);
        }
        if (!name.equals("get-all-course")) {
            a.add("other", data.get("other").deepCopy());
            a.add("ad_image", data.get("ad_image").deepCopy());
        }
        return a;
    }

    private JsonObject courseChapters(JsonObject user, long stdId) {
        JsonObject course = course(stdId);
        if (course == null) {
            return fail("Course not found");
        }
        Set<Long> done = doneChapters(user);
        JsonObject a = ok("Chapters");
        for (String part : new String[]{"chapters", "papers"}) {
            JsonArray list = new JsonArray();
            for (JsonElement ch : course.getAsJsonArray(part)) {
                list.add(chapter(ch.getAsJsonObject(), done));
            }
            a.add(part.equals("chapters") ? "chapter_list" : "paper_list", list);
        }
        List<JsonObject> acts = ofUser("activities", user);
        for (int i = acts.size() - 1; i >= 0; i--) {
            if (acts.get(i).get("std_id").getAsLong() == stdId) {
                a.add("activity", chapterRef(acts.get(i).get("chapter_id").getAsLong()));
                break;
            }
        }
        return a;
    }

    private JsonObject chapter(JsonObject ch, Set<Long> done) {
        JsonObject o = chapterRef(ch.get("chapter_id").getAsLong());
        o.addProperty("is_in_done", done.contains(ch.get("chapter_id").getAsLong()));
        return o;
    }

    private JsonObject chapterRef(long chapterId) {
        JsonObject o = new JsonObject();
        o.addProperty("chapter_id", chapterId);
        o.add("chapter_name", chapters.get(chapterId).get("chapter_name"));
        return o;
    }

    private Set<Long> doneChapters(JsonObject user) {
        Set<Long> done = new LinkedHashSet<>();
        for (JsonObject r : ofUser("activities", user)) {
            done.add(r.get("chapter_id").getAsLong());
        }
        return done;
    }

    private JsonObject course(long stdId) {
        return find("courses", "std_id", stdId);
    }

    /** The entry of the data file's array whose key holds that id, or null. */
    private JsonObject find(String array, String key, long id) {
        for (JsonElement e : data.getAsJsonArray(array)) {
            if (e.getAsJsonObject().get(key).getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- quizzes

    private JsonObject questions(Map<String, String> p) {
        long id = num(p, "id");
        boolean chapter = str(p, "type").equalsIgnoreCase("Chapter");
        if (chapter ? !chapters.containsKey(id) : course(id) == null) {
            return fail(chapter ? "Chapter not found" : "Course not found");
        }
        List<JsonObject> all = questionsOf(chapter ? "chapter_id" : "std_id", id);
        JsonArray list = new JsonArray();
        for (int i = 0; i < all.size() && i < num(p, "ask_question"); i++) {
            list.add(all.get(i).deepCopy());
        }
        JsonObject a = ok(list.size() > 0 ? "Questions" : "No questions found");
        a.add("questions_data", list);
        return a;
    }

    private List<JsonObject> questionsOf(String key, long id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement q : data.getAsJsonArray("questions")) {
            if (q.getAsJsonObject().get(key).getAsLong() == id) {
                out.add(q.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject submitScore(JsonObject user, Map<String, String> p) {
        JsonObject course = course(num(p, "std_id"));
        if (course == null) {
            return fail("Course not found");
        }
        Map<Long, Long> rightAnswers = new HashMap<>();
        for (JsonElement q : data.getAsJsonArray("questions")) {
            rightAnswers.put(q.getAsJsonObject().get("question_id").getAsLong(), q.getAsJsonObject().get("right_answer").getAsLong());
        }
        JsonElement mcqData = JsonParser.parseString(str(p, "mcq_data"));
        if (!mcqData.isJsonArray()) {
            return fail("Invalid mcq_data");
        }
        int right = 0;
        for (JsonElement e : mcqData.getAsJsonArray()) {
            JsonObject q = e.getAsJsonObject();
            Long answer = rightAnswers.get(q.get("question_id").getAsLong());
            if (q.has("userAnswer") && answer != null && q.get("userAnswer").getAsLong() == answer) {
                right++;
            }
        }
        double mark = course.get("one_question_mark").getAsDouble();
        JsonObject r = new JsonObject();
        r.addProperty("score_id", records.get("attempts").size() + 1);
        r.addProperty("user_id", id(user));
        for (String key : new String[]{"std_id", "subject_id", "chapter_id", "mcq_test_id", "total_mcq", "right_mcq", "wrong_mcq", "skip_mcq"}) {
            r.addProperty(key, num(p, key));
        }
        r.addProperty("test_time", str(p, "test_time"));
        r.addProperty("exam_type", str(p, "exam_type"));
        r.addProperty("mcq_data", str(p, "mcq_data"));
        r.addProperty("one_question_mark", mark);
        r.addProperty("obtain_mark", right * mark);
        r.addProperty("created_date", now());
        records.get("attempts").add(r);
        JsonObject a = ok("Score submitted");
        a.add("score_id", r.get("score_id"));
        return a;
    }

    /** The best attempt of each user, ranked by marks and then by the earlier attempt. */
    private JsonObject leaderboard(Map<String, String> p) {
        boolean chapter = str(p, "type").equalsIgnoreCase("Chapter");
        long id = num(p, "id");
        long stateId = num(p, "state_id");
        long distId = num(p, "dist_id");
        Map<Long, JsonObject> best = new LinkedHashMap<>();
        for (JsonObject r : records.get("attempts")) {
            boolean match = chapter
                    ? r.get("exam_type").getAsString().equalsIgnoreCase("C") && r.get("chapter_id").getAsLong() == id
                    : r.get("exam_type").getAsString().equalsIgnoreCase("S") && r.get("std_id").getAsLong() == id;
            JsonObject u = userById(r.get("user_id").getAsLong());
            if (!match || (stateId != 0 && u.get("state_id").getAsLong() != stateId)
                    || (distId != 0 && u.get("dist_id").getAsLong() != distId)) {
                continue;
            }
            JsonObject old = best.get(id(u));
            if (old == null || r.get("obtain_mark").getAsDouble() > old.get("obtain_mark").getAsDouble()) {
                best.put(id(u), r);
            }
        }
        List<JsonObject> ranked = new ArrayList<>(best.values());
        Collections.sort(ranked, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = Double.compare(b.get("obtain_mark").getAsDouble(), a.get("obtain_mark").getAsDouble());
                return c != 0 ? c : Long.compare(a.get("score_id").getAsLong(), b.get("score_id").getAsLong());
            }
        });
        JsonArray list = new JsonArray();
        for (JsonObject r : ranked) {
            JsonObject o = r.deepCopy();
            o.remove("mcq_data");
            JsonObject u = userById(r.get("user_id").getAsLong());
            o.add("user_name", u.get("user_name"));
            o.add("user_profile", u.get("user_profile"));
            list.add(o);
        }
        JsonObject a = ok("Leaderboard");
        a.add("leaderboard_data", list);
        return a;
    }

    private JsonObject attempts(JsonObject user, Map<String, String> p) {
        boolean all = str(p, "type").equalsIgnoreCase("All");
        List<JsonObject> mine = ofUser("attempts", user);
        JsonArray list = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject r = mine.get(i);
            if (!all && !(r.get("exam_type").getAsString().equalsIgnoreCase("C") && r.get("chapter_id").getAsLong() == num(p, "id"))) {
                continue;
            }
            JsonObject o = r.deepCopy();
            o.remove("mcq_data");
            JsonObject ch = chapters.get(r.get("chapter_id").getAsLong());
            JsonObject course = course(r.get("std_id").getAsLong());
            o.addProperty("chapter_name", ch == null ? "" : ch.get("chapter_name").getAsString());
            o.addProperty("subject_name", course == null ? "" : course.get("std_name").getAsString());
            o.add("mcq_test_title", o.get(r.get("exam_type").getAsString().equalsIgnoreCase("C") ? "chapter_name" : "subject_name"));
            list.add(o);
        }
        JsonObject a = ok("Attempts");
        a.add("test_history", list);
        return a;
    }

    // ---------------------------------------------------------------- purchases

    private JsonObject packages(JsonObject user, long stdId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("custom_package")) {
            if (stdId == 0 || e.getAsJsonObject().get("std_ids").getAsLong() == stdId) {
                list.add(e.deepCopy());
            }
        }
        JsonObject referrer = user.get("referred_by").getAsString().isEmpty() ? null : userByCode(user.get("referred_by").getAsString());
        JsonObject a = ok("Packages");
        a.add("custom_package", list);
        a.addProperty("is_classes_referral", referrer != null && referrer.get("user_type").getAsString().equals("C"));
        return a;
    }

    private JsonObject orderKey(JsonObject user, Map<String, String> p) {
        double amount;
        try {
            amount = Double.parseDouble(str(p, "amount"));
        } catch (NumberFormatException e) {
            return fail("Invalid amount");
        }
        JsonObject o = new JsonObject();
        StringBuilder id = new StringBuilder("order_");
        for (int i = 0; i < 14; i++) {
            id.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(62)));
        }
        o.addProperty("order_id", id.toString());
        o.addProperty("amount", Math.round(amount * 100));
        o.addProperty("description", String.format(Locale.US, "Payment of Rs. %.2f", amount));
        o.addProperty("email", str(p, "email"));
        o.addProperty("contact_number", str(p, "mobile_no"));
        o.addProperty("razorpay_id", razorpayKey);
        JsonObject r = o.deepCopy();
        r.addProperty("user_id", id(user));
        r.addProperty("created_date", now());
        records.get("payment_orders").add(r);
        JsonObject a = ok("Order created");
        a.add("order_data", o);
        return a;
    }

    private JsonObject purchaseBook(JsonObject user, Map<String, String> p) {
        JsonObject book = find("book_data", "book_id", num(p, "book_id"));
        if (book == null) {
            return fail("Book not found");
        }
        JsonObject r = new JsonObject();
        r.addProperty("order_id", records.get("book_orders").size() + 1);
        r.addProperty("user_id", id(user));
        r.add("book_id", book.get("book_id"));
        r.add("book_name", book.get("book_name"));
        for (String key : new String[]{"order_address", "latitude", "longitude", "city", "pincode", "pay_type", "razorpay_response",
                "razorpay_signature", "razorpay_order_id", "razorpay_payment_id"}) {
            r.addProperty(key, str(p, key));
        }
        for (String key : new String[]{"discount_price", "total_price", "total_payable_amount"}) {
            r.addProperty(key, dbl(p, key));
        }
        r.addProperty("delivery_status", "0");
        r.addProperty("created_date", now());
        records.get("book_orders").add(r);
        return ok("Order placed successfully");
    }

    private JsonObject purchasePackage(JsonObject user, Map<String, String> p) {
        JsonObject pkg = find("custom_package", "package_id", num(p, "package_id"));
        if (pkg == null) {
            return fail("Package not found");
        }
        Calendar until = Calendar.getInstance();
        until.add(unit(pkg.get("duration_type").getAsString()), pkg.get("package_day").getAsInt());
        until.add(unit(pkg.get("extra_duration_type").getAsString()), pkg.get("extra_valid_day").getAsInt());
        JsonObject r = new JsonObject();
        r.addProperty("purchase_id", records.get("package_purchases").size() + 1);
        r.addProperty("user_id", id(user));
        r.add("package_id", pkg.get("package_id"));
        r.add("std_id", pkg.get("std_ids"));
        r.addProperty("total_price", dbl(p, "total_price"));
        for (String key : new String[]{"razorpay_signature", "razorpay_order_id", "razorpay_payment_id"}) {
            r.addProperty(key, str(p, key));
        }
        r.addProperty("expiry_date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(until.getTime()));
        r.addProperty("created_date", now());
        records.get("package_purchases").add(r);
        return ok("Package purchased successfully");
    }

    private static int unit(String durationType) {
        return durationType.equalsIgnoreCase("y") ? Calendar.YEAR : durationType.equalsIgnoreCase("m") ? Calendar.MONTH : Calendar.DAY_OF_MONTH;
    }

    /** The latest expiry date of the user's unexpired packages for the course, or null. */
    private String expiry(JsonObject user, long stdId) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String latest = null;
        for (JsonObject r : ofUser("package_purchases", user)) {
            String date = r.get("expiry_date").getAsString();
            if (r.get("std_id").getAsLong() == stdId && date.compareTo(today) >= 0 && (latest == null || date.compareTo(latest) > 0)) {
                latest = date;
            }
        }
        return latest;
    }

    private JsonObject purchaseList(JsonObject user, String type) {
        JsonArray list = new JsonArray();
        boolean books = type.equalsIgnoreCase("Book");
        List<JsonObject> mine = ofUser(books ? "book_orders" : "package_purchases", user);
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject o = mine.get(i).deepCopy();
            if (!books) {
                JsonObject pkg = find("custom_package", "package_id", o.get("package_id").getAsLong());
                o.add("package_name", pkg.get("package_name"));
                o.add("package_description", pkg.get("package_description"));
                o.add("purchase_title", course(o.get("std_id").getAsLong()).get("std_name"));
            }
            list.add(o);
        }
        JsonObject a = ok("Purchases");
        a.add("purchase_list", list);
        return a;
    }

    // ---------------------------------------------------------------- places and geocoding

    private JsonObject maps(String path, Map<String, String> p) {
        JsonArray places = data.getAsJsonArray("places");
        JsonObject a = new JsonObject();
        if (path.equals("place/autocomplete/json")) {
            JsonArray predictions = new JsonArray();
            String input = str(p, "input").toLowerCase(Locale.ROOT);
            for (JsonElement e : places) {
                String address = e.getAsJsonObject().get("formatted_address").getAsString();
                // Matching is a case-insensitive substring test on each stored address, returned
                // in data-file order, and no key, location or session parameter is read. Google's
                // Places Autocomplete, by contrast, ranks its predictions and answers
                // REQUEST_DENIED without a valid key.
                if (!input.isEmpty() && address.toLowerCase(Locale.ROOT).contains(input)) {
                    JsonObject o = new JsonObject();
                    o.add("place_id", e.getAsJsonObject().get("place_id"));
                    o.addProperty("description", address);
                    predictions.add(o);
                }
            }
            a.addProperty("status", predictions.size() > 0 ? "OK" : "ZERO_RESULTS");
            a.add("predictions", predictions);
            return a;
        }
        if (path.equals("geocode/json")) {
            // Only the latlng form is answered here, with one result: the data file's place
            // nearest the point, with status OK however far away it is. Google's Geocoding API
            // returns several results from most to least specific and also accepts an address
            // parameter. A request without latlng fails here with status 500.
            String[] latLng = str(p, "latlng").split(",");
            double lat = Double.parseDouble(latLng[0]);
            double lng = Double.parseDouble(latLng[1]);
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : places) {
                JsonObject loc = e.getAsJsonObject().getAsJsonObject("geometry").getAsJsonObject("location");
                double dLat = loc.get("lat").getAsDouble() - lat;
                double dLng = (loc.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
                if (dLat * dLat + dLng * dLng < best) {
                    best = dLat * dLat + dLng * dLng;
                    nearest = e.getAsJsonObject();
                }
            }
            JsonArray results = new JsonArray();
            results.add(nearest.deepCopy());
            a.addProperty("status", "OK");
            a.add("results", results);
            return a;
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> ofUser(String kind, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records.get(kind)) {
            if (r.get("user_id").getAsLong() == id(user)) {
                out.add(r);
            }
        }
        return out;
    }

    private static long id(JsonObject user) {
        return user.get("user_id").getAsLong();
    }

    private static String last10(String mobile) {
        String digits = mobile == null ? "" : mobile.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static JsonObject ok(String message) {
        JsonObject a = message(message);
        a.addProperty("status", true);
        return a;
    }

    private static JsonObject fail(String message) {
        JsonObject a = message(message);
        a.addProperty("status", false);
        return a;
    }

    private static JsonObject message(String message) {
        JsonObject a = new JsonObject();
        a.addProperty("message", message);
        return a;
    }

    private static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static double dbl(Map<String, String> p, String key) {
        try {
            return Double.parseDouble(str(p, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long num(Map<String, String> p, String key) {
        return (long) dbl(p, key);
    }

    private static void parseForm(String raw, Map<String, String> params) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Reads an application/x-www-form-urlencoded or multipart/form-data body. */
    private static void readBody(HttpExchange ex, Map<String, String> params, Map<String, byte[]> files) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) != -1; ) {
                buffer.write(chunk, 0, n);
            }
        }
        byte[] body = buffer.toByteArray();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
            return;
        }
        String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter has no leading CRLF: start the search two bytes early.
        int pos = indexOf(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0) + delimiter.length - 2;
        while (pos >= delimiter.length - 2 && pos + 2 <= body.length && body[pos] == '\r') {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, pos + 2, headersEnd - pos - 2, StandardCharsets.UTF_8);
            String name = attribute(headers, "name");
            byte[] content = new byte[next - headersEnd - 4];
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            if (attribute(headers, "filename") != null) {
                files.put(name, content);
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next + delimiter.length;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
