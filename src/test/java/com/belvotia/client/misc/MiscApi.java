/*
 * Creates orders and reservations through the client API endpoints that the app's screens call,
 * and returns each new record's id. Each of the four creators posts a fixed JSON body with
 * AppRun.post and hands the response text to id, which reads data.id. Two more helpers are shared
 * by the list tests: one runs a SwipeRefreshLayout's refresh listener directly, and one counts a
 * RecyclerView's rows.
 */
package com.belvotia.client.misc;

import androidx.recyclerview.widget.RecyclerView;
import com.belvotia.client.AppRun;
import com.google.gson.JsonParser;
import java.time.LocalDate;

/** Orders made the way the other screens make them (their API calls), for the my-orders and chat tests. */
final class MiscApi {
    private MiscApi() {}

    static int createTrip() {
        return id(AppRun.post("client/orders", "{\"start_location\":{\"lat\":24.774,\"lng\":46.738,\"location\":\"start\"},"
                + "\"end_location\":{\"lat\":24.711,\"lng\":46.674,\"location\":\"end\"},\"car_package_id\":1,"
                + "\"payment_type\":\"cash\",\"min_expected_distance\":\"8000\",\"max_expected_distance\":\"9000\","
                + "\"min_expected_time\":\"900\",\"max_expected_time\":\"1200\"}"));
    }

    static int createDelivery() {
        return id(AppRun.post("client/orders", "{\"place_id\":1,\"order_details\":\"two coffees\",\"payment_type\":\"cash\","
                + "\"delivery_point\":{\"lat\":24.711,\"lng\":46.674,\"location\":\"home\"},\"max_expected_distance\":\"9000\"}"));
    }

    /**
     * The room is booked from tomorrow for two nights, so the entry date never falls on today or
     * earlier; LocalDate.toString writes both dates in ISO form.
     */
    static int reserveRoom() {
        LocalDate day = LocalDate.now().plusDays(1);
        return id(AppRun.post("client/room_reservations", "{\"room_id\":1,\"entry_date\":\"" + day + "\",\"exist_date\":\""
                + day.plusDays(2) + "\",\"payment_type\":\"cash\"}"));
    }

    /**
     * The bike is booked for tomorrow from 10:00 to 12:00, so the start and the end fall on the
     * same day.
     */
    static int reserveBike() {
        LocalDate day = LocalDate.now().plusDays(1);
        return id(AppRun.post("client/bike_reservations", "{\"bike_id\":1,\"start_station_id\":1,\"end_station_id\":2,\"start_date\":\""
                + day + "\",\"start_time\":\"10:00\",\"end_date\":\"" + day + "\",\"end_time\":\"12:00\",\"payment_type\":\"cash\"}"));
    }

    /**
     * Expects a response shaped like {"data":{"id":...}}; if the data object or the id is missing,
     * the call chain throws and the calling test fails.
     */
    private static int id(String body) {
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("id").getAsInt();
    }

    /** Pulls the list down as a person does: the layout's refresh listener runs. */
    static void pullToRefresh(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) {
        try {
            // Reads the private mListener field by reflection so that onRefresh runs without a
            // swipe gesture; if the field is absent, NoSuchFieldException becomes an
            // AssertionError.
            java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static int count(RecyclerView list) {
        // An adapter that is not yet set counts as zero rows, so waits can poll before the first
        // load attaches one.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
