/*
 * Declares the hook through which a component injects a MainActivity's members.
 */
package com.belvotia.client.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
