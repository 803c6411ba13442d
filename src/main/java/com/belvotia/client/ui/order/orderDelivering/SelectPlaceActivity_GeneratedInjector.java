/*
 * Declares the method Hilt uses to inject a SelectPlaceActivity.
 */
package com.belvotia.client.ui.order.orderDelivering;

public interface SelectPlaceActivity_GeneratedInjector {
  void injectSelectPlaceActivity(SelectPlaceActivity selectPlaceActivity);
}
