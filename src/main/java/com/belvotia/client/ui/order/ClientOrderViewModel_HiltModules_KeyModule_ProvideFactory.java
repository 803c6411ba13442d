/*
 * Supplies the ViewModel key string to Dagger through one shared factory instance. Both get() and
 * the static provide() return KeyModule.provide() after a non-null check, which throws if the
 * value is null.
 */
package com.belvotia.client.ui.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClientOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ClientOrderViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only on the first create() call, so the single factory
   * instance is built lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final ClientOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClientOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
