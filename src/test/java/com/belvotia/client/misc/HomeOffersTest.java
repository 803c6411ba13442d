/*
 * Tests the home tab's offers row against the backend with a signed-in client. When the backend
 * has offers, the row shows them and the app stores them in its Room database. When an admin
 * removes the sliders, the row is hidden.
 */
package com.belvotia.client.misc;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.app.Constant;
import com.belvotia.client.db.AppDatabase;
import com.belvotia.client.models.others.SliderResponse;
import com.belvotia.client.ui.main.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServers;

/** The home tab shows the offers of the slider, kept in the app's database. */
@RunWith(RobolectricTestRunner.class)
public class HomeOffersTest {

    @Before
    public void setUp() {
        StandInServers.start();
        StandInServers.backend().reset();
        AppRun.signIn();
    }

    private static MainActivity openHome() {
        return AppRun.start(MainActivity.class, new Intent(AppRun.context(), MainActivity.class));
    }

    @Test
    public void showsTheOffersAndKeepsThemInTheDatabase() {
        MainActivity main = openHome();
        RecyclerView offers = main.findViewById(R.id.rvOffers);
        // The reset backend serves two offers, so the wait ends once both rows are bound.
        AppRun.waitUntil("the offers", () -> MiscApi.count(offers) == 2);
        assertEquals(View.VISIBLE, offers.getVisibility());
        String first = ((TextView) AppRun.row(offers, 0).findViewById(R.id.offerTitle)).getText().toString();

        // Opens a separate Room instance on the app's database name to read what the app stored.
        AppDatabase db = Room.databaseBuilder(AppRun.context(), AppDatabase.class, Constant.DB.DATABASE_NAME).build();
        List<SliderResponse.ClientSliderOffer> stored = new ArrayList<>();
        // The observer replaces the list each time the stored offers change, so the wait sees the
        // latest set.
        db.getDao().getAllClientOffers().observeForever(list -> {
            stored.clear();
            stored.addAll(list);
        });
        AppRun.waitUntil("the stored offers", () -> stored.size() == 2);
        // The first stored offer has the same name the first row shows as its title, so the row
        // and the database agree.
        assertEquals(first, stored.get(0).getName());
        // Closes only this test's instance of the database.
        db.close();
    }

    @Test
    public void hidesTheRowWhenThereIsNoOffer() {
        // Sliders are removed before the screen opens, so its first load finds no offer and hides
        // the row.
        StandInServers.backend().adminRemoveSliders();
        MainActivity main = openHome();
        AppRun.waitUntil("the row hidden", () -> main.findViewById(R.id.rvOffers).getVisibility() == View.GONE);
    }
}
