/*
 * Declares the method through which a RegisterActivity instance receives its injected
 * dependencies.
 */
package com.belvotia.client.ui.authentication.clientRegister;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
