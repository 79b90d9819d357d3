// Stand-in backend server (stubs/server): a small HTTPS server that answers every call of the app's
// StaffApi (PickAPI, AppInfoAPI, AuthAPI, ParkingLotAPI) from the in-memory state of Backend.
// TLS: stubs/tls/server.p12 (PKCS12, password "staffapi", alias "server", CN=localhost), whose
// certificate is the one in the app's trust store (src/main/res/raw/kakao_c.p12).
// From tests: StaffApiServer.start(0) (any free port; returns it), baseUrl(), backend(), stop().
// From a command line: main([port]) (default 8443). System properties stub.server.seed and
// stub.server.keystore override the seed and key store paths (default: relative to the project root).
// Besides the API it serves GET /stub/sms[?phone=...], the SMS messages sent so far (the OTP codes).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Holds one running server at a time in static fields guarded by the class lock: start reads the
 * seed into a fresh Backend, binds loopback HTTPS with a four-thread pool and throws if already
 * running, and stop clears everything. Each request reads the Backend under the lock, then walks
 * ROUTES in order; the first route whose pattern and method both match runs. A matched path with
 * another method gives 405, no match 404, and a stopped server 503. A null handler result is sent
 * as 204 with no body. ApiError and some runtime exceptions become JSON error bodies, with 400 for
 * bad shapes and 500 otherwise.
 */
public final class StaffApiServer {

    public static final int DEFAULT_PORT = 8443;
    public static final String KEYSTORE_PASSWORD = "staffapi";

    private static final String SEED_PATH = "stubs/server/seed.json";
    private static final String KEYSTORE_PATH = "stubs/tls/server.p12";

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static HttpsServer server;
    private static ExecutorService executor;
    private static Backend backend;

    private StaffApiServer() {
    }

    /** Starts the server on localhost with a fresh state from the seed file; port 0 takes a free one. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("The stand-in server is already running on port " + port());
        }
        Backend fresh = new Backend(readSeed());
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", StaffApiServer::handle);
        executor = Executors.newFixedThreadPool(4);
        https.setExecutor(executor);
        https.start();
        backend = fresh;
        server = https;
        return https.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdown();
            try {
                executor.awaitTermination(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            server = null;
            executor = null;
            backend = null;
        }
    }

    public static synchronized int port() {
        if (server == null) {
            throw new IllegalStateException("The stand-in server is not running");
        }
        return server.getAddress().getPort();
    }

    /** The URL to give the app (system property staff.api.baseUrl). */
    public static synchronized String baseUrl() {
        return "https://localhost:" + port() + "/";
    }

