// Stand-in for the cloud service that LXRequestManagerImpl talks to over HTTP (accounts, homes, and
// the message hub through which the thermostats are read and commanded). That service and its
// thermostats can't be had here, so this plain loopback server answers the same requests instead.
package com.cynebex.ic3.standin;

import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants.REQUEST_ERROR_CODES;
import com.cynebex.ic3.mobile.model.LXParameterUpdate;
import com.cynebex.ic3.mobile.model.LXPeriods;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXRsbusEquipments;
import com.cynebex.ic3.mobile.model.LXRsbusParameters;
import com.cynebex.ic3.mobile.model.LXScheduleException;
import com.cynebex.ic3.mobile.model.LXSchedules;
import com.cynebex.ic3.mobile.model.LXSmartAwayParticipants;
import com.cynebex.ic3.mobile.model.LXSmartAwayUpdate;
import com.cynebex.ic3.mobile.model.LXZones;
import com.cynebex.ic3.utilities.LccTimeUtils;
import com.daltatix.commoncode.java.schedule.ScheduleIdOffset;
import com.daltatix.commoncode.java.schedule.ScheduleUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Answers, on 127.0.0.1, the urls of LXRequestConstants in the shapes LXResponseHandler and
 * LXModelManager read. It keeps its accounts, homes and systems in memory, starting from the demo
 * assets: the demo user (password {@link #DEMO_PASSWORD}) owns the demo home with its two systems,
 * and a spare system, a copy of the non-zoned one under a new id, waits to be added with the PIN
 * {@link #SPARE_PIN}. What a request changes, later requests see: a publish is merged into the
 * system (each zone takes the period of its schedule or hold, a program's by the system's clock, as
 * the thermostat would, and in manual away zone i its away schedule's; a parameter update is written
 * into its equipment's parameter; a smart-away update is kept as the device's participant entry; a
 * dealer chosen for the system becomes its dealer) and the changed nodes are queued for every
 * session whose user has the system;
 * a retrieve hands a session its queued messages, which start with the full data of the user's
 * systems at sign-in. No certificate or e-mail is checked or sent.
 *
 * <p>By hand: {@code mvn -q -o exec:java -Dexec.mainClass=com.cynebex.ic3.standin.CloudStandIn
 * -Dexec.args="8080"} (arguments: port, 0 for any free one; the assets folder, by default
 * src/main/assets). It prints the address that url1 and url2 of the QA automation file name.
 */
public class CloudStandIn implements HttpHandler {
    public static final String DEMO_PASSWORD = "Demo-1234";
    public static final String SPARE_PIN = "7K4Q2";

    private static final class Account {
        JsonObject user;
        String password;
        final List<String> homeIds = new ArrayList<>();
    }

    private static final class Session {
        Account account;
        final List<JsonObject> messages = new ArrayList<>();
    }

    private static final class Reply {
        final int code;
        final String body;

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body.toString();
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, JsonObject> homes = new LinkedHashMap<>();
    private final Map<String, LXRoot> systems = new LinkedHashMap<>();
    private final Map<String, String> pins = new HashMap<>();
    private final List<String> appTokens = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final JsonArray dealers;
    private long lastId = 1000;
    private HttpServer server;

    public CloudStandIn(File assets) throws IOException {
        Account demo = new Account();
        demo.user = read(assets, "demo_users").getAsJsonArray("users").get(0).getAsJsonObject();
        demo.password = DEMO_PASSWORD;
        accounts.put(key(str(demo.user, "email")), demo);
        for (JsonElement home : read(assets, "demo_homes").getAsJsonArray("homes")) {
            homes.put(str(home.getAsJsonObject(), "homeId"), home.getAsJsonObject());
            demo.homeIds.add(str(home.getAsJsonObject(), "homeId"));
        }
        JsonObject shared = read(assets, "demo_model");
        dealers = shared.getAsJsonArray("dealers");
        for (Map.Entry<String, JsonElement> e : read(assets, "demo_reminders").entrySet()) {
            shared.add(e.getKey(), e.getValue());
        }
        for (String name : new String[] {"demo_zoned", "demo_non_zoned", "demo_non_zoned"}) {
            JsonObject system = read(assets, name);
            JsonObject presence = system.getAsJsonArray("presence").get(0).getAsJsonObject();
            if (systems.containsKey(str(presence, "endpointId"))) {
                // the spare system
                presence.addProperty("endpointId", UUID.randomUUID().toString());
                system.getAsJsonObject("system").getAsJsonObject("config").addProperty("name", "New Thermostat");
                pins.put(SPARE_PIN, str(presence, "endpointId"));
            }
            for (Map.Entry<String, JsonElement> e : shared.entrySet()) {
                system.add(e.getKey(), e.getValue().deepCopy());
            }
            systems.put(str(presence, "endpointId"), new LXRoot(system));
        }
    }

    /** Starts listening on 127.0.0.1 and the given port (0: any free one); returns "127.0.0.1:port". */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        CloudStandIn standIn = new CloudStandIn(new File(args.length > 1 ? args[1] : "src/main/assets"));
        String address = standIn.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Cloud stand-in at http://" + address + "/ ; point the app at it with "
                + "{\"qaauto\":{\"url1\":\"" + address + "\",\"url2\":\"" + address + "\"}}");
        System.out.println("Sign in as " + str(standIn.accounts.values().iterator().next().user, "email")
                + " / " + DEMO_PASSWORD + "; thermostat PIN " + SPARE_PIN);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        Reply reply;
        synchronized (this) {
            try {
                reply = route(exchange.getRequestMethod() + " " + path, query, body,
                        exchange.getRequestHeaders().getFirst("Authorization"));
            } catch (RuntimeException e) {
                reply = fail(400, 0, "Bad request: " + e);
            }
        }
        System.out.println("stand-in: " + exchange.getRequestMethod() + " " + path + " -> " + reply.code);
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(String request, Map<String, String> query, String body, String auth) {
        JsonObject in = body.trim().startsWith("{") ? gson.fromJson(body, JsonObject.class) : new JsonObject();
        if (request.equals("POST v1/mobile/authenticate")) {
            String appToken = UUID.randomUUID().toString();
            appTokens.add(appToken);
            return ok(token("certificateToken", appToken));
        }
        if (request.equals("GET v1/dealers/search")) {
            return ok(findDealers(query.get("postal")));
        }
        if (request.equals("POST v1/users/login") || request.equals("POST v1/users")
                || request.equals("POST v1/users/password/forgot")) {
            if (!appTokens.contains(auth)) {
                return fail(401, 401, "Authorization has been denied for this request.");
            }
            return accountRequest(request, in);
        }
        Session session = sessions.get(auth);
        if (session == null) {
            return fail(401, 401, "Authorization has been denied for this request.");
        }
        Account account = session.account;
        JsonObject user = in.has("users") ? in.getAsJsonArray("users").get(0).getAsJsonObject() : new JsonObject();
        JsonObject home = in.has("homes") ? in.getAsJsonArray("homes").get(0).getAsJsonObject() : new JsonObject();
        String sysId = str(in, "sysId");
        switch (request) {
            case "GET v1/users":
                return ok(list("users", account.user));
            case "DELETE v1/users":
                accounts.values().remove(account);
                sessions.values().removeIf(s -> s.account == account);
                account.homeIds.forEach(homes::remove);
                return ok(new JsonObject());
            case "POST v1/users/logout":
                sessions.remove(auth);
                return ok(new JsonObject());
            case "POST v1/users/edit":
                user.remove("auth");
                user.remove("email");
                merge(account.user, user);
                return ok(new JsonObject());
            case "POST v1/users/edit/username":
                if (accounts.containsKey(key(str(user, "email")))) {
                    return fail(400, 1003, "An account with this email address already exists.");
                }
                accounts.values().remove(account);
                account.user.addProperty("email", str(user, "email"));
                accounts.put(key(str(user, "email")), account);
                return ok(new JsonObject());
            case "POST v1/users/password/change":
                if (!account.password.equals(str(user.getAsJsonObject("auth"), "oldPassword"))) {
                    return fail(400, 1006, "The current password is not correct.");
                }
                account.password = str(user.getAsJsonObject("auth"), "password");
                return ok(new JsonObject());
            case "GET v1/homes":
                JsonArray list = new JsonArray();
                for (String homeId : account.homeIds) {
                    list.add(homes.get(homeId));
                    homes.get(homeId).addProperty("id", list.size() - 1);
                }
                return ok(wrap("homes", list));
            case "GET v1/homes/thermostat":
                sysId = pins.get(String.valueOf(query.get("hvacsystempin")).toUpperCase());
                if (sysId == null) {
                    return fail(404, 1004, "The PIN is not valid. Check the PIN shown on the thermostat.");
                }
                if (homeOf(sysId) != null) {
                    return fail(400, 1005, "This thermostat is already registered.");
                }
                JsonObject template = gson.fromJson("{\"id\":0,\"homeId\":\"\",\"name\":\"\",\"type\":\"primary\","
                        + "\"dealerPermissionToView\":false,\"dealerPermissionToUpdate\":\"none\",\"notifyAlertsToDealer\":false,"
                        + "\"notifyRemindersToDealer\":false,\"systems\":[]}", JsonObject.class);
                JsonObject found = list("homes", template);
                found.addProperty("sysId", sysId);
                addSystem(template, sysId);
                return ok(found);
            case "POST v1/homes":
            case "POST v1/homes/existing":
                if (sysId == null || !pins.containsValue(sysId) || homeOf(sysId) != null) {
                    return fail(400, 1005, "This thermostat can't be added.");
                }
                if (request.endsWith("existing")) {
                    home = account.homeIds.contains(str(home, "homeId")) ? homes.get(str(home, "homeId")) : null;
                    if (home == null) {
                        return fail(404, 1007, "The home was not found.");
                    }
                } else {
                    do {
                        home.addProperty("homeId", String.valueOf(++lastId));
                    } while (homes.containsKey(str(home, "homeId")));
                    home.add("systems", new JsonArray());
                    homes.put(str(home, "homeId"), home);
                    account.homeIds.add(str(home, "homeId"));
                }
                addSystem(home, sysId);
                push(sysId, systems.get(sysId).toJson(), null);
                return ok(list("homes", home));
            case "POST v1/homes/edit":
            case "POST v1/homes/dealer":
                if (!account.homeIds.contains(str(home, "homeId"))) {
                    return fail(404, 1007, "The home was not found.");
                }
                merge(homes.get(str(home, "homeId")), home);
                return ok(new JsonObject());
            case "POST Messages/Publish":
                return publish(account, in);
            case "GET Messages/Retrieve":
                JsonArray messages = new JsonArray();
                int count = query.containsKey("MessageCount") ? Integer.parseInt(query.get("MessageCount")) : 10;
                while (!session.messages.isEmpty() && messages.size() < count) {
                    messages.add(session.messages.remove(0));
                }
                return ok(wrap("messages", messages));
            case "POST Messages/RequestData":
                return requestData(session, in);
            default:
                if (request.startsWith("DELETE v1/homes/") && account.homeIds.remove(request.substring(16))) {
                    homes.remove(request.substring(16));
                    return ok(new JsonObject());
                }
                JsonObject owner = request.startsWith("DELETE v1/systems/") ? homeOf(request.substring(18)) : null;
                if (owner != null && account.homeIds.contains(str(owner, "homeId"))) {
                    owner.getAsJsonArray("systems").remove(systemEntry(owner, request.substring(18)));
                    return ok(new JsonObject());
                }
                return fail(404, 404, "No such resource: " + request);
        }
    }

    private Reply accountRequest(String request, JsonObject in) {
        if (request.equals("POST v1/users/login")) {
            Account account = accounts.get(key(str(in, "email")));
            if (account == null || !account.password.equals(str(in, "password"))) {
                return fail(401, REQUEST_ERROR_CODES.ERROR_CODE_WRONG_CREDENTIALS.requestErrorCode(),
                        "The email or password is incorrect.");
            }
            Session session = new Session();
            session.account = account;
            String userToken = "bearer " + UUID.randomUUID();
            sessions.put(userToken, session);
            for (Map.Entry<String, LXRoot> system : systems.entrySet()) {
                if (owns(account, system.getKey())) {
                    session.messages.add(message(session, system.getKey(), system.getValue().toJson(), null));
                }
            }
            return ok(token("userToken", userToken));
        }
        JsonObject user = in.has("users") ? in.getAsJsonArray("users").get(0).getAsJsonObject() : in;
        if (request.equals("POST v1/users/password/forgot")) {
            if (!accounts.containsKey(key(str(user, "email")))) {
                return fail(404, 1004, "No account uses this email address.");
            }
            System.out.println("stand-in: a password reset link for " + str(user, "email") + " would go to " + str(user, "callbackURL"));
            return ok(new JsonObject());
        }
        if (str(user, "email") == null || user.getAsJsonObject("auth") == null || accounts.containsKey(key(str(user, "email")))) {
            return fail(400, 1003, "An account with this email address already exists.");
        }
        Account account = new Account();
        account.password = str(user.getAsJsonObject("auth"), "password");
        user.remove("auth");
        user.addProperty("id", 0);
        user.addProperty("role", "owner");
        account.user = user;
        accounts.put(key(str(user, "email")), account);
        return ok(list("users", user));
    }

    private Reply publish(Account account, JsonObject in) {
        String sysId = str(in, "TargetID");
        if ("ic3Dealer".equals(sysId) && owns(account, str(in, "SenderID"))) {
            return chooseDealer(str(in, "SenderID"), str(in.getAsJsonObject("data").getAsJsonArray("dealers").get(0).getAsJsonObject(), "number"));
        }
        if (!owns(account, sysId) || !in.has("data")) {
            return fail(404, 1008, "The system was not found.");
        }
        LXRoot system = systems.get(sysId);
        system.initWithObject(new LXRoot(in.getAsJsonObject("data")));
        LXRoot sent = new LXRoot(in.getAsJsonObject("data"));
        if (sent.getOccupancy() != null && sent.getOccupancy().getSmartAway() != null && sent.getOccupancy().getSmartAway().getUpdate() != null) {
            takePart(system.getOccupancy().getSmartAway().getParticipants().getParticipants(), sent.getOccupancy().getSmartAway().getUpdate());
        }
        // the thermostat writes an update's value into that parameter of the equipment of that type
        // (one without a value, leaving commissioning, writes nothing)
        LXParameterUpdate update = sent.getSystemControl() == null ? null : sent.getSystemControl().getParameterUpdate();
        update = update == null || update.getValue() == null ? null : update;
        for (LXRsbusEquipments equipment : update == null ? new ArrayList<LXRsbusEquipments>() : system.getEquipments().getEquipments()) {
            if (!update.getEt().equals(equipment.getEquipment().getEquipType())) {
                continue;
            }
            for (LXRsbusParameters parameter : equipment.getEquipment().getParameters().getParameters()) {
                if (update.getPid().equals(parameter.getParameter().getPid())) {
                    parameter.getParameter().setValue(update.getValue());
                }
            }
        }
        boolean away = system.getOccupancy() != null && Boolean.TRUE.equals(system.getOccupancy().getManualAway());
        if (system.getZones() != null && system.getSchedules() != null) {
            for (int i = 0; i < system.getZones().getZones().size(); i++) {
                LXZones zone = system.getZones().getZones().get(i);
                LXScheduleException hold = zone.getConfig().getScheduleHold();
                Integer id = hold != null && Boolean.TRUE.equals(hold.getEnabled()) ? hold.getScheduleId() : zone.getConfig().getScheduleId();
                // in manual away, zone i follows its away schedule
                id = away ? Integer.valueOf(ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_AWAY.getOffset() + i) : id;
                for (LXSchedules schedule : system.getSchedules().getSchedules()) {
                    if (id != null && id.equals(schedule.getId()) && zone.getStatus() != null) {
                        // a manual, away or hold schedule has one period; a program's follows the clock
                        ArrayList<LXPeriods> periods = schedule.getSchedule().getPeriods().getPeriods();
                        Integer period = id >= 16 ? Integer.valueOf(0) : ScheduleUtils.determinePeriodToFollow(periods, LccTimeUtils.buildLccTime(system));
                        zone.getStatus().getPeriod().initWithObject(periods.get(period == null ? 0 : period).getPeriod());
                    }
                }
            }
        }
        JsonObject all = system.toJson();
        JsonObject changed = new JsonObject();
        for (String node : in.getAsJsonObject("data").keySet()) {
            changed.add(node, all.get(node));
        }
        if (all.has("zones")) {
            changed.add("zones", all.get("zones"));
        }
        if (update != null) {
            changed.add("equipments", all.get("equipments"));
        }
        push(sysId, changed, null);
        return ok(new JsonObject());
    }

    /** A dealer chosen by its number becomes the system's dealer; an empty number leaves it none. */
    private Reply chooseDealer(String sysId, String number) {
        JsonObject chosen = gson.fromJson("{\"id\":0,\"number\":\"\",\"name\":\"\"}", JsonObject.class);
        for (JsonElement dealer : dealers) {
            if (!String.valueOf(number).isEmpty() && String.valueOf(number).equalsIgnoreCase(str(dealer.getAsJsonObject(), "number"))) {
                chosen = dealer.getAsJsonObject().deepCopy();
            }
        }
        JsonObject all = systems.get(sysId).toJson();
        all.add("dealers", list("dealers", chosen).get("dealers"));
        systems.put(sysId, new LXRoot(all));
        push(sysId, list("dealers", chosen), null);
        return ok(new JsonObject());
    }

    /**
     * A device's smart-away update as the service keeps it: one participant per device (a new one
     * gets the next id), with the update's radius, time and bands; one that stops taking part leaves.
     */
    private static void takePart(List<LXSmartAwayParticipants> participants, LXSmartAwayUpdate update) {
        LXSmartAwayParticipants participant = null;
        int lastId = -1;
        for (LXSmartAwayParticipants each : participants) {
            lastId = Math.max(lastId, each.getId());
            participant = update.getDeviceId().equalsIgnoreCase(each.getDeviceId()) ? each : participant;
        }
        if (!Boolean.TRUE.equals(update.getParticipate())) {
            participants.remove(participant);
            return;
        }
        if (participant == null) {
            participant = new LXSmartAwayParticipants();
            participant.setId(lastId + 1);
            participant.setDeviceId(update.getDeviceId());
            participants.add(participant);
        }
        participant.setR1(update.getBand1Radius());
        participant.setLastUpdateTimestamp(update.getTimestamp());
        if (update.getCurrentBand() != null) {
            participant.setPreviousBand(update.getPreviousBand());
            participant.setCurrentBand(update.getCurrentBand());
        }
    }

    private Reply requestData(Session session, JsonObject in) {
        JsonObject params = in.has("AdditionalParameters") && in.get("AdditionalParameters").isJsonObject()
                ? in.getAsJsonObject("AdditionalParameters") : new JsonObject();
        if (params.has("publisherpresence")) {
            JsonObject asked = in.getAsJsonObject("data").getAsJsonArray("presence").get(0).getAsJsonObject();
            String sysId = str(asked, "endpointid");
            if (!owns(session.account, sysId)) {
                return fail(404, 1008, "The system was not found.");
            }
            JsonObject presence = systems.get(sysId).toJson().getAsJsonArray("presence").get(0).getAsJsonObject();
            presence.addProperty("id", asked.get("id").getAsInt());
            JsonObject root = list("presence", presence);
            root.addProperty("sysId", sysId);
            JsonObject reply = new JsonObject();
            reply.addProperty("message", root.toString());
            return ok(reply);
        }
        if ("ic3Weather".equals(str(in, "TargetID"))) {
            for (String homeId : session.account.homeIds) {
                JsonObject home = homes.get(homeId);
                if (home.has("address") && str(params, "zip") != null && str(params, "zip").equals(str(home.getAsJsonObject("address"), "zip"))) {
                    for (JsonElement system : home.getAsJsonArray("systems")) {
                        JsonObject data = systems.get(str(system.getAsJsonObject(), "sysId")).toJson();
                        JsonObject reply = new JsonObject();
                        reply.addProperty("sysId", str(system.getAsJsonObject(), "sysId"));
                        reply.add("weather", data.get("weather"));
                        return ok(reply);
                    }
                }
            }
            return fail(404, 1009, "No weather for this place.");
        }
        String sysId = str(in, "TargetID");
        if (!owns(session.account, sysId)) {
            return fail(404, 1008, "The system was not found.");
        }
        // JSONPath "1;/system;/zones;/alerts/active;": the top-level nodes asked for
        JsonObject all = systems.get(sysId).toJson();
        JsonObject data = new JsonObject();
        for (String path : String.valueOf(str(params, "JSONPath")).split(";")) {
            String node = path.replaceFirst("^/", "").split("/")[0];
            if (path.startsWith("/") && all.has(node)) {
                data.add(node, all.get(node));
            }
        }
        session.messages.add(message(session, sysId, data, params));
        return ok(new JsonObject());
    }

    /** The search place is where a known home or dealer with that zip lies; distances are in miles. */
    private JsonObject findDealers(String postal) {
        JsonObject place = null;
        List<JsonElement> known = new ArrayList<>(homes.values());
        dealers.forEach(known::add);
        for (JsonElement each : known) {
            JsonObject address = each.getAsJsonObject().getAsJsonObject("address");
            if (address != null && address.has("latitude") && String.valueOf(postal).trim().equals(str(address, "zip"))) {
                place = address;
            }
        }
        JsonArray found = new JsonArray();
        for (JsonElement each : place == null ? new JsonArray() : dealers) {
            JsonObject dealer = each.getAsJsonObject();
            JsonObject address = dealer.getAsJsonObject("address");
            double lat1 = Math.toRadians(place.get("latitude").getAsDouble());
            double lat2 = Math.toRadians(address.get("latitude").getAsDouble());
            double dLon = Math.toRadians(address.get("longitude").getAsDouble() - place.get("longitude").getAsDouble());
            double miles = 3958.8 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLon)));
            JsonObject entry = new JsonObject();
            entry.addProperty("number", str(dealer, "number"));
            entry.addProperty("name", str(dealer, "name"));
            entry.addProperty("address", (str(address, "streetAddress1") + " " + str(address, "streetAddress2")).trim());
            entry.addProperty("city", str(address, "city"));
            entry.addProperty("state", str(address, "state"));
            entry.addProperty("zip", str(address, "zip"));
            entry.addProperty("phone", str(dealer, "tel"));
            entry.addProperty("distance", String.format(java.util.Locale.US, "%.1f", miles));
            found.add(entry);
        }
        return wrap("lists", found);
    }

    /** Queues the data for every session whose user has the system. */
    private void push(String sysId, JsonObject data, JsonElement params) {
        for (Session session : sessions.values()) {
            if (owns(session.account, sysId)) {
                session.messages.add(message(session, sysId, data, params));
            }
        }
    }

    /** A message queued for a session; the app's next retrieve collects it. */
    private JsonObject message(Session session, String sysId, JsonObject data, JsonElement params) {
        JsonObject message = new JsonObject();
        // Never the id by which the app marks its own local echoes
        message.addProperty("MessageId", String.format("%032x", ++lastId));
        message.addProperty("SenderId", sysId);
        message.addProperty("TargetID", str(session.account.user, "email"));
        message.addProperty("MessageType", "Data");
        if (params != null) {
            message.add("AdditionalParameters", params);
        }
        message.add("Data", data);
        return message;
    }

    private boolean owns(Account account, String sysId) {
        JsonObject home = homeOf(sysId);
        return home != null && account.homeIds.contains(str(home, "homeId"));
    }

    private JsonObject homeOf(String sysId) {
        for (JsonObject home : homes.values()) {
            if (systemEntry(home, sysId) != null) {
                return home;
            }
        }
        return null;
    }

    private static JsonElement systemEntry(JsonObject home, String sysId) {
        for (JsonElement system : home.has("systems") ? home.getAsJsonArray("systems") : new JsonArray()) {
            if (String.valueOf(sysId).equals(str(system.getAsJsonObject(), "sysId"))) {
                return system;
            }
        }
        return null;
    }

    private static void addSystem(JsonObject home, String sysId) {
        JsonObject system = new JsonObject();
        system.addProperty("id", home.getAsJsonArray("systems").size());
        system.addProperty("sysId", sysId);
        home.getAsJsonArray("systems").add(system);
    }

    /** Copies the members of from into into, objects member by member. */
    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (e.getValue().isJsonObject() && into.has(e.getKey()) && into.get(e.getKey()).isJsonObject()) {
                merge(into.getAsJsonObject(e.getKey()), e.getValue().getAsJsonObject());
            } else if (!e.getValue().isJsonNull()) {
                into.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    private JsonObject read(File assets, String name) throws IOException {
        return gson.fromJson(new String(Files.readAllBytes(new File(assets, name + ".json").toPath()), StandardCharsets.UTF_8), JsonObject.class);
    }

    private static JsonObject token(String name, String value) {
        JsonObject encoded = new JsonObject();
        encoded.addProperty("encoded", value);
        return wrap("serverAssigned", wrap("security", wrap(name, encoded)));
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    private static JsonObject list(String name, JsonObject item) {
        JsonArray list = new JsonArray();
        list.add(item);
        return wrap(name, list);
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static Reply fail(int status, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        return new Reply(status, error);
    }

    private static String key(String email) {
        return String.valueOf(email).trim().toLowerCase();
    }

    private static String str(JsonObject object, String name) {
        return object != null && object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }
}
