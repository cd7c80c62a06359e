// Stand-in for the news portal's own servers (news, accounts, comments, ads, push), which can't be had
// here; written for this project.
package com.zalneza.standin;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zalneza.apps.model.pojo.Config;
import com.zalneza.network.retrofit.URLConfig;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * One local HTTP server on 127.0.0.1 that answers every endpoint the app calls (news, accounts,
 * comments, ads, push), computed from the data set in data.json next to this class and from what
 * clients send it. State lives in memory, per instance. Item links, images and media in the answers
 * point back at this server: images are one solid-colour PNG, media a bare media file header.
 */
public class NewsServiceStandIn {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String JSON = "application/json; charset=utf-8";
    private static final byte[] PNG = placeholderPng(120, 80, 0xC8C8C8);
    private static final byte[] MEDIA = {0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0};
    /** Channels that stand for a type rather than a section, and the root of the high-end channels. */
    private static final int FOTO = 1001, VIDEO = 2001, HIGHEND = 9026;
    private static final String[] SOCIAL_IDS = {"facebook_id", "google_id", "twitter_id"};

    private final HttpServer server;
    private final String host;
    private final JsonObject data;
    private final long startMillis = System.currentTimeMillis();
    private final Map<Integer, ChannelRow> channels = new HashMap<>();
    private final List<Item> items = new ArrayList<>();
    private final List<Account> accounts = new ArrayList<>();
    private final List<Map<String, String>> registrations = new ArrayList<>();
    private final List<Map<String, String>> comments = new ArrayList<>();
    private final List<Map<String, String>> pushRegistrations = new ArrayList<>();

    private static class ChannelRow {
        String name, category;
        int parent;
    }

    private class Item {
        int id, channel, views, minutesAgo;
        String type, title, slug, url;
        List<String> tags = new ArrayList<>();

        boolean highend() {
            return root(channel) == HIGHEND;
        }
    }

    private static class Account {
        String zalnezaId, email, password, firstName, lastName;
        boolean confirmed;
        final Set<String> socialIds = new HashSet<>();

        String idAccess() {
            return "idaccess-" + zalnezaId;
        }
    }

    /** Ends a request with the given HTTP status. */
    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static NewsServiceStandIn start() throws IOException {
        return start(0);
    }

    /** Port 0 takes a free one. */
    public static NewsServiceStandIn start(int port) throws IOException {
        NewsServiceStandIn standIn = new NewsServiceStandIn(port);
        standIn.server.start();
        return standIn;
    }

    public static void main(String[] args) throws IOException {
        NewsServiceStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("News service stand-in on " + standIn.getBaseUrl());
        System.out.println("Point a build at it: Config.HTTP = \"http://\", Config.SERVICES_URL = \"" + standIn.host
                + "\", Config.API_ZALNEZA_ID = \"" + standIn.getBaseUrl() + "/api/\", Config.COMMENT_ZALNEZA and every"
                + " URLConfig address = \"" + standIn.getBaseUrl() + "\"");
    }

