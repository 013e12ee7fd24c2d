package standin.server;

import static standin.server.StoreApi.API;
import static standin.server.StoreApi.each;
import static standin.server.StoreApi.error;
import static standin.server.StoreApi.find;
import static standin.server.StoreApi.list;
import static standin.server.StoreApi.o;
import static standin.server.StoreApi.ok;
import static standin.server.StoreApi.text;
import static standin.server.StoreApi.translations;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the store's carts, checkout and orders: create a cart, add items (SendCartItems and
 * Shopping_Cart's Volley URL), change and delete them, read the cart with its totals (items, coupon
 * promotion, shipping), apply and remove a coupon, the address, shipping and payment methods, time
 * slots, complete the order, its payment status and the customer's orders (v1 and v2). Prices are
 * in cents of the currency of the channel that the request names (else the one last named for the
 * cart). The payment gateways are billing: their calls answer, unpaid; only a test's paid Accept
 * PayActivity places an order paid.
 */
class Carts {
    private final JsonObject data;
    private final Catalogue catalogue;
    private final Map<String, JsonObject> carts = new LinkedHashMap<>();
    private int nextItem = 1;
    private static final String PAGE = "<html><body><p>Payment page (stand-in): no card is taken here.</p>"
            + "<button onclick=\"MyHandler.cancelCallback()\">Cancel</button></body></html>";

    Carts(StoreApi api, StoreServer server, Catalogue catalogue) {
        data = api.data;
        this.catalogue = catalogue;
        server.on("POST", API + "v1/carts", this::create);
        server.on("POST", API + "v1/carts/items", this::addItems);
        server.on("GET", API + "v1/carts", request -> cart(request, c -> ok(model(c))));
        server.on("POST", API + "v1/carts/{}/items", request -> cart(request, c -> addItem(c, request.json(JsonObject.class))));
        server.on("PUT", API + "v1/carts/items", request -> cart(request, c -> updateItem(c, request.query.get("itemId"), request.json(JsonObject.class))));
        server.on("DELETE", API + "v1/carts/items", request -> cart(request, c -> updateItem(c, request.query.get("itemId"), null)));
        server.on("PUT", API + "v1/carts/{}/coupon", request -> cart(request, c -> coupon(c, text(request.json(JsonObject.class), "promCode"))));
        server.on("DELETE", API + "v1/carts/{}/coupon", request -> cart(request, c -> coupon(c, null)));
        server.on("PUT", API + "v1/checkouts/{}/address", request -> cart(request, c -> address(c, request.json(JsonObject.class))));
        server.on("GET", API + "v1/checkouts/shipping", request -> cart(request, c -> ok(o("shipments", list(List.of(o("methods", shippingMethods(c))))))));
        server.on("PUT", API + "v1/checkouts/{}/shipping", request -> cart(request, c -> choose(c, "shipping", request.json(JsonObject.class))));
        server.on("GET", API + "v1/checkouts/{}/payment", request -> cart(request, c -> ok(o("payments", list(List.of(o("methods", data.get("payment_methods"))))))));
        server.on("PUT", API + "v1/checkouts/{}/payment", request -> cart(request, c -> choose(c, "payment", request.json(JsonObject.class))));
        server.on("GET", API + "v1/checkouts/{}/time-slots", request -> cart(request, c -> ok(o("response", o("days", data.getAsJsonObject("time_slots").get("days"),
                "deliveryStartDate", deliveryStart())))));
        server.on("PUT", API + "v1/checkouts/{}/time-slot", request -> cart(request, c -> slot(c, request.query)));
        server.on("PUT", API + "v1/checkouts/complete", request -> cart(request, c -> complete(c, request.query.get("notes"))));
        server.on("GET", API + "v1/orders/{}/status", request -> cart(request, c -> ok(o("paymentStatus", c.get("paymentState"), "orderNumber", c.get("number"), "notes", c.get("notes"), "address", c.get("address")))));
        server.on("GET", API + "v1/customers/orders", request -> ok(o("items", ordersV1(request))));
        server.on("GET", API + "v2/customers/orders", this::ordersV2);
        // The gateways (billing): they answer, and the order stays unpaid.
        server.on("POST", API + "v1/payments/finish", request -> error(400, "The payment was not confirmed"));
        server.on("POST", API + "v1/mpgs/{}", request -> cart(request, c -> error(400, "The payment was not confirmed")));
        server.on("POST", API + "v1/upg/callback", request -> error(400, "The payment was not confirmed"));
        server.on("POST", API + "v1/upg/{}", request -> cart(request, c -> ok(o("configurations", o("url", "api/v1/upg/" + c.get("id").getAsString() + "/page")))));
        // The gateway pages the app's WebViews open (below the app's mpgs_url): plain pages, no card is taken.
        server.on("GET", API + "v1/(?:mpgs|upg)/{}/page", request -> cart(request, c -> ok(PAGE)));
        server.on("POST", API + "v1/eldeno", request -> ok(new JsonObject()));
        server.on("POST", "/api/tokens", request -> ok(o("token", "accept-token", "profile", o("id", 1))));
        server.on("POST", "/api/orders", request -> ok(o("id", carts.size())));
        server.on("POST", "/api/payment_keys", request -> ok(o("token", "accept-payment-key")));
        // Accept's card payment, which only a test's paid PayActivity makes: Accept tells the store, which places the order, paid.
        server.on("POST", "/api/acceptance/payments/pay", request -> paid(text(request.json(JsonObject.class), "payment_token")));
    }

