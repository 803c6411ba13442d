/*
 * Stand-in for the directions service the app asks for routes (json?mode&origin=lat,lng&destination=lat,lng&key).
 * It computes a route from the two points: the great-circle distance in meters, a duration at an
 * assumed speed, and an encoded polyline (standard polyline encoding) of a few points between them.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers a directions request with one straight-line route rather than a road route: handle
 * checks the path and both lat,lng points, and route builds a single leg and step from the
 * haversine distance, a time at SPEED_MPS and a polyline of five evenly spaced points.
 */
final class Directions {

    /** Assumed average speed on the road, in meters per second (40 km/h). */
    static final double SPEED_MPS = 40000.0 / 3600.0;
    private static final int SEGMENTS = 4;

    Http.Response handle(Http.Request request) {
        Map<String, Object> body = new LinkedHashMap<>();
        // Only numeric lat,lng pairs are accepted, and the key and mode parameters are never read,
        // unlike the real service, which also takes place names and honours the requested mode.
        double[] origin = parsePoint(request.query.get("origin"));
        double[] destination = parsePoint(request.query.get("destination"));
        if (!request.path.endsWith("/json") || origin == null || destination == null) {
            body.put("status", "INVALID_REQUEST");
            body.put("routes", new ArrayList<>());
            body.put("error_message", "origin and destination must be lat,lng");
            return Http.Response.json(200, body);
        }
        body.put("status", "OK");
        body.put("routes", List.of(route(origin, destination)));
        return Http.Response.json(200, body);
    }

    static Map<String, Object> route(double[] origin, double[] destination) {
        long meters = Math.round(distanceMeters(origin[0], origin[1], destination[0], destination[1]));
        long seconds = Math.round(meters / SPEED_MPS);
        List<double[]> points = new ArrayList<>();
        for (int i = 0; i <= SEGMENTS; i++) {
            double f = (double) i / SEGMENTS;
            points.add(new double[]{origin[0] + (destination[0] - origin[0]) * f, origin[1] + (destination[1] - origin[1]) * f});
        }
        String polyline = encode(points);

        Map<String, Object> leg = new LinkedHashMap<>();
        leg.put("distance", Map.of("text", distanceText(meters), "value", meters));
        leg.put("duration", Map.of("text", durationText(seconds), "value", seconds));
        leg.put("start_address", String.format(Locale.US, "%.6f,%.6f", origin[0], origin[1]));
        leg.put("end_address", String.format(Locale.US, "%.6f,%.6f", destination[0], destination[1]));
        leg.put("start_location", latLng(origin));
        leg.put("end_location", latLng(destination));
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("distance", leg.get("distance"));
        step.put("duration", leg.get("duration"));
        step.put("start_location", latLng(origin));
        step.put("end_location", latLng(destination));
        step.put("polyline", Map.of("points", polyline));
        // Always DRIVING in this stub, whatever mode the request named.
        step.put("travel_mode", "DRIVING");
        leg.put("steps", List.of(step));

        Map<String, Object> route = new LinkedHashMap<>();
        route.put("summary", "");
        route.put("bounds", Map.of(
                "northeast", latLng(new double[]{Math.max(origin[0], destination[0]), Math.max(origin[1], destination[1])}),
                "southwest", latLng(new double[]{Math.min(origin[0], destination[0]), Math.min(origin[1], destination[1])})));
        route.put("legs", List.of(leg));
        route.put("overview_polyline", Map.of("points", polyline));
        return route;
    }

    static double[] parsePoint(String text) {
        if (text == null) return null;
        String[] parts = text.split(",");
        if (parts.length != 2) return null;
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) return null;
            return new double[]{lat, lng};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle (haversine) distance on a sphere of the earth's mean radius. */
    static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371008.8;
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = Math.toRadians(lat2 - lat1), dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Standard polyline encoding: 1e5-scaled deltas, zig-zag signed, 5-bit chunks offset by 63. */
    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long prevLat = 0, prevLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encodeValue(lat - prevLat, out);
            encodeValue(lng - prevLng, out);
            prevLat = lat;
            prevLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : (value << 1);
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    private static Map<String, Object> latLng(double[] p) {
        return Map.of("lat", p[0], "lng", p[1]);
    }

    private static String distanceText(long meters) {
        return meters < 1000 ? meters + " m" : String.format(Locale.US, "%.1f km", meters / 1000.0);
    }

    private static String durationText(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        return minutes < 60 ? minutes + " mins" : (minutes / 60) + " hours " + (minutes % 60) + " mins";
    }
}