    private NewsServiceStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        host = "127.0.0.1:" + server.getAddress().getPort();
        try (InputStream in = NewsServiceStandIn.class.getResourceAsStream("data.json")) {
            if (in == null) throw new IOException("com/zalneza/standin/data.json is not on the classpath");
            // "@/" in the data stands for this server's address.
            data = JsonParser.parseString(new String(in.readAllBytes(), UTF_8).replace("@/", getBaseUrl() + "/"))
                    .getAsJsonObject();
        }
        for (JsonElement row : data.getAsJsonArray("channels")) {
            ChannelRow channel = new ChannelRow();
            channel.name = row.getAsJsonArray().get(1).getAsString();
            channel.parent = row.getAsJsonArray().get(2).getAsInt();
            channel.category = row.getAsJsonArray().get(3).getAsString();
            channels.put(row.getAsJsonArray().get(0).getAsInt(), channel);
        }
        for (JsonElement element : data.getAsJsonArray("news")) {
            JsonArray row = element.getAsJsonArray();
            Item item = new Item();
            item.id = row.get(0).getAsInt();
            item.type = row.get(1).getAsString();
            item.channel = row.get(2).getAsInt();
            item.views = row.get(3).getAsInt();
            item.title = row.get(4).getAsString();
            item.slug = slug(item.title);
            for (JsonElement tag : row.get(5).getAsJsonArray()) item.tags.add(tag.getAsString());
            items.add(item);
        }
        // Newest first: a higher id is newer, and every list keeps this order unless ranked.
        items.sort((a, b) -> b.id - a.id);
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            item.minutesAgo = 3 + 131 * i;
            // The app takes detail keys from these links: after "/read/", "view/", "play/", or after
            // the last hyphen for high-end articles.
            String path = item.highend() ? "/highend/read/" + item.slug + "-" + item.id
                    : "/" + (item.type.equals("photo") ? "view" : item.type.equals("video") ? "play" : "read")
                    + "/" + item.id + "/" + item.slug;
            item.url = getBaseUrl() + path;
        }
        Gson underscores = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        accounts.addAll(Arrays.asList(underscores.fromJson(data.get("accounts"), Account[].class)));
        server.createContext("/", this::handle);
    }

    public String getBaseUrl() {
        return "http://" + host;
    }

    /**
     * Sets every base address of the app to this server (read when each Retrofit client is built)
     * and returns what puts the previous ones back.
     */
    public Runnable pointAppAtIt() {
        String[] previous = {Config.HTTP, Config.SERVICES_URL, Config.API_ZALNEZA_ID, Config.COMMENT_ZALNEZA,
                URLConfig.API_URL, URLConfig.SERVICES_URL, URLConfig.MICROSITE_URL, URLConfig.DEFAULT_BASE_URL_WEBVIEW};
        String base = getBaseUrl();
        setAddresses("http://", host, base + "/api/", base, base, base, base, base);
        return () -> setAddresses(previous);
    }

    private static void setAddresses(String... addresses) {
        Config.HTTP = addresses[0];
        Config.SERVICES_URL = addresses[1];
        Config.API_ZALNEZA_ID = addresses[2];
        Config.COMMENT_ZALNEZA = addresses[3];
        URLConfig.API_URL = addresses[4];
        URLConfig.SERVICES_URL = addresses[5];
        URLConfig.MICROSITE_URL = addresses[6];
        URLConfig.DEFAULT_BASE_URL_WEBVIEW = addresses[7];
    }

    public void stop() {
        server.stop(0);
    }

    /** Replaces the ads config answered on android/info/adsandroid with the given JSON ("null" for none). */
    public synchronized void setAds(String json) {
        data.add("ads", JsonParser.parseString(json));
    }

    /** What the link in the confirmation e-mail does: the account may sign in by e-mail from then on. */
    public synchronized void confirm(String email) {
        account(email).confirmed = true;
    }

    /** The push registrations received, each the form fields as sent (gcm_id or zalneza_id, imei). */
    public synchronized List<Map<String, String>> getPushRegistrations() {
        return new ArrayList<>(pushRegistrations);
    }

    /** The comments received, oldest first: the form fields as sent, plus from_name and time (ms). */
    public synchronized List<Map<String, String>> getComments() {
        return new ArrayList<>(comments);
    }

    /** The accepted registrations: the multipart fields as sent (provider, type, email, password, first_name). */
    public synchronized List<Map<String, String>> getRegistrations() {
        return new ArrayList<>(registrations);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("(.)/+$", "$1");
            if (path.startsWith("/img/") || path.startsWith("/media/")) {
                boolean png = path.endsWith(".png");
                send(exchange, 200, png ? "image/png" : "video/mp4", png ? PNG : MEDIA);
                return;
            }
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            Map<String, String> form = type.startsWith("multipart/form-data") ? multipart(type, body)
                    : type.startsWith("application/x-www-form-urlencoded") ? formFields(body) : new LinkedHashMap<>();
            Object answer;
            synchronized (this) {
                answer = answer("POST".equals(exchange.getRequestMethod()), path, form);
            }
            send(exchange, 200, JSON, GSON.toJson(answer).getBytes(UTF_8));
        } catch (Refusal refusal) {
            send(exchange, refusal.code, JSON, GSON.toJson(map("message", refusal.getMessage())).getBytes(UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 400, JSON, GSON.toJson(map("message", e.toString())).getBytes(UTF_8));
        } finally {
            exchange.close();
        }
    }

    private Object answer(boolean post, String path, Map<String, String> form) {
        String[] a;
        String rest;
        // Channel feeds. This one is sent {channel}/{count}/{key of the last item held, 0 at first}.
        if ((a = args(path, "/android/mobile_breaking_mix_nocontent/", 3)) != null)
            return wrap(after(inChannel(num(a[0]), null), num(a[2]), num(a[1])));
        // Sent {channel}/{last key}/{count}, i.e. 0/3 for the three headlines.
        if ((a = args(path, "/android/mobile_headline_mix_nocontent/", 3)) != null)
            return wrap(after(inChannel(num(a[0]), "text"), num(a[1]), num(a[2])));
        // Sent {channel without its leading "90"}/{offset}/{count}: 0/3 for headlines, 3/20 and on for the feed.
        if ((a = args(path, "/highend/highend_headline_mix_nocontent/", 3)) != null)
            return wrap(inChannel(9000 + num(a[0]) % 100, null).stream().skip(num(a[1])).limit(num(a[2]))
                    .collect(Collectors.toList()));
        if ((a = args(path, "/android/mobile_infografis_version/", 2)) != null)
            return wrap(after(inChannel(0, "infografis"), num(a[0]), num(a[1])));
        if ((a = args(path, "/android/mfoto_kanal/", 1)) != null)
            return wrap(inChannel(num(a[0]), "photo"));
        if ((a = args(path, "/android/mvideo_kanal/", 1)) != null)
            return wrap(inChannel(num(a[0]), "video"));
        // Popular lists, by views.
        if ((a = args(path, "/newspopuler/", 2)) != null)
            return news(popular(inChannel(num(a[0]), "text"), num(a[1])));
        if ((a = args(path, "/android/feature_apps/populer_120/", 2)) != null)
            return news(popular(inChannel(num(a[0]), "text").stream().filter(it -> it.minutesAgo <= 120 * 60)
                    .collect(Collectors.toList()), num(a[1])));
        if ((a = args(path, "/android/mfoto_populer/", 1)) != null)
            return wrap(popular(inChannel(FOTO, null), num(a[0])));
        if ((a = args(path, "/android/mvideo_populer/", 1)) != null)
            return wrap(popular(inChannel(VIDEO, null), num(a[0])));
        // Tags and topics. The tag lists are sent {tag}/{offset}/{count, none for all}.
        if ((a = args(path, "/redistagsdetail/", 2)) != null)
            return news(tagged(a[0], "text").stream().skip(num(a[1]))
                    .limit(a.length > 2 ? limit(num(a[2])) : Long.MAX_VALUE).collect(Collectors.toList()));
        if ((a = args(path, "/android/getFotoByTag/", 1)) != null)
            return Collections.singletonList(topicNews(tagged(a[0], "photo")));
        if ((a = args(path, "/android/getVideoByTag/", 1)) != null)
            return Collections.singletonList(topicNews(tagged(a[0], "video")));
        if ((a = args(path, "/android/mobile_topic_related/", 1)) != null)
            return topicNews(tagged(topic(num(a[0])).get("tag").getAsString(), null));
        if (path.equals("/android/mobile_hot_topic/0"))
            return map("data", topics().filter(t -> t.has("hot")).map(this::hotTopic).findFirst().orElse(null));
        if ((a = args(path, "/android/feature_apps/editorchoice/", 1)) != null)
            return topics().map(this::hotTopic).limit(limit(num(a[0]))).collect(Collectors.toList());
        if ((a = args(path, "/trendingtopic/", 1)) != null)
            return trending(num(a[0]));
        if ((a = args(path, "/android/getTag_content/", 1)) != null)
            return tags(detail(a[0], it -> !it.highend()));
        if ((a = args(path, "/highend/getTag_content/", 1)) != null)
            return Collections.singletonList(map("data", tags(detail(a[0], Item::highend))));
        // Details, by id or by the link's path.
        if ((rest = rest(path, "/android/apps_detail_v2/")) != null)
            return Collections.singletonList(detailNews(detail(rest, it -> it.type.matches("text|infografis"))));
        if ((rest = rest(path, "/highend/highend_detail/")) != null)
            return Collections.singletonList(
                    map("data", Collections.singletonList(detailNews(detail(rest, Item::highend)))));
        if ((rest = rest(path, "/android/apps_detail_foto/")) != null)
            return Collections.singletonList(detailPhoto(detail(rest, it -> it.type.equals("photo"))));
        if ((rest = rest(path, "/android/apps_detail_video/")) != null)
            return Collections.singletonList(detailVideo(detail(rest, it -> it.type.equals("video"))));
        // Home screen extras and app settings.
        if (path.equals("/streaminglive/0"))
            return Collections.singletonList(map("data", data.get("live")));
        if (path.equals("/listshortcutapps/mobile"))
            return map("data", data.get("shortcuts"));
        if (path.equals("/listgroupapps/simple"))
            return map("data", data.get("more_apps"));
        if (path.equals("/version"))
            return map("version", data.get("version"));
        if (path.equals("/android/info/adsandroid"))
            return data.get("ads");
        if (post && path.equals("/beritauntukanda"))
            return Collections.singletonList(map("data", news(recommended(form))));
        if (post && path.equals("/gather"))
            return Collections.singletonList(map("status", "200"));
        // Accounts.
        if (post && path.equals("/api/login"))
            return login(form);
        if (post && path.equals("/api/v1/mobile/login"))
            return register(form);
        if (post && (path.equals("/api/forgot_password") || path.equals("/api/resend_confirmation")))
            return map("status_code", account(form.get("email")) == null ? 404 : 200);
        // Comments and push.
        if (post && (a = args(path, "/comment/fetch/", 3)) != null)
            return comments(a[0], num(a[1]), num(a[2]));
        if (post && path.equals("/comment/insert/parent"))
            return postComment(form);
        if (post && path.equals("/push/register.php"))
            return registerPush(form);
        throw new Refusal(404, "no such endpoint: " + path);
    }

    // ----- lists -----

    private List<Item> select(Predicate<Item> predicate) {
        return items.stream().filter(predicate).collect(Collectors.toList());
    }

    /** The channel's items of the type (null: any type). */
    private List<Item> inChannel(int channel, String type) {
        return select(it -> inChannel(it, channel) && (type == null || it.type.equals(type)));
    }

    private List<Item> tagged(String tag, String type) {
        return select(it -> !it.highend() && it.tags.contains(slug(tag)) && (type == null || it.type.equals(type)));
    }

    /**
     * Channel 0 is everything, 1001 the photos and 2001 the videos; a root channel includes its
     * sub-channels. High-end items only show in high-end channels, and only there.
     */
    private boolean inChannel(Item item, int channel) {
        if (item.highend() != (root(channel) == HIGHEND)) return false;
        if (channel == FOTO || channel == VIDEO) return item.type.equals(channel == FOTO ? "photo" : "video");
        return channel == 0 || item.channel == channel || parent(item.channel) == channel;
    }

    private int parent(int channel) {
        ChannelRow row = channels.get(channel);
        return row == null ? 0 : row.parent;
    }

    private int root(int channel) {
        return parent(channel) == 0 ? channel : parent(channel);
    }

    /** The page after the item with the given key (0: the first page), newest first. */
    private static List<Item> after(List<Item> list, int lastKey, int count) {
        return list.stream().filter(it -> lastKey <= 0 || it.id < lastKey).limit(limit(count))
                .collect(Collectors.toList());
    }

    private static List<Item> popular(List<Item> list, int count) {
        return list.stream().sorted(Comparator.comparingInt((Item it) -> -it.views)).limit(limit(count))
                .collect(Collectors.toList());
    }

    /** Text articles ranked by the reader's counter for their channel's category (ties: newest first). */
    private List<Item> recommended(Map<String, String> counters) {
        return inChannel(0, "text").stream()
                .sorted(Comparator.comparingInt(
                        (Item it) -> -num(counters.getOrDefault(channels.get(it.channel).category, "0"))))
                .limit(10).collect(Collectors.toList());
    }

    private Stream<JsonObject> topics() {
        List<JsonObject> topics = new ArrayList<>();
        for (JsonElement topic : data.getAsJsonArray("topics")) topics.add(topic.getAsJsonObject());
        return topics.stream();
    }

    private JsonObject topic(int id) {
        return topics().filter(t -> t.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new Refusal(404, "no such topic: " + id));
    }

    /** Tags by the views of the items carrying them. */
    private List<Object> trending(int count) {
        Map<String, Integer> views = new HashMap<>();
        for (Item item : items) for (String tag : item.tags) views.merge(tag, item.views, Integer::sum);
        return views.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).limit(limit(count))
                .map(e -> map("title", tagName(e.getKey()), "link", tagLink(e.getKey()))).collect(Collectors.toList());
    }

    private Item detail(String key, Predicate<Item> kind) {
        for (Item item : items) {
            if ((key.equals(String.valueOf(item.id)) || item.url.endsWith("/" + key)) && kind.test(item)) return item;
        }
        throw new Refusal(404, "no such item: " + key);
    }

    // ----- answers -----

    private List<Object> wrap(List<Item> list) {
        return Collections.singletonList(map("data", news(list)));
    }

    private List<Object> news(List<Item> list) {
        return list.stream().map(this::newsData).collect(Collectors.toList());
    }

    private Map<String, Object> topicNews(List<Item> list) {
        return map("count", list.size(), "data", news(list));
    }

    private Map<String, Object> common(Item item) {
        StringBuilder content = new StringBuilder("<p>" + item.title + ".</p><p>Tag:");
        for (String tag : item.tags) {
            content.append(" <a href=\"").append(tagLink(tag)).append("\">").append(tagName(tag)).append("</a>");
        }
        return map("content_id", String.valueOf(item.id), "url", item.url, "title", item.title,
                "thumbnail", image(item, "thumb"), "channel_id", String.valueOf(item.channel),
                "channel_name", channels.get(item.channel).name, "published", published(item.minutesAgo),
                "content", content.append("</p>").toString());
    }

    private Map<String, Object> newsData(Item item) {
        Map<String, Object> news = common(item);
        news.putAll(map("key", String.valueOf(item.id), "image", image(item, "image"),
                "image_content", image(item, "content"), "time_ago", timeAgo(item.minutesAgo), "type", item.type,
                "author", "Tim " + channels.get(item.channel).name));
        if (item.type.equals("photo")) news.putAll(map("count_photo", "3", "images", images(item)));
        if (data.getAsJsonObject("pages").has(String.valueOf(item.id))) news.put("sub_content", subContent(item));
        return news;
    }

    private Map<String, Object> detailNews(Item item) {
        List<Object> related = new ArrayList<>();
        for (Item other : select(it -> it != item && it.type.equals("text") && it.highend() == item.highend()
                && !Collections.disjoint(it.tags, item.tags))) {
            if (related.size() == 4) break;
            related.add(map("title", other.title, "thumbnail", image(other, "thumb"),
                    "time_ago", timeAgo(other.minutesAgo),
                    "path", other.url.substring(other.url.indexOf("/read/") + 6)));
        }
        Map<String, Object> detail = common(item);
        detail.putAll(map("summary", item.title, "author", "Tim " + channels.get(item.channel).name,
                "sub_content", subContent(item), "topic", related));
        return detail;
    }

    private Map<String, Object> detailPhoto(Item item) {
        Map<String, Object> detail = common(item);
        detail.putAll(map("photographer_name", "Tim Foto " + channels.get(item.channel).name, "images", images(item)));
        return detail;
    }

    private Map<String, Object> detailVideo(Item item) {
        Map<String, Object> detail = common(item);
        detail.putAll(map("author", "Tim Video " + channels.get(item.channel).name, "url_dailymotion", "",
                "url_video", getBaseUrl() + "/media/video-" + item.id + ".mp4"));
        return detail;
    }

    private List<Object> images(Item item) {
        List<Object> images = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            images.add(map("image", image(item, "photo-" + i), "summary", "Foto " + i + " dari 3: " + item.title));
        }
        return images;
    }

    private List<Object> subContent(Item item) {
        List<Object> pages = new ArrayList<>();
        JsonArray texts = data.getAsJsonObject("pages").getAsJsonArray(String.valueOf(item.id));
        if (texts != null) for (JsonElement text : texts) pages.add(map("text", text.getAsString()));
        return pages;
    }

    private List<Object> tags(Item item) {
        return item.tags.stream().map(tag -> map("tag_name", tagName(tag), "link", tagLink(tag)))
                .collect(Collectors.toList());
    }

    private Map<String, Object> hotTopic(JsonObject topic) {
        return map("topic_title", topic.get("title").getAsString(), "topic_images", topic.get("image").getAsString(),
                "topic_link", getBaseUrl() + "/topic/" + topic.get("id").getAsInt() + "/"
                        + topic.get("name").getAsString());
    }

    private String image(Item item, String name) {
        return getBaseUrl() + "/img/" + item.id + "-" + name + ".png";
    }

    private String tagLink(String tag) {
        return getBaseUrl() + "/tag/" + tag;
    }

    private static String tagName(String tag) {
        return tag.replace('-', ' ');
    }

    private String published(long minutesAgo) {
        return new SimpleDateFormat("dd MMM yyyy HH:mm", new Locale("id"))
                .format(new Date(startMillis - minutesAgo * 60_000)) + " WIB";
    }

    private static String timeAgo(long minutes) {
        if (minutes < 1) return "baru saja";
        if (minutes < 60) return minutes + " menit yang lalu";
        if (minutes < 24 * 60) return minutes / 60 + " jam yang lalu";
        return minutes / (24 * 60) + " hari yang lalu";
    }

    // ----- accounts -----

    /**
     * E-mail login, or a social one when a facebook_id, google_id or twitter_id is sent. The app
     * shows "wrong e-mail or password" for a message with "not registered" or "failed", and asks
     * to confirm first for one with "confirmation email".
     */
    private Object login(Map<String, String> form) {
        for (String field : SOCIAL_IDS) {
            if (isSet(form.get(field))) return loggedIn(socialAccount(field + "=" + form.get(field), form));
        }
        Account account = account(form.get("email"));
        if (account == null) return map("status_code", 404, "message", "Email not registered");
        if (!account.password.equals(form.get("password")))
            return map("status_code", 401, "message", "Login failed: wrong password");
        if (!account.confirmed)
            return map("status_code", 403, "message", "Please open the link in your confirmation email first");
        return loggedIn(account);
    }

    private Map<String, Object> loggedIn(Account account) {
        return map("status_code", 200, "message", "Login success", "user_profile",
                Collections.singletonList(profile(account)), "IDACCESS", account.idAccess());
    }

    /** Finds the account by its social id, then by e-mail (linking the id); creates it otherwise. */
    private Account socialAccount(String socialId, Map<String, String> form) {
        for (Account account : accounts) if (account.socialIds.contains(socialId)) return account;
        // Some callers send the e-mail in "provider" (see the presenters).
        String email = isEmail(form.get("email")) ? form.get("email")
                : isEmail(form.get("provider")) ? form.get("provider") : null;
        Account account = account(email);
        if (account == null) {
            account = newAccount(email, null, form.get("first_name"), form.get("last_name"));
            account.confirmed = true;
        }
        account.socialIds.add(socialId);
        return account;
    }

    /** Registered accounts stay unconfirmed; status 404 is what the app reads as "e-mail taken". */
    private Object register(Map<String, String> form) {
        if (!isEmail(form.get("email")) || !isSet(form.get("password"))) return map("status_code", 400);
        if (account(form.get("email")) != null) return map("status_code", 404);
        registrations.add(form);
        Account account = newAccount(form.get("email"), form.get("password"), form.get("first_name"),
                form.get("last_name"));
        return map("status_code", 200, "user_profile", Collections.singletonList(profile(account)));
    }

    private Account newAccount(String email, String password, String firstName, String lastName) {
        Account account = new Account();
        account.zalnezaId = String.valueOf(100001 + accounts.size());
        account.email = email;
        account.password = password;
        account.firstName = firstName;
        account.lastName = lastName;
        accounts.add(account);
        return account;
    }

    private Account account(String email) {
        for (Account account : accounts) {
            if (account.email != null && account.email.equalsIgnoreCase(email)) return account;
        }
        return null;
    }

    private Map<String, Object> profile(Account account) {
        return map("zalneza_id", account.zalnezaId, "email", account.email, "first_name", account.firstName,
                "last_name", account.lastName,
                "url_profile", getBaseUrl() + "/img/avatar-" + account.zalnezaId + ".png");
    }

    // ----- comments and push -----

    /** Newest first; pages count from 1. */
    private Object comments(String contentId, int perPage, int page) {
        detail(contentId, it -> true);
        List<Map<String, String>> all = new ArrayList<>();
        for (Map<String, String> comment : comments) {
            if (contentId.equals(comment.get("content_id"))) all.add(0, comment);
        }
        List<Object> shown = all.stream().skip((long) (Math.max(page, 1) - 1) * perPage).limit(limit(perPage))
                .map(c -> map("fromName", c.get("from_name"), "comment", c.get("comment"), "waktu",
                        map("type1", timeAgo((System.currentTimeMillis() - Long.parseLong(c.get("time"))) / 60_000))))
                .collect(Collectors.toList());
        return map("statusCode", 200, "commentLists", shown, "totalRows", all.size());
    }

    /** The writer is the account the IDACCESS of a login belongs to. */
    private Object postComment(Map<String, String> form) {
        Account writer = null;
        for (Account account : accounts) if (account.idAccess().equals(form.get("IDACCESS"))) writer = account;
        if (writer == null) throw new Refusal(401, "unknown IDACCESS");
        detail(String.valueOf(form.get("content_id")), it -> true);
        if (!isSet(form.get("comment"))) throw new Refusal(400, "empty comment");
        Map<String, String> comment = new LinkedHashMap<>(form);
        comment.put("from_name", (writer.firstName + " " + (writer.lastName == null ? "" : writer.lastName)).trim());
        comment.put("time", String.valueOf(System.currentTimeMillis()));
        comments.add(comment);
        return map("statusCode", 200);
    }

    private Object registerPush(Map<String, String> form) {
        if (!isSet(form.get("imei")) || !(isSet(form.get("gcm_id")) || isSet(form.get("zalneza_id"))))
            throw new Refusal(400, "imei and gcm_id or zalneza_id needed");
        pushRegistrations.add(form);
        return map("status", "registered");
    }

    // ----- plumbing -----

    /** The path segments after the prefix, if there are at least min of them. */
    private static String[] args(String path, String prefix, int min) {
        String rest = rest(path, prefix);
        String[] args = rest == null ? new String[0] : rest.split("/");
        return args.length >= min ? args : null;
    }

    private static String rest(String path, String prefix) {
        return path.startsWith(prefix) && path.length() > prefix.length() ? path.substring(prefix.length()) : null;
    }

    private static int num(String text) {
        return Integer.parseInt(text.trim());
    }

    /** A count of 0 or less means no limit. */
    private static long limit(int count) {
        return count > 0 ? count : Long.MAX_VALUE;
    }

    private static boolean isSet(String text) {
        return text != null && !text.trim().isEmpty();
    }

    private static boolean isEmail(String text) {
        return isSet(text) && text.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static String slug(String text) {
        return text.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static Map<String, String> formFields(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return form;
    }

    private static Map<String, String> multipart(String contentType, String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String part : body.split("--" + contentType.substring(contentType.indexOf("boundary=") + 9), -1)) {
            int name = part.indexOf("name=\"");
            int value = part.indexOf("\r\n\r\n");
            if (name < 0 || value < name || !part.endsWith("\r\n")) continue;
            form.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                    part.substring(value + 4, part.length() - 2));
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
    }

    private static byte[] placeholderPng(int width, int height, int rgb) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }
}
