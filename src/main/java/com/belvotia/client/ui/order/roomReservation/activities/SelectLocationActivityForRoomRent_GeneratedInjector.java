/*
 * Declares the single method Hilt calls to inject members into a
 * SelectLocationActivityForRoomRent.
 */
package com.belvotia.client.ui.order.roomReservation.activities;

public interface SelectLocationActivityForRoomRent_GeneratedInjector {
  void injectSelectLocationActivityForRoomRent(
      SelectLocationActivityForRoomRent selectLocationActivityForRoomRent);
}