    interface CartRoute {
        StoreServer.Reply answer(JsonObject cart) throws Exception;
    }

    /** Answers for the cart named by the path's first part or the query's cartId, or 404. */
    private StoreServer.Reply cart(StoreServer.Request request, CartRoute route) throws Exception {
        JsonObject cart = carts.get(request.pathParams.isEmpty() ? request.query.get("cartId") : request.path(0));
        return cart == null ? error(404, "Cart not found") : route.answer(channel(cart, request));
    }

    /** The cart (or order), its sums now in the currency of the channel that the request names, if it names one. */
    private JsonObject channel(JsonObject cart, StoreServer.Request request) {
        if (request.query.containsKey("channel")) {
            cart.addProperty("currency", catalogue.currency(request.query.get("channel")));
        }
        return cart;
    }

    private JsonObject newCart(String customer, String locale, String channel) {
        String id = String.valueOf(carts.size() + 1);
        JsonObject cart = o("id", Integer.parseInt(id), "customer", customer, "locale", locale, "currency", catalogue.currency(channel),
                "items", new JsonArray(), "coupon", null, "shipping", null, "payment", null, "paymentState", "cart", "number", null);
        carts.put(id, cart);
        return cart;
    }

    /** A new cart for a customer (multipart customer, channel, localeCode; CreateCartModel). */
    private StoreServer.Reply create(StoreServer.Request request) {
        return new StoreServer.Reply(201, o("id", newCart(request.form("customer"), request.form("localeCode"), request.form("channel")).get("id")));
    }

    /** The product and variant of a variant code. */
    private JsonObject[] variant(String code) {
        for (JsonObject product : each(data.getAsJsonArray("products"))) {
            JsonObject variant = find(product.getAsJsonArray("variants"), "code", code);
            if (variant != null) {
                return new JsonObject[]{product, variant};
            }
        }
        return null;
    }

    /** Sets a variant's quantity in the cart (added to what it has when adding), within its stock. */
    private StoreServer.Reply put(JsonObject cart, String code, int quantity, boolean add) {
        JsonObject[] found = code == null ? null : variant(code);
        if (found == null) {
            return error(404, "Variant not found");
        }
        JsonObject item = find(cart.getAsJsonArray("items"), "variant", code);
        int total = quantity + (add && item != null ? item.get("quantity").getAsInt() : 0);
        if (quantity <= 0 || found[1].get("tracked").getAsBoolean() && total > found[1].get("stock").getAsInt()) {
            return error(400, "Insufficient stock");
        }
        if (item == null) {
            item = o("id", nextItem++, "variant", code);
            cart.getAsJsonArray("items").add(item);
        }
        item.addProperty("quantity", total);
        return new StoreServer.Reply(201, item(cart, item, 0));
    }

