/*
 * Declares the method Hilt uses to inject a HotelsActivity.
 */
package com.belvotia.client.ui.order.roomReservation.activities;

public interface HotelsActivity_GeneratedInjector {
  void injectHotelsActivity(HotelsActivity hotelsActivity);
}