    /** The running server's state, for tests. */
    public static synchronized Backend backend() {
        if (backend == null) {
            throw new IllegalStateException("The stand-in server is not running");
        }
        return backend;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        int bound = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(StaffApiServer::stop));
        System.out.println("Stand-in server: https://localhost:" + bound + "/ (run the app with"
                + " -Dstaff.api.baseUrl=https://localhost:" + bound + "/); Ctrl-C stops it.");
    }

    // ---------------------------------------------------------------- routing

    private interface Handler {
        JsonElement handle(Call call) throws ApiError;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.handler = handler;
        }
    }

    /** One request: its path parameters, body and authorization tokens. */
    private static final class Call {
        final Backend backend;
        final Matcher path;
        final String query;
        final String body;
        final List<String> tokens;

        Call(Backend backend, Matcher path, String query, String body, List<String> tokens) {
            this.backend = backend;
            this.path = path;
            this.query = query;
            this.body = body;
            this.tokens = tokens;
        }

        JsonObject json() throws ApiError {
            if (body.trim().isEmpty()) {
                return new JsonObject();
            }
            try {
                JsonElement element = JsonParser.parseString(body);
                if (!element.isJsonObject()) {
                    throw ApiError.badRequest("body");
                }
                return element.getAsJsonObject();
            } catch (JsonParseException e) {
                throw ApiError.badRequest("body");
            }
        }

        String param(int group) {
            return URLDecoder.decode(path.group(group), StandardCharsets.UTF_8);
        }

        int intParam(int group) throws ApiError {
            try {
                return Integer.parseInt(path.group(group));
            } catch (NumberFormatException e) {
                throw ApiError.notFound(path.group(group));
            }
        }

        String queryParam(String name) {
            if (query == null) {
                return null;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
            return null;
        }
    }

    private static final String V1 = "/partner/api/v1";
    private static final String SEGMENT = "([^/]+)";

    private static final List<Route> ROUTES = List.of(
            // PickAPI
            new Route("PUT", V1 + "/picks/" + SEGMENT + "/enter",
                    c -> { c.backend.enterPick(c.tokens, c.param(1), c.json()); return null; }),
            new Route("PUT", V1 + "/picks/" + SEGMENT + "/exit",
                    c -> { c.backend.exitPick(c.tokens, c.param(1), c.json()); return null; }),
            new Route("PUT", V1 + "/picks/" + SEGMENT + "/use",
                    c -> { c.backend.useTicket(c.tokens, c.param(1)); return null; }),
            new Route("GET", "/partner/api/v2/picks/" + SEGMENT, c -> c.backend.pick(c.tokens, c.param(1))),
            new Route("GET", "/partner/api/v3/parks/" + SEGMENT + "/picks", c -> c.backend.pickList(c.tokens, c.intParam(1))),
            // AppInfoAPI
            new Route("GET", V1 + "/app_info", c -> c.backend.appInfo()),
            new Route("POST", V1 + "/app_info/env", c -> { c.backend.recordEnv(c.tokens, c.json()); return null; }),
            // AuthAPI
            new Route("PUT", V1 + "/staff/toggle", c -> { c.backend.changeCommute(c.tokens, c.json()); return null; }),
            new Route("POST", V1 + "/owner/login", c -> c.backend.loginOwner(c.json())),
            new Route("POST", V1 + "/staff/login", c -> c.backend.loginStaff(c.json())),
            new Route("POST", V1 + "/owner/logout", c -> { c.backend.logoutOwner(c.tokens); return null; }),
            new Route("POST", V1 + "/staff/logout", c -> { c.backend.logoutStaff(c.tokens); return null; }),
            new Route("POST", V1 + "/owner/normalize", c -> c.backend.normalizeOwner(c.tokens, c.json())),
            new Route("PUT", V1 + "/owner", c -> c.backend.updateOwner(c.tokens, c.json())),
            new Route("GET", V1 + "/staff", c -> c.backend.requestMe(c.tokens)),
            new Route("PUT", V1 + "/staff", c -> c.backend.updateStaff(c.tokens, c.json())),
            new Route("POST", V1 + "/staff/send_otp", c -> { c.backend.sendOtp(c.tokens, c.json()); return null; }),
            new Route("POST", V1 + "/staff/sign_up", c -> c.backend.signUp(c.json())),
            new Route("POST", V1 + "/staff/normalize", c -> c.backend.verifyOtp(c.json())),
            // ParkingLotAPI
            new Route("GET", "/partner/api/v2/parks", c -> c.backend.parkingLots(c.tokens)),
            new Route("PUT", "/partner/api/v2/parks/" + SEGMENT, c -> {
                c.backend.updateOpenState(c.tokens, c.intParam(1), c.json());
                return null;
            }),
            // The SMS messages sent, for runs that deliver them to the app.
            new Route("GET", "/stub/sms", c -> c.backend.sentSmsJson(c.queryParam("phone"))));

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            Backend current;
            synchronized (StaffApiServer.class) {
                current = backend;
            }
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath();
            int status;
            JsonElement answer;
            try {
                answer = dispatch(current, method, path, exchange.getRequestURI().getRawQuery(), body,
                        tokens(exchange.getRequestHeaders().get("Authorization")));
                status = answer != null ? 200 : 204;
            } catch (ApiError error) {
                status = error.status;
                answer = error.toJson();
            } catch (RuntimeException e) {
                // Bodies of the wrong shape (a string where a number belongs, ...) end up here.
                ApiError error = e instanceof NumberFormatException || e instanceof IllegalStateException
                        || e instanceof UnsupportedOperationException || e instanceof ClassCastException
                        ? ApiError.badRequest(e.getClass().getSimpleName())
                        : new ApiError(500, 500, "internal_error", "서버 오류 (" + e + ")");
                status = error.status;
                answer = error.toJson();
            }
            if (answer == null) {
                exchange.sendResponseHeaders(status, -1);
                return;
            }
            byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static JsonElement dispatch(Backend current, String method, String path, String query, String body,
                                        List<String> tokens) throws ApiError {
        if (current == null) {
            throw new ApiError(503, 503, "stopped", "서버가 멈췄습니다.");
        }
        boolean pathKnown = false;
        for (Route route : ROUTES) {
            Matcher matcher = route.path.matcher(path);
            if (!matcher.matches()) {
                continue;
            }
            pathKnown = true;
            if (route.method.equals(method)) {
                return route.handler.handle(new Call(current, matcher, query, body, tokens));
            }
        }
        if (pathKnown) {
            throw new ApiError(405, 4005, "method_not_allowed", "지원하지 않는 요청입니다. (" + method + " " + path + ")");
        }
        throw ApiError.notFound(path);
    }

    /** "authorization: Token <token>" values (the bare token is taken too); the app may send two. */
    private static List<String> tokens(List<String> headers) {
        List<String> tokens = new ArrayList<>();
        if (headers == null) {
            return tokens;
        }
        for (String header : headers) {
            String value = header.trim();
            int space = value.indexOf(' ');
            if (space > 0 && (value.regionMatches(true, 0, "Token", 0, space)
                    || value.regionMatches(true, 0, "Bearer", 0, space))) {
                value = value.substring(space + 1).trim();
            }
            if (!value.isEmpty()) {
                tokens.add(value);
            }
        }
        return tokens;
    }

    // ---------------------------------------------------------------- files

    private static JsonObject readSeed() throws IOException {
        Path path = Paths.get(System.getProperty("stub.server.seed", SEED_PATH));
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static SSLContext sslContext() throws IOException {
        Path path = Paths.get(System.getProperty("stub.server.keystore", KEYSTORE_PATH));
        try (InputStream in = Files.newInputStream(path)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, KEYSTORE_PASSWORD.toCharArray());
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, KEYSTORE_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException("Cannot load the key store " + path, e);
        }
    }
}
