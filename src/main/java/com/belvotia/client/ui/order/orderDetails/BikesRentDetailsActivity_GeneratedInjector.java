/*
 * Declares the method Hilt uses to inject a BikesRentDetailsActivity.
 */
package com.belvotia.client.ui.order.orderDetails;

public interface BikesRentDetailsActivity_GeneratedInjector {
  void injectBikesRentDetailsActivity(BikesRentDetailsActivity bikesRentDetailsActivity);
}
