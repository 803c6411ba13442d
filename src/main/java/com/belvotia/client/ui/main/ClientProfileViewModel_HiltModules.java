package com.belvotia.client.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * An annotation processor generated meta-class for managing the hand off of Dagger multi-binding
 * metadata. This generated class corresponds to Hilt's internal representation of the multi-binding
 * metadata local to this compilation unit.
 */
public final class ClientProfileViewModel_HiltModules {
  /**
   * Private constructor: this class only holds the nested modules.
   */
  private ClientProfileViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds ClientProfileViewModel into the ViewModel map under its class name. The key must equal
     * the KeyModule string.
     */
    @Binds
    @IntoMap
    @StringKey("com.belvotia.client.ui.main.ClientProfileViewModel")
    public abstract ViewModel binds(ClientProfileViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same key to the string set that marks this view model as Hilt-managed.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.belvotia.client.ui.main.ClientProfileViewModel";
    }
  }
}
