package com.belvotia.client.ui.chat;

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
public final class ChatViewModel_HiltModules {
  /**
   * Private constructor: this class only groups the nested Dagger modules.
   */
  private ChatViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps ChatViewModel into the ViewModel map under its class name. The key must match the
     * KeyModule string for lookup to work.
     */
    @Binds
    @IntoMap
    @StringKey("com.belvotia.client.ui.chat.ChatViewModel")
    public abstract ViewModel binds(ChatViewModel vm);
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
      return "com.belvotia.client.ui.chat.ChatViewModel";
    }
  }
}
