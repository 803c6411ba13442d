/*
 * Declares the method Hilt uses to inject a SelectDateScooter.
 */
package com.belvotia.client.ui.order.scootersReservation;

public interface SelectDateScooter_GeneratedInjector {
  void injectSelectDateScooter(SelectDateScooter selectDateScooter);
}
