/*
 * Stand-in for the app's backend API (the endpoints of network/ServiceApi.kt the app calls), with
 * real state in memory: users by phone with one-time codes made per request (written to the log,
 * read by tests through lastCode), tokens, profiles, wallets, saved places, trips, delivery orders,
 * room and bike reservations, chats and notifications, on top of the seed data file seed.json.
 * Prices and periods are computed from each request. What the other side does (a driver accepts,
 * arrives, starts, finishes; a hotel or bike shop accepts) is a public method here that a run or a
 * test calls; it changes what the app reads next, makes a notification and a push, and sends over
 * the socket stand-in what the real backend would.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    static final String CHAT_CHANNEL = "private-belvotia-chat.";
    static final String LOCATION_CHANNEL = "private-belvotia-update-location.driver";
    private static final int PER_PAGE = 10;
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);

    /** A refusal in the shape the app reads (BaseResponse with code, status, message, errors). */
    static final class ApiException extends RuntimeException {
        final int status;
        final Map<String, List<String>> errors;

        ApiException(int status, String message) {
            this(status, message, null);
        }

        ApiException(int status, String message, Map<String, List<String>> errors) {
            super(message);
            this.status = status;
            this.errors = errors;
        }
    }

    private interface Handler {
        Http.Response handle(Http.Request r, Matcher m, User u) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, String regex, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile("^" + regex + "$");
            this.auth = auth;
            this.handler = handler;
        }
    }

    static final class User {
        int id;
        String fullname = "";
        String phonecode = "";
        String phone = "";
        String cityId;
        String gender = "male";
        String image;
        double wallet;
        int points;
        boolean active;
        String deviceToken;
        String lat;
        String lng;
        String location;
    }

    static final class Order {
        int id;
        int userId;
        String type;
        String status = "pending";
        String createdAt;
        double startLat, startLng, endLat, endLng;
        String startLocation = "", endLocation = "";
        List<double[]> route = new ArrayList<>();
        String paymentType;
        JsonObject carPackage;
        JsonObject coupon;
        JsonObject place;
        double expectedPrice, totalPrice, appAmount, driverAmount, tax, kmPrice;
        Integer driverId;
        String driverAcceptTime;
        boolean clientRated;
        Double clientRate;
        String review;
        Integer cancelReasonId;
        String cancelReason;
        String orderDetails;
        String clientComment = "";
        List<String> images = new ArrayList<>();
        String minDistance = "", maxDistance = "", minTime = "", maxTime = "";
        boolean paidByWallet;
    }

    /** The car trip a room or bike reservation may carry to the hotel or station. */
    static final class RentalTrip {
        int id;
        String createdAt;
        String date, time;
        double startLat, startLng;
        String startLocation = "";
        double endLat, endLng;
        List<double[]> route = new ArrayList<>();
        String minDistance = "", maxDistance = "", minTime = "", maxTime = "";
        double price;
        Integer driverId;
    }

    static final class RoomReservation {
        int id;
        int userId;
        JsonObject room;
        String status = "pending";
        String createdAt;
        String startDate, endDate;
        long days;
        double totalPrice;
        String note = "";
        String paymentType;
        RentalTrip trip;
        Integer cancelReasonId;
        String cancelReason;
    }

    static final class BikeReservation {
        int id;
        int userId;
        JsonObject bike;
        JsonObject startStation, endStation;
        String status = "pending";
        String createdAt;
        String startDate, startTime, endDate, endTime;
        long minutes;
        double totalPrice;
        String note = "";
        String paymentType;
        boolean clientRated;
        RentalTrip trip;
        Integer cancelReasonId;
        String cancelReason;
    }

    static final class Message {
        int id;
        int chatId;
        int orderId;
        int senderId;
        int receiverId;
        String type;
        String body;
        String createdAt;
        String readAt;
    }

    static final class Chat {
        int id;
        int orderId;
        int clientId;
        int otherId;
        List<Message> messages = new ArrayList<>();
    }

    static final class Notification {
        String id = UUID.randomUUID().toString();
        int userId;
        String title, body, notifyType;
        Map<String, Object> order, reservation, chat;
        String createdAt;
        String readAt;
    }

    static final class Upload {
        final String contentType;
        final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final String base;
    private final String seedText;
    private final Payments payments;
    private SocketServer socket;
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();

    private JsonObject seed;
    private int nextId;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> transactions = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> savedLocations = new HashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, RoomReservation> roomReservations = new LinkedHashMap<>();
    private final Map<Integer, BikeReservation> bikeReservations = new LinkedHashMap<>();
    private final Map<Integer, Chat> chats = new LinkedHashMap<>();
    private final List<Notification> notifications = new ArrayList<>();
    private final Map<Integer, List<Map<String, String>>> pushes = new HashMap<>();
    private final List<Map<String, String>> contactMessages = new ArrayList<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<Integer, double[]> driverPositions = new HashMap<>();

    Backend(String base, String seedText, Payments payments) {
        this.base = base;
        this.seedText = seedText;
        this.payments = payments;
        defineRoutes();
        reset();
    }

    void attachSocket(SocketServer socket) {
        this.socket = socket;
    }

    // ---------------------------------------------------------------- state and test accessors

    /** Drops every change since start: back to the seed data. */
    public synchronized void reset() {
        seed = JsonParser.parseString(seedText.replace("{base}", base)).getAsJsonObject();
        nextId = 1000;
        users.clear();
        tokens.clear();
        codes.clear();
        transactions.clear();
        savedLocations.clear();
        orders.clear();
        roomReservations.clear();
        bikeReservations.clear();
        chats.clear();
        notifications.clear();
        pushes.clear();
        contactMessages.clear();
        uploads.clear();
        driverPositions.clear();
        payments.reset();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            u.fullname = o.get("fullname").getAsString();
            u.phonecode = digits(o.get("phonecode").getAsString());
            u.phone = digits(o.get("phone").getAsString());
            u.cityId = o.get("city_id").getAsString();
            u.gender = o.get("gender").getAsString();
            u.wallet = o.get("wallet").getAsDouble();
            u.points = o.get("points").getAsInt();
            u.active = true;
            users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject();
            driverPositions.put(d.get("id").getAsInt(), new double[]{d.get("lat").getAsDouble(), d.get("lng").getAsDouble(), 0});
        }
    }

    /** The last one-time code made for a phone (with or without its country code); null if none. */
    public synchronized String lastCode(String phone) {
        String p = digits(phone);
        for (Map.Entry<String, String> e : codes.entrySet()) {
            String key = e.getKey();
            String number = key.substring(key.indexOf(':') + 1);
            if (number.equals(p) || (key.replace(":", "")).equals(p)) return e.getValue();
        }
        return null;
    }

    public synchronized String lastCode(String phonecode, String phone) {
        return codes.get(phoneKey(phonecode, phone));
    }

    /** The id of the user with this phone, or -1. */
    public synchronized int userId(String phone) {
        User u = findByPhone(phone);
        return u == null ? -1 : u.id;
    }

    public synchronized double walletOf(String phone) {
        User u = findByPhone(phone);
        if (u == null) throw new IllegalArgumentException("no user " + phone);
        return u.wallet;
    }

    /** Returns and forgets the pushes made for a user so far. */
    public synchronized List<Map<String, String>> takePushes(String phone) {
        User u = findByPhone(phone);
        if (u == null) return new ArrayList<>();
        List<Map<String, String>> list = pushes.remove(u.id);
        return list == null ? new ArrayList<>() : list;
    }

    public synchronized List<Map<String, String>> contactMessages() {
        return new ArrayList<>(contactMessages);
    }

    /** The id of the newest trip or delivery order, or -1. */
    public synchronized int lastOrderId() {
        int id = -1;
        for (Integer k : orders.keySet()) id = k;
        return id;
    }

    public synchronized int lastRoomReservationId() {
        int id = -1;
        for (Integer k : roomReservations.keySet()) id = k;
        return id;
    }

    public synchronized int lastBikeReservationId() {
        int id = -1;
        for (Integer k : bikeReservations.keySet()) id = k;
        return id;
    }

    public synchronized String orderStatus(int orderId) {
        return order(orderId).status;
    }

    public synchronized String roomReservationStatus(int id) {
        return roomReservation(id).status;
    }

    public synchronized String bikeReservationStatus(int id) {
        return bikeReservation(id).status;
    }

    /** The order as the app reads it from client/orders/{id}, as JSON text. */
    public synchronized String orderJson(int orderId) {
        return Http.GSON.toJson(orderJson(order(orderId)));
    }

    /** The messages of an order's chat, oldest first, as JSON text of MessageModel objects. */
    public synchronized List<String> chatMessages(int orderId) {
        List<String> list = new ArrayList<>();
        for (Chat c : chats.values()) {
            if (c.orderId != orderId) continue;
            for (Message msg : c.messages) list.add(Http.GSON.toJson(messageJson(msg, msg.senderId)));
        }
        return list;
    }

    synchronized boolean isToken(String authorization) {
        return userOf(authorization) != null;
    }

    // ---------------------------------------------------------------- the other side's moves

    /** A driver takes a pending trip or delivery: the nearest seed driver unless one is named. */
    public synchronized void driverAccept(int orderId) {
        Order o = order(orderId);
        int best = -1;
        double bestDistance = Double.MAX_VALUE;
        for (Map.Entry<Integer, double[]> e : driverPositions.entrySet()) {
            double d = Directions.distanceMeters(e.getValue()[0], e.getValue()[1], o.startLat, o.startLng);
            if (d < bestDistance) {
                bestDistance = d;
                best = e.getKey();
            }
        }
        driverAccept(orderId, best);
    }

    public synchronized void driverAccept(int orderId, int driverId) {
        Order o = order(orderId);
        driver(driverId);
        move(o, "driver_accept", "pending");
        o.driverId = driverId;
        o.driverAcceptTime = now();
    }

    public synchronized void driverArrive(int orderId) {
        move(order(orderId), "driver_arrived_to_location", "driver_accept");
    }

    public synchronized void driverStart(int orderId) {
        move(order(orderId), "driver_start", "driver_arrived_to_location");
    }

    /** The driver ends the order: the price is settled, a wallet payment is taken, points are added. */
    public synchronized void driverFinish(int orderId) {
        Order o = order(orderId);
        move(o, "driver_finish", "driver_start", "driver_arrived_to_location");
        o.totalPrice = o.expectedPrice;
        double appPercent = pricing("app_percent");
        o.appAmount = round(o.totalPrice * appPercent / 100.0);
        o.driverAmount = round(o.totalPrice - o.appAmount);
        User u = users.get(o.userId);
        if ("wallet".equals(o.paymentType) && u.wallet >= o.totalPrice) {
            u.wallet = round(u.wallet - o.totalPrice);
            o.paidByWallet = true;
            addTransaction(u, -o.totalPrice, "withdraw", Map.of("id", o.id, "order_type", o.type));
        }
        u.points += (int) pricing("points_per_order");
    }

    /** The driver's position changes: whispered as "moving" on the drivers' location channel. */
    public synchronized void driverMoves(int driverId, double lat, double lng) {
        driver(driverId);
        double[] old = driverPositions.get(driverId);
        double angle = old == null ? 0 : bearing(old[0], old[1], lat, lng);
        driverPositions.put(driverId, new double[]{lat, lng, angle});
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("driver_id", driverId);
        data.put("lat", lat);
        data.put("lng", lng);
        data.put("speed", old == null ? 0.0 : round(Directions.SPEED_MPS * 3.6));
        data.put("angle", round(angle));
        if (socket != null) socket.whisper(LOCATION_CHANNEL, "moving", data);
    }

    /** The order's driver writes to the client: stored, sent on the chat channel, pushed. */
    public synchronized void driverSendsMessage(int orderId, String text) {
        Order o = order(orderId);
        if (o.driverId == null) throw new IllegalStateException("order " + orderId + " has no driver");
        Chat c = chatFor(o, o.driverId);
        Message msg = addMessage(c, o.driverId, o.userId, "text", text);
        JsonObject driver = driver(o.driverId);
        Notification n = notify(o.userId, "رسالة جديدة", driver.get("fullname").getAsString() + ": " + text, "chat");
        n.chat = Map.of("order_id", o.id);
        Map<String, String> push = pushBase(n);
        push.put("order_id", String.valueOf(o.id));
        push.put("receiver_data", Http.GSON.toJson(Map.of("id", o.driverId, "fullname", driver.get("fullname").getAsString(),
                "phone", driver.get("phone").getAsString(), "image", driver.get("avatar").getAsString())));
        addPush(o.userId, push);
        StandInServers.log("backend: driver " + o.driverId + " wrote message " + msg.id + " on order " + o.id);
    }

    /** A driver takes the car trip of a room or bike reservation: its trip_data then carries him as driver_data. */
    public synchronized void driverAcceptRentalTrip(int reservationId, int driverId) {
        driver(driverId);
        RoomReservation room = roomReservations.get(reservationId);
        RentalTrip t = room != null ? room.trip : bikeReservation(reservationId).trip;
        if (t == null) throw new IllegalStateException("reservation " + reservationId + " has no car trip");
        t.driverId = driverId;
    }

    public synchronized void hotelAccept(int reservationId) {
        moveRoom(roomReservation(reservationId), "admin_accept", "pending");
    }

    public synchronized void bikeShopAccept(int reservationId) {
        moveBike(bikeReservation(reservationId), "admin_accept", true, "pending");
    }

    /** The management takes every offer off the home slider. */
    public synchronized void adminRemoveSliders() {
        seed.add("sliders", new JsonArray());
    }

    /** A message from the management to one user. */
    public synchronized void adminNotify(String phone, String title, String body) {
        User u = findByPhone(phone);
        if (u == null) throw new IllegalArgumentException("no user " + phone);
        addPush(u.id, pushBase(notify(u.id, title, body, "management")));
    }

    // ---------------------------------------------------------------- HTTP

    synchronized Http.Response handle(Http.Request r, String path) {
        try {
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!m.matches()) continue;
                if (!route.method.equals(r.method)) continue;
                User u = null;
                if (route.auth) {
                    u = userOf(r.header("authorization"));
                    if (u == null) throw new ApiException(401, "Unauthenticated.");
                }
                return route.handler.handle(r, m, u);
            }
            throw new ApiException(404, "Not found: " + r.method + " " + path);
        } catch (ApiException e) {
            StandInServers.log("backend: " + r.method + " " + path + " -> " + e.status + " " + e.getMessage());
            Map<String, Object> body = result(e.status, "fail", e.getMessage());
            if (e.errors != null) body.put("errors", e.errors);
            return Http.Response.json(e.status, body);
        } catch (RuntimeException | IOException e) {
            StandInServers.log("backend: " + r.method + " " + path + " -> 500 " + e);
            return Http.Response.json(500, result(500, "fail", "Server error: " + e));
        }
    }

    synchronized Http.Response media(String path) {
        Upload up = uploads.get(path);
        if (up != null) return new Http.Response(200, up.contentType == null ? "application/octet-stream" : up.contentType, up.bytes);
        return new Http.Response(200, "image/png", java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
    }

    private void defineRoutes() {
        // user
        routes.add(new Route("POST", "send_code", false, this::sendCode));
        routes.add(new Route("POST", "send_login_code", false, this::sendLoginCode));
        routes.add(new Route("POST", "verify", false, this::verify));
        routes.add(new Route("POST", "login", false, this::login));
        routes.add(new Route("POST", "client/register", false, this::register));
        routes.add(new Route("POST", "logout", true, this::logout));
        routes.add(new Route("GET", "profile", true, (r, m, u) -> ok("", userJson(u, null))));
        routes.add(new Route("POST", "profile", true, this::updateProfile));
        // texts and lists
        routes.add(new Route("GET", "about", false, (r, m, u) -> ok("", Map.of("about", text("about")))));
        routes.add(new Route("GET", "policy", false, (r, m, u) -> ok("", Map.of("policy", text("policy")))));
        routes.add(new Route("GET", "contact", false, (r, m, u) -> ok("", seed.getAsJsonObject("texts").get("contact"))));
        routes.add(new Route("POST", "contact", false, this::contact));
        routes.add(new Route("GET", "countries", false, (r, m, u) -> ok("", seed.get("countries"))));
        routes.add(new Route("GET", "cities/([^/]+)", false, this::cities));
        routes.add(new Route("GET", "sliders", false, (r, m, u) -> ok("", seed.get("sliders"))));
        routes.add(new Route("GET", "cancel_reasons", true, (r, m, u) -> ok("", seed.get("cancel_reasons"))));
        // places
        routes.add(new Route("GET", "client/categories", true, (r, m, u) -> ok("", seed.get("categories"))));
        routes.add(new Route("GET", "client/categories/(\\d+)/places", true, this::places));
        routes.add(new Route("GET", "client/places/(\\d+)", true, this::placeDetails));
        // hotels and rooms
        routes.add(new Route("GET", "client/hotels", true, (r, m, u) -> ok("", page(r, list("hotels"), this::hotelJson))));
        routes.add(new Route("GET", "client/hotels/(\\d+)", true, this::hotelRooms));
        routes.add(new Route("GET", "client/rooms/(\\d+)", true, (r, m, u) -> ok("", roomJson(room(Integer.parseInt(m.group(1)))))));
        routes.add(new Route("POST", "client/room_reservations/period", true, this::roomPeriod));
        routes.add(new Route("POST", "client/room_reservations", true, this::reserveRoom));
        routes.add(new Route("GET", "client/room_reservations", true, this::roomReservations));
        routes.add(new Route("GET", "client/room_reservations/(\\d+)", true, (r, m, u) -> ok("", roomReservationJson(ownRoom(m, u)))));
        routes.add(new Route("POST", "client/room_reservations/(\\d+)", true, this::updateRoomReservation));
        // bikes
        routes.add(new Route("GET", "client/bikes", true, (r, m, u) -> ok("", page(r, list("bikes"), this::bikeJson))));
        routes.add(new Route("GET", "client/bikes/(\\d+)", true, (r, m, u) -> ok("", bikeJson(bike(Integer.parseInt(m.group(1)))))));
        routes.add(new Route("GET", "client/bikes/(\\d+)/rate", true, (r, m, u) -> ok("", page(r, reviews("bike", bike(Integer.parseInt(m.group(1))).get("id").getAsInt()), x -> x))));
        routes.add(new Route("POST", "client/bikes/(\\d+)/rate", true, this::rateBike));
        routes.add(new Route("GET", "client/stations", true, this::stations));
        routes.add(new Route("GET", "client/stations/(\\d+)/bikes", true, this::stationBikes));
        routes.add(new Route("POST", "client/bike_reservations/period", true, this::bikePeriod));
        routes.add(new Route("POST", "client/bike_reservations", true, this::reserveBike));
        routes.add(new Route("GET", "client/bike_reservations", true, this::bikeReservations));
        routes.add(new Route("GET", "client/bike_reservations/(\\d+)", true, (r, m, u) -> ok("", bikeReservationJson(ownBike(m, u)))));
        routes.add(new Route("POST", "client/bike_reservations/(\\d+)", true, this::updateBikeReservation));
        // wallet
        routes.add(new Route("GET", "wallets", true, this::wallet));
        routes.add(new Route("POST", "wallets", true, this::chargeWallet));
        // trips and deliveries
        routes.add(new Route("POST", "car_package_price", false, this::carPackagePrices));
        routes.add(new Route("POST", "client/coupon", true, this::checkCoupon));
        routes.add(new Route("POST", "order_price", true, this::deliveryPrice));
        routes.add(new Route("POST", "client/orders", true, this::createOrder));
        routes.add(new Route("GET", "client/orders", true, this::orders));
        routes.add(new Route("GET", "client/orders/(\\d+)", true, (r, m, u) -> ok("", orderJson(ownOrder(m, u)))));
        routes.add(new Route("POST", "client/orders/(\\d+)", true, this::updateOrder));
        routes.add(new Route("POST", "client/rates", true, this::rateOrder));
        routes.add(new Route("GET", "client/saved_locations", true, this::savedLocations));
        routes.add(new Route("POST", "client/saved_locations", true, this::addSavedLocation));
        // notifications and chat
        routes.add(new Route("GET", "notifications", true, this::notifications));
        routes.add(new Route("GET", "notifications/([^/]+)", true, this::showNotification));
        routes.add(new Route("GET", "chats/(\\d+)/(\\d+)", true, this::conversation));
        routes.add(new Route("POST", "chats", true, this::sendMessage));
    }

    // ---------------------------------------------------------------- user

    private Http.Response sendCode(Http.Request r, Matcher m, User none) throws IOException {
        User u = userByPhoneParams(r.param("phonecode"), r.param("phone"));
        if (u == null) throw new ApiException(404, "رقم الجوال غير مسجل");
        makeCode(u);
        return ok("تم إرسال كود التفعيل", null);
    }

    private Http.Response sendLoginCode(Http.Request r, Matcher m, User none) throws IOException {
        User u = userByPhoneParams(r.param("phonecode"), r.param("phone"));
        if (u == null) throw new ApiException(404, "رقم الجوال غير مسجل");
        if (!u.active) throw new ApiException(403, "الحساب غير مفعل");
        makeCode(u);
        return ok("تم إرسال كود الدخول", null);
    }

    private Http.Response verify(Http.Request r, Matcher m, User none) throws IOException {
        User u = checkCode(r);
        u.active = true;
        u.deviceToken = r.param("device_token");
        return ok("تم تفعيل الحساب", userJson(u, issueToken(u)));
    }

    private Http.Response login(Http.Request r, Matcher m, User none) throws IOException {
        User u = checkCode(r);
        if (!u.active) throw new ApiException(403, "الحساب غير مفعل");
        u.deviceToken = r.param("device_token");
        if (notBlank(r.param("lat"))) u.lat = r.param("lat");
        if (notBlank(r.param("lng"))) u.lng = r.param("lng");
        if (notBlank(r.param("location"))) u.location = r.param("location");
        return ok("تم تسجيل الدخول", userJson(u, issueToken(u)));
    }

    private User checkCode(Http.Request r) throws IOException {
        String phonecode = r.param("phonecode"), phone = r.param("phone"), code = r.param("code");
        Map<String, List<String>> errors = new LinkedHashMap<>();
        if (!notBlank(phone)) errors.put("phone", List.of("رقم الجوال مطلوب"));
        if (!notBlank(code)) errors.put("code", List.of("الكود مطلوب"));
        if (!errors.isEmpty()) throw new ApiException(422, "بيانات غير صحيحة", errors);
        User u = userByPhoneParams(phonecode, phone);
        if (u == null) throw new ApiException(404, "رقم الجوال غير مسجل");
        String expected = codes.get(phoneKey(u.phonecode, u.phone));
        if (expected == null || !expected.equals(code.trim())) {
            throw new ApiException(422, "كود التفعيل غير صحيح", Map.of("code", List.of("كود التفعيل غير صحيح")));
        }
        codes.remove(phoneKey(u.phonecode, u.phone));
        return u;
    }

    private Http.Response register(Http.Request r, Matcher m, User none) throws IOException {
        String fullname = r.param("fullname"), phonecode = r.param("phonecode"), phone = r.param("phone");
        String cityId = r.param("city_id"), gender = r.param("gender");
        Map<String, List<String>> errors = new LinkedHashMap<>();
        if (!notBlank(fullname)) errors.put("fullname", List.of("الاسم مطلوب"));
        if (!notBlank(phonecode)) errors.put("phonecode", List.of("كود الدولة مطلوب"));
        if (!notBlank(phone) || digits(phone).length() < 7 || !phone.trim().matches("[0-9]+")) errors.put("phone", List.of("رقم الجوال غير صحيح"));
        if (!notBlank(cityId) || city(cityId) == null) errors.put("city_id", List.of("المدينة مطلوبة"));
        if (!errors.isEmpty()) throw new ApiException(422, errors.values().iterator().next().get(0), errors);
        User u = userByPhoneParams(phonecode, phone);
        if (u != null && u.active) throw new ApiException(422, "رقم الجوال مسجل من قبل", Map.of("phone", List.of("رقم الجوال مسجل من قبل")));
        if (u == null) {
            u = new User();
            u.id = ++nextId;
            users.put(u.id, u);
        }
        u.fullname = fullname.trim();
        u.phonecode = digits(phonecode);
        u.phone = digits(phone);
        u.cityId = cityId.trim();
        if (notBlank(gender)) u.gender = gender.trim();
        makeCode(u);
        return ok("تم التسجيل، أدخل كود التفعيل", userJson(u, null));
    }

    private Http.Response logout(Http.Request r, Matcher m, User u) {
        tokens.remove(bearer(r.header("authorization")));
        u.deviceToken = null;
        return ok("تم تسجيل الخروج", null);
    }

    private Http.Response updateProfile(Http.Request r, Matcher m, User u) throws IOException {
        String fullname = r.param("fullname"), phonecode = r.param("phonecode"), phone = r.param("phone");
        String cityId = r.param("city_id"), gender = r.param("gender");
        Map<String, List<String>> errors = new LinkedHashMap<>();
        if (!notBlank(fullname)) errors.put("fullname", List.of("الاسم مطلوب"));
        if (!notBlank(phone) || digits(phone).length() < 7) errors.put("phone", List.of("رقم الجوال غير صحيح"));
        if (notBlank(cityId) && city(cityId) == null) errors.put("city_id", List.of("المدينة غير موجودة"));
        if (!errors.isEmpty()) throw new ApiException(422, errors.values().iterator().next().get(0), errors);
        User other = userByPhoneParams(notBlank(phonecode) ? phonecode : u.phonecode, phone);
        if (other != null && other.id != u.id) throw new ApiException(422, "رقم الجوال مسجل من قبل", Map.of("phone", List.of("رقم الجوال مسجل من قبل")));
        for (Http.Part p : r.parts()) {
            if (p.fileName != null && p.bytes.length > 0) u.image = store("users/" + u.id, p);
        }
        u.fullname = fullname.trim();
        if (notBlank(phonecode)) u.phonecode = digits(phonecode);
        u.phone = digits(phone);
        if (notBlank(cityId)) u.cityId = cityId.trim();
        if (notBlank(gender)) u.gender = gender.trim();
        return ok("تم تحديث البيانات", null);
    }

    // ---------------------------------------------------------------- texts and lists

    private Http.Response contact(Http.Request r, Matcher m, User none) throws IOException {
        String fullname = r.param("fullname"), content = r.param("content"), phone = r.param("phone");
        Map<String, List<String>> errors = new LinkedHashMap<>();
        if (!notBlank(fullname)) errors.put("fullname", List.of("الاسم مطلوب"));
        if (!notBlank(phone)) errors.put("phone", List.of("رقم الجوال مطلوب"));
        if (!notBlank(content)) errors.put("content", List.of("الرسالة مطلوبة"));
        if (!errors.isEmpty()) throw new ApiException(422, errors.values().iterator().next().get(0), errors);
        contactMessages.add(Map.of("fullname", fullname, "phone", phone, "content", content, "created_at", now()));
        return ok("تم إرسال رسالتك", null);
    }

    private Http.Response cities(Http.Request r, Matcher m, User none) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("country_id").getAsString().equals(m.group(1))) {
                JsonObject out = new JsonObject();
                out.add("id", c.get("id"));
                out.add("name", c.get("name"));
                list.add(out);
            }
        }
        return ok("", list);
    }

    // ---------------------------------------------------------------- places

    private Http.Response places(Http.Request r, Matcher m, User u) {
        int categoryId = Integer.parseInt(m.group(1));
        if (find("categories", categoryId) == null) throw new ApiException(404, "القسم غير موجود");
        double lat = number(r.query.get("lat"), "lat"), lng = number(r.query.get("lng"), "lng");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : list("places")) if (p.get("category_id").getAsInt() == categoryId) list.add(p);
        list.sort(Comparator.comparingDouble(p -> Directions.distanceMeters(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble())));
        return ok("", page(r, list, p -> placeJson(p, lat, lng, false)));
    }

    private Http.Response placeDetails(Http.Request r, Matcher m, User u) {
        JsonObject p = find("places", Integer.parseInt(m.group(1)));
        if (p == null) throw new ApiException(404, "المكان غير موجود");
        double lat = number(r.query.get("lat"), "lat"), lng = number(r.query.get("lng"), "lng");
        return ok("", Map.of("details", placeJson(p, lat, lng, true)));
    }

    private Map<String, Object> placeJson(JsonObject p, double lat, double lng, boolean details) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", p.get("id").getAsInt());
        out.put("name", p.get("name").getAsString());
        out.put("slogan", p.get("slogan").getAsString());
        out.put("icon", p.get("icon").getAsString());
        out.put("lat", p.get("lat").getAsString());
        out.put("lng", p.get("lng").getAsString());
        out.put("distance", round(Directions.distanceMeters(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble()) / 1000.0));
        out.put("rate", p.get("rate").getAsInt());
        out.put("discount", p.get("discount").getAsString());
        out.put("coupon_available", p.get("coupon_available").getAsBoolean());
        out.put("google_place_id", p.get("google_place_id").getAsString());
        out.put("category", categoryJson(p.get("category_id").getAsInt()));
        out.put("payment_methods", seed.get("payment_methods"));
        out.put("branches", new ArrayList<>());
        if (details) {
            List<Map<String, Object>> images = new ArrayList<>();
            int i = 1;
            for (JsonElement e : p.getAsJsonArray("images")) images.add(Map.of("id", i++, "image", e.getAsString()));
            out.put("images", images);
            List<Map<String, Object>> periods = new ArrayList<>();
            List<String> hours = new ArrayList<>();
            String[] dayNames = {"الأحد", "الاثنين", "الثلاثاء", "الأربعاء", "الخميس", "الجمعة", "السبت"};
            for (int day = 0; day < 7; day++) {
                String[] h = hours(p, day);
                if (h == null) {
                    if (hasHours(p)) hours.add(dayNames[day] + ": مغلق");
                    continue;
                }
                periods.add(Map.of("open", Map.of("day", day, "time", h[0]), "close", Map.of("day", day, "time", h[1])));
                hours.add(dayNames[day] + ": " + h[0].substring(0, 2) + ":" + h[0].substring(2) + " – " + h[1].substring(0, 2) + ":" + h[1].substring(2));
            }
            out.put("periods", periods);
            if (hasHours(p)) out.put("opening_hours", hours);
            out.put("is_open", isOpen(p, LocalDateTime.now()));
            out.put("rates", p.get("rate").getAsInt());
        }
        return out;
    }

    private static boolean hasHours(JsonObject p) {
        JsonElement h = p.get("hours");
        return h.isJsonPrimitive() || h.getAsJsonArray().size() > 0;
    }

    /** Opening and closing time (HHmm) of a place on a day (0 = Sunday), or null when closed or unknown. */
    private static String[] hours(JsonObject p, int day) {
        JsonElement h = p.get("hours");
        if (h.isJsonPrimitive()) return new String[]{"0000", "2359"};
        JsonArray a = h.getAsJsonArray();
        if (a.size() <= day || a.get(day).isJsonNull()) return null;
        JsonArray pair = a.get(day).getAsJsonArray();
        return new String[]{pair.get(0).getAsString(), pair.get(1).getAsString()};
    }

    static boolean isOpen(JsonObject p, LocalDateTime at) {
        int day = at.getDayOfWeek() == DayOfWeek.SUNDAY ? 0 : at.getDayOfWeek().getValue();
        String[] h = hours(p, day);
        if (h == null) return false;
        String now = String.format(Locale.US, "%02d%02d", at.getHour(), at.getMinute());
        return now.compareTo(h[0]) >= 0 && now.compareTo(h[1]) <= 0;
    }

    private Map<String, Object> categoryJson(int id) {
        JsonObject c = find("categories", id);
        return Map.of("id", id, "name", c.get("name").getAsString(), "icon", c.get("icon").getAsString());
    }

    // ---------------------------------------------------------------- hotels and rooms

    private Http.Response hotelRooms(Http.Request r, Matcher m, User u) {
        JsonObject hotel = find("hotels", Integer.parseInt(m.group(1)));
        if (hotel == null) throw new ApiException(404, "الفندق غير موجود");
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonObject room : list("rooms")) if (room.get("hotel_id").getAsInt() == hotel.get("id").getAsInt()) rooms.add(room);
        return ok("", page(r, rooms, this::roomJson));
    }

    private Map<String, Object> hotelJson(JsonObject h) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : new String[]{"id", "name", "desc", "image", "lat", "lng", "location", "phone", "phonecode", "rate"}) out.put(k, h.get(k));
        int count = 0;
        for (JsonObject room : list("rooms")) if (room.get("hotel_id").getAsInt() == h.get("id").getAsInt()) count++;
        out.put("room_count", count);
        return out;
    }

    private Map<String, Object> roomJson(JsonObject room) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : new String[]{"id", "name", "desc", "image", "price"}) out.put(k, room.get(k));
        out.put("hotel", hotelJson(find("hotels", room.get("hotel_id").getAsInt())));
        List<Map<String, Object>> sliders = new ArrayList<>();
        int i = 1;
        for (JsonElement e : room.getAsJsonArray("sliders")) sliders.add(Map.of("id", i++, "url", e.getAsString()));
        out.put("sliders", sliders);
        out.put("rates", reviews("room", room.get("id").getAsInt()));
        return out;
    }

    private Http.Response roomPeriod(Http.Request r, Matcher m, User u) throws IOException {
        JsonObject room = room(intParam(r, "id"));
        LocalDate start = date(r.param("start_date"), "start_date"), end = date(r.param("end_date"), "end_date");
        long days = ChronoUnit.DAYS.between(start, end);
        if (days <= 0) throw new ApiException(422, "تاريخ الخروج يجب أن يكون بعد تاريخ الدخول", Map.of("end_date", List.of("date_must_correct")));
        double price = room.get("price").getAsDouble();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("start_date", start.toString());
        data.put("end_date", end.toString());
        data.put("diff_days", days);
        data.put("day", days);
        data.put("period", String.format(Locale.US, text("days_format"), days));
        data.put("price", room.get("price").getAsInt());
        data.put("total_price", round(price * days));
        return ok("", data);
    }

    private Http.Response reserveRoom(Http.Request r, Matcher m, User u) throws IOException {
        JsonObject room = room(intParam(r, "room_id"));
        LocalDate start = date(r.param("entry_date"), "entry_date"), end = date(r.param("exist_date"), "exist_date");
        long days = ChronoUnit.DAYS.between(start, end);
        if (days <= 0) throw new ApiException(422, "تاريخ الخروج يجب أن يكون بعد تاريخ الدخول", Map.of("exist_date", List.of("date_must_correct")));
        if (start.isBefore(LocalDate.now())) throw new ApiException(422, "تاريخ الدخول مضى", Map.of("entry_date", List.of("date_must_correct")));
        RoomReservation res = new RoomReservation();
        res.id = ++nextId;
        res.userId = u.id;
        res.room = room;
        res.createdAt = now();
        res.startDate = start.toString();
        res.endDate = end.toString();
        res.days = days;
        res.totalPrice = round(room.get("price").getAsDouble() * days);
        res.note = orEmpty(r.param("note"));
        res.paymentType = payment(r.param("payment_type"), false);
        if ("wallet".equals(res.paymentType) && u.wallet < res.totalPrice) throw new ApiException(422, "رصيد المحفظة غير كاف");
        if ("1".equals(r.param("is_hotel_trip"))) {
            JsonObject hotel = find("hotels", room.get("hotel_id").getAsInt());
            res.trip = rentalTrip(r.json(), "hotel_trip_date", "hotel_trip_time", hotel.get("lat").getAsDouble(), hotel.get("lng").getAsDouble());
        }
        roomReservations.put(res.id, res);
        StandInServers.log("backend: room reservation " + res.id + " for room " + room.get("id") + ", " + days + " day(s), " + res.totalPrice);
        return ok("تم إرسال طلب الحجز", roomReservationJson(res));
    }

    private Http.Response roomReservations(Http.Request r, Matcher m, User u) {
        List<RoomReservation> list = new ArrayList<>();
        for (RoomReservation res : roomReservations.values()) {
            if (res.userId == u.id && matchesFilter(r.query.get("status"), res.status,
                    List.of("pending"), List.of("admin_accept"))) list.add(res);
        }
        Collections.reverse(list);
        return ok("", page(r, list, this::roomReservationJson));
    }

    private Http.Response updateRoomReservation(Http.Request r, Matcher m, User u) throws IOException {
        RoomReservation res = ownRoom(m, u);
        String status = r.param("status");
        if (!"client_cancel".equals(status)) throw new ApiException(422, "حالة غير مسموحة");
        if (!roomCancellable(res)) throw new ApiException(422, "لا يمكن إلغاء الحجز الآن");
        res.cancelReasonId = cancelReason(r);
        res.cancelReason = orEmpty(r.param("cancel_reason"));
        res.status = "client_cancel";
        return ok("تم إلغاء الحجز", roomReservationJson(res));
    }

    private static boolean roomCancellable(RoomReservation res) {
        return res.status.equals("pending") || res.status.equals("admin_accept");
    }

    private Map<String, Object> roomReservationJson(RoomReservation res) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", res.id);
        out.put("created_at", res.createdAt);
        out.put("start_date", res.startDate);
        out.put("end_date", res.endDate);
        out.put("status", res.status);
        out.put("status_trans", statusText(res.status));
        out.put("note", res.note);
        out.put("payment_type", res.paymentType);
        out.put("total_price", res.totalPrice);
        out.put("period", Map.of("diff_days", res.days, "period_diff", String.format(Locale.US, text("days_format"), res.days)));
        out.put("room", roomJson(res.room));
        out.put("hotel", hotelJson(find("hotels", res.room.get("hotel_id").getAsInt())));
        out.put("allow_to_cancel", roomCancellable(res) ? 1 : 0);
        if (res.trip != null) out.put("trip_data", rentalTripJson(res.trip, "hotel", true));
        return out;
    }

    // ---------------------------------------------------------------- bikes

    private Map<String, Object> bikeJson(JsonObject b) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : new String[]{"id", "name", "desc", "main_image", "phone", "price"}) out.put(k, b.get(k));
        List<Map<String, Object>> images = new ArrayList<>();
        int i = 1;
        for (JsonElement e : b.getAsJsonArray("images")) images.add(Map.of("id", i++, "url", e.getAsString()));
        out.put("images", images);
        out.put("rates", reviews("bike", b.get("id").getAsInt()));
        return out;
    }

    private Map<String, Object> stationJson(JsonObject s) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : new String[]{"id", "name", "desc", "image", "lat", "lng", "phone", "rate"}) out.put(k, s.get(k));
        return out;
    }

    private Http.Response stations(Http.Request r, Matcher m, User u) {
        double lat = number(r.query.get("lat"), "lat"), lng = number(r.query.get("lng"), "lng");
        String bikeId = r.query.get("bike_id");
        List<JsonObject> list = new ArrayList<>();
        JsonObject bike = notBlank(bikeId) ? bike(parseInt(bikeId, "bike_id")) : null;
        for (JsonObject s : list("stations")) if (bike == null || bikeAt(bike, s.get("id").getAsInt())) list.add(s);
        list.sort(Comparator.comparingDouble(s -> Directions.distanceMeters(lat, lng, s.get("lat").getAsDouble(), s.get("lng").getAsDouble())));
        List<Object> out = new ArrayList<>();
        for (JsonObject s : list) out.add(stationJson(s));
        return ok("", out);
    }

    private Http.Response stationBikes(Http.Request r, Matcher m, User u) {
        JsonObject station = station(Integer.parseInt(m.group(1)));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : list("bikes")) if (bikeAt(b, station.get("id").getAsInt())) list.add(b);
        return ok("", page(r, list, this::bikeJson));
    }

    private static boolean bikeAt(JsonObject bike, int stationId) {
        for (JsonElement e : bike.getAsJsonArray("station_ids")) if (e.getAsInt() == stationId) return true;
        return false;
    }

    private Http.Response bikePeriod(Http.Request r, Matcher m, User u) throws IOException {
        JsonObject bike = bike(intParam(r, "id"));
        LocalDateTime start = dateTime(r.param("start_date"), r.param("start_time"), "start");
        LocalDateTime end = dateTime(r.param("end_date"), r.param("end_time"), "end");
        long minutes = Duration.between(start, end).toMinutes();
        if (minutes <= 0) throw new ApiException(422, "وقت التسليم يجب أن يكون بعد وقت الاستلام", Map.of("end_time", List.of("date_must_after")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("start_date", r.param("start_date"));
        data.put("start_time", r.param("start_time"));
        data.put("end_date", r.param("end_date"));
        data.put("end_time", r.param("end_time"));
        putPeriod(data, minutes);
        data.put("price", bike.get("price").getAsInt());
        data.put("total_price", bikePrice(bike, minutes));
        return ok("", data);
    }

    private void putPeriod(Map<String, Object> data, long minutes) {
        data.put("day", minutes / 1440);
        data.put("hour", (minutes % 1440) / 60);
        data.put("minute", minutes % 60);
        data.put("diff_days", minutes / 1440);
        data.put("diff_hours", minutes / 60);
        data.put("diff_minutes", minutes);
        data.put("period", periodText(minutes));
    }

    private String periodText(long minutes) {
        return String.format(Locale.US, text("period_format"), minutes / 1440, (minutes % 1440) / 60, minutes % 60);
    }

    private static double bikePrice(JsonObject bike, long minutes) {
        return round(bike.get("price").getAsDouble() * minutes / 60.0);
    }

    private Http.Response reserveBike(Http.Request r, Matcher m, User u) throws IOException {
        JsonObject bike = bike(intParam(r, "bike_id"));
        JsonObject startStation = station(intParam(r, "start_station_id"));
        JsonObject endStation = station(intParam(r, "end_station_id"));
        if (!bikeAt(bike, startStation.get("id").getAsInt())) {
            throw new ApiException(422, "الدراجة غير متوفرة في محطة الاستلام", Map.of("start_station_id", List.of("not available")));
        }
        LocalDateTime start = dateTime(r.param("start_date"), r.param("start_time"), "start");
        LocalDateTime end = dateTime(r.param("end_date"), r.param("end_time"), "end");
        long minutes = Duration.between(start, end).toMinutes();
        if (minutes <= 0) throw new ApiException(422, "وقت التسليم يجب أن يكون بعد وقت الاستلام", Map.of("end_time", List.of("date_must_after")));
        BikeReservation res = new BikeReservation();
        res.id = ++nextId;
        res.userId = u.id;
        res.bike = bike;
        res.startStation = startStation;
        res.endStation = endStation;
        res.createdAt = now();
        res.startDate = r.param("start_date");
        res.startTime = r.param("start_time");
        res.endDate = r.param("end_date");
        res.endTime = r.param("end_time");
        res.minutes = minutes;
        res.totalPrice = bikePrice(bike, minutes);
        res.note = orEmpty(r.param("note"));
        res.paymentType = payment(r.param("payment_type"), false);
        if ("wallet".equals(res.paymentType) && u.wallet < res.totalPrice) throw new ApiException(422, "رصيد المحفظة غير كاف");
        if ("1".equals(r.param("is_bike_trip"))) {
            res.trip = rentalTrip(r.json(), "bike_trip_date", "bike_trip_time", startStation.get("lat").getAsDouble(), startStation.get("lng").getAsDouble());
        }
        bikeReservations.put(res.id, res);
        StandInServers.log("backend: bike reservation " + res.id + " for bike " + bike.get("id") + ", " + minutes + " min, " + res.totalPrice);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", res.id);
        data.put("bike", bikeJson(bike));
        data.put("station", stationJson(startStation));
        data.put("created_at", res.createdAt);
        data.put("note", res.note);
        data.put("payment_type", res.paymentType);
        data.put("status", res.status);
        data.put("total_price", res.totalPrice);
        return ok("تم إرسال طلب الحجز", data);
    }

    private Http.Response bikeReservations(Http.Request r, Matcher m, User u) {
        List<BikeReservation> list = new ArrayList<>();
        for (BikeReservation res : bikeReservations.values()) {
            if (res.userId == u.id && matchesFilter(r.query.get("status"), res.status,
                    List.of("pending"), List.of("admin_accept", "client_start"))) list.add(res);
        }
        Collections.reverse(list);
        return ok("", page(r, list, this::bikeReservationJson));
    }

    private Http.Response updateBikeReservation(Http.Request r, Matcher m, User u) throws IOException {
        BikeReservation res = ownBike(m, u);
        String status = orEmpty(r.param("status"));
        switch (status) {
            case "client_cancel":
                if (!bikeCancellable(res)) throw new ApiException(422, "لا يمكن إلغاء الحجز الآن");
                res.cancelReasonId = cancelReason(r);
                res.cancelReason = orEmpty(r.param("cancel_reason"));
                moveBike(res, status, false, "pending", "admin_accept");
                return ok("تم إلغاء الحجز", bikeReservationJson(res));
            case "client_start":
                if (!res.status.equals("admin_accept")) throw new ApiException(422, "لا يمكن بدء الحجز الآن");
                moveBike(res, status, false, "admin_accept");
                return ok("تم بدء الحجز", bikeReservationJson(res));
            case "client_finish":
                if (!res.status.equals("client_start")) throw new ApiException(422, "لا يمكن إنهاء الحجز الآن");
                moveBike(res, status, false, "client_start");
                User owner = users.get(res.userId);
                if ("wallet".equals(res.paymentType) && owner.wallet >= res.totalPrice) {
                    owner.wallet = round(owner.wallet - res.totalPrice);
                    addTransaction(owner, -res.totalPrice, "withdraw", Map.of("id", res.id, "order_type", "bike_reservation"));
                }
                return ok("تم إنهاء الحجز", bikeReservationJson(res));
            default:
                throw new ApiException(422, "حالة غير مسموحة");
        }
    }

    private static boolean bikeCancellable(BikeReservation res) {
        return res.status.equals("pending") || res.status.equals("admin_accept");
    }

    private Http.Response rateBike(Http.Request r, Matcher m, User u) throws IOException {
        JsonObject bike = bike(Integer.parseInt(m.group(1)));
        BikeReservation res = bikeReservations.get(intParam(r, "bike_reservation_id"));
        if (res == null || res.userId != u.id || res.bike.get("id").getAsInt() != bike.get("id").getAsInt()) throw new ApiException(404, "الحجز غير موجود");
        if (!res.status.equals("client_finish")) throw new ApiException(422, "لا يمكن التقييم قبل انتهاء الحجز");
        if (res.clientRated) throw new ApiException(422, "تم التقييم من قبل");
        double rate = rate(r.param("rate"));
        JsonObject review = new JsonObject();
        review.addProperty("target", "bike");
        review.addProperty("target_id", bike.get("id").getAsInt());
        review.addProperty("user_id", u.id);
        review.addProperty("rate", (int) Math.round(rate));
        review.addProperty("review", orEmpty(r.param("review")));
        seed.getAsJsonArray("reviews").add(review);
        res.clientRated = true;
        return ok("تم التقييم", null);
    }

    private Map<String, Object> bikeReservationJson(BikeReservation res) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", res.id);
        out.put("bike", bikeJson(res.bike));
        out.put("created_at", res.createdAt);
        out.put("start_station", stationJson(res.startStation));
        out.put("end_station", stationJson(res.endStation));
        out.put("start_date", res.startDate);
        out.put("start_time", res.startTime);
        out.put("end_date", res.endDate);
        out.put("end_time", res.endTime);
        out.put("note", res.note);
        out.put("payment_type", res.paymentType);
        out.put("status", res.status);
        out.put("status_trans", statusText(res.status));
        out.put("total_price", res.totalPrice);
        Map<String, Object> period = new LinkedHashMap<>();
        period.put("diff_day", res.minutes / 1440);
        period.put("diff_hour", (res.minutes % 1440) / 60);
        period.put("diff_hours", res.minutes / 60);
        period.put("diff_minute", res.minutes % 60);
        period.put("diff_minutes", res.minutes);
        period.put("period_diff", periodText(res.minutes));
        out.put("period", period);
        out.put("allow_to_cancel", bikeCancellable(res) ? 1 : 0);
        out.put("is_client_rate", res.clientRated);
        if (res.trip != null) out.put("trip_data", rentalTripJson(res.trip, "bike", false));
        return out;
    }

    // ---------------------------------------------------------------- rental trips

    private RentalTrip rentalTrip(JsonObject body, String dateKey, String timeKey, double endLat, double endLng) {
        JsonObject start = body.has("start_location") && body.get("start_location").isJsonObject() ? body.getAsJsonObject("start_location") : null;
        if (start == null || !start.has("lat") || !start.has("lng")) {
            throw new ApiException(422, "موقع الانطلاق مطلوب", Map.of("start_location", List.of("required")));
        }
        String date = str(body, dateKey), time = str(body, timeKey);
        Map<String, List<String>> errors = new LinkedHashMap<>();
        if (!notBlank(date)) errors.put(dateKey, List.of("required"));
        if (!notBlank(time)) errors.put(timeKey, List.of("required"));
        if (!errors.isEmpty()) throw new ApiException(422, "موعد الرحلة مطلوب", errors);
        RentalTrip t = new RentalTrip();
        t.id = ++nextId;
        t.createdAt = now();
        t.date = date;
        t.time = time;
        t.startLat = start.get("lat").getAsDouble();
        t.startLng = start.get("lng").getAsDouble();
        t.startLocation = str(start, "location");
        t.endLat = endLat;
        t.endLng = endLng;
        t.route = routeOf(body.get("expected_route"));
        t.minDistance = str(body, "min_expected_distance");
        t.maxDistance = str(body, "max_expected_distance");
        t.minTime = str(body, "min_expected_time");
        t.maxTime = str(body, "max_expected_time");
        double km = kilometers(t.maxDistance, t.startLat, t.startLng, endLat, endLng);
        t.price = round(pricing("rental_trip_base") + pricing("rental_trip_km_price") * km);
        return t;
    }

    private Map<String, Object> rentalTripJson(RentalTrip t, String kind, boolean priceAsText) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", t.id);
        out.put("created_at", t.createdAt);
        out.put(kind + "_trip_date", t.date);
        out.put(kind + "_trip_time", t.time);
        out.put("start_location", Map.of("lat", t.startLat, "lng", t.startLng, "location", t.startLocation));
        out.put("end_location", Map.of("lat", t.endLat, "lng", t.endLng));
        out.put("expected_route", routeJson(t.route));
        out.put("min_expected_distance", t.minDistance);
        out.put("max_expected_distance", t.maxDistance);
        out.put("min_expected_time", t.minTime);
        out.put("max_expected_time", t.maxTime);
        out.put("expected_order_price", priceAsText ? String.valueOf(t.price) : (Object) Math.round(t.price));
        out.put("total_price", t.price);
        if (t.driverId != null) {
            Map<String, Object> driver = driverJson(t.driverId, null);
            driver.put("image", driver.remove("avatar"));
            out.put("driver_data", driver);
        }
        return out;
    }

    // ---------------------------------------------------------------- wallet

    private Http.Response wallet(Http.Request r, Matcher m, User u) {
        List<Map<String, Object>> list = new ArrayList<>(transactions.getOrDefault(u.id, new ArrayList<>()));
        Collections.reverse(list);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("wallet", u.wallet);
        data.put("transactions", list);
        return ok("", data);
    }

    private Http.Response chargeWallet(Http.Request r, Matcher m, User u) throws IOException {
        String transId = r.param("transaction_id");
        double amount;
        try {
            amount = Double.parseDouble(orEmpty(r.param("amount")).trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) throw new ApiException(422, "المبلغ غير صحيح", Map.of("amount", List.of("invalid")));
        Payments.Checkout c = transId == null ? null : payments.checkout(transId);
        if (c == null || !c.isPaid()) throw new ApiException(422, "عملية الدفع غير مكتملة", Map.of("transaction_id", List.of("not paid")));
        if (Math.abs(c.value - amount) > 0.001) throw new ApiException(422, "المبلغ لا يطابق عملية الدفع", Map.of("amount", List.of("mismatch")));
        if (!payments.consume(transId)) throw new ApiException(422, "عملية الدفع مستخدمة من قبل", Map.of("transaction_id", List.of("used")));
        u.wallet = round(u.wallet + amount);
        addTransaction(u, amount, "charge", null);
        return ok("تم شحن المحفظة", null);
    }

    private void addTransaction(User u, double amount, String type, Object order) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", ++nextId);
        t.put("amount", round(amount));
        t.put("transaction_type", type);
        t.put("created_at", now());
        if (order != null) t.put("order", order);
        transactions.computeIfAbsent(u.id, k -> new ArrayList<>()).add(t);
    }

    // ---------------------------------------------------------------- trips and deliveries

    private Http.Response carPackagePrices(Http.Request r, Matcher m, User none) throws IOException {
        double minKm = meters(r.param("min_distance"), "min_distance") / 1000.0;
        double maxKm = meters(r.param("max_distance"), "max_distance") / 1000.0;
        double minTime = meters(r.param("min_time"), "min_time"), maxTime = meters(r.param("max_time"), "max_time");
        List<Object> list = new ArrayList<>();
        for (JsonObject p : list("car_packages")) {
            if (!p.get("is_active").getAsBoolean()) continue;
            Map<String, Object> out = carPackageJson(p);
            double min = round(p.get("base_price").getAsDouble() + p.get("car_km_price").getAsDouble() * minKm);
            double max = round(p.get("base_price").getAsDouble() + p.get("car_km_price").getAsDouble() * maxKm);
            out.put("min_price", min);
            out.put("max_price", max);
            out.put("range_price", round((min + max) / 2));
            out.put("min_time", minTime);
            out.put("max_time", maxTime);
            list.add(out);
        }
        return ok("", list);
    }

    private static Map<String, Object> carPackageJson(JsonObject p) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : new String[]{"id", "name", "desc", "image", "number_of_seats", "car_km_price", "min_wallet", "is_active"}) out.put(k, p.get(k));
        return out;
    }

    private Http.Response checkCoupon(Http.Request r, Matcher m, User u) throws IOException {
        JsonObject c = coupon(r.param("code"));
        if (c == null) {
            Map<String, Object> body = result(200, "fail", "الكوبون غير صالح");
            return Http.Response.json(200, body);
        }
        return ok("تم تطبيق الكوبون", Map.of("id", c.get("id").getAsInt(), "coupon_percentage", c.get("coupon_percentage").getAsString()));
    }

    private JsonObject coupon(String code) {
        if (!notBlank(code)) return null;
        for (JsonObject c : list("coupons")) {
            if (c.get("code").getAsString().equalsIgnoreCase(code.trim()) && c.get("is_active").getAsBoolean()) return c;
        }
        return null;
    }

    private Http.Response deliveryPrice(Http.Request r, Matcher m, User u) throws IOException {
        double minKm = meters(r.param("min_distance"), "min_distance") / 1000.0;
        double maxKm = meters(r.param("max_distance"), "max_distance") / 1000.0;
        double min = round(pricing("delivery_base") + pricing("delivery_km_price") * minKm);
        double max = round(pricing("delivery_base") + pricing("delivery_km_price") * maxKm);
        double spread = pricing("delivery_range_percent") / 100.0;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("min_price", round(min * (1 - spread)));
        data.put("max_price", round(max * (1 + spread)));
        data.put("range_price", round((min + max) / 2));
        data.put("min_time", meters(r.param("min_time"), "min_time"));
        data.put("max_time", meters(r.param("max_time"), "max_time"));
        return ok("", data);
    }

    private Http.Response createOrder(Http.Request r, Matcher m, User u) throws IOException {
        boolean delivery = notBlank(r.param("place_id"));
        Order o = delivery ? newDelivery(r, u) : newTrip(r, u);
        orders.put(o.id, o);
        StandInServers.log("backend: " + o.type + " order " + o.id + " by user " + u.id + ", expected price " + o.expectedPrice);
        return ok("تم إرسال الطلب", orderJson(o));
    }

    private Order newTrip(Http.Request r, User u) {
        JsonObject body = r.json();
        JsonObject start = body.has("start_location") && body.get("start_location").isJsonObject() ? body.getAsJsonObject("start_location") : new JsonObject();
        JsonObject end = body.has("end_location") && body.get("end_location").isJsonObject() ? body.getAsJsonObject("end_location") : new JsonObject();
        Map<String, List<String>> errors = new LinkedHashMap<>();
        if (!hasPoint(start)) errors.put("start_location", List.of("نقطة الانطلاق مطلوبة"));
        if (!hasPoint(end)) errors.put("end_location", List.of("نقطة الوصول مطلوبة"));
        JsonObject pack = null;
        String packageId = str(body, "car_package_id");
        if (notBlank(packageId)) pack = find("car_packages", parseInt(packageId, "car_package_id"));
        if (pack == null || !pack.get("is_active").getAsBoolean()) errors.put("car_package_id", List.of("اختر نوع السيارة"));
        if (!errors.isEmpty()) throw new ApiException(422, errors.values().iterator().next().get(0), errors);
        Order o = new Order();
        o.id = ++nextId;
        o.userId = u.id;
        o.type = "trip";
        o.createdAt = now();
        o.startLat = start.get("lat").getAsDouble();
        o.startLng = start.get("lng").getAsDouble();
        o.startLocation = str(start, "location");
        o.endLat = end.get("lat").getAsDouble();
        o.endLng = end.get("lng").getAsDouble();
        o.endLocation = str(end, "location");
        o.route = routeOf(body.get("expected_route"));
        o.carPackage = pack;
        o.paymentType = payment(str(body, "payment_type"), true);
        if ("wallet".equals(o.paymentType) && u.wallet < pack.get("min_wallet").getAsDouble()) {
            throw new ApiException(422, "رصيد المحفظة أقل من الحد الأدنى", Map.of("payment_type", List.of("min_wallet")));
        }
        String couponId = str(body, "coupon_id");
        if (notBlank(couponId)) {
            // The trip screen sends the code the client typed (checked through client/coupon), not an id.
            o.coupon = couponId.trim().matches("\\d+") ? find("coupons", parseInt(couponId, "coupon_id")) : coupon(couponId);
            if (o.coupon == null || !o.coupon.get("is_active").getAsBoolean()) throw new ApiException(422, "الكوبون غير صالح", Map.of("coupon_id", List.of("invalid")));
        }
        o.minDistance = str(body, "min_expected_distance");
        o.maxDistance = str(body, "max_expected_distance");
        o.minTime = str(body, "min_expected_time");
        o.maxTime = str(body, "max_expected_time");
        double km = kilometers(o.maxDistance, o.startLat, o.startLng, o.endLat, o.endLng);
        o.kmPrice = pack.get("car_km_price").getAsDouble();
        double price = pack.get("base_price").getAsDouble() + o.kmPrice * km;
        if (o.coupon != null) price = price * (1 - Double.parseDouble(o.coupon.get("coupon_percentage").getAsString()) / 100.0);
        o.expectedPrice = round(price);
        o.tax = round(o.expectedPrice * pricing("tax_percent") / 100.0);
        return o;
    }

    private Order newDelivery(Http.Request r, User u) throws IOException {
        JsonObject place = find("places", parseInt(r.param("place_id"), "place_id"));
        Map<String, List<String>> errors = new LinkedHashMap<>();
        if (place == null) errors.put("place_id", List.of("المكان غير موجود"));
        if (!notBlank(r.param("order_details"))) errors.put("order_details", List.of("تفاصيل الطلب مطلوبة"));
        Double lat = null, lng = null;
        String location = "";
        if (r.isJson()) {
            JsonObject body = r.json();
            JsonObject point = body.has("delivery_point") && body.get("delivery_point").isJsonObject() ? body.getAsJsonObject("delivery_point") : null;
            if (point != null && hasPoint(point)) {
                lat = point.get("lat").getAsDouble();
                lng = point.get("lng").getAsDouble();
                location = str(point, "location");
            }
        } else {
            try {
                lat = Double.parseDouble(r.param("delivery_point[lat]"));
                lng = Double.parseDouble(r.param("delivery_point[lng]"));
                location = orEmpty(r.param("delivery_point[location]"));
            } catch (RuntimeException e) {
                lat = null;
            }
        }
        if (lat == null || lng == null) errors.put("delivery_point", List.of("نقطة التسليم مطلوبة"));
        if (!errors.isEmpty()) throw new ApiException(422, errors.values().iterator().next().get(0), errors);
        Order o = new Order();
        o.id = ++nextId;
        o.userId = u.id;
        o.type = "delivery";
        o.createdAt = now();
        o.place = place;
        o.startLat = place.get("lat").getAsDouble();
        o.startLng = place.get("lng").getAsDouble();
        o.startLocation = place.get("name").getAsString();
        o.endLat = lat;
        o.endLng = lng;
        o.endLocation = location;
        o.orderDetails = r.param("order_details").trim();
        o.clientComment = orEmpty(r.param("client_comment"));
        o.paymentType = payment(r.param("payment_type"), false);
        o.minDistance = orEmpty(r.param("min_expected_distance"));
        o.maxDistance = orEmpty(r.param("max_expected_distance"));
        o.minTime = orEmpty(r.param("min_expected_time"));
        o.maxTime = orEmpty(r.param("max_expected_time"));
        if (r.isJson()) {
            o.route = routeOf(r.json().get("expected_route"));
        } else {
            List<double[]> route = new ArrayList<>();
            for (int i = 0; r.param("expected_route[" + i + "][latitude]") != null; i++) {
                route.add(new double[]{Double.parseDouble(r.param("expected_route[" + i + "][latitude]")),
                        Double.parseDouble(r.param("expected_route[" + i + "][longitude]"))});
            }
            o.route = route;
            for (Http.Part p : r.parts()) {
                if (p.fileName != null && p.name != null && p.name.startsWith("order_images")) o.images.add(store("orders/" + o.id, p));
            }
        }
        double km = kilometers(o.maxDistance, o.startLat, o.startLng, o.endLat, o.endLng);
        o.kmPrice = pricing("delivery_km_price");
        o.expectedPrice = round(pricing("delivery_base") + o.kmPrice * km);
        o.tax = round(o.expectedPrice * pricing("tax_percent") / 100.0);
        if ("wallet".equals(o.paymentType) && u.wallet < o.expectedPrice) throw new ApiException(422, "رصيد المحفظة غير كاف");
        return o;
    }

    private Http.Response orders(Http.Request r, Matcher m, User u) {
        String type = r.query.getOrDefault("order_type", "trip");
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userId == u.id && o.type.equals(type) && matchesFilter(r.query.get("status"), o.status,
                    List.of("pending"), List.of("driver_accept", "driver_arrived_to_location", "driver_start"))) list.add(o);
        }
        Collections.reverse(list);
        return ok("", page(r, list, this::orderJson));
    }

    private Http.Response updateOrder(Http.Request r, Matcher m, User u) throws IOException {
        Order o = ownOrder(m, u);
        if (!"client_cancel".equals(r.param("order_status"))) throw new ApiException(422, "حالة غير مسموحة");
        if (!orderCancellable(o)) throw new ApiException(422, "لا يمكن إلغاء الطلب الآن");
        o.cancelReasonId = cancelReason(r);
        o.cancelReason = orEmpty(r.param("cancel_reason"));
        o.status = "client_cancel";
        return ok("تم إلغاء الطلب", orderJson(o));
    }

    private static boolean orderCancellable(Order o) {
        return o.status.equals("pending") || o.status.equals("driver_accept") || o.status.equals("driver_arrived_to_location");
    }

    private Http.Response rateOrder(Http.Request r, Matcher m, User u) throws IOException {
        Order o = orders.get(intParam(r, "order_id"));
        if (o == null || o.userId != u.id) throw new ApiException(404, "الطلب غير موجود");
        if (!o.status.equals("driver_finish")) throw new ApiException(422, "لا يمكن التقييم قبل انتهاء الطلب");
        if (o.clientRated) throw new ApiException(422, "تم التقييم من قبل");
        o.clientRate = rate(r.param("rate"));
        o.review = orEmpty(r.param("review"));
        o.clientRated = true;
        return ok("تم التقييم", orderJson(o));
    }

    private Map<String, Object> orderJson(Order o) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", o.id);
        out.put("order_type", o.type);
        out.put("order_status", o.status);
        out.put("order_status_trans", statusText(o.status));
        out.put("start_location", Map.of("lat", o.startLat, "lng", o.startLng, "location", o.startLocation));
        out.put("end_location", Map.of("lat", o.endLat, "lng", o.endLng, "location", o.endLocation));
        out.put("expected_route", routeJson(o.route));
        out.put("payment_type", o.paymentType);
        out.put("is_paid_by_wallet", o.paidByWallet);
        out.put("expected_order_price", o.expectedPrice);
        out.put("total_price", o.totalPrice);
        out.put("app_amount", o.appAmount);
        out.put("driver_amount", o.driverAmount);
        out.put("tax", o.tax);
        out.put("is_client_rate", o.clientRated);
        out.put("allow_to_cancel", orderCancellable(o) ? 1 : 0);
        out.put("created_at", o.createdAt);
        out.put("customer_service_number", text("customer_service_number"));
        out.put("client_comment", o.clientComment);
        out.put("min_expected_distance", o.minDistance);
        out.put("max_expected_distance", o.maxDistance);
        out.put("min_expected_time", o.minTime);
        out.put("max_expected_time", o.maxTime);
        if (o.driverAcceptTime != null) out.put("driver_accept_time", o.driverAcceptTime);
        if (o.clientRate != null) out.put("driver_rate_on_order", Map.of("rate", o.clientRate, "review", o.review));
        if (o.driverId != null) out.put("driver", driverJson(o.driverId, o.carPackage));
        if (o.coupon != null) out.put("coupon", Map.of("id", o.coupon.get("id").getAsInt(), "code", o.coupon.get("code").getAsString(),
                "coupon_percentage", o.coupon.get("coupon_percentage").getAsString()));
        if (o.carPackage != null) {
            Map<String, Object> pack = carPackageJson(o.carPackage);
            double minKm = kilometers(o.minDistance, o.startLat, o.startLng, o.endLat, o.endLng);
            double maxKm = kilometers(o.maxDistance, o.startLat, o.startLng, o.endLat, o.endLng);
            pack.put("min_price", round(o.carPackage.get("base_price").getAsDouble() + o.kmPrice * minKm));
            pack.put("max_price", round(o.carPackage.get("base_price").getAsDouble() + o.kmPrice * maxKm));
            pack.put("range_price", o.expectedPrice);
            pack.put("min_time", parseOr(o.minTime, 0));
            pack.put("max_time", parseOr(o.maxTime, 0));
            out.put("car_package", pack);
        }
        if ("delivery".equals(o.type)) {
            out.put("order_details", o.orderDetails);
            out.put("delivery_point", Map.of("lat", o.endLat, "lng", o.endLng, "location", o.endLocation));
            out.put("km_price_in_delivery", o.kmPrice);
            Map<String, Object> place = new LinkedHashMap<>();
            JsonObject p = o.place;
            place.put("id", p.get("id").getAsInt());
            place.put("name", p.get("name").getAsString());
            place.put("icon", p.get("icon").getAsString());
            place.put("lat", p.get("lat").getAsDouble());
            place.put("lng", p.get("lng").getAsDouble());
            place.put("rate", p.get("rate").getAsInt());
            place.put("google_place_id", p.get("google_place_id").getAsString());
            place.put("coupon_available", p.get("coupon_available").getAsBoolean());
            place.put("distance", round(Directions.distanceMeters(o.startLat, o.startLng, o.endLat, o.endLng) / 1000.0));
            place.put("category", categoryJson(p.get("category_id").getAsInt()));
            place.put("payment_methods", seed.get("payment_methods"));
            out.put("place", place);
            List<Map<String, Object>> images = new ArrayList<>();
            for (int i = 0; i < o.images.size(); i++) images.add(Map.of("id", i + 1, "url", o.images.get(i)));
            out.put("order_images", images);
        }
        return out;
    }

    /** The driver with his car; the car carries the package the order was made with, if any. */
    private Map<String, Object> driverJson(int driverId, JsonObject carPackage) {
        JsonObject d = driver(driverId);
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : new String[]{"id", "fullname", "phonecode", "phone", "avatar", "city_id", "city_name", "rate"}) out.put(k, d.get(k));
        double[] pos = driverPositions.get(driverId);
        out.put("lat", pos[0]);
        out.put("lng", pos[1]);
        out.put("rate", driverRate(driverId));
        JsonObject car = d.getAsJsonObject("car_data").deepCopy();
        if (carPackage != null) car.add("car_package", Http.GSON.toJsonTree(carPackageJson(carPackage)));
        out.put("car_data", car);
        return out;
    }

    private double driverRate(int driverId) {
        double sum = driver(driverId).get("rate").getAsDouble() * 10;
        int count = 10;
        for (Order o : orders.values()) {
            if (o.driverId != null && o.driverId == driverId && o.clientRate != null) {
                sum += o.clientRate;
                count++;
            }
        }
        return round(sum / count);
    }

    private Http.Response savedLocations(Http.Request r, Matcher m, User u) {
        String type = r.query.get("type");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> l : savedLocations.getOrDefault(u.id, new ArrayList<>())) {
            if (!notBlank(type) || type.equals(l.get("type"))) list.add(l);
        }
        return ok("", list);
    }

    private Http.Response addSavedLocation(Http.Request r, Matcher m, User u) throws IOException {
        Map<String, List<String>> errors = new LinkedHashMap<>();
        if (!notBlank(r.param("title"))) errors.put("title", List.of("العنوان مطلوب"));
        double lat = 0, lng = 0;
        try {
            lat = Double.parseDouble(r.param("lat"));
            lng = Double.parseDouble(r.param("lng"));
        } catch (RuntimeException e) {
            errors.put("lat", List.of("الموقع مطلوب"));
        }
        if (!errors.isEmpty()) throw new ApiException(422, errors.values().iterator().next().get(0), errors);
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("id", ++nextId);
        l.put("title", r.param("title").trim());
        l.put("lat", lat);
        l.put("lng", lng);
        l.put("location", orEmpty(r.param("location")));
        l.put("type", "saved");
        savedLocations.computeIfAbsent(u.id, k -> new ArrayList<>()).add(l);
        return ok("تم حفظ الموقع", savedLocations.get(u.id));
    }

    // ---------------------------------------------------------------- notifications

    private Http.Response notifications(Http.Request r, Matcher m, User u) {
        List<Notification> list = new ArrayList<>();
        int unread = 0;
        for (Notification n : notifications) {
            if (n.userId != u.id) continue;
            list.add(n);
            if (n.readAt == null) unread++;
        }
        Collections.reverse(list);
        Map<String, Object> paged = page(r, list, this::notificationJson);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("unreadnotifications_count", unread);
        data.put("notifications", paged.get("data"));
        paged.put("data", data);
        return ok("", paged);
    }

    private Http.Response showNotification(Http.Request r, Matcher m, User u) {
        for (Notification n : notifications) {
            if (n.userId == u.id && n.id.equals(m.group(1))) {
                if (n.readAt == null) n.readAt = now();
                return ok("", notificationJson(n));
            }
        }
        throw new ApiException(404, "الإشعار غير موجود");
    }

    private Map<String, Object> notificationJson(Notification n) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", n.id);
        out.put("title", n.title);
        out.put("body", n.body);
        out.put("notify_type", n.notifyType);
        if (n.order != null) out.put("order", n.order);
        if (n.reservation != null) out.put("reservation", n.reservation);
        if (n.chat != null) out.put("chat", n.chat);
        out.put("created_at", n.createdAt);
        if (n.readAt != null) out.put("read_at", n.readAt);
        out.put("image", base + "media/notifications/" + n.notifyType + ".png");
        return out;
    }

    private Notification notify(int userId, String title, String body, String type) {
        Notification n = new Notification();
        n.userId = userId;
        n.title = title;
        n.body = body;
        n.notifyType = type;
        n.createdAt = now();
        notifications.add(n);
        return n;
    }

    private static Map<String, String> pushBase(Notification n) {
        Map<String, String> push = new LinkedHashMap<>();
        push.put("notify_type", n.notifyType);
        push.put("title", n.title);
        push.put("body", n.body);
        return push;
    }

    private void addPush(int userId, Map<String, String> push) {
        User u = users.get(userId);
        if (u != null && u.deviceToken != null) push.put("to", u.deviceToken);
        pushes.computeIfAbsent(userId, k -> new ArrayList<>()).add(push);
        StandInServers.log("backend: push to user " + userId + ": " + push);
    }

    private void move(Order o, String to, String... from) {
        if (!List.of(from).contains(o.status)) throw new IllegalStateException("order " + o.id + " is " + o.status + ", not " + List.of(from));
        o.status = to;
        Notification n = notify(o.userId, "trip".equals(o.type) ? "تحديث الرحلة" : "تحديث الطلب", "طلب رقم " + o.id + ": " + statusText(to), "order");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("order_id", o.id);
        order.put("client_id", o.userId);
        order.put("driver_id", o.driverId == null ? 0 : o.driverId);
        order.put("order_type", o.type);
        order.put("order_status", to);
        n.order = order;
        Map<String, String> push = pushBase(n);
        push.put("order_type", o.type);
        push.put("order_status", to);
        push.put("order_id", String.valueOf(o.id));
        addPush(o.userId, push);
    }

    private void moveRoom(RoomReservation res, String to, String... from) {
        if (!List.of(from).contains(res.status)) throw new IllegalStateException("room reservation " + res.id + " is " + res.status);
        res.status = to;
        Notification n = notify(res.userId, "تحديث الحجز", "حجز رقم " + res.id + ": " + statusText(to), "reservation");
        n.reservation = Map.of("reservation_id", res.id, "status", to, "status_trans", statusText(to), "type", "room_reservation");
        Map<String, String> push = pushBase(n);
        push.put("type", "room_reservation");
        push.put("room_reservation_id", String.valueOf(res.id));
        addPush(res.userId, push);
    }

    private void moveBike(BikeReservation res, String to, boolean byShop, String... from) {
        if (!List.of(from).contains(res.status)) throw new IllegalStateException("bike reservation " + res.id + " is " + res.status);
        res.status = to;
        if (!byShop) return;
        Notification n = notify(res.userId, "تحديث الحجز", "حجز رقم " + res.id + ": " + statusText(to), "reservation");
        n.reservation = Map.of("reservation_id", res.id, "status", to, "status_trans", statusText(to), "type", "bike_reservation");
        Map<String, String> push = pushBase(n);
        push.put("type", "bike_reservation");
        push.put("bike_reservation_id", String.valueOf(res.id));
        addPush(res.userId, push);
    }

    // ---------------------------------------------------------------- chat

    private Http.Response conversation(Http.Request r, Matcher m, User u) {
        Order o = orders.get(Integer.parseInt(m.group(1)));
        if (o == null || o.userId != u.id) throw new ApiException(404, "الطلب غير موجود");
        int other = Integer.parseInt(m.group(2));
        if (o.driverId == null || o.driverId != other) throw new ApiException(422, "لا يمكن المحادثة مع هذا المستخدم");
        Chat c = chatFor(o, other);
        for (Message msg : c.messages) if (msg.receiverId == u.id && msg.readAt == null) msg.readAt = now();
        List<Message> list = new ArrayList<>(c.messages);
        Collections.reverse(list);
        Map<String, Object> body = page(r, list, msg -> messageJson(msg, u.id));
        Map<String, Object> out = result(200, "success", "");
        out.put("chat_id", c.id);
        out.putAll(body);
        return Http.Response.json(200, out);
    }

    private Http.Response sendMessage(Http.Request r, Matcher m, User u) throws IOException {
        Order o = orders.get(intParam(r, "order_id"));
        if (o == null || o.userId != u.id) throw new ApiException(404, "الطلب غير موجود");
        int receiver = intParam(r, "receiver_id");
        if (o.driverId == null || o.driverId != receiver) throw new ApiException(422, "لا يمكن المحادثة مع هذا المستخدم");
        String type = orEmpty(r.param("message_type"));
        String body;
        switch (type) {
            case "text":
            case "location":
                body = r.query.get("message");
                if (!notBlank(body)) throw new ApiException(422, "الرسالة مطلوبة", Map.of("message", List.of("required")));
                break;
            case "image":
            case "sound":
                Http.Part file = null;
                for (Http.Part p : r.parts()) if ("message".equals(p.name) && p.fileName != null) file = p;
                if (file == null || file.bytes.length == 0) throw new ApiException(422, "الملف مطلوب", Map.of("message", List.of("required")));
                body = store("chats/" + o.id, file);
                break;
            default:
                throw new ApiException(422, "نوع الرسالة غير معروف", Map.of("message_type", List.of("invalid")));
        }
        Chat c = chatFor(o, receiver);
        Message msg = addMessage(c, u.id, receiver, type, body);
        Map<String, Object> out = result(200, "success", "تم الإرسال");
        out.put("chat_id", c.id);
        out.put("data", messageJson(msg, u.id));
        return Http.Response.json(200, out);
    }

    private Chat chatFor(Order o, int otherId) {
        for (Chat c : chats.values()) if (c.orderId == o.id && c.otherId == otherId) return c;
        Chat c = new Chat();
        c.id = ++nextId;
        c.orderId = o.id;
        c.clientId = o.userId;
        c.otherId = otherId;
        chats.put(c.id, c);
        return c;
    }

    private Message addMessage(Chat c, int senderId, int receiverId, String type, String body) {
        Message msg = new Message();
        msg.id = ++nextId;
        msg.chatId = c.id;
        msg.orderId = c.orderId;
        msg.senderId = senderId;
        msg.receiverId = receiverId;
        msg.type = type;
        msg.body = body;
        msg.createdAt = now();
        c.messages.add(msg);
        if (socket != null) socket.broadcast(CHAT_CHANNEL + c.id, "NewMessage", messageJson(msg, senderId));
        return msg;
    }

    private Map<String, Object> messageJson(Message msg, int viewerId) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("message_id", msg.id);
        out.put("chat_id", msg.chatId);
        out.put("order_id", msg.orderId);
        out.put("message", msg.body);
        out.put("message_type", msg.type);
        out.put("message_sender", msg.senderId);
        out.put("message_position", msg.senderId == viewerId ? "right" : "left");
        out.put("created_at", msg.createdAt);
        if (msg.readAt != null) out.put("read_at", msg.readAt);
        out.put("sender_data", personJson(msg.senderId));
        out.put("receiver_data", personJson(msg.receiverId));
        return out;
    }

    private Map<String, Object> personJson(int id) {
        Map<String, Object> out = new LinkedHashMap<>();
        User u = users.get(id);
        out.put("id", id);
        if (u != null) {
            out.put("fullname", u.fullname);
            out.put("phone", u.phone);
            out.put("image", u.image == null ? base + "media/users/default.png" : u.image);
        } else {
            JsonObject d = driver(id);
            out.put("fullname", d.get("fullname").getAsString());
            out.put("phone", d.get("phone").getAsString());
            out.put("image", d.get("avatar").getAsString());
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private Map<String, Object> userJson(User u, String token) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", u.id);
        out.put("user_id", u.id);
        out.put("fullname", u.fullname);
        out.put("phonecode", "+" + u.phonecode); // as the app sends it: the country key, "+966"
        out.put("phone", u.phone);
        JsonObject city = u.cityId == null ? null : city(u.cityId);
        if (city != null) out.put("city", Map.of("id", city.get("id").getAsString(), "name", city.get("name").getAsString()));
        out.put("image", u.image == null ? base + "media/users/default.png" : u.image);
        out.put("is_active", u.active);
        out.put("is_ban", false);
        if (u.lat != null) out.put("lat", u.lat);
        if (u.lng != null) out.put("lng", u.lng);
        if (u.location != null) out.put("location", u.location);
        out.put("register_complete_step", u.active ? 2 : 1);
        if (token != null) out.put("token", token);
        int unread = 0;
        for (Notification n : notifications) if (n.userId == u.id && n.readAt == null) unread++;
        out.put("unread_notifications", unread);
        out.put("user_type", "client");
        out.put("wallet", u.wallet);
        out.put("points", u.points);
        out.put("gender", u.gender);
        return out;
    }

    private void makeCode(User u) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(phoneKey(u.phonecode, u.phone), code);
        StandInServers.log("backend: one-time code for +" + u.phonecode + " " + u.phone + " is " + code);
    }

    private String issueToken(User u) {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        tokens.put(sb.toString(), u.id);
        return sb.toString();
    }

    private User userOf(String authorization) {
        String token = bearer(authorization);
        if (token == null) return null;
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    private static String bearer(String authorization) {
        if (authorization == null) return null;
        String a = authorization.trim();
        if (a.length() < 8 || !a.substring(0, 7).equalsIgnoreCase("Bearer ")) return null;
        return a.substring(7).trim();
    }

    private User userByPhoneParams(String phonecode, String phone) {
        if (!notBlank(phone)) throw new ApiException(422, "رقم الجوال مطلوب", Map.of("phone", List.of("رقم الجوال مطلوب")));
        String key = phoneKey(phonecode, phone);
        for (User u : users.values()) if (phoneKey(u.phonecode, u.phone).equals(key)) return u;
        return null;
    }

    private User findByPhone(String phone) {
        String p = digits(phone);
        for (User u : users.values()) if (u.phone.equals(p) || (u.phonecode + u.phone).equals(p)) return u;
        return null;
    }

    private static String phoneKey(String phonecode, String phone) {
        return digits(phonecode == null ? "" : phonecode) + ":" + digits(phone);
    }

    /** The digits of a number with a leading "+", "00" or trunk "0" dropped. */
    private static String digits(String s) {
        String d = s == null ? "" : s.replaceAll("[^0-9]", "");
        while (d.startsWith("0")) d = d.substring(1);
        return d;
    }

    private String store(String folder, Http.Part p) {
        String name = p.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/media/uploads/" + folder + "/" + (++nextId) + "-" + name;
        uploads.put(path, new Upload(p.contentType, p.bytes));
        return base + path.substring(1);
    }

    private <T> Map<String, Object> page(Http.Request r, List<T> items, Function<T, Object> json) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(r.query.getOrDefault("page", "1")));
        } catch (NumberFormatException ignored) {
            page = 1;
        }
        int total = items.size();
        int last = Math.max(1, (total + PER_PAGE - 1) / PER_PAGE);
        int from = (page - 1) * PER_PAGE;
        List<Object> data = new ArrayList<>();
        for (int i = from; i < Math.min(total, from + PER_PAGE); i++) data.add(json.apply(items.get(i)));
        String path = base + "api/" + r.path.replaceFirst("^/api/", "");
        Map<String, Object> links = new LinkedHashMap<>();
        links.put("first", path + "?page=1");
        links.put("last", path + "?page=" + last);
        if (page > 1) links.put("prev", path + "?page=" + (page - 1));
        if (page < last) links.put("next", path + "?page=" + (page + 1));
        List<Map<String, Object>> metaLinks = new ArrayList<>();
        for (int i = 1; i <= last; i++) metaLinks.add(Map.of("active", i == page, "label", String.valueOf(i), "url", path + "?page=" + i));
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("current_page", page);
        meta.put("from", data.isEmpty() ? 0 : from + 1);
        meta.put("last_page", last);
        meta.put("links", metaLinks);
        meta.put("path", path);
        meta.put("per_page", PER_PAGE);
        meta.put("to", data.isEmpty() ? 0 : from + data.size());
        meta.put("total", total);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", data);
        out.put("links", links);
        out.put("meta", meta);
        return out;
    }

    private static boolean matchesFilter(String filter, String status, List<String> pending, List<String> current) {
        if (filter == null || filter.isEmpty()) return true;
        switch (filter) {
            case "pending":
                return pending.contains(status);
            case "current":
                return current.contains(status);
            case "finished":
                return !pending.contains(status) && !current.contains(status);
            default:
                return status.equals(filter);
        }
    }

    private static Map<String, Object> result(int code, String status, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("status", status);
        out.put("message", message);
        return out;
    }

    private static Http.Response ok(String message, Object data) {
        Map<String, Object> out = result(200, "success", message);
        if (data instanceof Map && ((Map<?, ?>) data).containsKey("meta") && ((Map<?, ?>) data).containsKey("data")) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) out.put(e.getKey().toString(), e.getValue());
        } else if (data != null) {
            out.put("data", data);
        }
        return Http.Response.json(200, out);
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String name, int id) {
        for (JsonObject o : list(name)) if (o.get("id").getAsInt() == id) return o;
        return null;
    }

    private JsonObject city(String id) {
        for (JsonObject c : list("cities")) if (c.get("id").getAsString().equals(id.trim())) return c;
        return null;
    }

    private JsonObject room(int id) {
        JsonObject room = find("rooms", id);
        if (room == null) throw new ApiException(404, "الغرفة غير موجودة");
        return room;
    }

    private JsonObject bike(int id) {
        JsonObject bike = find("bikes", id);
        if (bike == null) throw new ApiException(404, "الدراجة غير موجودة");
        return bike;
    }

    private JsonObject station(int id) {
        JsonObject s = find("stations", id);
        if (s == null) throw new ApiException(404, "المحطة غير موجودة");
        return s;
    }

    private JsonObject driver(int id) {
        JsonObject d = find("drivers", id);
        if (d == null) throw new IllegalArgumentException("no driver " + id);
        return d;
    }

    private Order order(int id) {
        Order o = orders.get(id);
        if (o == null) throw new IllegalArgumentException("no order " + id);
        return o;
    }

    private RoomReservation roomReservation(int id) {
        RoomReservation r = roomReservations.get(id);
        if (r == null) throw new IllegalArgumentException("no room reservation " + id);
        return r;
    }

    private BikeReservation bikeReservation(int id) {
        BikeReservation r = bikeReservations.get(id);
        if (r == null) throw new IllegalArgumentException("no bike reservation " + id);
        return r;
    }

    private Order ownOrder(Matcher m, User u) {
        Order o = orders.get(Integer.parseInt(m.group(1)));
        if (o == null || o.userId != u.id) throw new ApiException(404, "الطلب غير موجود");
        return o;
    }

    private RoomReservation ownRoom(Matcher m, User u) {
        RoomReservation r = roomReservations.get(Integer.parseInt(m.group(1)));
        if (r == null || r.userId != u.id) throw new ApiException(404, "الحجز غير موجود");
        return r;
    }

    private BikeReservation ownBike(Matcher m, User u) {
        BikeReservation r = bikeReservations.get(Integer.parseInt(m.group(1)));
        if (r == null || r.userId != u.id) throw new ApiException(404, "الحجز غير موجود");
        return r;
    }

    private List<Map<String, Object>> reviews(String target, int id) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject rv : list("reviews")) {
            if (!rv.get("target").getAsString().equals(target) || rv.get("target_id").getAsInt() != id) continue;
            int userId = rv.get("user_id").getAsInt();
            Map<String, Object> user = new LinkedHashMap<>();
            JsonObject reviewer = find("reviewers", userId);
            User u = users.get(userId);
            user.put("id", userId);
            user.put("fullname", reviewer != null ? reviewer.get("fullname").getAsString() : (u == null ? "" : u.fullname));
            user.put("phone", reviewer != null ? reviewer.get("phone").getAsString() : (u == null ? "" : u.phone));
            user.put("image", reviewer != null ? reviewer.get("image").getAsString() : base + "media/users/default.png");
            user.put("rate", rv.get("rate").getAsInt());
            Map<String, Object> rate = new LinkedHashMap<>();
            rate.put("rate", rv.get("rate").getAsInt());
            rate.put("review", rv.get("review").getAsString());
            rate.put("user", user);
            out.add(rate);
        }
        Collections.reverse(out);
        return out;
    }

    private String statusText(String status) {
        JsonElement e = seed.getAsJsonObject("status_texts").get(status);
        return e == null ? status : e.getAsString();
    }

    private String text(String name) {
        return seed.getAsJsonObject("texts").get(name).getAsString();
    }

    private double pricing(String name) {
        return seed.getAsJsonObject("pricing").get(name).getAsDouble();
    }

    private static boolean hasPoint(JsonObject p) {
        return p.has("lat") && p.has("lng") && !p.get("lat").isJsonNull() && !p.get("lng").isJsonNull()
                && (p.get("lat").getAsDouble() != 0.0 || p.get("lng").getAsDouble() != 0.0);
    }

    private static List<double[]> routeOf(JsonElement e) {
        List<double[]> route = new ArrayList<>();
        if (e == null || !e.isJsonArray()) return route;
        for (JsonElement p : e.getAsJsonArray()) {
            JsonObject o = p.getAsJsonObject();
            JsonElement lat = o.has("latitude") ? o.get("latitude") : o.get("lat");
            JsonElement lng = o.has("longitude") ? o.get("longitude") : o.get("lng");
            if (lat != null && lng != null) route.add(new double[]{lat.getAsDouble(), lng.getAsDouble()});
        }
        return route;
    }

    private static List<Map<String, Object>> routeJson(List<double[]> route) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (double[] p : route) out.add(Map.of("lat", p[0], "lng", p[1]));
        return out;
    }

    /** Kilometers from a distance in meters the app sent, else the straight line between the points. */
    private static double kilometers(String meters, double lat1, double lng1, double lat2, double lng2) {
        try {
            double m = Double.parseDouble(meters.trim());
            if (m >= 0) return m / 1000.0;
        } catch (RuntimeException ignored) {
            // fall through to the straight line
        }
        return Directions.distanceMeters(lat1, lng1, lat2, lng2) / 1000.0;
    }

    private static double meters(String value, String name) {
        try {
            double v = Double.parseDouble(value.trim());
            if (v < 0) throw new NumberFormatException();
            return v;
        } catch (RuntimeException e) {
            throw new ApiException(422, name + " غير صحيح", Map.of(name, List.of("invalid")));
        }
    }

    private static double number(String value, String name) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            throw new ApiException(422, name + " مطلوب", Map.of(name, List.of("required")));
        }
    }

    private static double parseOr(String value, double fallback) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static int parseInt(String value, String name) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            throw new ApiException(422, name + " غير صحيح", Map.of(name, List.of("invalid")));
        }
    }

    private static int intParam(Http.Request r, String name) throws IOException {
        String v = r.param(name);
        if (!notBlank(v)) throw new ApiException(422, name + " مطلوب", Map.of(name, List.of("required")));
        return parseInt(v, name);
    }

    private Integer cancelReason(Http.Request r) throws IOException {
        String id = r.param("cancel_reason_id");
        if (!notBlank(id)) return null;
        int value = parseInt(id, "cancel_reason_id");
        if (find("cancel_reasons", value) == null) throw new ApiException(422, "سبب الإلغاء غير موجود", Map.of("cancel_reason_id", List.of("invalid")));
        return value;
    }

    private static double rate(String value) {
        double rate;
        try {
            rate = Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            rate = -1;
        }
        if (rate <= 0 || rate > 5) throw new ApiException(422, "التقييم بين 1 و 5", Map.of("rate", List.of("between 0 and 5")));
        return rate;
    }

    private static String payment(String value, boolean credit) {
        String v = orEmpty(value).trim();
        if (v.isEmpty()) return "cash";
        if (v.equals("cash") || v.equals("wallet") || (credit && v.equals("credit"))) return v;
        throw new ApiException(422, "طريقة الدفع غير معروفة", Map.of("payment_type", List.of("invalid")));
    }

    private static LocalDate date(String value, String name) {
        try {
            return LocalDate.parse(orEmpty(value).trim());
        } catch (DateTimeParseException e) {
            throw new ApiException(422, name + " مطلوب", Map.of(name, List.of("yyyy-MM-dd")));
        }
    }

    private static LocalDateTime dateTime(String date, String time, String name) {
        LocalDate d = date(date, name + "_date");
        try {
            return d.atTime(LocalTime.parse(orEmpty(time).trim(), DateTimeFormatter.ofPattern("H:mm[:ss]", Locale.US)));
        } catch (DateTimeParseException e) {
            throw new ApiException(422, name + "_time مطلوب", Map.of(name + "_time", List.of("HH:mm")));
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static boolean notBlank(String s) {
        return s != null && !s.trim().isEmpty();
    }

    private static double round(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    private static double bearing(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dl = Math.toRadians(lng2 - lng1);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }
}
