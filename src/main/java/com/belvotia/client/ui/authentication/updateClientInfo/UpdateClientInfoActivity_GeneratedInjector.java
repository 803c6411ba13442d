/*
 * Declares the hook through which a component injects an UpdateClientInfoActivity's members.
 */
package com.belvotia.client.ui.authentication.updateClientInfo;

public interface UpdateClientInfoActivity_GeneratedInjector {
  void injectUpdateClientInfoActivity(UpdateClientInfoActivity updateClientInfoActivity);
}
