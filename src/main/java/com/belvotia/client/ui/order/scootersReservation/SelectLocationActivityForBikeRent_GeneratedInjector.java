/*
 * Declares the single method Hilt calls to inject members into a
 * SelectLocationActivityForBikeRent.
 */
package com.belvotia.client.ui.order.scootersReservation;

public interface SelectLocationActivityForBikeRent_GeneratedInjector {
  void injectSelectLocationActivityForBikeRent(
      SelectLocationActivityForBikeRent selectLocationActivityForBikeRent);
}
