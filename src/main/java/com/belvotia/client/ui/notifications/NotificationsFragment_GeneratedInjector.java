/*
 * Declares the hook through which a component injects a NotificationsFragment's members.
 */
package com.belvotia.client.ui.notifications;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