    /** Shopping_Cart's add: {"variant": code, "quantity": "n"}. */
    private StoreServer.Reply addItem(JsonObject cart, JsonObject body) {
        return put(cart, text(body, "variant"), Integer.parseInt(String.valueOf(text(body, "quantity")).replace("null", "0")), true);
    }

    /** Sets the quantities of items in the customer's cart, a new one when none is named (SendMultiItemResponse). */
    private StoreServer.Reply addItems(StoreServer.Request request) {
        JsonObject body = request.json(JsonObject.class);
        String id = text(body, "cartId");
        JsonObject cart = id == null ? null : carts.get(id);
        if (cart == null) {
            cart = newCart(text(body, "userEmail"), text(body, "localeCode"), null);
        }
        channel(cart, request);
        if (body.has("orderItems")) {
            for (JsonObject line : each(body.getAsJsonArray("orderItems"))) {
                StoreServer.Reply reply = put(cart, text(line, "variantCode"), line.get("qty").getAsInt(), false);
                if (reply.status != 201) {
                    return reply;
                }
            }
        }
        int count = 0;
        for (JsonObject item : each(cart.getAsJsonArray("items"))) {
            count += item.get("quantity").getAsInt();
        }
        return ok(o("status", "success", "response", o("countCartItems", count, "cartId", cart.get("id"),
                "itemsTotal", totals(cart)[0], "channelCurrency", cart.get("currency"))));
    }

    /** A new quantity ({"quantity": "n"}), or the item deleted for null. */
    private StoreServer.Reply updateItem(JsonObject cart, String itemId, JsonObject body) {
        JsonObject item = find(cart.getAsJsonArray("items"), "id", itemId);
        if (item == null) {
            return error(404, "Item not found");
        }
        if (body == null) {
            cart.getAsJsonArray("items").remove(item);
            return ok(new JsonObject());
        }
        StoreServer.Reply reply = put(cart, item.get("variant").getAsString(), Integer.parseInt(String.valueOf(text(body, "quantity"))), false);
        return reply.status == 201 ? ok(new JsonObject()) : reply;
    }

    /** An amount of the store's, in cents of the cart's currency. */
    private int money(JsonObject cart, JsonElement cents) {
        return catalogue.money(cents, cart.get("currency").getAsString());
    }

    /** The shipping methods with their prices in the cart's currency. */
    private JsonArray shippingMethods(JsonObject cart) {
        JsonArray methods = data.getAsJsonArray("shipping_methods").deepCopy();
        each(methods).forEach(method -> method.addProperty("price", money(cart, method.get("price"))));
        return methods;
    }

    /** The items' total, the coupon's discount and the shipping price, in cents of the cart's currency. */
    private int[] totals(JsonObject cart) {
        int items = 0;
        for (JsonObject item : each(cart.getAsJsonArray("items"))) {
            items += money(cart, variant(item.get("variant").getAsString())[1].get("price")) * item.get("quantity").getAsInt();
        }
        JsonObject coupon = cart.get("coupon").isJsonNull() ? null : find(data.getAsJsonArray("coupons"), "code", cart.get("coupon").getAsString());
        int discount = coupon == null ? 0 : coupon.has("percent") ? items * coupon.get("percent").getAsInt() / 100
                : Math.min(items, money(cart, coupon.get("amount")));
        JsonObject method = cart.get("shipping").isJsonNull() ? null : find(data.getAsJsonArray("shipping_methods"), "code", cart.get("shipping").getAsString());
        return new int[]{items, discount, method == null ? 0 : money(cart, method.get("price"))};
    }

