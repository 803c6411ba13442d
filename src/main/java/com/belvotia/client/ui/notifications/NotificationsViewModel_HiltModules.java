package com.belvotia.client.ui.notifications;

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
public final class NotificationsViewModel_HiltModules {
  /**
   * Private constructor: this class only holds the two nested modules.
   */
  private NotificationsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps NotificationsViewModel into the ViewModel map under its class name; the key must equal
     * the KeyModule string.
     */
    @Binds
    @IntoMap
    @StringKey("com.belvotia.client.ui.notifications.NotificationsViewModel")
    public abstract ViewModel binds(NotificationsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class-name key to the set of Hilt-managed view model keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.belvotia.client.ui.notifications.NotificationsViewModel";
    }
  }
}
