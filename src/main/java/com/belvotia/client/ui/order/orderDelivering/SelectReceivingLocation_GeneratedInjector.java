/*
 * Declares the method Hilt uses to inject a SelectReceivingLocation.
 */
package com.belvotia.client.ui.order.orderDelivering;

public interface SelectReceivingLocation_GeneratedInjector {
  void injectSelectReceivingLocation(SelectReceivingLocation selectReceivingLocation);
}
