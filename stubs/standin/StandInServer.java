/*
 * Stand-in for the web services the app names (the update/config API, the account API, the video
 * site's player, browse and next API and its pages): none of their hosts can be reached here. It
 * runs on 127.0.0.1 with the JDK's HTTP server and computes every answer from its data folder
 * (stubs/standin/data, or the folder in the system property standin.data), read on each request:
 *   version.json      the latest version record, and packages/ the package file it names
 *   url_patterns.txt  the URL patterns, one regular expression a line
 *   payload.json      the payload record, sent in the encoding CommonServiceViewModel.decrypt reverses
 *   users.json        the accounts that may sign in; every account is a free account
 *   catalogue.json    videos (id, title, author, duration, thumbnail, feed, formats) and playlists,
 *                     whose files lie in media/
 * Nothing here grants pro: sign-in and the device check always answer pro=false.
 * It depends on no app class, so `java stubs/standin/StandInServer.java [port]` runs it alone.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    /** The clients whose names the player endpoint accepts. */
    private static final List<String> PLAYER_CLIENTS = List.of("ANDROID", "IOS", "ANDROID_EMBEDDED_PLAYER",
            "IOS_MESSAGES_EXTENSION", "TVHTML5_SIMPLY_EMBEDDED_PLAYER");

    private final HttpServer server;

    private StandInServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1 at port (0 picks a free port). */
    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer standIn = new StandInServer(http);
        http.createContext("/", standIn::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return standIn;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Stand-in server on " + standIn.baseUrl() + ", data in " + data().toAbsolutePath());
        System.out.println("Point the app at it with -Diflydown.host=" + standIn.baseUrl());
    }

    private static Path data() {
        return Paths.get(System.getProperty("standin.data", "stubs/standin/data"));
    }

    // ---------------------------------------------------------------------------------------------
    // Dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            if (path.startsWith("/media/")) {
                sendFile(ex, data().resolve("media"), path.substring(7));
            } else if (path.startsWith("/download/")) {
                sendFile(ex, data().resolve("packages"), path.substring(10));
            } else if (path.equals("/getVersion")) {
                version(ex);
            } else if (path.equals("/get_url_patterns")) {
                urlPatterns(ex);
            } else if (path.equals("/check_url_download")) {
                checkUrl(ex);
            } else if (path.equals("/getAppBeiPayload")) {
                payload(ex);
            } else if (path.equals("/prod-api/external/externalLogin")) {
                login(ex);
            } else if (path.startsWith("/prod-api/external/checkDeviceLoginStatus/")) {
                deviceStatus(ex, decode(path.substring(path.lastIndexOf('/') + 1)));
            } else if (path.equals("/youtubei/v1/player") && method.equals("POST")) {
                player(ex);
            } else if (path.equals("/youtubei/v1/next") && method.equals("POST")) {
                next(ex);
            } else if (path.equals("/youtubei/v1/browse") && method.equals("POST")) {
                browse(ex);
            } else if (path.equals("/") && query.containsKey("pbj")) {
                sendJson(ex, 200, Map.of("response", Map.of("contents", renderers(ex, feed("video")))));
            } else if (path.equals("/")) {
                homePage(ex);
            } else if (path.equals("/watch") && query.containsKey("list")) {
                feedPage(ex, playlist(query.get("list"), query.get("v")));
            } else if (path.equals("/watch")) {
                watch(ex, query.get("v"), query.containsKey("pbj"));
            } else if (path.startsWith("/dash/") && path.endsWith(".mpd")) {
                dash(ex, decode(path.substring(6, path.length() - 4)));
            } else if (path.equals("/playlist")) {
                feedPage(ex, playlist(query.get("list"), null));
            } else if (path.equals("/results")) {
                feedPage(ex, search(query.getOrDefault("search_query", "")));
            } else if (path.startsWith("/@")) {
                feedPage(ex, channel(decode(path.substring(2))));
            } else if (path.startsWith("/shorts/") && video(path.substring(8)) != null) {
                // The site serves its own shorts page at this path; here a known video id is
                // redirected to its watch page instead.
                redirect(ex, "/watch?v=" + path.substring(8));
            } else if (path.length() > 1 && video(path.substring(1)) != null) {
                redirect(ex, "/watch?v=" + path.substring(1));   // youtu.be/ID
            } else {
                sendText(ex, 404, "text/plain", "Not found: " + path);
            }
        } catch (Exception e) {
            sendText(ex, 500, "text/plain", "Stand-in server error: " + e);
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Update, config and payload API

    /** getVersion: "200" with the record when the sent version is older, "201" when not, "404" for another app. */
    private void version(HttpExchange ex) throws IOException {
        Map<String, Object> request = body(ex);
        Map<?, ?> record = (Map<?, ?>) readJson("version.json");
        String latest = str(record.get("latestVersion"));
        String status;
        if (!str(record.get("appName")).equals(str(request.get("appName")))) {
            status = "404";
        } else {
            status = compareVersions(str(request.get("currentVersion")), latest) < 0 ? "200" : "201";
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("targetVersion", status.equals("404") ? "" : latest);
        reply.put("mustUpdate", status.equals("200") && Boolean.TRUE.equals(record.get("mustUpdate")));
        reply.put("apkUrl", status.equals("404") ? "" : host(ex) + "/download/" + str(record.get("package")));
        reply.put("updateInfo", status.equals("404") ? Map.of() : record.get("updateInfo"));
        sendJson(ex, 200, reply);
    }

    /** Compares dotted versions part by part as numbers; a missing or non-numeric part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }

    private static long number(String part) {
        try {
            return Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<String> patterns() throws IOException {
        List<String> patterns = new ArrayList<>();
        for (String line : Files.readAllLines(data().resolve("url_patterns.txt"), StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                patterns.add(line.trim());
            }
        }
        return patterns;
    }

    private void urlPatterns(HttpExchange ex) throws IOException {
        sendJson(ex, 200, apiResponse(200, "success", Map.of("patterns", patterns())));
    }

    /** check_url_download: valid when the url matches one of the URL patterns. */
    private void checkUrl(HttpExchange ex) throws IOException {
        String url = str(body(ex).get("url"));
        boolean valid = false;
        for (String pattern : patterns()) {
            valid |= Pattern.compile(pattern).matcher(url).find();
        }
        sendJson(ex, 200, apiResponse(200, "success", Map.of("valid", valid)));
    }

    /** getAppBeiPayload: the payload record as JSON text, each char as two hex digits, in Base64. */
    private void payload(HttpExchange ex) throws IOException {
        String json = toJson(readJson("payload.json"));
        StringBuilder hex = new StringBuilder();
        for (char c : json.toCharArray()) {
            hex.append(String.format("%02x", (int) c));
        }
        sendText(ex, 200, "text/plain; charset=utf-8",
                Base64.getEncoder().encodeToString(hex.toString().getBytes(StandardCharsets.US_ASCII)));
    }

    private static Map<String, Object> apiResponse(int code, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    // ---------------------------------------------------------------------------------------------
    // Account API

    /**
     * externalLogin: 200 with a free account and a token for this device, 5001 for an unknown user
     * or a wrong password, 500 when the user list cannot be read.
     */
    private void login(HttpExchange ex) throws IOException {
        Map<String, Object> request = body(ex);
        String username = str(request.get("username"));
        List<?> users;
        try {
            users = (List<?>) ((Map<?, ?>) readJson("users.json")).get("users");
        } catch (Exception e) {
            sendJson(ex, 200, apiResponse(500, "Server error", null));
            return;
        }
        Map<?, ?> user = user(users, username);
        if (user == null || !str(user.get("password")).equals(str(request.get("password")))) {
            sendJson(ex, 200, apiResponse(5001, "Incorrect username or password", null));
            return;
        }
        String token = token(user, str(request.get("deviceIdentifier")));
        sendJson(ex, 200, apiResponse(200, "Signed in", freeAccount(token)));
    }

    /**
     * checkDeviceLoginStatus: 200 with the free account when the bearer token is the one this
     * server gives that device's user, 401 (signed in elsewhere or unknown) otherwise.
     */
    private void deviceStatus(HttpExchange ex, String deviceIdentifier) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
        List<?> users = (List<?>) ((Map<?, ?>) readJson("users.json")).get("users");
        for (Object user : users) {
            if (token(user, deviceIdentifier).equals(token)) {
                sendJson(ex, 200, apiResponse(200, "success", freeAccount(token)));
                return;
            }
        }
        sendJson(ex, 200, apiResponse(401, "Signed in on another device", null));
    }

    private static Map<?, ?> user(List<?> users, String username) {
        for (Object user : users) {
            if (str(((Map<?, ?>) user).get("username")).equals(username)) {
                return (Map<?, ?>) user;
            }
        }
        return null;
    }

    /** The token is derived from the user's record and the device, so it needs no session store. */
    private static String token(Object user, String deviceIdentifier) {
        Map<?, ?> u = (Map<?, ?>) user;
        String text = str(u.get("username")) + "\n" + str(u.get("password")) + "\n" + deviceIdentifier;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> freeAccount(String token) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("token", token);
        account.put("paySuccess", false);
        account.put("subscriptionLevel", 0);
        account.put("nextBillingDate", "");
        account.put("userCenter", "");
        account.put("planName", "Free");
        account.put("pro", false);
        account.put("subscription", false);
        return account;
    }

    // ---------------------------------------------------------------------------------------------
    // The video site's API

    private static List<?> videos() throws IOException {
        return (List<?>) ((Map<?, ?>) readJson("catalogue.json")).get("videos");
    }

    private static Map<?, ?> video(String id) throws IOException {
        for (Object video : videos()) {
            if (str(((Map<?, ?>) video).get("id")).equals(id)) {
                return (Map<?, ?>) video;
            }
        }
        return null;
    }

    private static List<Map<?, ?>> feed(String name) throws IOException {
        List<Map<?, ?>> list = new ArrayList<>();
        for (Object video : videos()) {
            if (str(((Map<?, ?>) video).get("feed")).equals(name)) {
                list.add((Map<?, ?>) video);
            }
        }
        return list;
    }

    /** youtubei/v1/player: the video's details and, when it has media files, its streams. */
    private void player(HttpExchange ex) throws IOException {
        Map<String, Object> request = body(ex);
        Object context = request.get("context");
        Object client = context instanceof Map ? ((Map<?, ?>) context).get("client") : null;
        String clientName = client instanceof Map ? str(((Map<?, ?>) client).get("clientName")) : "";
        if (!PLAYER_CLIENTS.contains(clientName)) {
            sendJson(ex, 400, Map.of("error", Map.of("code", 400, "message", "Precondition check failed.")));
            return;
        }
        Map<?, ?> video = video(str(request.get("videoId")));
        Map<String, Object> reply = new LinkedHashMap<>();
        if (video == null) {
            reply.put("playabilityStatus", Map.of("status", "ERROR", "reason", "Video unavailable"));
            sendJson(ex, 200, reply);
            return;
        }
        List<?> files = (List<?>) video.get("formats");
        reply.put("playabilityStatus", files.isEmpty()
                ? Map.of("status", "LIVE_STREAM_OFFLINE", "reason", "Premieres soon")
                : Map.of("status", "OK"));
        reply.put("videoDetails", videoDetails(ex, video));
        if (!files.isEmpty()) {
            List<Object> muxed = new ArrayList<>(), adaptive = new ArrayList<>();
            for (Object f : files) {
                Map<?, ?> file = (Map<?, ?>) f;
                String mime = str(file.get("mimeType"));
                Map<String, Object> format = new LinkedHashMap<>();
                format.put("itag", file.get("itag"));
                format.put("url", host(ex) + "/media/" + str(file.get("file")));
                format.put("mimeType", mime);
                format.put("contentLength", String.valueOf(Files.size(data().resolve("media").resolve(str(file.get("file"))))));
                if (file.get("height") != null) {
                    format.put("width", file.get("width"));
                    format.put("height", file.get("height"));
                    format.put("qualityLabel", file.get("height") + "p");
                } else {
                    format.put("audioQuality", "AUDIO_QUALITY_MEDIUM");
                }
                boolean bothTracks = mime.startsWith("video/") && mime.contains("mp4a");
                (bothTracks ? muxed : adaptive).add(format);
            }
            reply.put("streamingData", Map.of("formats", muxed, "adaptiveFormats", adaptive));
        }
        sendJson(ex, 200, reply);
    }

    private static Map<String, Object> videoDetails(HttpExchange ex, Map<?, ?> video) {
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("videoId", str(video.get("id")));
        details.put("title", str(video.get("title")));
        details.put("author", str(video.get("author")));
        details.put("lengthSeconds", str(video.get("duration")));
        details.put("thumbnail", Map.of("thumbnails", List.of(Map.of("url", host(ex) + "/media/" + str(video.get("thumbnail"))))));
        return details;
    }

    /** The list entries of the feed, browse and next replies. */
    private static List<Object> renderers(HttpExchange ex, List<Map<?, ?>> videos) {
        List<Object> list = new ArrayList<>();
        for (Map<?, ?> video : videos) {
            long seconds = (long) number(str(video.get("duration")));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("videoId", str(video.get("id")));
            item.put("title", Map.of("simpleText", str(video.get("title"))));
            item.put("ownerText", Map.of("simpleText", str(video.get("author"))));
            item.put("lengthText", Map.of("simpleText", String.format("%d:%02d", seconds / 60, seconds % 60)));
            item.put("thumbnail", Map.of("thumbnails", List.of(Map.of("url", host(ex) + "/media/" + str(video.get("thumbnail"))))));
            list.add(Map.of("videoRenderer", item));
        }
        return list;
    }

    /** youtubei/v1/next: what comes up after the video. */
    private void next(HttpExchange ex) throws IOException {
        Map<?, ?> video = video(str(body(ex).get("videoId")));
        if (video == null) {
            sendJson(ex, 404, Map.of("error", Map.of("code", 404, "message", "Requested entity was not found.")));
            return;
        }
        sendJson(ex, 200, Map.of("contents", renderers(ex, upNext(video))));
    }

    /** The other videos of the video's feed, starting after it. */
    private static List<Map<?, ?>> upNext(Map<?, ?> video) throws IOException {
        List<Map<?, ?>> feed = feed(str(video.get("feed")));
        int at = feed.indexOf(video);
        List<Map<?, ?>> upNext = new ArrayList<>(feed.subList(at + 1, feed.size()));
        upNext.addAll(feed.subList(0, at));
        return upNext;
    }

    /** youtubei/v1/browse: FEmusic_home lists the music feed, FEwhat_to_watch the video feed. */
    private void browse(HttpExchange ex) throws IOException {
        String browseId = str(body(ex).get("browseId"));
        String feed = browseId.equals("FEmusic_home") ? "music" : browseId.equals("FEwhat_to_watch") ? "video" : null;
        if (feed == null) {
            sendJson(ex, 404, Map.of("error", Map.of("code", 404, "message", "Requested entity was not found.")));
            return;
        }
        sendJson(ex, 200, Map.of("contents", renderers(ex, feed(feed))));
    }

    // ---------------------------------------------------------------------------------------------
    // The video site's pages, as yt-dlp's generic extractor reads them

    /** A watch page with a player setup that lists the media files; with pbj=1 the video's details and what comes up next, as JSON. */
    private void watch(HttpExchange ex, String id, boolean json) throws IOException {
        Map<?, ?> video = video(id);
        if (video == null) {
            sendText(ex, 404, "text/html; charset=utf-8", "<html><head><title>Video unavailable</title></head><body></body></html>");
            return;
        }
        if (json) {
            sendJson(ex, 200, Map.of("playerResponse", Map.of("videoDetails", videoDetails(ex, video)),
                    "response", Map.of("contents", renderers(ex, upNext(video)))));
            return;
        }
        // A JW Player setup: yt-dlp's generic extractor takes the id, title, thumbnail, duration and
        // the formats from it. Its one source is the video's DASH manifest, from which the
        // extractor keeps each format's id (the itag, as in the player reply), codecs and size; a
        // source of its own would be named by its label, and an audio source by its place.
        List<Object> sources = ((List<?>) video.get("formats")).isEmpty() ? List.of()
                : List.of(Map.of("file", host(ex) + "/dash/" + str(video.get("id")) + ".mpd", "type", "dash"));
        // The site's watch page carries its player response in a script variable for yt-dlp's site
        // extractor; this page only serves the generic extractor, which is the one that reads the
        // redirected host.
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("mediaid", str(video.get("id")));
        item.put("title", str(video.get("title")));
        item.put("image", host(ex) + "/media/" + str(video.get("thumbnail")));
        item.put("duration", video.get("duration"));
        item.put("sources", sources);
        // The extractor reads the setup up to the first ')', so none may stand in it.
        String setup = toJson(Map.of("playlist", List.of(item))).replace("(", "\\u0028").replace(")", "\\u0029");
        String title = html(str(video.get("title")));
        String page = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">\n<title>" + title + "</title>\n"
                + "<meta property=\"og:title\" content=\"" + title + "\">\n"
                + "<meta name=\"author\" content=\"" + html(str(video.get("author"))) + "\">\n"
                + "</head><body>\n<h1>" + title + "</h1>\n<div id=\"player\"></div>\n"
                + (sources.isEmpty() ? "<p>Premieres soon</p>\n"
                : "<script>jwplayer(\"player\").setup(" + setup.replace("</", "<\\/") + ");</script>\n")
                + "</body></html>\n";
        sendText(ex, 200, "text/html; charset=utf-8", page);
    }

    /** A video's DASH manifest: each media file as a representation whose id is its itag. */
    private void dash(HttpExchange ex, String id) throws IOException {
        Map<?, ?> video = video(id);
        if (video == null) {
            sendText(ex, 404, "text/plain", "Not found: " + id);
            return;
        }
        StringBuilder mpd = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\""
                + " type=\"static\" mediaPresentationDuration=\"PT" + str(video.get("duration")) + "S\"><Period>\n");
        for (Object f : (List<?>) video.get("formats")) {
            Map<?, ?> file = (Map<?, ?>) f;
            String mime = str(file.get("mimeType"));
            mpd.append("<AdaptationSet mimeType=\"").append(mime.replaceAll(";.*", "")).append("\"><Representation id=\"")
                    .append(str(file.get("itag"))).append("\" codecs=\"").append(mime.replaceAll(".*codecs=\"|\"", "")).append('"');
            if (file.get("height") != null) {
                mpd.append(" width=\"").append(str(file.get("width"))).append("\" height=\"").append(str(file.get("height"))).append('"');
            }
            mpd.append("><BaseURL>").append(html(host(ex) + "/media/" + str(file.get("file"))))
                    .append("</BaseURL></Representation></AdaptationSet>\n");
        }
        sendText(ex, 200, "application/dash+xml", mpd.append("</Period></MPD>\n").toString());
    }

    /** The site's home page: the home feed as links to the watch pages. */
    private void homePage(HttpExchange ex) throws IOException {
        StringBuilder page = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Home</title></head><body>\n");
        for (Map<?, ?> video : feed("video")) {
            page.append("<p><a href=\"/watch?v=").append(html(str(video.get("id")))).append("\"><img src=\"/media/")
                    .append(html(str(video.get("thumbnail")))).append("\" alt=\"\"> ").append(html(str(video.get("title"))))
                    .append("</a> ").append(html(str(video.get("author")))).append("</p>\n");
        }
        sendText(ex, 200, "text/html; charset=utf-8", page.append("</body></html>\n").toString());
    }

    /** A named list of videos, or null when nothing by that name exists. */
    private static final class VideoList {
        final String title;
        final List<Map<?, ?>> videos;

        VideoList(String title, List<Map<?, ?>> videos) {
            this.title = title;
            this.videos = videos;
        }
    }

    /** A playlist of the catalogue; "RD" + id is that video's mix: the video, then the rest of its feed. */
    private static VideoList playlist(String listId, String videoId) throws IOException {
        if (listId == null) {
            return null;
        }
        if (listId.startsWith("RD")) {
            Map<?, ?> first = video(videoId != null ? videoId : listId.substring(2));
            if (first == null) {
                return null;
            }
            List<Map<?, ?>> mix = new ArrayList<>(feed(str(first.get("feed"))));
            mix.remove(first);
            mix.add(0, first);
            return new VideoList("Mix - " + str(first.get("title")), mix);
        }
        for (Object p : (List<?>) ((Map<?, ?>) readJson("catalogue.json")).get("playlists")) {
            Map<?, ?> playlist = (Map<?, ?>) p;
            if (str(playlist.get("id")).equals(listId)) {
                List<Map<?, ?>> list = new ArrayList<>();
                for (Object id : (List<?>) playlist.get("videos")) {
                    Map<?, ?> video = video(str(id));
                    if (video != null) {
                        list.add(video);
                    }
                }
                return new VideoList(str(playlist.get("title")), list);
            }
        }
        return null;
    }

    /** Videos whose title or author holds every word of the query (case ignored). */
    private static VideoList search(String query) throws IOException {
        List<Map<?, ?>> found = new ArrayList<>();
        for (Object v : videos()) {
            Map<?, ?> video = (Map<?, ?>) v;
            String text = (str(video.get("title")) + " " + str(video.get("author"))).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : query.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
                all &= text.contains(word);
            }
            if (all) {
                found.add(video);
            }
        }
        return new VideoList(query, found);
    }

    /** A channel page: the author whose name, in letters and digits only, is the handle. */
    private static VideoList channel(String handle) throws IOException {
        List<Map<?, ?>> found = new ArrayList<>();
        String author = null;
        for (Object v : videos()) {
            Map<?, ?> video = (Map<?, ?>) v;
            if (str(video.get("author")).replaceAll("[^A-Za-z0-9]", "").equalsIgnoreCase(handle)) {
                found.add(video);
                author = str(video.get("author"));
            }
        }
        return author == null ? null : new VideoList(author, found);
    }

    /** A list as an RSS feed, which yt-dlp's generic extractor reads as a playlist of its items. */
    private void feedPage(HttpExchange ex, VideoList list) throws IOException {
        // On the site, a playlist, a search result, a channel and a watch link with a list are
        // HTML pages; the RSS answer here serves yt-dlp's generic extractor instead.
        if (list == null) {
            sendText(ex, 404, "text/plain", "No such list");
            return;
        }
        StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>\n")
                .append("<title>").append(html(list.title)).append("</title>\n")
                .append("<link>").append(html(host(ex) + ex.getRequestURI())).append("</link>\n");
        for (Map<?, ?> video : list.videos) {
            rss.append("<item><title>").append(html(str(video.get("title")))).append("</title>")
                    .append("<link>").append(host(ex)).append("/watch?v=").append(html(str(video.get("id")))).append("</link>")
                    .append("<author>").append(html(str(video.get("author")))).append("</author>")
                    .append("<description>").append(html(str(video.get("title")))).append("</description></item>\n");
        }
        rss.append("</channel></rss>\n");
        sendText(ex, 200, "application/rss+xml; charset=utf-8", rss.toString());
    }

    // ---------------------------------------------------------------------------------------------
    // Files, with byte ranges

    private void sendFile(HttpExchange ex, Path folder, String rawName) throws IOException {
        String name = decode(rawName);
        Path file = folder.resolve(name).normalize();
        if (name.contains("/") || name.startsWith(".") || !Files.isRegularFile(file)) {
            sendText(ex, 404, "text/plain", "Not found: " + name);
            return;
        }
        long size = Files.size(file);
        long start = 0, end = size - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) {
                start = Math.max(0, size - Long.parseLong(m.group(2)));
            } else {
                start = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) {
                    end = Math.min(end, Long.parseLong(m.group(2)));
                }
            }
            if (start >= size || start > end) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + size);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + size);
        }
        ex.getResponseHeaders().set("Content-Type", contentType(name));
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        long length = end - start + 1;
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, length);
        try (RandomAccessFile in = new RandomAccessFile(file.toFile(), "r"); OutputStream out = ex.getResponseBody()) {
            in.seek(start);
            byte[] buffer = new byte[16384];
            while (length > 0) {
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, length));
                if (n < 0) {
                    break;
                }
                out.write(buffer, 0, n);
                length -= n;
            }
        }
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".mp4")) return "video/mp4";
        if (lower.endsWith(".m4a")) return "audio/mp4";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP helpers

    private static String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
    }

    private static void redirect(HttpExchange ex, String location) throws IOException {
        ex.getResponseHeaders().set("Location", host(ex) + location);
        ex.sendResponseHeaders(302, -1);
    }

    /** The request's fields: a JSON object, or form fields. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> body(HttpExchange ex) throws IOException {
        String text;
        try (InputStream in = ex.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        if (text.startsWith("{")) {
            return (Map<String, Object>) new Json(text).value();
        }
        return new LinkedHashMap<>(form(text));
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return fields;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            fields.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return fields;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void sendJson(HttpExchange ex, int status, Object value) throws IOException {
        sendText(ex, status, "application/json; charset=utf-8", toJson(value));
    }

    private static void sendText(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return o == null ? "" : String.valueOf(o);
    }

    // ---------------------------------------------------------------------------------------------
    // JSON: objects become maps, arrays lists, numbers Long or Double

    private static Object readJson(String name) throws IOException {
        return new Json(Files.readString(data().resolve(name), StandardCharsets.UTF_8)).value();
    }

    static String toJson(Object value) {
        StringBuilder sb = new StringBuilder();
        writeJson(sb, value);
        return sb.toString();
    }

    private static void writeJson(StringBuilder sb, Object value) {
        if (value == null) {
            sb.append("null");
        } else if (value instanceof String) {
            sb.append('"');
            for (char c : ((String) value).toCharArray()) {
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c < 0x20) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            sb.append('"');
        } else if (value instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                writeJson(sb, String.valueOf(e.getKey()));
                sb.append(':');
                writeJson(sb, e.getValue());
            }
            sb.append('}');
        } else if (value instanceof List) {
            sb.append('[');
            boolean first = true;
            for (Object o : (List<?>) value) {
                if (!first) sb.append(',');
                first = false;
                writeJson(sb, o);
            }
            sb.append(']');
        } else {
            sb.append(value);
        }
    }

    private static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') {
                    i++;
                    return map;
                }
                while (true) {
                    skip();
                    String key = (String) value();
                    skip();
                    i++; // ':'
                    map.put(key, value());
                    skip();
                    if (s.charAt(i++) == '}') {
                        return map;
                    }
                }
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') {
                    i++;
                    return list;
                }
                while (true) {
                    list.add(value());
                    skip();
                    if (s.charAt(i++) == ']') {
                        return list;
                    }
                }
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                i++;
                while (s.charAt(i) != '"') {
                    char ch = s.charAt(i++);
                    if (ch == '\\') {
                        char e = s.charAt(i++);
                        switch (e) {
                            case 'n': sb.append('\n'); break;
                            case 't': sb.append('\t'); break;
                            case 'r': sb.append('\r'); break;
                            case 'b': sb.append('\b'); break;
                            case 'f': sb.append('\f'); break;
                            case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                            default: sb.append(e);
                        }
                    } else {
                        sb.append(ch);
                    }
                }
                i++;
                return sb.toString();
            }
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(start, i);
            if (num.isEmpty()) {
                throw new IllegalArgumentException("Bad JSON at " + start);
            }
            return num.matches("-?\\d+") ? (Object) Long.parseLong(num) : (Object) Double.parseDouble(num);
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }
    }
}