    /** A cart line (Online_MyCart_Model.ItemsBean), its total less its share of the order's promotion. */
    private JsonObject item(JsonObject cart, JsonObject item, int promotion) {
        JsonObject[] found = variant(item.get("variant").getAsString());
        JsonObject product = found[0];
        int quantity = item.get("quantity").getAsInt();
        int price = money(cart, found[1].get("price"));
        JsonArray units = new JsonArray();
        for (int i = 0; i < quantity; i++) {
            units.add(new JsonObject());
        }
        JsonObject stock = o("stock", found[1].get("stock"));
        JsonArray images = Catalogue.images(product);
        // the option values as the cart rows and the invoice show them: the chosen value in the cart's language
        JsonArray options = catalogue.optionValues(found[1]);
        String language = "ar_EG".equals(text(cart, "locale")) ? "ar_EG" : "en_US";
        each(options).forEach(value -> value.add("code", value.getAsJsonObject("value").getAsJsonObject("translations").getAsJsonObject(language).get("name")));
        return o("id", item.get("id"), "quantity", quantity, "unitPrice", price, "total", price * quantity - promotion, "units", units,
                "variant", o("code", found[1].get("code"), "tracked", found[1].get("tracked"),
                        "channelStocks", o("APP_STORE", stock, "WEB", stock),
                        "translations", translations(product.getAsJsonObject("name"), null),
                        "optionValues", options,
                        "product", o("code", product.get("code"), "main_taxon", product.get("main_taxon"),
                                "translations", translations(product.getAsJsonObject("name"), null),
                                "thumbnailImage", images.get(0), "images", images)));
    }

    /** The cart with its lines and adjustments: the coupon's promotion, spread over the lines by their totals, and the shipping (Online_MyCart_Model). */
    private JsonObject model(JsonObject cart) {
        int[] totals = totals(cart);
        List<JsonObject> items = new ArrayList<>();
        int left = totals[1];
        for (JsonObject item : each(cart.getAsJsonArray("items"))) {
            int share = items.size() == cart.getAsJsonArray("items").size() - 1 ? left
                    : (int) ((long) totals[1] * money(cart, variant(item.get("variant").getAsString())[1].get("price")) * item.get("quantity").getAsInt() / totals[0]);
            left -= share;
            items.add(item(cart, item, share));
        }
        List<JsonObject> adjustments = new ArrayList<>();
        if (totals[1] > 0) {
            adjustments.add(o("type", "order_promotion", "amount", -totals[1]));
        }
        if (!cart.get("shipping").isJsonNull()) {
            adjustments.add(o("type", "shipping", "amount", totals[2]));
        }
        double minimum = data.getAsJsonArray("currencies").get(0).getAsJsonObject().get("min_order_amount").getAsDouble();
        return o("items", list(items), "addons", new JsonArray(), "adjustments", list(adjustments), "currencyCode", cart.get("currency"),
                "promotionTotal", -totals[1], "disablePurchase", totals[0] < money(cart, new JsonPrimitive(minimum * 100)));
    }

    /** Applies a known coupon (CouponResponse: its discount, negative as the promotion adjustments: the app adds it to the total), or removes it for null. */
    private StoreServer.Reply coupon(JsonObject cart, String code) {
        if (code != null && find(data.getAsJsonArray("coupons"), "code", code) == null) {
            return error(404, "Coupon code is invalid.");
        }
        cart.addProperty("coupon", code);
        return ok(o("discount", -totals(cart)[1]));
    }

    /** The addressing record (Send_Addressing); a missing phone is refused as ErrorPhone (the app sends "+20-0100..."). */
    private StoreServer.Reply address(JsonObject cart, JsonObject body) {
        JsonObject shipping = body == null ? null : body.getAsJsonObject("shippingAddress");
        String phone = text(shipping, "phoneNumber");
        if (phone == null || !phone.matches("\\+?[0-9 -]{6,}")) {
            return new StoreServer.Reply(400, o("errors", o("shippingAddress", o("phoneNumber", "Please enter a valid phone number."))));
        }
        cart.add("address", body);
        if (cart.get("customer").isJsonNull() && text(body, "userEmail") != null) {
            cart.addProperty("customer", text(body, "userEmail"));
        }
        return ok(new JsonObject());
    }

