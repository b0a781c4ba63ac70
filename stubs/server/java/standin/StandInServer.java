/*
 * Stand-in for the app's backends (commerce API, search, content, OAuth token, product images), which
 * can't be reached here. A local HTTPS server on 127.0.0.1 (port 443, or -Dstandin.port) that answers the
 * endpoints the app's jobs call, computing each answer from stubs/server/data/catalog.json and from what the
 * request carries. The app's hosts stay as written: the JVM is pointed here by settings (a hosts file given
 * with -Djdk.net.hosts.file and a trust store holding this server's self-signed certificate; see README).
 * Sign-in and payment answers are plain stand-ins; payments answer unpaid unless a test sets otherwise.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    /** One handler per endpoint: the host, method and path pattern it answers. */
    interface Handler {
        Response handle(Request request, Matcher path) throws IOException;
    }

    public record Request(String method, String host, String path, Map<String, String> query,
                          Map<String, String> form, String body, HttpExchange exchange) {
        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    public record Response(int status, String contentType, byte[] body) {
        static Response json(int status, JsonElement json) {
            return new Response(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private record Route(String host, String method, Pattern path, Handler handler) {}

    private static StandInServer running;

    private final JsonObject catalog;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> carts = new ConcurrentHashMap<>();
    private final Map<String, String> accessKeys = new ConcurrentHashMap<>();
    private final java.util.Set<String> loyaltyMembers = ConcurrentHashMap.newKeySet();
    private final List<String> log = new ArrayList<>();
    private final List<JsonObject> miniAppEvents = new ArrayList<>();
    private volatile boolean paymentsApproved;
    private HttpsServer server;

    private StandInServer(JsonObject catalog) {
        this.catalog = catalog;
        // The payment module's home (base URL: the native stand-in's y() + "pay/"), for the signed-in user's card.
        route("pay.example", "GET", "/pay/v2/limites/cliente", this::payLimits);
        route("pay.example", "GET", "/pay/v1/extrato/cliente/ultima/fatura", this::payLastInvoice);
        route("pay.example", "GET", "/pay/VBJRFS1\\.0/emprestimos/redirecionamento/conta", this::payCardStatus);
        route("pay.example", "GET", "/pay/v1/extrato/cliente/fatura/meses", this::payInvoiceMonths);
        route("pay.example", "GET", "/pay/v1/extrato/cliente/fatura", this::payInvoiceOfMonth);
        route("pay.example", "GET", "/pay/v1/extrato/cliente/fatura/lancamentos", this::payPostings);
        route("pay.example", "GET", "/pay/VBJRFS1\\.0/sac", this::payHelp);
        route("api-ecom.shop.example", "POST", "/digital-shop/oauth/v2/token", this::token);
        route("api-ecom.shop.example", "GET", "/digital-shop/bff/profile/b2c-profile/api/v2/_profile", this::profile);
        route("api-ecom.shop.example", "PUT", "/digital-shop/bff/profile/b2c-profile/api/v2/_profile", this::updateProfile);
        route("api-ecom.shop.example", "POST", "/digital-shop/bff/profile/b2c-profile/api/v1/_profile/_logout", this::logout);
        route("store.example", "GET", "/search/products", this::searchProducts);
        route("store.example", "GET", "/search/products/showcases", this::searchProducts);
        route("api.store.example", "GET", "/search/products/showcases", this::searchProducts);
        route("store.example", "GET", "/search/autocompletes", this::autocomplete);
        route("store.example", "GET", "/content/v2/menus", this::departments);
        route("store.example", "GET", "/content/v2/menus/([^/]+)", this::categories);
        route("b2c.shop.example", "GET", "/content/v1/views/?([^/]*)", this::landingPage);
        route("images.store.example", "GET", "/products/([^/.]+)\\.png", this::productImage);
        // Files the remote config names (the start animation): data/files/<name>, dated; an unchanged one answers 304.
        route("files-api.example", "GET", "/files/([\\w.-]+)", this::file);
        // The marketing-cloud contact key of a device (deviceID) or of a signed-in client (key): one id for each.
        route("api.shop.example", "GET", "/digital-shop/v1/salesforce/client", this::contactKey);
        route("app.store.example", "GET", "/b2c-ecommerce/api/v3/_catalog/_product", this::catalogProduct);
        // The mini-app backend (environment config, workspace lookup, telemetry, the mini-app pages): the app
        // names no host for it, so the tests' settings (eitri.* properties) point it at localhost.
        route("localhost", "POST", "/eitri/config", this::miniAppConfig);
        route("localhost", "GET", "/eitri/share/([^/]+)", this::miniAppWorkspace);
        route("localhost", "POST", "/eitri/analytics", this::miniAppEvent);
        route("localhost", "GET", "/eitri/apps/([^/]+)/", this::miniAppPage);
        // The payment module's API (base URL: the native stand-in's y() + "pay/"; tests set it to https://pay.example/).
        route("pay.example", "GET", "/pay/VBJRFS2\\.1/status/(\\d{11})", this::payCpfStatus);
        // The cart (order form): its lines are kept per id; items, prices and totals come from the catalog.
        String orderForm = "/b2c-ecommerce/api/v[123]/_checkout/_orderForm/([^/]+)";
        route("mobile.shop.example", "GET", orderForm + "/_cart", this::cartOf);
        route("mobile.shop.example", "POST", orderForm + "/_cart/_profile", this::cartOf);
        route("mobile.shop.example", "POST", orderForm + "/_cart/_coupons", this::cartCoupon);
        route("store.example", "GET", "/coupon/v1/coupons", this::couponsPage);
        // Sign-up and password reset: the e-mail check, the access key "sent by e-mail" (kept per address for the
        // tests to read, as the user reads the mail), the new user and the new password, each checked against that key.
        String registration = "/b2c-registration/api/v1/_user";
        String profileBff = "/digital-shop/bff/profile";
        route("api-ecom.shop.example", "POST", profileBff + registration + "/_exists", this::userExists);
        route("api-ecom.shop.example", "POST", profileBff + registration + "/_send_access_key", this::sendAccessKey);
        route("api-ecom.shop.example", "POST", profileBff + registration, this::registerUser);
        route("mobile.shop.example", "POST", registration + "/_send_password", this::newPassword);
        // The loyalty programme: a CPF takes part once its user has sent the opt-in.
        route("api.shop.example", "GET", "/digital-shop/loyalty/v1/loyalty/participation", this::participation);
        route("api.store.example", "GET", "/+(digital-shop/)?store-vc/v1/storevc/participation", this::participation);
        route("mobile.store.example", "POST", registration + "/_send_optin", this::sendOptin);
        route("api-ecom.store.example", "GET", "/digital-shop/bff/profile/b2c-profile/api/v2/_profile", this::profile);
        // Region (CEP): the postal codes of the catalog, and shipping simulated for the catalog's products there.
        route("mobile.store.example", "GET", "/b2c-ecommerce/api/v1/_checkout/_postalCode/([^/]+)", this::postalCode);
        route("mobile.store.example", "POST", "/b2c-ecommerce/api/v3/_catalog/_region/simulateShipping", this::simulateShipping);
        // The store credit cards of the signed-in client's CPF.
        route("mobile.store.example", "POST", "/b2c-cards/api/v2/get_cards", this::storeCards);
        // The payment account's status of the signed-in client: their pay card's limit, or 404 (not pre-approved).
        route("api-ecom.shop.example", "GET", "/digital-shop/cea-pay/v1/status", this::payStatus);
    }

    /** Starts the server once per JVM, with the catalog that ships beside it. */
    public static synchronized StandInServer start() throws Exception {
        if (running == null) {
            Path data = Path.of(System.getProperty("standin.data", "stubs/server/data/catalog.json"));
            StandInServer s = new StandInServer(JsonParser.parseString(Files.readString(data)).getAsJsonObject());
            s.listen(Integer.getInteger("standin.port", 443));
            running = s;
        }
        return running;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in server listening on 127.0.0.1:" + Integer.getInteger("standin.port", 443));
    }

    /** Lets a test's own call approve payments; they are refused otherwise. */
    public void setPaymentsApproved(boolean approved) {
        paymentsApproved = approved;
    }

    public boolean paymentsApproved() {
        return paymentsApproved;
    }

    /** "METHOD host/path" of each request served, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(log);
    }

    public void route(String host, String method, String path, Handler handler) {
        routes.add(new Route(host, method, Pattern.compile(path), handler));
    }

    public JsonObject catalog() {
        return catalog;
    }

    private void listen(int port) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        char[] password = System.getProperty("standin.keystore.password", "standin").toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin/server.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::serve);
        server.start();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getRawPath();
        String method = exchange.getRequestMethod();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (this) {
            log.add(method + " " + host + path);
        }
        Response response = Response.json(404, error("not found: " + method + " " + host + path));
        for (Route r : routes) {
            Matcher m = r.path.matcher(path);
            if (r.host.equals(host) && r.method.equals(method) && m.matches()) {
                String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
                Map<String, String> form = type.startsWith("application/x-www-form-urlencoded") ? params(body) : Map.of();
                try {
                    response = r.handler.handle(new Request(method, host, path, params(exchange.getRequestURI().getRawQuery()), form, body, exchange), m);
                } catch (RuntimeException e) {
                    response = Response.json(400, error(String.valueOf(e.getMessage())));
                }
                break;
            }
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType());
        exchange.sendResponseHeaders(response.status(), response.body().length == 0 ? -1 : response.body().length);
        if (response.body().length > 0) {
            exchange.getResponseBody().write(response.body());
        }
        exchange.close();
    }

    static Map<String, String> params(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** The payment module's first-access check: a catalog user's CPF logs in, any other CPF starts the onboarding. */
    private Response payCpfStatus(Request request, Matcher path) {
        JsonObject out = new JsonObject();
        out.addProperty("cpfStatus", "ONBOARDING");
        for (JsonElement u : catalog.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if (user.has("document") && user.get("document").getAsString().equals(path.group(1))) {
                out.addProperty("cpfStatus", "LOGIN");
                out.add("email", user.get("email"));
            }
        }
        return Response.json(200, out);
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    // --- OAuth token: client credentials from a Basic header, or the user's password ---

    private Response token(Request request, Matcher path) {
        String auth = request.header("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) {
            return Response.json(401, error("client authentication required"));
        }
        String grant = request.form().getOrDefault("grant_type", "");
        String subject = "client:" + auth.substring(6);
        if ("password".equals(grant)) {
            JsonObject user = user(request.form().get("username"));
            if (user == null || !user.get("password").getAsString().equals(request.form().get("password"))) {
                return Response.json(401, error("invalid_grant"));
            }
            subject = user.get("email").getAsString();
        } else if (!"client_credentials".equals(grant)) {
            return Response.json(400, error("unsupported_grant_type"));
        }
        // The app takes the user GUID from the third ':' part of the decoded token.
        String guid = UUID.randomUUID().toString();
        String token = Base64.getEncoder().encodeToString(("standin:" + grant + ":" + guid).getBytes(StandardCharsets.UTF_8));
        tokens.put(token, subject);
        tokens.put(guid, subject); // the app's Volley calls send that GUID as their "token" header
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", 3600);
        return Response.json(200, o);
    }

    // --- Account: the signed-in user's profile (the app sends its token in the "token" header) ---

    private Response profile(Request request, Matcher path) {
        JsonObject user = userOf(request);
        if (user == null) {
            return Response.json(401, error("invalid token"));
        }
        String name = user.get("name").getAsString();
        int space = name.indexOf(' ');
        JsonObject o = new JsonObject();
        o.addProperty("email", user.get("email").getAsString());
        o.addProperty("firstName", space < 0 ? name : name.substring(0, space));
        o.addProperty("lastName", space < 0 ? "" : name.substring(space + 1));
        o.addProperty("document", user.get("document").getAsString());
        for (String k : new String[] {"phone", "birthDate", "gender"}) {
            if (user.has(k)) {
                o.add(k, user.get(k));
            }
        }
        return Response.json(200, o);
    }

    /** Saves the sent name, phone, birth date and gender on the signed-in user, and answers the profile. */
    private Response updateProfile(Request request, Matcher path) {
        JsonObject user = userOf(request);
        if (user == null) {
            return Response.json(401, error("invalid token"));
        }
        JsonObject sent = JsonParser.parseString(request.body()).getAsJsonObject();
        synchronized (user) {
            String name = (sent.has("firstName") ? sent.get("firstName").getAsString() : "") + " "
                    + (sent.has("lastName") ? sent.get("lastName").getAsString() : "");
            if (!name.isBlank()) {
                user.addProperty("name", name.trim());
            }
            for (String k : new String[] {"phone", "birthDate", "gender"}) {
                if (sent.has(k)) {
                    user.add(k, sent.get(k));
                }
            }
        }
        return profile(request, path);
    }

    /** Ends the session behind the sent token. */
    private Response logout(Request request, Matcher path) {
        String token = request.header("token");
        if (token == null || tokens.remove(token) == null) {
            return Response.json(401, error("invalid token"));
        }
        return Response.json(200, new JsonObject());
    }

    /** The signed-in user behind a bearer token, or null. */
    public JsonObject userOf(Request request) {
        String auth = request.header("Authorization");
        String subject = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
        if ((subject == null || user(subject) == null) && request.header("token") != null) {
            subject = tokens.get(request.header("token")); // the app's own (client) token authorises, the user's names the user
        }
        return subject == null ? null : user(subject);
    }

    public JsonObject user(String email) {
        for (JsonElement u : catalog.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(String.valueOf(email))) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    public List<JsonObject> cart(String id) {
        return carts.computeIfAbsent(id, k -> new ArrayList<>());
    }

    // --- Search: the catalog filtered by name and by the filters JSON, sorted and paged ---

    public List<JsonObject> products() {
        List<JsonObject> out = new ArrayList<>();
        catalog.getAsJsonArray("products").forEach(p -> out.add(p.getAsJsonObject()));
        return out;
    }

    static int stock(JsonObject product) {
        return product.getAsJsonObject("sizes").entrySet().stream().mapToInt(e -> e.getValue().getAsInt()).sum();
    }

    static boolean matches(JsonObject product, String key, JsonArray values) {
        for (JsonElement v : values) {
            String want = v.getAsString();
            boolean hit = switch (key) {
                case "size" -> product.getAsJsonObject("sizes").has(want) && product.getAsJsonObject("sizes").get(want).getAsInt() > 0;
                case "department", "category", "brand", "color" -> product.get(key).getAsString().equalsIgnoreCase(want);
                default -> true;
            };
            if (hit) {
                return true;
            }
        }
        return false;
    }

    private Response searchProducts(Request request, Matcher path) {
        String name = request.query().getOrDefault("name", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = products().stream()
                .filter(p -> name.isEmpty() || p.get("name").getAsString().toLowerCase(Locale.ROOT).contains(name))
                .collect(Collectors.toList());
        String filters = request.query().get("filters");
        if (filters != null && !filters.isBlank()) {
            JsonObject f = JsonParser.parseString(filters).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : f.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    found.removeIf(p -> !matches(p, e.getKey(), e.getValue().getAsJsonArray()));
                }
            }
        }
        String sort = request.query().getOrDefault("sort", "");
        if (sort.equals("price_asc")) {
            found.sort(Comparator.comparingDouble(p -> p.get("price").getAsDouble()));
        } else if (sort.equals("price_desc")) {
            found.sort(Comparator.comparingDouble((JsonObject p) -> p.get("price").getAsDouble()).reversed());
        } else if (sort.equals("discount")) {
            found.sort(Comparator.comparingInt((JsonObject p) -> discount(p)).reversed());
        }
        int page = Math.max(1, Integer.parseInt(request.query().getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(request.query().getOrDefault("page_size", "20")));
        int maxPage = Math.max(1, (found.size() + size - 1) / size);
        JsonObject out = new JsonObject();
        JsonObject pageable = new JsonObject();
        pageable.addProperty("page", page);
        pageable.addProperty("totalItems", found.size());
        pageable.addProperty("maxPage", maxPage);
        out.add("pageable", pageable);
        JsonArray list = new JsonArray();
        found.stream().skip((long) (page - 1) * size).limit(size).forEach(p -> list.add(productJson(p)));
        out.add("products", list);
        out.add("filters", facets(found));
        JsonArray sortables = new JsonArray();
        for (String[] s : new String[][]{{"price_asc", "Menor preço"}, {"price_desc", "Maior preço"}, {"discount", "Maior desconto"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("key", s[0]);
            o.addProperty("label", s[1]);
            o.addProperty("type", "sort");
            sortables.add(o);
        }
        out.add("sortables", sortables);
        out.addProperty("cookie", "session=" + request.query().getOrDefault("sessionId", "standin"));
        return Response.json(200, out);
    }

    static int discount(JsonObject p) {
        double price = p.get("price").getAsDouble(), old = p.get("oldPrice").getAsDouble();
        return old > price ? (int) Math.round(100 * (old - price) / old) : 0;
    }

    static JsonObject productJson(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.get("id").getAsString());
        o.addProperty("name", p.get("name").getAsString());
        JsonArray images = new JsonArray();
        images.add("https://images.store.example/products/" + p.get("id").getAsString() + ".png");
        o.add("images", images);
        o.addProperty("price", p.get("price").getAsFloat());
        o.addProperty("oldPrice", p.get("oldPrice").getAsFloat());
        o.addProperty("discount", discount(p));
        o.addProperty("available", stock(p) > 0);
        JsonObject installment = new JsonObject();
        int quantity = p.get("price").getAsDouble() >= 100 ? 4 : 2;
        installment.addProperty("value", Math.round(100 * p.get("price").getAsDouble() / quantity) / 100f);
        installment.addProperty("quantity", quantity);
        installment.addProperty("totalPrice", p.get("price").getAsFloat());
        o.add("installment", installment);
        JsonObject seller = new JsonObject();
        seller.addProperty("id", "1");
        seller.addProperty("name", "C&A");
        o.add("seller", seller);
        JsonArray sizes = new JsonArray();
        for (Map.Entry<String, JsonElement> s : p.getAsJsonObject("sizes").entrySet()) {
            JsonObject size = new JsonObject();
            size.addProperty("id", p.get("id").getAsString() + "-" + s.getKey());
            size.addProperty("name", s.getKey());
            size.addProperty("availableQuantity", s.getValue().getAsInt());
            sizes.add(size);
        }
        o.add("sizes", sizes);
        return o;
    }

    /** The filters the found products still offer, each value with its count. */
    static JsonArray facets(List<JsonObject> found) {
        JsonArray out = new JsonArray();
        for (String[] f : new String[][]{{"department", "Departamento"}, {"category", "Categoria"}, {"color", "Cor"}, {"brand", "Marca"}}) {
            Map<String, Long> counts = found.stream().collect(Collectors.groupingBy(p -> p.get(f[0]).getAsString(), LinkedHashMap::new, Collectors.counting()));
            JsonObject facet = new JsonObject();
            facet.addProperty("key", f[0]);
            facet.addProperty("label", f[1]);
            facet.addProperty("isMultipleSelectable", true);
            facet.addProperty("type", "text");
            JsonArray values = new JsonArray();
            counts.forEach((value, count) -> {
                JsonObject v = new JsonObject();
                v.addProperty("key", value);
                v.addProperty("label", value);
                v.addProperty("quantity", count);
                values.add(v);
            });
            facet.add("values", values);
            out.add(facet);
        }
        return out;
    }

    private Response autocomplete(Request request, Matcher path) {
        String q = request.query().getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
        JsonArray terms = new JsonArray();
        if (!q.isEmpty()) {
            products().stream().map(p -> p.get("name").getAsString())
                    .filter(n -> n.toLowerCase(Locale.ROOT).contains(q)).limit(8).forEach(terms::add);
        }
        JsonObject o = new JsonObject();
        o.add("terms", terms);
        return Response.json(200, o);
    }

    // --- Shop menu: departments and their categories ---

    private JsonObject department(String slugOrName) {
        for (JsonElement d : catalog.getAsJsonArray("departments")) {
            JsonObject o = d.getAsJsonObject();
            if (o.get("slug").getAsString().equalsIgnoreCase(slugOrName) || o.get("name").getAsString().equalsIgnoreCase(slugOrName)) {
                return o;
            }
        }
        return null;
    }

    static String filterOf(String key, String value) {
        JsonObject f = new JsonObject();
        JsonArray v = new JsonArray();
        v.add(value);
        f.add(key, v);
        return f.toString();
    }

    private Response departments(Request request, Matcher path) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("departments")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", d.get("id").getAsInt());
            o.addProperty("name", d.get("name").getAsString());
            o.addProperty("label", d.get("name").getAsString());
            o.addProperty("departmentName", d.get("slug").getAsString());
            o.addProperty("hasCategories", d.getAsJsonArray("categories").size() > 0);
            o.addProperty("colorstart", d.get("colorstart").getAsString());
            o.addProperty("colorend", d.get("colorend").getAsString());
            o.addProperty("filter", filterOf("department", d.get("slug").getAsString()));
            o.addProperty("query", d.get("slug").getAsString());
            out.add(o);
        }
        return Response.json(200, out);
    }

    private Response categories(Request request, Matcher path) {
        JsonObject d = department(URLDecoder.decode(path.group(1), StandardCharsets.UTF_8));
        if (d == null) {
            return Response.json(404, error("unknown department"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", d.get("name").getAsString());
        o.addProperty("label", d.get("name").getAsString());
        o.addProperty("filter", filterOf("department", d.get("slug").getAsString()));
        o.addProperty("query", d.get("slug").getAsString());
        JsonArray menus = new JsonArray();
        for (JsonElement c : d.getAsJsonArray("categories")) {
            JsonObject m = new JsonObject();
            m.addProperty("id", d.get("slug").getAsString() + "-" + c.getAsString().toLowerCase(Locale.ROOT));
            m.addProperty("name", c.getAsString());
            m.addProperty("filter", filterOf("category", c.getAsString()));
            m.addProperty("query", c.getAsString());
            menus.add(m);
        }
        o.add("menus", menus);
        return Response.json(200, o);
    }

    // --- Landing pages: the home (blank name) and one page per department ---

    private Response landingPage(Request request, Matcher path) {
        String name = URLDecoder.decode(path.group(1), StandardCharsets.UTF_8);
        JsonObject department = name.isBlank() || name.equals("home") ? null : department(name);
        if (!name.isBlank() && !name.equals("home") && department == null) {
            return Response.json(404, error("no landing page " + name));
        }
        List<JsonObject> products = products().stream()
                .filter(p -> department == null || p.get("department").getAsString().equals(department.get("slug").getAsString()))
                .filter(p -> stock(p) > 0)
                .sorted(Comparator.comparingInt((JsonObject p) -> discount(p)).reversed())
                .collect(Collectors.toList());
        JsonObject out = new JsonObject();
        out.addProperty("title", department == null ? "Início" : department.get("name").getAsString());
        out.addProperty("pre_sale", false);
        JsonObject status = new JsonObject();
        status.addProperty("status", "success");
        out.add("response", status);
        JsonArray sections = new JsonArray();
        if (department == null) {
            JsonObject squares = new JsonObject();
            squares.addProperty("type", "squares");
            squares.addProperty("title", "Departamentos");
            JsonArray items = new JsonArray();
            for (JsonElement e : catalog.getAsJsonArray("departments")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id", d.get("slug").getAsString());
                item.addProperty("name", d.get("name").getAsString());
                item.addProperty("title", d.get("name").getAsString());
                item.addProperty("link_type", "landingPage");
                item.addProperty("link", d.get("slug").getAsString());
                items.add(item);
            }
            squares.add("items", items);
            sections.add(squares);
        }
        JsonObject carousel = new JsonObject();
        carousel.addProperty("type", "carrousel");
        carousel.addProperty("title", "Ofertas");
        JsonArray items = new JsonArray();
        for (JsonObject p : products) {
            JsonObject item = new JsonObject();
            item.addProperty("id", p.get("id").getAsString());
            item.addProperty("name", p.get("name").getAsString());
            item.addProperty("title", p.get("name").getAsString());
            item.addProperty("text", String.format(Locale.ROOT, "R$ %.2f", p.get("price").getAsDouble()).replace('.', ','));
            item.addProperty("link_type", "pdp");
            item.addProperty("link", p.get("id").getAsString());
            JsonArray image = new JsonArray();
            JsonObject img = new JsonObject();
            img.addProperty("image", "https://images.store.example/products/" + p.get("id").getAsString() + ".png");
            img.addProperty("type", "1x");
            image.add(img);
            item.add("image", image);
            items.add(item);
        }
        carousel.add("items", items);
        sections.add(carousel);
        out.add("sections", sections);
        return Response.json(200, out);
    }

    // --- Product page: one catalog product by its id (id or ceaId) or by its link (uri, ".../<slug>-<id>/p") ---

    static String link(JsonObject p) {
        String slug = java.text.Normalizer.normalize(p.get("name").getAsString(), java.text.Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
        return "/" + slug + "-" + p.get("id").getAsString() + "/p";
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "R$ %.2f", value).replace('.', ',');
    }

    private Response catalogProduct(Request request, Matcher path) {
        String id = request.query().getOrDefault("id", request.query().get("ceaId"));
        String uri = request.query().get("uri");
        Matcher m = uri == null ? null : Pattern.compile("-(\\w+)/p/?(\\?.*)?$").matcher(uri);
        String wanted = id != null ? id : m != null && m.find() ? m.group(1) : null;
        JsonObject p = products().stream().filter(x -> x.get("id").getAsString().equals(wanted)).findFirst().orElse(null);
        if (p == null) {
            JsonObject e = error("Produto não encontrado");
            e.addProperty("code", "UNKNOWN_ERROR");
            return Response.json(200, e);
        }
        JsonObject d = department(p.get("department").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("productId", p.get("id").getAsString());
        o.addProperty("productName", p.get("name").getAsString());
        o.addProperty("description", p.get("name").getAsString() + " " + p.get("brand").getAsString() + ", cor " + p.get("color").getAsString() + ".");
        o.addProperty("brand", p.get("brand").getAsString());
        JsonArray categories = new JsonArray();
        categories.add(d.get("name").getAsString());
        categories.add(p.get("category").getAsString());
        o.add("categories", categories);
        o.addProperty("categoryId", d.get("id").getAsString());
        JsonObject seller = new JsonObject();
        seller.addProperty("sellerId", "1");
        seller.addProperty("sellerName", "C&A");
        o.add("seller", seller);
        o.addProperty("link", link(p));
        JsonObject availability = new JsonObject();
        availability.addProperty("sizes", p.getAsJsonObject("sizes").entrySet().stream()
                .filter(s -> s.getValue().getAsInt() > 0).map(Map.Entry::getKey).collect(Collectors.joining(", ")));
        availability.addProperty("tax", 0.0);
        o.add("availability", availability);
        JsonArray dimensions = new JsonArray(), sizeValues = new JsonArray(), colorValues = new JsonArray(), items = new JsonArray();
        JsonObject colorValue = new JsonObject();
        colorValue.addProperty("name", p.get("color").getAsString());
        colorValues.add(colorValue);
        for (String[] dim : new String[][]{{"Cor", null}, {"Tamanho", null}}) {
            JsonObject dimension = new JsonObject();
            dimension.addProperty("name", dim[0]);
            dimension.addProperty("isVisible", true);
            dimension.add("variations", dim[0].equals("Cor") ? colorValues : sizeValues);
            dimensions.add(dimension);
        }
        o.add("dimensions", dimensions);
        JsonObject price = new JsonObject();
        price.addProperty("price", money(p.get("price").getAsDouble()));
        if (discount(p) > 0) {
            price.addProperty("previousPrice", money(p.get("oldPrice").getAsDouble()));
            price.addProperty("discount", discount(p) + "%");
        }
        for (Map.Entry<String, JsonElement> s : p.getAsJsonObject("sizes").entrySet()) {
            JsonObject sizeValue = new JsonObject();
            sizeValue.addProperty("name", s.getKey());
            sizeValues.add(sizeValue);
            int quantity = s.getValue().getAsInt();
            JsonObject item = new JsonObject();
            item.addProperty("itemId", p.get("id").getAsString() + "-" + s.getKey());
            item.addProperty("name", p.get("name").getAsString() + " " + s.getKey());
            item.addProperty("productName", p.get("name").getAsString());
            item.addProperty("productId", p.get("id").getAsString());
            item.addProperty("available", quantity > 0);
            item.addProperty("availableQuantity", quantity);
            item.addProperty("quantityMax", quantity);
            item.addProperty("isUrgency", quantity == 1);
            JsonArray images = new JsonArray();
            JsonObject image = new JsonObject();
            image.addProperty("imageId", 1);
            image.addProperty("imageUrl", "https://images.store.example/products/" + p.get("id").getAsString() + ".png");
            images.add(image);
            item.add("images", images);
            JsonArray variations = new JsonArray();
            for (String[] v : new String[][]{{"Cor", p.get("color").getAsString()}, {"Tamanho", s.getKey()}}) {
                JsonObject variation = new JsonObject();
                variation.addProperty("dimension", v[0]);
                variation.addProperty("name", v[1]);
                variations.add(variation);
            }
            item.add("variations", variations);
            item.addProperty("priceItem", p.get("price").getAsDouble());
            item.add("priceDetails", price);
            items.add(item);
        }
        o.add("items", items);
        return Response.json(200, o);
    }

    // --- Product images: a solid square in the product's colour ---

    private static final Map<String, Color> COLORS = Map.of("azul", new Color(0x1e88e5), "branco", new Color(0xeeeeee),
            "vermelho", new Color(0xe53935), "preto", new Color(0x212121), "cinza", new Color(0x9e9e9e),
            "bege", new Color(0xd7ccc8), "verde", new Color(0x43a047));

    private Response productImage(Request request, Matcher path) throws IOException {
        JsonObject product = products().stream().filter(p -> p.get("id").getAsString().equals(path.group(1))).findFirst().orElse(null);
        if (product == null) {
            return Response.json(404, error("no product " + path.group(1)));
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = COLORS.getOrDefault(product.get("color").getAsString().toLowerCase(Locale.ROOT), Color.GRAY);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Response(200, "image/png", png.toByteArray());
    }

    private Response contactKey(Request request, Matcher path) {
        String key = request.query().getOrDefault("key", request.query().getOrDefault("deviceID", ""));
        if (key.isEmpty()) {
            return Response.json(400, error("deviceID or key required"));
        }
        JsonObject client = new JsonObject();
        client.addProperty("salesForceID", UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString());
        client.addProperty("message", "client of " + (request.query().containsKey("key") ? "key" : "device"));
        return Response.json(200, client);
    }

    private Response file(Request request, Matcher path) throws IOException {
        Path file = Path.of(System.getProperty("standin.data", "stubs/server/data/catalog.json")).resolveSibling("files").resolve(path.group(1));
        if (!Files.isRegularFile(file)) {
            return Response.json(404, error("no file " + path.group(1)));
        }
        String modified = DateTimeFormatter.RFC_1123_DATE_TIME.format(
                Files.getLastModifiedTime(file).toInstant().truncatedTo(ChronoUnit.SECONDS).atZone(ZoneOffset.UTC));
        request.exchange().getResponseHeaders().set("Last-Modified", modified);
        if (modified.equals(request.header("If-Modified-Since"))) {
            return new Response(304, "application/json", new byte[0]);
        }
        return new Response(200, "application/json", Files.readAllBytes(file));
    }

    // --- Mini-app backend: environments and workspaces from miniapps.json beside the catalog ---

    private static JsonObject miniApps() throws IOException {
        Path data = Path.of(System.getProperty("standin.data", "stubs/server/data/catalog.json")).resolveSibling("miniapps.json");
        return JsonParser.parseString(Files.readString(data)).getAsJsonObject();
    }

    static String miniAppUrl(String slug) {
        return "https://localhost/eitri/apps/" + slug + "/";
    }

    /** The apps and theme of the environment whose key the request names; its tag names the environment. */
    private Response miniAppConfig(Request request, Matcher path) throws IOException {
        JsonObject in = JsonParser.parseString(request.body()).getAsJsonObject();
        JsonObject env = miniApps().getAsJsonObject("environments").getAsJsonObject(in.get("appId").getAsString());
        if (env == null) {
            return Response.json(401, error("unknown environment key"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("application", env.get("application").getAsString());
        String tag = in.has("tag") ? in.get("tag").getAsString() : "";
        out.addProperty("environment", tag.isEmpty() ? "prod" : tag);
        out.add("theme", env.get("theme"));
        JsonArray apps = new JsonArray();
        for (JsonElement e : env.getAsJsonArray("apps")) {
            JsonObject a = e.getAsJsonObject(), app = new JsonObject();
            app.addProperty("slug", a.get("slug").getAsString());
            app.addProperty("url", miniAppUrl(a.get("slug").getAsString()));
            if (a.has("group")) {
                JsonObject group = new JsonObject();
                group.addProperty("id", a.get("group").getAsString());
                app.add("appGroup", group);
            }
            apps.add(app);
        }
        out.add("apps", apps);
        return Response.json(200, out);
    }

    /** A shared workspace: the page of its app, its start parameters and its balancer cookie (URL-encoded Base64). */
    private Response miniAppWorkspace(Request request, Matcher path) throws IOException {
        String id = path.group(1);
        JsonObject ws = miniApps().getAsJsonObject("workspaces").getAsJsonObject(id);
        if (ws == null) {
            return Response.json(404, error("workspace not found: " + id));
        }
        JsonObject state = new JsonObject();
        state.addProperty("permission", ws.get("permission").getAsString());
        state.addProperty("miniAppBootstrapUrl", miniAppUrl(ws.get("slug").getAsString()) + "?workspace=" + id);
        state.addProperty("slug", ws.get("slug").getAsString());
        state.addProperty("initializationParams", ws.getAsJsonObject("params").entrySet().stream()
                .map(e -> e.getKey() + "=" + e.getValue().getAsString()).collect(Collectors.joining("&")));
        JsonObject extras = new JsonObject();
        extras.addProperty("cid", java.net.URLEncoder.encode(Base64.getEncoder().encodeToString(
                ws.get("cookie").getAsString().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8));
        state.add("extras", extras);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.add("state", state);
        return Response.json(200, out);
    }

    private Response miniAppEvent(Request request, Matcher path) {
        JsonObject event = JsonParser.parseString(request.body()).getAsJsonObject();
        if (!event.has("eventName")) {
            return Response.json(400, error("eventName required"));
        }
        synchronized (this) {
            miniAppEvents.add(event);
        }
        return Response.json(202, new JsonObject());
    }

    /** The mini-app telemetry events received, oldest first. */
    public synchronized List<JsonObject> miniAppEvents() {
        return new ArrayList<>(miniAppEvents);
    }

    /** A mini-app page: it talks to the native side only through window.EitriAndroidBridge. */
    private Response miniAppPage(Request request, Matcher path) throws IOException {
        String slug = path.group(1), title = null;
        for (JsonElement env : miniApps().getAsJsonObject("environments").entrySet().stream().map(Map.Entry::getValue).toList()) {
            for (JsonElement a : env.getAsJsonObject().getAsJsonArray("apps")) {
                if (a.getAsJsonObject().get("slug").getAsString().equals(slug)) {
                    title = a.getAsJsonObject().get("title").getAsString();
                }
            }
        }
        if (title == null) {
            return Response.json(404, error("no mini app " + slug));
        }
        String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><pre id=\"out\"></pre><script>\n"
                + "var EITRI = window.EITRI = window.EITRI || {}, pending = {}, listeners = {}, next = 0;\n"
                + "function call(methodName, args) { return new Promise(function (ok, fail) { var id = String(++next); pending[id] = [ok, fail];\n"
                + "  window.EitriAndroidBridge.postMessage(JSON.stringify({methodName: methodName, promiseId: id, args: args || {}})); }); }\n"
                + "function settle(o, i) { var p = pending[o.promiseId]; if (p) { delete pending[o.promiseId]; p[i](o.res); } }\n"
                + "EITRI.connector = { resolvePromise: function (o) { settle(o, 0); }, rejectPromise: function (o) { settle(o, 1); },\n"
                + "  getListenerPool: function () { return { notify: function (name, payload) { (listeners[name] || []).forEach(function (f) { f(payload); }); } }; } };\n"
                + "EITRI.navigation = { back: function () { call('close', {}); } };\n"
                + "call('getInitializationInfos', {}).then(function (i) { document.getElementById('out').textContent = JSON.stringify(i); });\n"
                + "</script></body></html>";
        return new Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // --- Cart: lines {id, size, quantity} per order form, priced from the catalog ---

    private final Map<String, String> coupons = new ConcurrentHashMap<>();

    public JsonObject product(String id) {
        return products().stream().filter(p -> p.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    public JsonObject cartJson(String orderFormId, String message) {
        JsonArray items = new JsonArray();
        double total = 0, list = 0;
        int index = 0;
        for (JsonObject line : cart(orderFormId)) {
            JsonObject p = product(line.get("id").getAsString());
            int qty = line.get("quantity").getAsInt();
            String size = line.get("size").getAsString();
            JsonObject i = new JsonObject();
            i.addProperty("productId", Integer.parseInt(p.get("id").getAsString()));
            i.addProperty("itemId", p.get("id").getAsString() + "-" + size);
            i.addProperty("name", p.get("name").getAsString());
            i.addProperty("skuName", size);
            i.addProperty("quantity", qty);
            i.addProperty("price", p.get("price").getAsDouble());
            i.addProperty("listPrice", p.has("oldPrice") ? p.get("oldPrice").getAsDouble() : p.get("price").getAsDouble());
            i.addProperty("available", p.getAsJsonObject("sizes").has(size) && p.getAsJsonObject("sizes").get(size).getAsInt() >= qty);
            i.addProperty("itemIndex", String.valueOf(index));
            i.addProperty("index", index++);
            i.addProperty("imageUrl", "https://images.store.example/products/" + p.get("id").getAsString() + ".png");
            items.add(i);
            total += p.get("price").getAsDouble() * qty;
        }
        // A coupon of the catalog takes its percent off the lines of its department.
        String coupon = coupons.get(orderFormId);
        double discount = coupon == null ? 0 : couponDiscount(orderFormId, coupon);
        total = Math.round(total * 100) / 100.0;
        discount = Math.round(discount * 100) / 100.0;
        JsonObject t = new JsonObject();
        t.addProperty("itemsValue", total);
        t.addProperty("items", money(total));
        t.addProperty("subtotalValue", total);
        t.addProperty("subtotal", money(total));
        t.addProperty("discountsValue", -discount);
        t.addProperty("discounts", money(-discount));
        t.addProperty("totalValue", Math.round((total - discount) * 100) / 100.0);
        t.addProperty("total", money(total - discount));
        JsonArray values = new JsonArray();
        for (Object[] v : new Object[][] {{"Subtotal", total}, {"Descontos", -discount}, {"Total", total - discount}}) {
            JsonObject row = new JsonObject();
            row.addProperty("name", (String) v[0]);
            row.addProperty("value", Math.round((Double) v[1] * 100) / 100.0);
            row.addProperty("show", true);
            row.addProperty("priceFormatted", money((Double) v[1]));
            values.add(row);
        }
        t.add("values", values);
        JsonObject o = new JsonObject();
        o.addProperty("orderFormId", orderFormId);
        o.add("items", items);
        o.add("totalizers", t);
        o.addProperty("totalValue", Math.round((total - discount) * 100) / 100.0);
        o.addProperty("isHasDiscount", discount > 0);
        o.addProperty("discountCoupon", coupon == null ? "" : coupon);
        o.addProperty("message", message);
        return o;
    }

    /** The catalog's coupon of that code still in force today, or null. */
    public JsonObject coupon(String code) {
        for (JsonElement c : catalog.getAsJsonArray("coupons")) {
            JsonObject o = c.getAsJsonObject();
            if (o.get("code").getAsString().equalsIgnoreCase(code) && !expired(o)) {
                return o;
            }
        }
        return null;
    }

    static boolean expired(JsonObject coupon) {
        return java.time.LocalDate.parse(coupon.get("endDate").getAsString()).isBefore(java.time.LocalDate.now());
    }

    /** The coupon's percent off the cart's lines of its department; -1 for no such coupon. */
    private double couponDiscount(String orderFormId, String code) {
        JsonObject c = coupon(code);
        if (c == null) {
            return -1;
        }
        double off = 0;
        for (JsonObject line : cart(orderFormId)) {
            JsonObject p = product(line.get("id").getAsString());
            if (p.get("department").getAsString().equalsIgnoreCase(c.get("department").getAsString())) {
                off += p.get("price").getAsDouble() * line.get("quantity").getAsInt() * c.get("percent").getAsInt() / 100.0;
            }
        }
        return off;
    }

    /** A page (10 a page) of the catalog's coupons in force, or of the expired ones with onlyExpired=true. */
    private Response couponsPage(Request request, Matcher path) {
        boolean onlyExpired = Boolean.parseBoolean(request.query().getOrDefault("onlyExpired", "false"));
        int page = Math.max(1, Integer.parseInt(request.query().getOrDefault("page", "1")));
        List<JsonObject> found = new ArrayList<>();
        catalog.getAsJsonArray("coupons").forEach(c -> {
            if (expired(c.getAsJsonObject()) == onlyExpired) {
                found.add(c.getAsJsonObject());
            }
        });
        JsonArray out = new JsonArray();
        for (JsonObject c : found.subList(Math.min(found.size(), (page - 1) * 10), Math.min(found.size(), page * 10))) {
            JsonObject o = new JsonObject();
            String[] ymd = c.get("endDate").getAsString().split("-");
            o.addProperty("id", c.get("code").getAsString());
            o.addProperty("title", c.get("title").getAsString());
            o.addProperty("subtitle", "Cupom " + c.get("code").getAsString());
            o.addProperty("endDate", ymd[2] + "/" + ymd[1] + "/" + ymd[0]);
            o.addProperty("code", c.get("code").getAsString());
            o.addProperty("summary", c.get("percent").getAsInt() + "% off");
            o.addProperty("rules", "Válido para " + c.get("department").getAsString());
            o.addProperty("query", "department:" + c.get("department").getAsString());
            o.addProperty("expiring", false);
            out.add(o);
        }
        JsonObject pageable = new JsonObject();
        pageable.addProperty("page", page);
        pageable.addProperty("totalItems", found.size());
        pageable.addProperty("maxPage", Math.max(1, (found.size() + 9) / 10));
        JsonObject o = new JsonObject();
        o.add("coupons", out);
        o.addProperty("message", "");
        o.add("pageable", pageable);
        return Response.json(200, o);
    }

    private Response cartOf(Request request, Matcher path) {
        return Response.json(200, cartJson(path.group(1), ""));
    }

    private Response cartCoupon(Request request, Matcher path) {
        String id = path.group(1);
        String code = JsonParser.parseString(request.body()).getAsJsonObject().get("coupon").getAsString().trim().toUpperCase(Locale.ROOT);
        if (couponDiscount(id, code) <= 0) {
            return Response.json(200, cartJson(id, "Cupom " + code + " inválido"));
        }
        coupons.put(id, code);
        return Response.json(200, cartJson(id, ""));
    }

    // --- The payment module's card: limits and invoices computed from the catalog's payCards postings ---

    /** The card of the user behind the request's bearer token, or null. */
    private JsonObject payCard(Request request) {
        JsonObject user = userOf(request);
        if (user == null || !user.has("document") || !catalog.has("payCards")) {
            return null;
        }
        for (JsonElement c : catalog.getAsJsonArray("payCards")) {
            if (c.getAsJsonObject().get("document").getAsString().equals(user.get("document").getAsString())) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private static double postingsTotal(JsonObject invoice) {
        double total = 0;
        for (JsonElement p : invoice.getAsJsonArray("postings")) {
            total += p.getAsJsonObject().get("value").getAsDouble();
        }
        return Math.round(total * 100) / 100.0;
    }

    /** Each limit's used part is what the unpaid invoices owe. */
    private Response payLimits(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        double used = 0;
        for (JsonElement i : card.getAsJsonArray("invoices")) {
            used += postingsTotal(i.getAsJsonObject()) - i.getAsJsonObject().get("paid").getAsDouble();
        }
        JsonArray limits = new JsonArray();
        for (JsonElement l : card.getAsJsonArray("limits")) {
            JsonObject limit = l.getAsJsonObject(), o = new JsonObject();
            double total = limit.get("total").getAsDouble(), u = "COMPRAS".equals(limit.get("type").getAsString()) ? used : 0;
            o.addProperty("titulo", limit.get("title").getAsString());
            o.addProperty("tipo", limit.get("type").getAsString());
            o.addProperty("limiteTotal", total);
            o.addProperty("limiteUtilizado", Math.round(u * 100) / 100.0);
            o.addProperty("limiteDisponivel", Math.round((total - u) * 100) / 100.0);
            o.addProperty("exibirNaHome", true);
            limits.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("melhorDiaCompra", card.get("bestBuyDay").getAsString());
        out.add("limites", limits);
        return Response.json(200, out);
    }

    /** ultimaFatura=true: the last invoice; false: the last one still owing. */
    private Response payLastInvoice(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        boolean last = !"false".equals(request.query().get("ultimaFatura"));
        JsonObject invoice = null;
        for (JsonElement i : card.getAsJsonArray("invoices")) {
            JsonObject inv = i.getAsJsonObject();
            if (last || postingsTotal(inv) > inv.get("paid").getAsDouble()) {
                invoice = inv;
            }
        }
        if (invoice == null) {
            return Response.json(404, error("no invoice"));
        }
        return Response.json(200, invoiceJson(invoice));
    }

    private Response payCardStatus(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("enum", card.get("cardStatus").getAsString());
        return Response.json(200, out);
    }

    /** An invoice as the module reads it: its total is the sum of its postings. */
    private static JsonObject invoiceJson(JsonObject invoice) {
        double total = postingsTotal(invoice), paid = invoice.get("paid").getAsDouble();
        JsonObject out = new JsonObject();
        out.addProperty("id", invoice.get("id").getAsString());
        out.addProperty("dataVencimento", invoice.get("dueDate").getAsString());
        out.addProperty("statusFatura", invoice.get("status").getAsString());
        out.addProperty("valorTotal", total);
        out.addProperty("valorPago", paid);
        out.addProperty("valorMinimo", Math.round(total * 15) / 100.0);
        out.addProperty("faturaValida", true);
        out.addProperty("pagavel", total > paid);
        out.addProperty("parcelavel", total > paid);
        out.addProperty("codigoBarra", "8369" + invoice.get("id").getAsString().replaceAll("\\D", "") + String.format(Locale.ROOT, "%011d", Math.round(total * 100)));
        return out;
    }

    /** The due month of an invoice, as the statements' month snapper names it (MM-yyyy). */
    private static String dueMonth(JsonObject invoice) {
        String due = invoice.get("dueDate").getAsString();
        return due.substring(5, 7) + "-" + due.substring(0, 4);
    }

    private Response payInvoiceMonths(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        String[] names = {"Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho", "Julho", "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro"};
        JsonArray out = new JsonArray();
        for (JsonElement i : card.getAsJsonArray("invoices")) {
            String month = dueMonth(i.getAsJsonObject());
            JsonObject o = new JsonObject();
            o.addProperty("data", month);
            o.addProperty("mes", names[Integer.parseInt(month.substring(0, 2)) - 1]);
            out.add(o);
        }
        return Response.json(200, out);
    }

    private JsonObject invoiceWhere(Request request, java.util.function.Predicate<JsonObject> test) {
        JsonObject card = payCard(request);
        if (card != null) {
            for (JsonElement i : card.getAsJsonArray("invoices")) {
                if (test.test(i.getAsJsonObject())) {
                    return i.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private Response payInvoiceOfMonth(Request request, Matcher path) {
        String period = String.valueOf(request.query().get("periodo"));
        JsonObject invoice = invoiceWhere(request, i -> dueMonth(i).equals(period));
        return invoice == null ? Response.json(404, error("no invoice for " + period)) : Response.json(200, invoiceJson(invoice));
    }

    /** The invoice's postings, one group per day. */
    private Response payPostings(Request request, Matcher path) {
        String id = String.valueOf(request.query().get("id_fatura"));
        JsonObject invoice = invoiceWhere(request, i -> i.get("id").getAsString().equals(id));
        if (invoice == null) {
            return Response.json(404, error("no invoice " + id));
        }
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonElement p : invoice.getAsJsonArray("postings")) {
            JsonObject posting = p.getAsJsonObject(), o = new JsonObject();
            o.addProperty("descricao", posting.get("description").getAsString());
            o.addProperty("valor", posting.get("value").getAsDouble());
            days.computeIfAbsent(posting.get("date").getAsString(), k -> new JsonArray()).add(o);
        }
        JsonArray out = new JsonArray();
        days.forEach((day, items) -> {
            JsonObject o = new JsonObject();
            o.addProperty("data", day);
            o.add("lancamentos", items);
            out.add(o);
        });
        return Response.json(200, out);
    }

    /** The help channels for the asked audience (tipo). */
    private Response payHelp(Request request, Matcher path) {
        String type = request.query().getOrDefault("tipo", "NORMAL");
        JsonArray out = new JsonArray();
        for (JsonElement h : catalog.getAsJsonArray("payHelp")) {
            if (h.getAsJsonObject().get("for").getAsString().equals(type)) {
                JsonObject o = h.getAsJsonObject().deepCopy();
                o.remove("for");
                out.add(o);
            }
        }
        return Response.json(200, out);
    }

    // --- Sign-up and password reset ---

    /** The access key last sent to this address, as the user reads it in the e-mail; null if none. */
    public String accessKey(String email) {
        return accessKeys.get(String.valueOf(email).toLowerCase(Locale.ROOT));
    }

    private static JsonObject registrationAnswer(boolean success, int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("statusCode", status);
        o.addProperty("message", message);
        return o;
    }

    private Response userExists(Request request, Matcher path) {
        String email = JsonParser.parseString(request.body()).getAsJsonObject().get("email").getAsString();
        boolean exists = user(email) != null;
        return Response.json(200, registrationAnswer(exists, 200, exists ? "user exists" : "user not found"));
    }

    private Response sendAccessKey(Request request, Matcher path) {
        String email = JsonParser.parseString(request.body()).getAsJsonObject().get("email").getAsString();
        String key = String.format(Locale.ROOT, "%06d", new java.security.SecureRandom().nextInt(1_000_000));
        accessKeys.put(email.toLowerCase(Locale.ROOT), key);
        return Response.json(200, registrationAnswer(true, 200, "access key sent to " + email));
    }

    /** Whether the sent key is the one last sent to the address; a right key is used up. */
    private boolean takeAccessKey(String email, String key) {
        return key != null && accessKeys.remove(String.valueOf(email).toLowerCase(Locale.ROOT), key);
    }

    private Response newPassword(Request request, Matcher path) {
        JsonObject sent = JsonParser.parseString(request.body()).getAsJsonObject();
        JsonObject user = user(sent.get("email").getAsString());
        if (user == null || !takeAccessKey(sent.get("email").getAsString(), sent.get("accessKey").getAsString())) {
            return Response.json(400, registrationAnswer(false, 400, "invalid access key"));
        }
        synchronized (user) {
            user.addProperty("password", sent.get("password").getAsString());
        }
        return Response.json(200, registrationAnswer(true, 200, "password changed"));
    }

    private Response registerUser(Request request, Matcher path) {
        JsonObject sent = JsonParser.parseString(request.body()).getAsJsonObject();
        String email = sent.get("email").getAsString();
        if (!takeAccessKey(email, sent.has("accessKey") ? sent.get("accessKey").getAsString() : null)) {
            return Response.json(400, registrationAnswer(false, 400, "invalid access key"));
        }
        if (user(email) != null) {
            return Response.json(409, registrationAnswer(false, 409, "user exists"));
        }
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.add("password", sent.get("password"));
        user.addProperty("name", (sent.get("firstName").getAsString() + " " + sent.get("lastName").getAsString()).trim());
        user.addProperty("document", sent.get("cpf").getAsString().replaceAll("\\D", ""));
        user.add("phone", sent.get("phone"));
        user.add("gender", sent.get("gender"));
        // Sent as yyyy/MM/dd; the profile answers dd/MM/yyyy.
        String[] birth = sent.get("birthDate").getAsString().split("/");
        user.addProperty("birthDate", birth.length == 3 ? birth[2] + "/" + birth[1] + "/" + birth[0] : "");
        synchronized (catalog) {
            catalog.getAsJsonArray("users").add(user);
        }
        if (sent.has("optInFidelity") && sent.get("optInFidelity").getAsBoolean()) {
            loyaltyMembers.add(user.get("document").getAsString());
        }
        return Response.json(200, registrationAnswer(true, 200, "user created"));
    }

    // --- Loyalty programme ---

    private Response participation(Request request, Matcher path) {
        String cpf = String.valueOf(request.query().get("cpf")).replaceAll("\\D", "");
        JsonObject o = new JsonObject();
        o.addProperty("isMDM", loyaltyMembers.contains(cpf));
        o.addProperty("message", "");
        return Response.json(200, o);
    }

    /** The opt-in of the signed-in user (or of the user the sent userId names by e-mail or CPF). */
    private Response sendOptin(Request request, Matcher path) {
        JsonObject sent = JsonParser.parseString(request.body()).getAsJsonObject();
        JsonObject user = userOf(request);
        String id = sent.has("userId") ? sent.get("userId").getAsString() : "";
        for (JsonElement u : catalog.getAsJsonArray("users")) {
            if (user == null && (u.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(id)
                    || u.getAsJsonObject().get("document").getAsString().equals(id.replaceAll("\\D", "")))) {
                user = u.getAsJsonObject();
            }
        }
        if (user == null) {
            return Response.json(404, registrationAnswer(false, 404, "user not found"));
        }
        if (sent.has("optInFidelity") && sent.get("optInFidelity").getAsBoolean()) {
            loyaltyMembers.add(user.get("document").getAsString());
        }
        return Response.json(200, registrationAnswer(true, 200, "opt-in saved"));
    }

    // --- Region (CEP) ---

    private JsonObject postalCodeOf(String cep) {
        String digits = cep.replaceAll("\\D", "");
        for (JsonElement p : catalog.getAsJsonArray("postalCodes")) {
            if (p.getAsJsonObject().get("postalCode").getAsString().replaceAll("\\D", "").equals(digits)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    private Response postalCode(Request request, Matcher path) {
        JsonObject cep = postalCodeOf(URLDecoder.decode(path.group(1), StandardCharsets.UTF_8));
        if (cep == null) {
            return Response.json(404, error("unknown postal code"));
        }
        JsonObject o = cep.deepCopy();
        o.remove("shipping");
        o.addProperty("country", "BRA");
        return Response.json(200, o);
    }

    /** Each asked item (a product id, optionally "-size") with its shipping price to the CEP, if in stock. */
    private Response simulateShipping(Request request, Matcher path) {
        JsonObject sent = JsonParser.parseString(request.body()).getAsJsonObject();
        JsonObject cep = postalCodeOf(sent.get("postalCode").getAsString());
        JsonArray out = new JsonArray();
        for (JsonElement item : sent.getAsJsonArray("items")) {
            String[] sku = item.getAsString().split("-", 2);
            JsonObject product = null;
            for (JsonObject p : products()) {
                if (p.get("id").getAsString().equals(sku[0])) {
                    product = p;
                }
            }
            boolean inStock = product != null && (sku.length == 1 ? stock(product) > 0
                    : product.getAsJsonObject("sizes").has(sku[1]) && product.getAsJsonObject("sizes").get(sku[1]).getAsInt() > 0);
            JsonObject o = new JsonObject();
            o.addProperty("itemId", item.getAsString());
            o.addProperty("price", cep == null ? 0.0 : cep.get("shipping").getAsDouble());
            o.addProperty("available", cep != null && inStock);
            out.add(o);
        }
        return Response.json(200, out);
    }

    // --- Store credit cards ---

    private Response storeCards(Request request, Matcher path) {
        JsonObject user = userOf(request);
        String document = JsonParser.parseString(request.body()).getAsJsonObject().get("document").getAsString();
        if (user == null || !user.get("document").getAsString().equals(document)) {
            return Response.json(401, error("not signed in"));
        }
        JsonArray cards = new JsonArray();
        for (JsonElement c : catalog.getAsJsonArray("storeCards")) {
            JsonObject card = c.getAsJsonObject();
            if (card.get("document").getAsString().equals(document)) {
                JsonObject o = new JsonObject();
                o.add("id", card.get("id"));
                o.add("card_brand", card.get("brand"));
                o.add("card_type", card.get("type"));
                o.add("card_number", card.get("number"));
                o.add("card_hash", card.get("hash"));
                o.add("expiration_date", card.get("expirationDate"));
                o.addProperty("is_enable", true);
                cards.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.add("cards", cards);
        return Response.json(200, out);
    }

    // --- Payment account status ---

    private Response payStatus(Request request, Matcher path) {
        JsonObject user = userOf(request);
        if (user == null) {
            return Response.json(401, error("not signed in"));
        }
        for (JsonElement c : catalog.getAsJsonArray("payCards")) {
            JsonObject card = c.getAsJsonObject();
            if (card.get("document").getAsString().equals(user.get("document").getAsString())) {
                double limit = 0, owed = 0;
                for (JsonElement l : card.getAsJsonArray("limits")) {
                    if ("COMPRAS".equals(l.getAsJsonObject().get("type").getAsString())) {
                        limit = l.getAsJsonObject().get("total").getAsDouble();
                    }
                }
                for (JsonElement i : card.getAsJsonArray("invoices")) {
                    owed += postingsTotal(i.getAsJsonObject()) - i.getAsJsonObject().get("paid").getAsDouble();
                }
                JsonObject account = new JsonObject();
                account.addProperty("availableLimit", Math.round((limit - owed) * 100) / 100.0);
                account.addProperty("didFirstPurchase", card.getAsJsonArray("invoices").size() > 0);
                account.addProperty("discount", 0);
                account.addProperty("discountType", "PERCENTAGE");
                account.addProperty("enableImportCardInfo", false);
                account.addProperty("overLimit", 0);
                JsonObject out = new JsonObject();
                out.add("ceaPay", account);
                return Response.json(200, out);
            }
        }
        return Response.json(404, error("not pre-approved"));
    }
}
