/*
 * Declares the method Hilt calls to inject members into a ConfirmOrderDeliveringActivity.
 */
package com.belvotia.client.ui.order.orderDelivering;

public interface ConfirmOrderDeliveringActivity_GeneratedInjector {
  void injectConfirmOrderDeliveringActivity(
      ConfirmOrderDeliveringActivity confirmOrderDeliveringActivity);
}
