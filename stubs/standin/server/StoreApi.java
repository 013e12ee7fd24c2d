package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * The store API's routes (see StoreServer), answering in the JSON of the app's models
 * (comman/services/models) from the data file: here the store's own calls (check, admin login,
 * identity, theme, locales, token, refresh, contact, pages, countries, exchange rates); the
 * catalogue in Catalogue, customers in Customers, carts, checkout and orders in Carts. The store's
 * admin login always fails with "Store is expired!": the store's subscription check stays in force.
 */
public class StoreApi {
    static final String EXPIRED = "Store is expired!";

    /** The store's data, loaded from the data file and changed by the calls. */
    public final JsonObject data;

    StoreApi(StoreServer server, String dataFile) throws IOException {
        try (Reader in = new FileReader(dataFile)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        server.on("POST", "/api/v1/stores/check", this::storeCheck);
        server.on("POST", "/store/web/app.php/api/v1/login", request -> new StoreServer.Reply(403, failure(EXPIRED)));
        server.on("POST", "/api/v1/refresh", this::expired);
        server.on("GET", "/store/web/app.php/api/v1/store/identity", this::identity);
        server.on("GET", "/store/web/app.php/api/v1/theme", this::theme);
        server.on("POST", "/store/web/app.php/api/v1/visitors/check", this::visitorCheck);
        server.on("POST", "/store/web/app.php/api/v1/locales", this::locales);
        server.on("POST", "(?:/store/web/app.php)?/api/v1/stores", this::getStore);
        server.on("POST", API + "oauth/v2/token", this::expired);
        server.on("GET", API + "v1/contact", request -> ok(o("branches", data.get("branches"))));
        server.on("GET", API + "v1/pages", this::pages);
        server.on("GET", API + "v1/pages/{}", this::page);
        server.on("GET", API + "v1/countries", request -> ok(o("response", data.get("countries"))));
        server.on("GET", API + "v1/exchange-rates", this::exchangeRates);
        new Carts(this, server, new Catalogue(this, server));
        new Customers(this, server);
    }

    static final String API = "/store/web/app.php/api/";

    static StoreServer.Reply ok(Object body) {
        return new StoreServer.Reply(200, body);
    }

    /** An error as the app reads it: {"code": status, "message": text}. */
    static StoreServer.Reply error(int status, String message) {
        return new StoreServer.Reply(status, o("code", status, "message", message));
    }

    /** A JSON object of keys and values (strings, numbers, booleans, JSON or null). */
    static JsonObject o(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            object.add((String) keysAndValues[i], value instanceof JsonElement ? (JsonElement) value
                    : StoreServer.GSON.toJsonTree(value));
        }
        return object;
    }