    /** The shipping or payment method ({"shipments"|"payments": [{"method": code}]}); a gateway's settings (EmptyResponseModel). */
    private StoreServer.Reply choose(JsonObject cart, String kind, JsonObject body) {
        JsonArray chosen = body == null ? null : body.getAsJsonArray(kind.equals("shipping") ? "shipments" : "payments");
        String code = chosen == null || chosen.size() == 0 ? null : text(chosen.get(0).getAsJsonObject(), "method");
        JsonObject method = code == null ? null : find(data.getAsJsonArray(kind + "_methods"), "code", code);
        if (method == null) {
            return error(400, "Unknown " + kind + " method");
        }
        cart.addProperty(kind, code);
        if (kind.equals("shipping") || method.get("type").getAsString().equals("cash")) {
            return ok(new JsonObject());
        }
        int[] totals = totals(cart);
        return ok(o("configurations", o("paymentToken", "unpaid-" + cart.get("id").getAsString(), "access_code", "stand-in",
                "amount", String.valueOf(totals[0] - totals[1] + totals[2]), "command", "PURCHASE", "currency", cart.get("currency"),
                "customer_email", cart.get("customer"), "gateway_url", "https://accept.example/api/", "language", "en",
                "merchant_identifier", "stand-in", "merchant_reference", cart.get("id").getAsString(), "signature", "unsigned",
                "SHA_REQUEST_PHRASE", "stand-in", "SHA_TYPE", "SHA-256", "url", "api/v1/mpgs/" + cart.get("id").getAsString() + "/page",
                "merchant_email", "billing@shop.example", "mobile_key", "stand-in")));
    }

    /** The first delivery day, the data file's lead days after today ("yyyy-MM-dd"), and its first time ("HH:mm:ss"). */
    private JsonObject deliveryStart() {
        JsonObject start = data.getAsJsonObject("time_slots").getAsJsonObject("start");
        return o("day", LocalDate.now().plusDays(start.get("lead_days").getAsInt()).toString(), "time", start.get("time"));
    }

    /** The chosen delivery day and time (date, time "from" or "from-to", day), one of the slots. */
    private StoreServer.Reply slot(JsonObject cart, Map<String, String> query) {
        if (String.valueOf(query.get("day")).isEmpty()) { // no slot chosen: the store's time slots are off
            return ok(new JsonObject());
        }
        for (JsonObject day : each(data.getAsJsonObject("time_slots").getAsJsonArray("days"))) {
            for (JsonObject duration : each(day.getAsJsonArray("duration"))) {
                String from = duration.get("from").getAsString();
                String time = String.valueOf(query.get("time"));
                if (day.get("day").getAsString().equalsIgnoreCase(String.valueOf(query.get("day"))) && time.startsWith(from)) {
                    cart.add("slot", o("date", query.get("date"), "time", from + "-" + duration.get("to").getAsString(), "day", day.get("day")));
                    return ok(new JsonObject());
                }
            }
        }
        return error(400, "This time slot is not available");
    }

    /** Places the order of a cart with items, address, shipping and payment; stock goes down (FinishResponseModel). */
    private StoreServer.Reply complete(JsonObject cart, String notes) {
        if (cart.getAsJsonArray("items").size() == 0 || !cart.has("address") || cart.get("shipping").isJsonNull() || cart.get("payment").isJsonNull()) {
            return new StoreServer.Reply(400, o("code", 400, "message", "The checkout is not complete", "errors", "The checkout is not complete"));
        }
        if (!cart.get("number").isJsonNull()) {
            return ok(o("orderNumber", cart.get("number")));
        }
        for (JsonObject item : each(cart.getAsJsonArray("items"))) {
            JsonObject variant = variant(item.get("variant").getAsString())[1];
            if (variant.get("tracked").getAsBoolean()) {
                variant.addProperty("stock", variant.get("stock").getAsInt() - item.get("quantity").getAsInt());
            }
        }
        long placed = carts.values().stream().filter(c -> !c.get("number").isJsonNull()).count();
        cart.addProperty("number", String.format("%09d", placed + 1));
        cart.addProperty("notes", notes);
        cart.addProperty("paymentState", "awaiting_payment");
        cart.addProperty("state", "new");
        cart.add("shipmentState", data.getAsJsonArray("tracking_states").get(0).getAsJsonObject().get("code"));
        cart.addProperty("completedAt", LocalDateTime.now().withNano(0).toString());
        return ok(o("orderNumber", cart.get("number")));
    }

