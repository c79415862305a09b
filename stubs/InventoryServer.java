// Stand-in for the DMIS inventory server, which can't be had here: a small Java program, not the real server.
// Run: java stubs/InventoryServer.java <port> <folder>
// Listens on 127.0.0.1 for POST /DMIS/Inventory/api/gprsdata/testImage.php (form-encoded, as FirstActivity sends it),
// writes the two base64 CNIC images to <folder>/<id>_front.jpg and <id>_back.jpg, appends the record's fields as a
// line to <folder>/records.txt and answers {"error":false,"message":"<id>"}; without id or cnic it answers an error.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class InventoryServer {
    static final String[] FIELDS = {"id", "deliverid", "date", "time", "location", "itemid", "cnic", "name", "category"};

    public static void main(String[] args) throws IOException {
        Path folder = Files.createDirectories(Paths.get(args[1]));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/DMIS/Inventory/api/gprsdata/testImage.php", exchange -> handle(exchange, folder));
        server.start();
        System.out.println("listening on 127.0.0.1:" + args[0]);
    }

    static synchronized void handle(HttpExchange exchange, Path folder) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String id = params.getOrDefault("id", ""), answer;
        if (id.isEmpty() || params.getOrDefault("cnic", "").isEmpty()) {
            answer = "{\"error\":true,\"message\":\"Required parameters are missing\"}";
        } else {
            Files.write(folder.resolve(id + "_front.jpg"), Base64.getMimeDecoder().decode(params.getOrDefault("cnicfront", "")));
            Files.write(folder.resolve(id + "_back.jpg"), Base64.getMimeDecoder().decode(params.getOrDefault("cnicback", "")));
            StringBuilder line = new StringBuilder();
            for (String field : FIELDS)
                line.append(field).append('=').append(params.getOrDefault(field, "")).append('\t');
            line.setCharAt(line.length() - 1, '\n');
            Files.write(folder.resolve("records.txt"), line.toString().getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            answer = "{\"error\":false,\"message\":\"" + id + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