    static JsonArray list(Iterable<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    static Iterable<JsonObject> each(JsonArray array) {
        List<JsonObject> objects = new ArrayList<>();
        array.forEach(item -> objects.add(item.getAsJsonObject()));
        return objects;
    }

    /** The item of a list whose key has the value, or null. */
    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonObject item : each(array)) {
            if (item.has(key) && item.get(key).getAsString().equals(value)) {
                return item;
            }
        }
        return null;
    }

    /** A name per locale, {"en_US": "..", "ar_EG": ".."}, as the models' translations. */
    static JsonObject translations(JsonObject names, JsonObject descriptions) {
        JsonObject translations = new JsonObject();
        for (String locale : names.keySet()) {
            JsonObject one = o("name", names.get(locale));
            if (descriptions != null) {
                one.add("description", descriptions.get(locale));
            }
            translations.add(locale, one);
        }
        return translations;
    }

    static String text(JsonObject object, String key) {
        return object == null || !object.has(key) || object.get(key).isJsonNull() ? null : object.get(key).getAsString();
    }

    /** The store's register entry (GetStoreResponse): its name and API user. */
    private StoreServer.Reply getStore(StoreServer.Request request) {
        JsonObject body = request.json(JsonObject.class);
        if (body == null || !knownStore(text(body, "domain"))) {
            return new StoreServer.Reply(404, failure("Store not found"));
        }
        return ok(o("status", "success", "response", o("name", store().get("name"),
                "api_user", store().get("api_user"), "api_password", store().get("api_password"))));
    }

    /** The store is expired: it issues no API tokens, by password or by refresh token, as its admin login refuses. */
    private StoreServer.Reply expired(StoreServer.Request request) {
        return new StoreServer.Reply(403, failure(EXPIRED));
    }

    /** The static pages that are online (StaticPagesResponse). */
    private StoreServer.Reply pages(StoreServer.Request request) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject page : each(data.getAsJsonArray("pages"))) {
            if (page.get("online").getAsBoolean()) {
                items.add(o("code", page.get("code"), "online", true, "translations", translations(page.getAsJsonObject("name"), null)));
            }
        }
        return ok(o("items", list(items)));
    }

    /** An online page in the asked language, as the page the app's web view shows. */
    private StoreServer.Reply page(StoreServer.Request request) {
        JsonObject page = find(data.getAsJsonArray("pages"), "code", request.path(0));
        if (page == null || !page.get("online").getAsBoolean()) {
            return error(404, "Page not found");
        }
        String locale = "ar_EG".equals(request.query.get("locale")) ? "ar_EG" : "en_US";
        return ok("<html><body><h1>" + page.getAsJsonObject("name").get(locale).getAsString() + "</h1><p>"
                + page.getAsJsonObject("content").get(locale).getAsString() + "</p></body></html>");
    }

    /** Exchange rates from the store's currency (Exchaneg_Rate_Model). */
    private StoreServer.Reply exchangeRates(StoreServer.Request request) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject rate : each(data.getAsJsonArray("exchange_rates"))) {
            items.add(o("ratio", rate.get("ratio"), "sourceCurrency", o("code", rate.get("source")),
                    "targetCurrency", o("code", rate.get("target"))));
        }
        return ok(o("_embedded", o("items", list(items))));
    }

    static JsonObject failure(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", "failure");
        body.addProperty("response", message);
        return body;
    }

    static StoreServer.Reply success(JsonElement response) {
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        body.add("response", response);
        return new StoreServer.Reply(200, body);
    }

    private JsonObject store() {
        return data.getAsJsonObject("store");
    }

    private boolean knownStore(String domain) {
        return domain != null && store().get("domain").getAsString().equals(domain);
    }

    /** Whether the store of a domain is published and open, with its currencies (RegisterIsPublishedResponse). */
    private StoreServer.Reply storeCheck(StoreServer.Request request) {
        JsonObject body = request.json(JsonObject.class);
        if (body == null || !body.has("domain") || !knownStore(body.get("domain").getAsString())) {
            return new StoreServer.Reply(404, failure("Store not found"));
        }
        JsonObject store = store();
        JsonObject response = new JsonObject();
        response.addProperty("mustLogged", store.get("must_logged").getAsBoolean());
        response.addProperty("is_under_construction", store.get("under_construction").getAsBoolean());
        response.addProperty("is_published", store.get("published").getAsBoolean());
        response.addProperty("is_active", store.get("active").getAsBoolean());
        response.addProperty("allow_registration", store.get("allow_registration").getAsInt());
        response.add("currencies", data.getAsJsonArray("currencies"));
        return success(response);
    }

    private StoreServer.Reply identity(StoreServer.Request request) {
        JsonObject response = new JsonObject();
        response.addProperty("appId", store().get("app_id").getAsString());
        return success(response);
    }

    private StoreServer.Reply theme(StoreServer.Request request) {
        JsonObject response = new JsonObject();
        response.add("theme", data.getAsJsonObject("theme"));
        return success(response);
    }

    /** The coming-soon page's password check (CheckVisitorResponse). */
    private StoreServer.Reply visitorCheck(StoreServer.Request request) {
        JsonObject body = request.json(JsonObject.class);
        boolean right = body != null && body.has("password")
                && body.get("password").getAsString().equals(store().get("visitor_password").getAsString());
        JsonObject reply = new JsonObject();
        reply.addProperty("status", right ? "success" : "failure");
        return new StoreServer.Reply(right ? 200 : 401, reply);
    }

    /** The store's languages, the default one marked (Locales). */
    private StoreServer.Reply locales(StoreServer.Request request) {
        JsonObject body = request.json(JsonObject.class);
        if (body == null || !body.has("host_name") || !knownStore(body.get("host_name").getAsString())) {
            return new StoreServer.Reply(404, failure("Store not found"));
        }
        JsonObject reply = new JsonObject();
        reply.add("response", data.getAsJsonArray("locales"));
        return new StoreServer.Reply(200, reply);
    }
}
