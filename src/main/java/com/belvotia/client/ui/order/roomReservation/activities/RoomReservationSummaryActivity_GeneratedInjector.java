/*
 * Declares the method Hilt calls to inject members into a RoomReservationSummaryActivity.
 */
package com.belvotia.client.ui.order.roomReservation.activities;

public interface RoomReservationSummaryActivity_GeneratedInjector {
  void injectRoomReservationSummaryActivity(
      RoomReservationSummaryActivity roomReservationSummaryActivity);
}
