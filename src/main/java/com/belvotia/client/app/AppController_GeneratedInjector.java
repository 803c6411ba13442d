package com.belvotia.client.app;

/**
 * Hilt calls this to inject the application; the method name and parameter type must stay as they
 * are.
 */
public interface AppController_GeneratedInjector {
  /**
   * Hilt_AppController casts its component to this interface to inject the application.
   */
  void injectAppController(AppController appController);
}
