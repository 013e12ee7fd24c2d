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

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;


/**
 * Stand-in for the store's catalogue: home sliders and product rows, the taxon tree, a taxon's
 * products with paging, sort and filters (and the advanced filter's attributes and options), one
 * product, search by text, and the images under Image_URL_Online (one plain placeholder PNG each).
 */
class Catalogue {
    private final JsonObject data;

    Catalogue(StoreApi api, StoreServer server) {
        data = api.data;
        server.on("GET", API + "v1/home/sliders", request -> ok(o("sliders", list(sliders()))));
        server.on("GET", API + "v1/home/products", request -> ok(o("items", home(request.query.get("channel"), request.query.get("locale")))));
        server.on("GET", API + "v1/taxons", request -> ok(o("children", taxons(data.getAsJsonArray("taxons"), 0))));
        server.on("GET", API + "v1/filters", request -> ok(filter(new JsonObject(), request.query.get("channel"))));
        server.on("POST", API + "v1/products/(?:custom|filter)", request -> ok(filter(request.json(JsonObject.class), request.query.get("channel"))));
        server.on("POST", API + "v1/products/search", request -> ok(search(request.json(JsonObject.class), request.query.get("channel"))));
        server.on("GET", API + "v1/products", request -> single(request.query.get("code"), request.query.get("channel")));
        server.on("GET", "/store/web/media/image/.+", request -> ok(placeholder()));
    }

    private List<JsonObject> sliders() {
        List<JsonObject> sliders = new ArrayList<>();
        data.getAsJsonArray("sliders").forEach(picture -> sliders.add(o("picture", picture)));
        return sliders;
    }

    /** The featured, bestseller and new rows (HomePageMultiFilter.ItemsBean), in the asked language. */
    private JsonObject home(String channel, String locale) {
        String language = "ar_EG".equals(locale) ? "ar_EG" : "en_US";
        JsonObject rows = new JsonObject();
        for (String row : new String[]{"featured", "bestseller", "new"}) {
            List<JsonObject> products = new ArrayList<>();
            for (JsonObject product : each(data.getAsJsonArray("products"))) {
                if (product.get(row).getAsBoolean()) {
                    JsonObject first = product.getAsJsonArray("variants").get(0).getAsJsonObject();
                    products.add(o("code", product.get("code"), "addonsCheck", 0, "averageRating", product.get("rating"),
                            "new", product.get("new"), "featured", product.get("featured"), "bestseller", product.get("bestseller"),
                            "translation", o("name", product.getAsJsonObject("name").get(language),
                                    "shortDescription", product.getAsJsonObject("description").get(language)),
                            "images", images(product),
                            "variants", list(List.of(o("code", first.get("code"), "stock", first.get("stock").getAsString(),
                                    "tracked", first.get("tracked"), "prices", o("price", money(first.get("price"), channel),
                                            "originalPrice", money(first.get("original_price"), channel)))))));
                }
            }
            rows.add(row, list(products));
        }
        return rows;
    }

