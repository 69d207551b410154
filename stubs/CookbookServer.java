// Stand-in for the app's cookbook server, which can't be had here. It answers GET /favorites with
// the favorites of the user whose token the request carries, looked up in a data file whose lines
// are: token, recipe id, recipe name, separated by tabs.
// Run: java stubs/CookbookServer.java PORT DATA_FILE
import com.sun.net.httpserver.HttpServer;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

public class CookbookServer {
    public static void main(String[] args) throws Exception {
        Map<String, List<String>> favorites = new HashMap<>();
        for (String line : Files.readAllLines(Path.of(args[1]))) {
            String[] fields = line.split("\t");
            if (fields.length != 3) continue;
            String name = fields[2].replace("\\", "\\\\").replace("\"", "\\\"");
            favorites.computeIfAbsent(fields[0], token -> new ArrayList<>())
                .add("{\"id\":" + Integer.parseInt(fields[1]) + ",\"name\":\"" + name + "\"}");
        }
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/favorites", exchange -> {
            List<String> items = favorites.get(exchange.getRequestHeaders().getFirst("token"));
            String body = items == null
                ? "{\"code\":0,\"msg\":\"未知的用户\"}"
                : "{\"code\":1,\"msg\":\"成功\",\"data\":[" + String.join(",", items) + "]}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.out.println("cookbook server stand-in on port " + port);
    }
}
