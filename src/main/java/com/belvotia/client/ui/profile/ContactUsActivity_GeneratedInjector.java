/*
 * Declares the member-injection entry point for ContactUsActivity's fields.
 */
package com.belvotia.client.ui.profile;

public interface ContactUsActivity_GeneratedInjector {
  void injectContactUsActivity(ContactUsActivity contactUsActivity);
}
