// Stand-in for the app's API server (string sun_api_url) and IP-location service (sun_ip_url),
// which cannot be had here: a small JDK HttpServer on 127.0.0.1 that serves the data files beside
// this one (stubs/server, or the folder that -Dstub.dir names when a request comes).
//  API, 127.0.0.1:28080; bodies in the app's own encoding (crypto.CryptoUtil) of a JSON text:
//   POST mvebi/3dktm   ad configuration (ads.json)          request: {"pb3h": package}
//   POST b8e1a/57zs9   server list (servers.json)           request: {"pb3h": package}
//   POST z5uky/n30wd   engine config template (engine.conf) request: {"pb3h": package}
//   POST 7v2kb/pby18   event, recorded and printed          request: {"errf": id, "qtxnt": payload, "pb3h": package}
//  IP location, 127.0.0.1:28081: GET json (the caller's address) and json/{ip}, from locations.json;
//   an unknown address answers 404.
// It also listens on the address and port of every server in servers.json, so that a probe or
// the engine stand-in makes a real connection; it sends back what the engine sends. Run alone: mvn -q compile exec:java -Dexec.mainClass=server.StubServer
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import crypto.CryptoUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StubServer {
    public static final int API_PORT = 28080;
    public static final int IP_PORT = 28081;
    private static StubServer running;

    /** Every event received, in order: {"id", "payload" (the parsed JSON), "package"}. */
    public final List<JSONObject> events = new CopyOnWriteArrayList<>();
    /** The paths of the API calls received, in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    /** Starts the servers once per process and returns them. */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            StubServer server = new StubServer();
            server.listen();
            running = server;
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("[stub] API on 127.0.0.1:" + API_PORT + ", IP location on 127.0.0.1:" + IP_PORT);
    }

    private void listen() throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        HttpServer api = HttpServer.create(new InetSocketAddress(loopback, API_PORT), 0);
        api.createContext("/mvebi/3dktm", exchange -> serveFile(exchange, "ads.json"));
        api.createContext("/b8e1a/57zs9", exchange -> serveFile(exchange, "servers.json"));
        api.createContext("/z5uky/n30wd", exchange -> serveFile(exchange, "engine.conf"));
        api.createContext("/7v2kb/pby18", this::receiveEvent);
        api.start();
        HttpServer ip = HttpServer.create(new InetSocketAddress(loopback, IP_PORT), 0);
        ip.createContext("/json", this::locate);
        ip.start();
        for (Object country : JSON.parseObject(read("servers.json")).getJSONArray("countries")) {
            for (Object server : ((JSONObject) country).getJSONArray("sunServers")) {
                JSONObject vpn = (JSONObject) server;
                acceptConnections(vpn.getString("sunServerIp"), Integer.parseInt(vpn.getString("sunPort")));
            }
        }
    }

    /** Read at each request, from the folder that -Dstub.dir names at that time. */
    private static String read(String file) throws IOException {
        Path dir = Paths.get(System.getProperty("stub.dir", "stubs/server"));
        return new String(Files.readAllBytes(dir.resolve(file)), StandardCharsets.UTF_8);
    }

    /** The request body decoded, or null (after a 400 answer) when it is not an encoded JSON object. */
    private JSONObject request(HttpExchange exchange) throws IOException {
        calls.add(exchange.getRequestURI().getPath());
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        try {
            JSONObject request = JSON.parseObject(CryptoUtil.decode(body));
            if (request != null && request.getString("pb3h") != null) {
                return request;
            }
        } catch (RuntimeException e) {
            // answered below
        }
        answer(exchange, 400, "{}");
        return null;
    }

    private void serveFile(HttpExchange exchange, String file) throws IOException {
        JSONObject request = request(exchange);
        if (request != null) {
            System.out.println("[stub] " + exchange.getRequestURI().getPath() + " -> " + file + " for " + request.getString("pb3h"));
            answer(exchange, 200, JSON.toJSONString(CryptoUtil.encode(read(file))));
        }
    }

    private void receiveEvent(HttpExchange exchange) throws IOException {
        JSONObject request = request(exchange);
        if (request != null) {
            JSONObject event = new JSONObject(true);
            event.put("id", request.getString("errf"));
            event.put("payload", JSON.parseObject(request.getString("qtxnt")));
            event.put("package", request.getString("pb3h"));
            events.add(event);
            System.out.println("[stub] event " + event.toJSONString());
            answer(exchange, 200, "{}");
        }
    }

    private void locate(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String address = path.startsWith("/json/") ? path.substring("/json/".length())
                : exchange.getRemoteAddress().getAddress().getHostAddress();
        JSONObject location = JSON.parseObject(read("locations.json")).getJSONObject(address);
        System.out.println("[stub] location of " + address + ": " + location);
        if (location == null) {
            answer(exchange, 404, "{\"status\":\"fail\"}");
            return;
        }
        location.put("status", "success");
        location.put("query", address);
        answer(exchange, 200, location.toJSONString());
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Accepts connections to a VPN server's address and sends back what each receives until the peer closes it. */
    private static void acceptConnections(String host, int port) throws IOException {
        ServerSocket socket = new ServerSocket(port, 50, InetAddress.getByName(host));
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket peer = socket.accept();
                    Thread holder = new Thread(() -> {
                        try (Socket held = peer; InputStream in = held.getInputStream()) {
                            in.transferTo(held.getOutputStream());
                        } catch (IOException e) {
                            // the peer went away
                        }
                    });
                    holder.setDaemon(true);
                    holder.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stub-vpn-" + port);
        acceptor.setDaemon(true);
        acceptor.start();
    }
}
