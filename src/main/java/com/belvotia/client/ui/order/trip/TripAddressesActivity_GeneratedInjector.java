/*
 * Declares the method Hilt uses to inject a TripAddressesActivity.
 */
package com.belvotia.client.ui.order.trip;

public interface TripAddressesActivity_GeneratedInjector {
  void injectTripAddressesActivity(TripAddressesActivity tripAddressesActivity);
}
