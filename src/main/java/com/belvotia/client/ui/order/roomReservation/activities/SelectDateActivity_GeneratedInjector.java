/*
 * Declares the method Hilt uses to inject a SelectDateActivity.
 */
package com.belvotia.client.ui.order.roomReservation.activities;

public interface SelectDateActivity_GeneratedInjector {
  void injectSelectDateActivity(SelectDateActivity selectDateActivity);
}
