/*
 * Registers ClientOrderViewModel with Hilt in two ways. BindsModule adds it to a String-keyed
 * ViewModel map, and KeyModule adds the same class-name string to a String set.
 */
package com.belvotia.client.ui.order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ClientOrderViewModel_HiltModules {
  private ClientOrderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belvotia.client.ui.order.ClientOrderViewModel")
    public abstract ViewModel binds(ClientOrderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      // This string must stay identical to the StringKey in BindsModule, or the set entry and the
      // map key will no longer match.
      return "com.belvotia.client.ui.order.ClientOrderViewModel";
    }
  }
}
