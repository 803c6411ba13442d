/*
 * Declares the hook through which a component injects a ChatOrderActivity's members.
 */
package com.belvotia.client.ui.chat;

public interface ChatOrderActivity_GeneratedInjector {
  void injectChatOrderActivity(ChatOrderActivity chatOrderActivity);
}
