package com.belvotia.client.misc;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.time.LocalDate;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Orders made the way the other screens make them (their API calls), for the my-orders and chat tests. */
final class MiscApi {
    private MiscApi() {}

    static int createTrip() {
        return id(post("client/orders", "{\"start_location\":{\"lat\":24.774,\"lng\":46.738,\"location\":\"start\"},"
                + "\"end_location\":{\"lat\":24.711,\"lng\":46.674,\"location\":\"end\"},\"car_package_id\":1,"
                + "\"payment_type\":\"cash\",\"min_expected_distance\":\"8000\",\"max_expected_distance\":\"9000\","
                + "\"min_expected_time\":\"900\",\"max_expected_time\":\"1200\"}"));
    }

    static int createDelivery() {
        return id(post("client/orders", "{\"place_id\":1,\"order_details\":\"two coffees\",\"payment_type\":\"cash\","
                + "\"delivery_point\":{\"lat\":24.711,\"lng\":46.674,\"location\":\"home\"},\"max_expected_distance\":\"9000\"}"));
    }

    static int reserveRoom() {
        LocalDate day = LocalDate.now().plusDays(1);
        return id(post("client/room_reservations", "{\"room_id\":1,\"entry_date\":\"" + day + "\",\"exist_date\":\""
                + day.plusDays(2) + "\",\"payment_type\":\"cash\"}"));
    }

    static int reserveBike() {
        LocalDate day = LocalDate.now().plusDays(1);
        return id(post("client/bike_reservations", "{\"bike_id\":1,\"start_station_id\":1,\"end_station_id\":2,\"start_date\":\""
                + day + "\",\"start_time\":\"10:00\",\"end_date\":\"" + day + "\",\"end_time\":\"12:00\",\"payment_type\":\"cash\"}"));
    }

    private static int id(String body) {
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("id").getAsInt();
    }

    static String post(String path, String json) {
        Request request = new Request.Builder()
                .url(AppRun.context().getString(R.string.api_base_url) + path)
                .header("authorization", AppRun.prefs().getAuthToken())
                .post(RequestBody.create(json, MediaType.get("application/json")))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) throw new AssertionError(path + " answered " + response.code() + " " + body);
            return body;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the list out as a screen would, so that its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The row at a position, scrolled to and laid out as a person would see it. */
    static View row(RecyclerView list, int position) {
        laidOut(list).scrollToPosition(position);
        RecyclerView.ViewHolder holder = laidOut(list).findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + count(list));
        return holder.itemView;
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    static String toastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        for (int id : new int[]{R.id.tvToastMessage, R.id.tvToastMessage2, R.id.tvToastMessage3}) {
            View text = toast.getView().findViewById(id);
            if (text instanceof android.widget.TextView) return ((android.widget.TextView) text).getText().toString();
        }
        return null;
    }

    /** Pulls the list down as a person does: the layout's refresh listener runs. */
    static void pullToRefresh(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) {
        try {
            java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
