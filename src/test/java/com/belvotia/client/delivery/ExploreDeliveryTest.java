package com.belvotia.client.delivery;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.belvotia.client.AppRun;
import com.belvotia.client.R;
import com.belvotia.client.ui.main.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class ExploreDeliveryTest {
    @Before
    public void setUp() {
        StandInServers.start();
        StandInServers.backend().reset();
        AppRun.signIn();
        shadowOf((Application) AppRun.context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void explore() {
        MainActivity main = AppRun.start(MainActivity.class, null);
        main.findViewById(R.id.layoutOrdersDelivering).performClick();
        Activity select = AppRun.startNext(main);
        System.out.println("[x] " + select.getClass().getSimpleName());
        RecyclerView places = select.findViewById(R.id.rvPlaces);
        AppRun.waitUntil("places", () -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0);
        System.out.println("[x] texts " + AppRun.visibleTexts(select));
        System.out.println("[x] loc " + AppRun.prefs().getLocation());
        Intent i;
        while ((i = shadowOf(select).peekNextStartedActivity()) != null && i.getComponent() == null) {
            System.out.println("[x] started " + shadowOf(select).getNextStartedActivity());
        }
        places.measure(0, 0); places.layout(0, 0, 1000, 2000);
        places.getChildAt(0).performClick();
        Activity profile = AppRun.startNext(select);
        AppRun.waitUntil("details", () -> profile.findViewById(R.id.loadingContainerPlaceDetails).getVisibility() != 0);
        System.out.println("[x] texts " + AppRun.visibleTexts(profile));
        profile.findViewById(R.id.btnSelectReciveLocation).performClick();
        System.out.println("[x] toast " + ShadowToast.getTextOfLatestToast() + " err " + ((EditText) profile.findViewById(R.id.et_order_details)).getError());
        profile.findViewById(R.id.tvShowTimes).performClick();
        AppRun.runFor(500);
        System.out.println("[x] frags " + ((androidx.fragment.app.FragmentActivity) profile).getSupportFragmentManager().getFragments());
        profile.findViewById(R.id.layoutChangePayementType).performClick();
        System.out.println("[x] dialog " + ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.cvTripPaymentWallet).performClick();
        System.out.println("[x] texts " + AppRun.visibleTexts(profile));
        ((EditText) profile.findViewById(R.id.et_order_details)).setText("two burgers");
        profile.findViewById(R.id.btnSelectReciveLocation).performClick();
        Activity receive = AppRun.startNext(profile);
        AppRun.runFor(500);
        AppRun.waitUntil("confirm enabled", () -> receive.findViewById(R.id.btnConfirmLocation).isEnabled());
        System.out.println("[x] texts " + AppRun.visibleTexts(receive));
        ((EditText) receive.findViewById(R.id.etNote)).setText("ring twice");
        receive.findViewById(R.id.btnConfirmLocation).performClick();
        AppRun.waitUntil("confirm screen", () -> shadowOf(receive).peekNextStartedActivity() != null);
        Activity confirm = AppRun.startNext(receive);
        AppRun.waitUntil("cost", () -> confirm.findViewById(R.id.btnFinishOrder).getVisibility() == 0);
        System.out.println("[x] texts " + AppRun.visibleTexts(confirm));
        confirm.findViewById(R.id.btnFinishOrder).performClick();
        AppRun.waitUntil("sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.btnFinishOrder) != null);
        System.out.println("[x] order " + StandInServers.backend().orderJson(StandInServers.backend().lastOrderId()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnFinishOrder).performClick();
        Activity next = AppRun.startNext(confirm);
        System.out.println("[x] next " + next + " " + next.getIntent().getExtras());
    }
}
