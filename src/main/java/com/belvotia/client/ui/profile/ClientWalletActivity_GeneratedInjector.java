/*
 * Declares the member-injection entry point for ClientWalletActivity's fields.
 */
package com.belvotia.client.ui.profile;

public interface ClientWalletActivity_GeneratedInjector {
  void injectClientWalletActivity(ClientWalletActivity clientWalletActivity);
}
