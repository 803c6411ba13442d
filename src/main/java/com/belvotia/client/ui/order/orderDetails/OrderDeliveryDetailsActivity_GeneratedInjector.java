/*
 * Declares the method Hilt uses to inject an OrderDeliveryDetailsActivity.
 */
package com.belvotia.client.ui.order.orderDetails;

public interface OrderDeliveryDetailsActivity_GeneratedInjector {
  void injectOrderDeliveryDetailsActivity(OrderDeliveryDetailsActivity orderDeliveryDetailsActivity);
}
