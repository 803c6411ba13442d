/*
 * Declares the method Hilt uses to inject a ScooterRentOrderSummary.
 */
package com.belvotia.client.ui.order.scootersReservation;

public interface ScooterRentOrderSummary_GeneratedInjector {
  void injectScooterRentOrderSummary(ScooterRentOrderSummary scooterRentOrderSummary);
}
