package standin.server;

import static standin.server.StoreApi.API;
import static standin.server.StoreApi.each;
import static standin.server.StoreApi.error;
import static standin.server.StoreApi.find;
import static standin.server.StoreApi.list;
import static standin.server.StoreApi.o;
import static standin.server.StoreApi.ok;
import static standin.server.StoreApi.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the store's customers: register, login with the password checked (a wrong one is
 * refused with 400 {"code", "message"}), profile read and update, password reset, and the
 * address book (add, list, update, delete). A customer's token is "customer-" and their id.
 */
class Customers {
    private final JsonArray customers;
    private final JsonArray countries;

    Customers(StoreApi api, StoreServer server) {
        customers = api.data.getAsJsonArray("customers");
        countries = api.data.getAsJsonArray("countries");
        server.on("POST", API + "v1/customers", this::register);
        server.on("POST", API + "v1/customers/login", this::login);
        server.on("POST", API + "v1/customers/{}/password-reset", request ->
                byEmail(request.path(0)) == null ? error(404, "Email not found") : new StoreServer.Reply(200, null));
        server.on("GET", API + "v1/customers/{}", this::profile);
        server.on("PUT", API + "v1/customers/{}", this::update);
        server.on("POST", API + "v1/customers/{}/addresses", this::addAddress);
        server.on("GET", API + "v1/customers/{}/addresses", this::addresses);
        server.on("PUT", API + "v1/customers/{}/addresses/{}", this::updateAddress);
        server.on("DELETE", API + "v1/customers/{}/addresses/{}", this::deleteAddress);
    }

    JsonObject byEmail(String email) {
        return find(customers, "email", email);
    }

    JsonObject byId(String id) {
        return find(customers, "id", id);
    }

    /** A new customer (Registration) unless the email is taken (RegistrationResponse). */
    private StoreServer.Reply register(StoreServer.Request request) {
        JsonObject body = request.json(JsonObject.class);
        String email = text(body, "email");
        String password = text(body.getAsJsonObject("user"), "plainPassword");
        if (email == null || password == null || password.isEmpty()) {
            return error(400, "Email and password are required");
        }
        if (byEmail(email) != null) {
            return error(400, "This email is already used.");
        }
        int id = customers.size() + 1;
        customers.add(o("id", id, "email", email, "password", password, "firstName", text(body, "firstName"),
                "lastName", text(body, "lastName"), "phoneNumber", text(body, "phoneNumber"), "gender", text(body, "gender"),
                "addresses", new JsonArray()));
        return new StoreServer.Reply(201, o("id", id, "token", "customer-" + id, "user", o("id", id)));
    }

    /** The customer of a username and password (LoginModel), else 400. */
    private StoreServer.Reply login(StoreServer.Request request) {
        JsonObject body = request.json(JsonObject.class);
        JsonObject customer = byEmail(text(body, "username"));
        if (customer == null || !customer.get("password").getAsString().equals(text(body, "password"))) {
            return error(400, "Invalid credentials.");
        }
        return ok(o("shopUserId", customer.get("id"), "customerId", customer.get("id"), "email", customer.get("email"),
                "firstName", customer.get("firstName"), "lastName", customer.get("lastName"),
                "phoneNumber", customer.get("phoneNumber"), "token", "customer-" + customer.get("id").getAsString()));
    }

    /** The customer's profile (GetProfileResponse), by email or, as the edit screens ask, by customer id. */
    private StoreServer.Reply profile(StoreServer.Request request) {
        JsonObject customer = byEmail(request.path(0)) != null ? byEmail(request.path(0)) : byId(request.path(0));
        if (customer == null) {
            return error(404, "Customer not found");
        }
        return ok(o("firstName", customer.get("firstName"), "lastName", customer.get("lastName"),
                "email", customer.get("email"), "phoneNumber", customer.get("phoneNumber")));
    }

