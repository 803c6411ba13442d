/*
 * Supplies the ClientRegisterViewModel key string to Dagger through a single shared factory.
 * create() returns one instance held in a nested holder class, and get() delegates to provide(),
 * which forwards KeyModule's string.
 */
package com.belvotia.client.ui.authentication.clientRegister;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ClientRegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClientRegisterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded only when first used, so the single instance is built lazily
    // without any locking code.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ClientRegisterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ClientRegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClientRegisterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
