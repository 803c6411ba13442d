/*
 * Declares the hook through which a component injects a ClientOrdersFragment's members.
 */
package com.belvotia.client.ui.main.fragments;

public interface ClientOrdersFragment_GeneratedInjector {
  void injectClientOrdersFragment(ClientOrdersFragment clientOrdersFragment);
}