    /** The taxon tree with product counts (Category_Model's nested children). */
    private JsonArray taxons(JsonArray taxons, int depth) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject taxon : each(taxons)) {
            Set<String> codes = new HashSet<>();
            subtree(taxon, codes);
            JsonObject child = o("code", taxon.get("code"), "name", taxon.getAsJsonObject("name").get("en_US"),
                    "count", products(codes).size(), "images", list(List.of(taxon.get("image"))),
                    "translations", translations(taxon.getAsJsonObject("name"), null),
                    "children", taxons(taxon.getAsJsonArray("children"), depth + 1));
            if (depth == 0) {
                child.add("featured", taxon.get("featured"));
            }
            children.add(child);
        }
        return list(children);
    }

    private static void subtree(JsonObject taxon, Set<String> codes) {
        codes.add(taxon.get("code").getAsString());
        each(taxon.getAsJsonArray("children")).forEach(child -> subtree(child, codes));
    }

    /** The codes of the taxons and all their children. */
    private Set<String> subtrees(List<String> codes, JsonArray taxons) {
        Set<String> all = new HashSet<>();
        for (JsonObject taxon : each(taxons)) {
            if (codes.contains(taxon.get("code").getAsString())) {
                subtree(taxon, all);
            }
            all.addAll(subtrees(codes, taxon.getAsJsonArray("children")));
        }
        return all;
    }

    /** The products in any of the taxons (all products for null). */
    private List<JsonObject> products(Set<String> taxons) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject product : each(data.getAsJsonArray("products"))) {
            for (JsonElement taxon : product.getAsJsonArray("taxons")) {
                if (taxons == null || taxons.contains(taxon.getAsString())) {
                    products.add(product);
                    break;
                }
            }
        }
        return products;
    }

    private static List<String> strings(JsonObject body, String key, String field) {
        List<String> values = new ArrayList<>();
        if (body != null && body.has(key) && body.get(key).isJsonArray()) {
            body.getAsJsonArray(key).forEach(v -> values.add(field == null ? v.getAsString() : v.getAsJsonObject().get(field).getAsString()));
        }
        return values;
    }

    private static boolean has(JsonObject product, String key, String value) {
        for (JsonObject variant : each(product.getAsJsonArray("variants"))) {
            for (JsonElement option : variant.getAsJsonArray(key)) {
                if (option.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A product's price (its first variant's), in a channel's currency. */
    private int price(JsonObject product, String channel) {
        return money(product.getAsJsonArray("variants").get(0).getAsJsonObject().get("price"), channel);
    }

    /** A channel's currency: one the exchange rates convert the store's prices to, else the store's own. */
    String currency(String channel) {
        return find(data.getAsJsonArray("exchange_rates"), "target", channel) == null
                ? data.getAsJsonArray("currencies").get(0).getAsJsonObject().get("code").getAsString() : channel;
    }

    /** An amount in cents of the store's currency, in cents of a channel's currency. */
    int money(JsonElement cents, String channel) {
        JsonObject rate = find(data.getAsJsonArray("exchange_rates"), "target", channel);
        return (int) Math.round(cents.getAsInt() * (rate == null ? 1 : rate.get("ratio").getAsDouble()));
    }

    /**
     * The products of a filter (SendAdvancedFilterModel: taxons, option and attribute value codes,
     * price "min:max" in cents, featured, bestseller, sort "price"/"date"/"name" with order, page
     * from 1 and limit) and the filter's facets over the taxons' products (FilterModelResponse),
     * prices in the channel's currency.
     */
    private JsonObject filter(JsonObject body, String channel) {
        List<String> taxonCodes = strings(body, "taxons", null);
        List<JsonObject> inTaxons = products(taxonCodes.isEmpty() ? null : subtrees(taxonCodes, data.getAsJsonArray("taxons")));
        List<String> options = strings(body, "options", "code");
        List<String> attributes = strings(body, "attributes", "code");
        String range = text(body, "price");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : inTaxons) {
            boolean keep = options.stream().allMatch(code -> has(product, "options", code))
                    && attributes.stream().allMatch(code -> product.getAsJsonArray("attributes").toString().contains("\"" + code + "\""))
                    && (!"true".equals(text(body, "featured")) || product.get("featured").getAsBoolean())
                    && (!"true".equals(text(body, "bestseller")) || product.get("bestseller").getAsBoolean());
            if (keep && range != null && range.contains(":")) {
                String[] bounds = range.split(":");
                keep = price(product, channel) >= Double.parseDouble(bounds[0]) && price(product, channel) <= Double.parseDouble(bounds[1]);
            }
            if (keep) {
                found.add(product);
            }
        }
        String sort = text(body, "sort");
        if (sort != null) {
            Comparator<JsonObject> order = "price".equals(sort) ? Comparator.comparingInt(p -> price(p, channel))
                    : "name".equals(sort) ? Comparator.comparing(p -> p.getAsJsonObject("name").get("en_US").getAsString())
                    : Comparator.comparing(p -> p.get("created").getAsString());
            found.sort("desc".equals(text(body, "order")) ? order.reversed() : order);
        }
        return o("filter", facets(inTaxons, channel), "products", page(found, body, channel), "products_count", found.size());
    }

    /** The page (from 1, "page") of "limit" products (ten by default), as lists show them. */
    private JsonArray page(List<JsonObject> found, JsonObject body, String channel) {
        int limit = body != null && body.has("limit") && body.get("limit").getAsInt() > 0 ? body.get("limit").getAsInt() : 10;
        int page = body != null && body.has("page") && body.get("page").getAsInt() > 0 ? body.get("page").getAsInt() : 1;
        List<JsonObject> shown = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            shown.add(listed(found.get(i), channel));
        }
        return list(shown);
    }

    /** The price range, options and attributes of the products, with counts (FilterModelResponse.FilterBean). */
    private JsonObject facets(List<JsonObject> products, String channel) {
        int min = Integer.MAX_VALUE;
        int max = 0;
        for (JsonObject product : products) {
            min = Math.min(min, price(product, channel));
            max = Math.max(max, price(product, channel));
        }
        List<JsonObject> options = new ArrayList<>();
        for (JsonObject option : each(data.getAsJsonArray("options"))) {
            List<JsonObject> values = new ArrayList<>();
            for (JsonObject value : each(option.getAsJsonArray("values"))) {
                String code = value.get("code").getAsString();
                long count = products.stream().filter(p -> has(p, "options", code)).count();
                values.add(o("code", code, "name", value.getAsJsonObject("name").get("en_US"), "count", count,
                        "translations", translations(value.getAsJsonObject("name"), null)));
            }
            options.add(o("code", option.get("code"), "name", option.getAsJsonObject("name").get("en_US"),
                    "translations", translations(option.getAsJsonObject("name"), null), "option_values", list(values)));
        }
        List<JsonObject> attributes = new ArrayList<>();
        for (JsonObject attribute : each(data.getAsJsonArray("attributes"))) {
            List<JsonObject> values = new ArrayList<>();
            for (JsonObject value : each(attribute.getAsJsonArray("values"))) {
                String code = value.get("code").getAsString();
                long count = products.stream().filter(p -> p.getAsJsonArray("attributes").toString().contains("\"" + code + "\"")).count();
                values.add(o("code", code, "name", value.getAsJsonObject("name").get("en_US"), "count", count,
                        "translations", translations(value.getAsJsonObject("name"), null)));
            }
            attributes.add(o("code", attribute.get("code"), "name", attribute.getAsJsonObject("name").get("en_US"),
                    "translations", translations(attribute.getAsJsonObject("name"), null), "values", list(values)));
        }
        return o("price_range", o("min", products.isEmpty() ? 0 : min, "max", max), "options", list(options), "attribute", list(attributes));
    }

    /** Products whose name (any language) or code holds the search text (UpdateRecord_Search). */
    private JsonObject search(JsonObject body, String channel) {
        String words = Objects.toString(text(body, "search_text"), "").toLowerCase(Locale.ROOT).trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : each(data.getAsJsonArray("products"))) {
            String names = product.getAsJsonObject("name").toString().toLowerCase(Locale.ROOT);
            if (!words.isEmpty() && (names.contains(words) || product.get("code").getAsString().toLowerCase(Locale.ROOT).contains(words))) {
                found.add(product);
            }
        }
        return o("filter", facets(found, channel), "products", page(found, body, channel), "products_count", found.size());
    }

    static JsonArray images(JsonObject product) {
        List<JsonObject> images = new ArrayList<>();
        product.getAsJsonArray("images").forEach(path -> images.add(o("path", path)));
        return list(images);
    }

    private static boolean discounted(JsonObject product) {
        for (JsonObject variant : each(product.getAsJsonArray("variants"))) {
            if (variant.get("price").getAsInt() < variant.get("original_price").getAsInt()) {
                return true;
            }
        }
        return false;
    }

    /** A product as lists show it (FilterModelResponse.ProductsBean). */
    private JsonObject listed(JsonObject product, String channel) {
        List<JsonObject> variants = new ArrayList<>();
        for (JsonObject variant : each(product.getAsJsonArray("variants"))) {
            variants.add(o("code", variant.get("code"), "stock", variant.get("stock").getAsString(), "tracked", variant.get("tracked"),
                    "prices", list(List.of(o("price", money(variant.get("price"), channel), "original_price", money(variant.get("original_price"), channel))))));
        }
        return o("code", product.get("code"), "name", product.getAsJsonObject("name").get("en_US"), "main_taxon", product.get("main_taxon"),
                "addonsCheck", 0, "new", product.get("new"), "featured", product.get("featured"), "bestseller", product.get("bestseller"),
                "discounted", discounted(product),
                "translations", translations(product.getAsJsonObject("name"), product.getAsJsonObject("description")),
                "images", images(product), "variants", list(variants));
    }

    /** A variant's option values: the option's code and name, the chosen value in "value" (OptionValuesBean). */
    JsonArray optionValues(JsonObject variant) {
        List<JsonObject> values = new ArrayList<>();
        for (JsonElement code : variant.getAsJsonArray("options")) {
            for (JsonObject option : each(data.getAsJsonArray("options"))) {
                JsonObject value = find(option.getAsJsonArray("values"), "code", code.getAsString());
                if (value != null) {
                    values.add(o("code", option.get("code"), "name", option.getAsJsonObject("name").get("en_US"),
                            "translations", translations(option.getAsJsonObject("name"), null),
                            "value", o("code", code, "name", value.getAsJsonObject("name").get("en_US"),
                                    "translations", translations(value.getAsJsonObject("name"), null))));
                }
            }
        }
        return list(values);
    }

    /** One product with its variants, options, attributes and products of the same taxon (SingleProduct). */
    private StoreServer.Reply single(String code, String channel) {
        JsonObject product = find(data.getAsJsonArray("products"), "code", code);
        if (product == null) {
            return error(404, "Product not found");
        }
        List<JsonObject> variants = new ArrayList<>();
        for (JsonObject variant : each(product.getAsJsonArray("variants"))) {
            variants.add(o("code", variant.get("code"), "stock", variant.get("stock").getAsString(), "tracked", variant.get("tracked"),
                    "prices", list(List.of(o("price", money(variant.get("price"), channel), "original_price", money(variant.get("original_price"), channel)))),
                    "optionValues", optionValues(variant), "images", images(product)));
        }
        List<JsonObject> options = new ArrayList<>();
        for (JsonElement optionCode : product.getAsJsonArray("options")) {
            JsonObject option = find(data.getAsJsonArray("options"), "code", optionCode.getAsString());
            List<JsonObject> values = new ArrayList<>();
            for (JsonObject value : each(option.getAsJsonArray("values"))) {
                if (has(product, "options", value.get("code").getAsString())) {
                    values.add(o("code", value.get("code"), "name", value.getAsJsonObject("name").get("en_US"),
                            "translations", translations(value.getAsJsonObject("name"), null)));
                }
            }
            options.add(o("code", option.get("code"), "name", option.getAsJsonObject("name").get("en_US"),
                    "translations", translations(option.getAsJsonObject("name"), null), "option_values", list(values)));
        }
        List<JsonObject> attributes = new ArrayList<>();
        for (JsonObject attribute : each(data.getAsJsonArray("attributes"))) {
            List<JsonObject> values = new ArrayList<>();
            for (JsonObject value : each(attribute.getAsJsonArray("values"))) {
                if (product.getAsJsonArray("attributes").toString().contains("\"" + value.get("code").getAsString() + "\"")) {
                    values.add(o("name", value.getAsJsonObject("name").get("en_US"), "translations", translations(value.getAsJsonObject("name"), null)));
                }
            }
            if (!values.isEmpty()) {
                attributes.add(o("name", attribute.getAsJsonObject("name").get("en_US"),
                        "translations", translations(attribute.getAsJsonObject("name"), null), "values", list(values)));
            }
        }
        List<JsonObject> associated = new ArrayList<>();
        List<JsonObject> productTaxons = new ArrayList<>();
        Set<String> taxons = new HashSet<>();
        product.getAsJsonArray("taxons").forEach(t -> {
            taxons.add(t.getAsString());
            productTaxons.add(o("code", t));
        });
        for (JsonObject other : products(taxons)) {
            if (other != product) {
                associated.add(listed(other, channel));
            }
        }
        return ok(o("code", code, "name", product.getAsJsonObject("name").get("en_US"),
                "description", product.getAsJsonObject("description").get("en_US"), "rating", product.get("rating"),
                "new", product.get("new"), "featured", product.get("featured"), "bestseller", product.get("bestseller"),
                "isCombination", false, "mainTaxon", o("code", product.get("main_taxon")), "combinationPrice", o("price", price(product, channel)),
                "translations", translations(product.getAsJsonObject("name"), product.getAsJsonObject("description")),
                "images", images(product), "variants", list(variants), "options", list(options), "attributes", list(attributes),
                "addons", new JsonArray(), "associations", list(List.of(o("associated_products", list(associated)))),
                "productTaxons", list(productTaxons)));
    }

    /** The one plain placeholder image, served for every image path. */
    private static byte[] placeholder() throws IOException {
        return Files.readAllBytes(Paths.get("stubs/standin/server/placeholder.png"));
    }
}
