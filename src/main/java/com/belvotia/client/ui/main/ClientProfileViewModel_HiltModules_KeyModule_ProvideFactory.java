/*
 * Supplies the view model's key string to Hilt's key set: get and provide both return
 * KeyModule.provide's value after a non-null check.
 */
package com.belvotia.client.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClientProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ClientProfileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class is initialized only on first access, so the shared instance is built
     * when create first runs.
     */
    private static final ClientProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClientProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
