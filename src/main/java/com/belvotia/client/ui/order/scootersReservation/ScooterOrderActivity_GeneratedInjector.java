/*
 * Declares the method Hilt uses to inject a ScooterOrderActivity.
 */
package com.belvotia.client.ui.order.scootersReservation;

public interface ScooterOrderActivity_GeneratedInjector {
  void injectScooterOrderActivity(ScooterOrderActivity scooterOrderActivity);
}
