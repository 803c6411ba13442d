/*
 * Registers OthersViewModel with Hilt's view-model lookup. BindsModule puts the instance into a
 * ViewModel map under a class-name key, and KeyModule adds the same string to a set of keys.
 */
package com.belvotia.client.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OthersViewModel_HiltModules {
  private OthersViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belvotia.client.ui.profile.OthersViewModel")
    public abstract ViewModel binds(OthersViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey above exactly, so the key set and the map entry line up.
      return "com.belvotia.client.ui.profile.OthersViewModel";
    }
  }
}
