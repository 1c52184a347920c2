// Stand-in for the app-list service that the exit screen asks, which cannot be had here (see README).
// Runs on loopback with the JDK alone:
//   java stubs/applist/AppListServer.java PORT APPS.json [PRIVACY_LINK [AC_LINK]]
// It answers GET .../app_link/<list name>/<app code> with {"status": true, "data": <APPS.json>}
// and the links when given; APPS.json is an array of {application_name, application_link, icon_link}.

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AppListServer {

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: AppListServer PORT APPS.json [PRIVACY_LINK [AC_LINK]]");
            System.exit(2);
        }
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]),
                args.length > 2 ? args[2] : null, args.length > 3 ? args[3] : null);
        System.out.println("App list served at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /**
     * Serves the apps of the given file on loopback; port 0 takes a free one.
     */
    public static HttpServer start(int port, Path apps, String privacyLink, String acLink) throws IOException {
        String data = new String(Files.readAllBytes(apps), StandardCharsets.UTF_8).trim();
        if (!data.startsWith("[")) {
            throw new IOException(apps + " does not hold a JSON array of apps");
        }
        String body = "{\"status\": true" + link("privacy_link", privacyLink) + link("ac_link", acLink)
                + ", \"data\": " + data + "}";
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] answer = body.getBytes(StandardCharsets.UTF_8);
            int status = 200;
            if (!exchange.getRequestMethod().equals("GET")) {
                status = 405;
            } else if (!exchange.getRequestURI().getPath().matches(".*/app_link/[^/]+/[^/]+")) {
                status = 404;
            }
            if (status != 200) {
                answer = ("{\"status\": false, \"message\": \"" + status + "\"}").getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return server;
    }

    private static String link(String key, String value) {
        if (value == null) {
            return "";
        }
        return ", \"" + key + "\": \"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
