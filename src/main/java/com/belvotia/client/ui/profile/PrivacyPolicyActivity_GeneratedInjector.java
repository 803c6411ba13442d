package com.belvotia.client.ui.profile;

/**
 * Hilt calls this to fill the injected fields of a PrivacyPolicyActivity.
 */
public interface PrivacyPolicyActivity_GeneratedInjector {
  void injectPrivacyPolicyActivity(PrivacyPolicyActivity privacyPolicyActivity);
}
