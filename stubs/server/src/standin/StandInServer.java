/*
 * Stand-in for the app's back end (the /mobile/index.php?act=...&op=... API and its files), for
 * running and testing the app on this machine: plain Java on the JDK's HTTPS server and Gson. It
 * keeps its data in memory, seeded from the JSON files in stubs/server/data, and answers from
 * that data and the request. The app reaches it through R.string.server_address.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

    public static final int DEFAULT_PORT = 18080;

    /** One act (and op) of the API: answers a JSON tree, or a Reply.Raw for bytes. */
    public interface Api {
        Object handle(Request request) throws Exception;
    }

    /** An Api for the member whose login key the request carries. */
    public interface Keyed {
        Object handle(Request request, JsonObject member) throws Exception;
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store;
    private final Map<String, Api> routes = new HashMap<>();
    private final HttpsServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    public StandInServer(int port, File dataDir) throws IOException {
        store = new Store(dataDir);
        AppApi.register(this);
        LoginApi.register(this);
        WalletApi.register(this);
        JobDetailApi.register(this);
        PointsApi.register(this);
        JobListApi.register(this);
        MessageApi.register(this);
        MemberApi.register(this);
        HomeApi.register(this);
        http = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(tls()));
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    /** TLS with the key that scripts/resources.sh makes (-Dstandin.keystore); the tests' JVM trusts its certificate. */
    private static SSLContext tls() throws IOException {
        try (FileInputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin.p12"))) {
            char[] password = "standin".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public Store store() {
        return store;
    }

    /** Routes act and op (null: a request without op) to api. */
    public void route(String act, String op, Api api) {
        routes.put(act + "/" + (op == null ? "" : op), api);
    }

    /** Routes requests for the path (a page outside index.php) to api; a null answer is a 404. */
    public void page(String path, Api api) {
        routes.put(path, api);
    }

    /**
     * Routes act and op to api with the member of the request's key; without a login the answer is
     * refused with an empty data, which the screens read before the state.
     */
    public void keyed(String act, String op, Keyed api) {
        route(act, op, request -> {
            JsonObject member = store.member(request);
            return member == null ? Reply.fail("请登录", new JsonObject()) : api.handle(request, member);
        });
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            boolean index = request.path.endsWith("/index.php");
            String act = request.get("act", ""), op = request.get("op", "");
            Api api = routes.get(index ? act + "/" + op : request.path);
            Object answer;
            if (api != null) {
                synchronized (store) {
                    answer = api.handle(request);
                }
            } else if (index) {
                answer = Reply.fail(404, "unknown act=" + act + " op=" + op);
            } else {
                byte[] file = store.file(request.path.substring(request.path.lastIndexOf('/') + 1));
                answer = file == null ? null : new Reply.Raw(file, Reply.typeOf(request.path));
            }
            if (answer == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof Reply.Raw) {
                send(exchange, 200, ((Reply.Raw) answer).type, ((Reply.Raw) answer).body);
            } else {
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts the stand-in: port from -Dstandin.port or STANDIN_PORT (default 18080), data from -Dstandin.data. */
    public static void main(String[] args) throws IOException {
        String env = System.getenv("STANDIN_PORT");
        int port = Integer.getInteger("standin.port", env == null ? DEFAULT_PORT : Integer.parseInt(env));
        File data = new File(System.getProperty("standin.data", "stubs/server/data"));
        StandInServer server = new StandInServer(port, data).start();
        System.out.println("stand-in server on https://127.0.0.1:" + server.port() + " with data from " + data);
    }
}
