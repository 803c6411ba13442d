/*
 * Declares the method Hilt uses to inject a RoomsActivity.
 */
package com.belvotia.client.ui.order.roomReservation.activities;

public interface RoomsActivity_GeneratedInjector {
  void injectRoomsActivity(RoomsActivity roomsActivity);
}
