/*
 * Stand-in for the app's REST server, which cannot be had: a small working server for every call
 * of app.product.api.ApiService, over the data file catalogue.json beside it. It pages, searches,
 * links companies to mobile numbers, records share prices, and serves placeholder images.
 * Run alone: java -cp <test class path> stub.RestServer [port]
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class RestServer {
    private final HttpServer server;
    private final JsonObject catalogue;
    private final int pageSize;
    private final List<Map<String, String>> sharePrices = new ArrayList<>();

    public RestServer(int port) throws IOException {
        catalogue = new JsonParser().parse(new InputStreamReader(
                RestServer.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        pageSize = catalogue.get("page_size").getAsInt();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/", this::api);
        server.createContext("/img/", this::image);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        RestServer server = new RestServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("REST server at " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The version answer (minimum version code, forced logout, contact numbers), to change. */
    public synchronized JsonObject version() {
        return catalogue.getAsJsonObject("version");
    }

    /** The share prices sent to save_share_price, oldest first. */
    public synchronized List<Map<String, String>> sharePrices() {
        return new ArrayList<>(sharePrices);
    }

    private void api(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange);
        String call = exchange.getRequestURI().getPath().substring("/api/".length());
        JsonObject answer;
        switch (call) {
            case "version":
                answer = version();
                break;
            case "company_list":
                answer = companyList(form.get("cmobile"));
                break;
            case "verify_company":
                answer = verifyCompany(form.get("unique_code"), form.get("cmobile"));
                break;
            case "company":
                JsonObject company = company(form.get("company_id"));
                answer = company == null ? reply(404, "Company not found", null) : reply(200, "ok", list(company));
                break;
            case "home_products":
            case "search_products":
                answer = page(form, p -> true);
                break;
            case "company_products":
            case "search_company_products":
                answer = page(form, p -> field(p, "company_id").equals(form.get("company_id")));
                break;
            case "category_products":
                answer = page(form, p -> field(p, "company_id").equals(form.get("company_id"))
                        && field(p, "category_id").equals(form.get("category_id")));
                break;
            case "product_details":
                JsonObject product = product(form.get("product_id"));
                answer = product == null ? reply(404, "Product not found", null) : reply(200, "ok", list(details(product)));
                break;
            case "save_share_price":
                synchronized (this) {
                    sharePrices.add(form);
                }
                answer = reply(200, "Share price saved", new JsonArray());
                break;
            default:
                send(exchange, 404, "application/json", new Gson().toJson(reply(404, "No such call", null)).getBytes(StandardCharsets.UTF_8));
                return;
        }
        String json = new Gson().toJson(answer).replace("\"img/", "\"http://" + exchange.getRequestHeaders().getFirst("Host") + "/img/");
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private synchronized JsonObject companyList(String mobile) {
        JsonArray linked = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonArray("companies")) {
            JsonObject company = element.getAsJsonObject();
            if (company.getAsJsonArray("linked_mobiles").contains(new JsonPrimitive(String.valueOf(mobile)))) {
                linked.add(publicCompany(company));
            }
        }
        if (linked.size() == 0) {
            return reply(404, "No company is linked to this mobile number. Add one with its code.", null);
        }
        return reply(200, "ok", linked);
    }

    private synchronized JsonObject verifyCompany(String code, String mobile) {
        for (JsonElement element : catalogue.getAsJsonArray("companies")) {
            JsonObject company = element.getAsJsonObject();
            if (field(company, "unique_code").equalsIgnoreCase(code)) {
                JsonArray mobiles = company.getAsJsonArray("linked_mobiles");
                if (!mobiles.contains(new JsonPrimitive(String.valueOf(mobile)))) {
                    mobiles.add(mobile);
                }
                JsonObject link = new JsonObject();
                link.addProperty("id", field(company, "id"));
                link.addProperty("cmobile", mobile);
                link.addProperty("register_id", field(company, "register_id"));
                link.addProperty("unique_code", field(company, "unique_code"));
                return reply(200, field(company, "company") + " is added to your companies.", list(link));
            }
        }
        return reply(400, "Invalid company code", null);
    }

    /** The products that pass the filter and whose name holds search_text, page per_page. */
    private JsonObject page(Map<String, String> form, Predicate<JsonObject> filter) {
        String text = form.getOrDefault("search_text", "").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : catalogue.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (filter.test(product) && field(product, "product_name").toLowerCase().contains(text)) {
                found.add(product);
            }
        }
        int page = Integer.parseInt(form.getOrDefault("per_page", "1"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * pageSize; i >= 0 && i < Math.min(found.size(), page * pageSize); i++) {
            rows.add(withCompany(found.get(i)));
        }
        JsonObject answer = reply(200, "ok", rows);
        answer.addProperty("total_page", (found.size() + pageSize - 1) / pageSize);
        return answer;
    }

    private JsonObject details(JsonObject product) {
        JsonObject answer = withCompany(product);
        JsonArray images = new JsonArray();
        for (JsonElement path : product.getAsJsonArray("gallery")) {
            JsonObject image = new JsonObject();
            image.add("product_images_500", path);
            image.add("product_images_125", path);
            images.add(image);
        }
        answer.add("product_images", images);
        JsonArray related = new JsonArray();
        for (JsonElement id : product.getAsJsonArray("related")) {
            related.add(withCompany(product(id.getAsString())));
        }
        answer.add("related_product", related);
        return answer;
    }

    /** A product with its company's name, register id and city, as the product models read them. */
    private JsonObject withCompany(JsonObject product) {
        JsonObject answer = product.deepCopy();
        JsonObject company = company(field(product, "company_id"));
        answer.addProperty("reg_company", field(company, "company"));
        answer.addProperty("register_id", field(company, "register_id"));
        answer.addProperty("reg_id", field(company, "register_id"));
        answer.addProperty("city_name", field(company, "city_name"));
        answer.addProperty("state_name", field(company, "state_name"));
        return answer;
    }

    private synchronized JsonObject company(String id) {
        for (JsonElement element : catalogue.getAsJsonArray("companies")) {
            if (field(element.getAsJsonObject(), "id").equals(id)) {
                return publicCompany(element.getAsJsonObject());
            }
        }
        return null;
    }

    private static JsonObject publicCompany(JsonObject company) {
        JsonObject answer = company.deepCopy();
        answer.remove("linked_mobiles");
        return answer;
    }

    private JsonObject product(String id) {
        for (JsonElement element : catalogue.getAsJsonArray("products")) {
            if (field(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A solid JPEG whose colour follows the file name, so that different images look different. */
    private void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", bytes);
        send(exchange, 200, "image/jpeg", bytes.toByteArray());
    }

    private static JsonObject reply(int code, String message, JsonArray data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    private static JsonArray list(JsonObject item) {
        JsonArray array = new JsonArray();
        array.add(item);
        return array;
    }

    private static String field(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsString() : "";
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
