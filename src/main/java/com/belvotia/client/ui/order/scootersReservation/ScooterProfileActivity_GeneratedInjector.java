/*
 * Declares the method Hilt uses to inject a ScooterProfileActivity.
 */
package com.belvotia.client.ui.order.scootersReservation;

public interface ScooterProfileActivity_GeneratedInjector {
  void injectScooterProfileActivity(ScooterProfileActivity scooterProfileActivity);
}
