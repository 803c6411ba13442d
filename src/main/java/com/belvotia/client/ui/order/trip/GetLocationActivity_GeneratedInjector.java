/*
 * Declares the method Hilt uses to inject a GetLocationActivity.
 */
package com.belvotia.client.ui.order.trip;

public interface GetLocationActivity_GeneratedInjector {
  void injectGetLocationActivity(GetLocationActivity getLocationActivity);
}
