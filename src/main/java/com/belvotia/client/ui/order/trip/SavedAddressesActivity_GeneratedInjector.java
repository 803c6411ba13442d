/*
 * Declares the method Hilt uses to inject a SavedAddressesActivity.
 */
package com.belvotia.client.ui.order.trip;

public interface SavedAddressesActivity_GeneratedInjector {
  void injectSavedAddressesActivity(SavedAddressesActivity savedAddressesActivity);
}
