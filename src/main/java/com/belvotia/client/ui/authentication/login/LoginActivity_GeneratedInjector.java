/*
 * Declares the method through which a LoginActivity instance receives its injected dependencies.
 */
package com.belvotia.client.ui.authentication.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