    /** Profile update (User_Update_Send); a new password needs the old one (Profile_Update). */
    private StoreServer.Reply update(StoreServer.Request request) {
        JsonObject customer = byEmail(request.path(0));
        JsonObject body = request.json(JsonObject.class);
        if (customer == null) {
            return error(404, "Customer not found");
        }
        String newPassword = text(body, "new_password");
        if (newPassword != null && !newPassword.isEmpty()) {
            if (!customer.get("password").getAsString().equals(text(body, "old_password"))) {
                return ok(o("message", "The old password is wrong", "shop_user_id", customer.get("id"), "code", 400));
            }
            customer.addProperty("password", newPassword);
        }
        String newEmail = text(body, "new_email");
        if (newEmail != null && !newEmail.isEmpty() && !newEmail.equals(request.path(0)) && byEmail(newEmail) != null) {
            return ok(o("message", "This email is already used.", "shop_user_id", customer.get("id"), "code", 400));
        }
        String[][] fields = {{"first_name", "firstName"}, {"last_name", "lastName"}, {"new_email", "email"},
                {"phone_number", "phoneNumber"}, {"gender", "gender"}};
        for (String[] field : fields) {
            String value = text(body, field[0]);
            if (value != null && !value.isEmpty()) {
                customer.addProperty(field[1], value);
            }
        }
        return ok(o("message", "Profile updated", "shop_user_id", customer.get("id"), "code", 200));
    }

    /** A city's or area's name by its code, from the countries. */
    private JsonObject place(String code) {
        for (JsonObject country : each(countries)) {
            for (JsonObject city : each(country.getAsJsonArray("cities"))) {
                if (city.get("code").getAsString().equals(code)) {
                    return o("name", city.get("name"));
                }
                JsonObject area = find(city.getAsJsonArray("provinces"), "code", code);
                if (area != null) {
                    return o("name", area.get("name"));
                }
            }
        }
        return o("name", code);
    }

    private static final String[] ADDRESS = {"firstName", "lastName", "countryCode", "cityName", "areaCode", "phoneNumber", "street"};

    private StoreServer.Reply addAddress(StoreServer.Request request) {
        JsonObject customer = byId(request.path(0));
        JsonObject body = request.json(JsonObject.class);
        if (customer == null) {
            return error(404, "Customer not found");
        }
        if (text(body, "street") == null || text(body, "phoneNumber") == null) {
            return error(400, "Street and phone number are required");
        }
        JsonArray addresses = customer.getAsJsonArray("addresses");
        int id = addresses.size() == 0 ? 1 : addresses.get(addresses.size() - 1).getAsJsonObject().get("ID").getAsInt() + 1;
        JsonObject address = o("ID", id);
        for (String field : ADDRESS) {
            address.add(field, body.get(field));
        }
        addresses.add(address);
        return new StoreServer.Reply(201, new JsonObject());
    }

    /** The address book with the country's phone key and the city and area names (UserAddressGetResponse). */
    private StoreServer.Reply addresses(StoreServer.Request request) {
        JsonObject customer = byId(request.path(0));
        if (customer == null) {
            return error(404, "Customer not found");
        }
        List<JsonObject> addresses = new ArrayList<>();
        for (JsonObject address : each(customer.getAsJsonArray("addresses"))) {
            JsonObject shown = address.deepCopy();
            JsonObject country = find(countries, "code", text(address, "countryCode"));
            shown.add("phoneKey", country == null ? null : country.get("phoneKey"));
            shown.add("cityInfo", place(text(address, "cityName")));
            shown.add("areaInfo", place(text(address, "areaCode")));
            addresses.add(shown);
        }
        return ok(o("status", "success", "response", list(addresses)));
    }

    private JsonObject address(StoreServer.Request request) {
        JsonObject customer = byId(request.path(0));
        return customer == null ? null : find(customer.getAsJsonArray("addresses"), "ID", request.path(1));
    }

    private StoreServer.Reply updateAddress(StoreServer.Request request) {
        JsonObject address = address(request);
        JsonObject body = request.json(JsonObject.class);
        if (address == null) {
            return error(404, "Address not found");
        }
        for (String field : ADDRESS) {
            if (text(body, field) != null) {
                address.add(field, body.get(field));
            }
        }
        return ok(new JsonObject());
    }

    private StoreServer.Reply deleteAddress(StoreServer.Request request) {
        JsonObject address = address(request);
        if (address == null) {
            return error(404, "Address not found");
        }
        byId(request.path(0)).getAsJsonArray("addresses").remove(address);
        return ok(o("status", "success", "response", "Address deleted"));
    }
}
