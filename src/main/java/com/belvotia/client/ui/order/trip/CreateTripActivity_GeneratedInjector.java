/*
 * Declares the method Hilt uses to inject a CreateTripActivity.
 */
package com.belvotia.client.ui.order.trip;

public interface CreateTripActivity_GeneratedInjector {
  void injectCreateTripActivity(CreateTripActivity createTripActivity);
}
