/*
 * Declares the method Hilt uses to inject a RoomProfileActivity.
 */
package com.belvotia.client.ui.order.roomReservation.activities;

public interface RoomProfileActivity_GeneratedInjector {
  void injectRoomProfileActivity(RoomProfileActivity roomProfileActivity);
}
