/*
 * Declares the member-injection entry point for AboutAppActivity's fields.
 */
package com.belvotia.client.ui.profile;

public interface AboutAppActivity_GeneratedInjector {
  void injectAboutAppActivity(AboutAppActivity aboutAppActivity);
}
