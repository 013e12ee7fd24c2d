package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

/**
 * The store API's routes (see StoreServer), answering in the JSON of the app's models
 * (comman/services/models) from the data file. The store's admin login always fails with
 * "Store is expired!": the store's subscription check stays in force.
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
        server.on("POST", "/api/v1/refresh", request -> new StoreServer.Reply(403, failure(EXPIRED)));
        server.on("GET", "/store/web/app.php/api/v1/store/identity", this::identity);
        server.on("GET", "/store/web/app.php/api/v1/theme", this::theme);
        server.on("POST", "/store/web/app.php/api/v1/visitors/check", this::visitorCheck);
        server.on("POST", "/store/web/app.php/api/v1/locales", this::locales);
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
        return store().get("domain").getAsString().equals(domain);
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
        JsonArray locales = data.getAsJsonArray("locales");
        JsonObject reply = new JsonObject();
        reply.add("response", locales);
        return new StoreServer.Reply(200, reply);
    }
}
