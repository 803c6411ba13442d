/*
 * Declares the method Hilt uses to inject a PlaceProfileActivity.
 */
package com.belvotia.client.ui.order.orderDelivering;

public interface PlaceProfileActivity_GeneratedInjector {
  void injectPlaceProfileActivity(PlaceProfileActivity placeProfileActivity);
}
