/*
 * Declares the method Hilt uses to inject a TripDetailsActivity.
 */
package com.belvotia.client.ui.order.trip;

public interface TripDetailsActivity_GeneratedInjector {
  void injectTripDetailsActivity(TripDetailsActivity tripDetailsActivity);
}
