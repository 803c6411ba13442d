/*
 * Registers ClientRegisterViewModel with Dagger in two ways that must agree. BindsModule adds it
 * to a map of ViewModel keyed by its fully qualified class name. KeyModule adds that same string
 * to a set of strings.
 */
package com.belvotia.client.ui.authentication.clientRegister;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ClientRegisterViewModel_HiltModules {
  private ClientRegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string must equal the one returned by KeyModule.provide; if they differ, that set
     * entry has no matching map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.belvotia.client.ui.authentication.clientRegister.ClientRegisterViewModel")
    public abstract ViewModel binds(ClientRegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belvotia.client.ui.authentication.clientRegister.ClientRegisterViewModel";
    }
  }
}