    /** Places the order of the cart whose Accept payment key ("unpaid-" and its id) is paid, and marks it paid. */
    private StoreServer.Reply paid(String paymentToken) throws Exception {
        JsonObject cart = paymentToken == null ? null : carts.get(paymentToken.substring(paymentToken.lastIndexOf('-') + 1));
        if (cart == null) {
            return error(404, "Cart not found");
        }
        StoreServer.Reply placed = complete(cart, null);
        if (placed.status == 200) {
            cart.addProperty("paymentState", "paid");
        }
        return placed;
    }

    /** The placed orders of a customer (by email or id), newest first, in the request's channel. */
    private List<JsonObject> orders(String customer, StoreServer.Request request) {
        JsonObject known = find(data.getAsJsonArray("customers"), "id", customer);
        String email = known == null ? customer : known.get("email").getAsString();
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject cart : carts.values()) {
            if (!cart.get("number").isJsonNull() && email != null && email.equals(text(cart, "customer"))) {
                orders.add(0, channel(cart, request));
            }
        }
        return orders;
    }

    /** The orders of the customer whose token ("customer-" and id) the request carries. */
    private JsonArray ordersV1(StoreServer.Request request) {
        String customer = null;
        for (List<String> values : request.headers.values()) {
            for (String value : values) {
                if (value.contains("customer-")) {
                    customer = value.substring(value.indexOf("customer-") + 9).trim();
                }
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject order : customer == null ? new ArrayList<JsonObject>() : orders(customer, request)) {
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject item : each(order.getAsJsonArray("items"))) {
                JsonObject[] found = variant(item.get("variant").getAsString());
                lines.add(o("quantity", item.get("quantity"), "unitPrice", money(order, found[1].get("price")), "variant", o("code", found[1].get("code"),
                        "product", o("code", found[0].get("code"), "translations", o("en_US", o("name", found[0].getAsJsonObject("name").get("en_US"))),
                                "images", Catalogue.images(found[0])))));
            }
            items.add(o("number", order.get("number"), "checkoutCompletedAt", order.get("completedAt"),
                    "shipments", list(List.of(o("state", order.get("shipmentState")))), "items", list(lines)));
        }
        return list(items);
    }

    /** A page (from 1, ten a page) of a customer's orders (CustomerOrdersV2); "shipping" is the shipment's state, as in v1. */
    private StoreServer.Reply ordersV2(StoreServer.Request request) {
        List<JsonObject> orders = orders(request.query.get("customer"), request);
        int page = request.query.get("page") == null ? 1 : Math.max(1, Integer.parseInt(request.query.get("page")));
        List<JsonObject> items = new ArrayList<>();
        for (int i = (page - 1) * 10; i < Math.min(orders.size(), page * 10); i++) {
            JsonObject order = orders.get(i);
            int[] totals = totals(order);
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject item : each(order.getAsJsonArray("items"))) {
                JsonObject product = variant(item.get("variant").getAsString())[0];
                lines.add(o("name", product.getAsJsonObject("name").get("en_US"), "image", Catalogue.images(product).get(0)));
            }
            JsonElement slot = order.get("slot");
            items.add(o("number", order.get("number"), "checkoutCompletedAt", order.get("completedAt"),
                    "deliveryTime", slot == null ? null : slot.getAsJsonObject().get("day").getAsString() + " " + slot.getAsJsonObject().get("time").getAsString(),
                    "shipping", order.get("shipmentState"), "total", totals[0] - totals[1] + totals[2], "orderItems", list(lines)));
        }
        return ok(o("items", list(items), "trackingStates", data.get("tracking_states")));
    }
}
