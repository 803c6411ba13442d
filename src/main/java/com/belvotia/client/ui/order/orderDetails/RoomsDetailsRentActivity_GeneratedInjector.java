/*
 * Declares the method Hilt uses to inject a RoomsDetailsRentActivity.
 */
package com.belvotia.client.ui.order.orderDetails;

public interface RoomsDetailsRentActivity_GeneratedInjector {
  void injectRoomsDetailsRentActivity(RoomsDetailsRentActivity roomsDetailsRentActivity);
}
