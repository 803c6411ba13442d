package com.belvotia.client.ui.authentication.otpVerify;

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
public final class VerificationOTPViewModel_HiltModules {
  /**
   * Private constructor: this class only groups the two nested modules and is never instantiated.
   */
  private VerificationOTPViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under its class name. The key must equal the
     * string in KeyModule, or the view model cannot be found.
     */
    @Binds
    @IntoMap
    @StringKey("com.belvotia.client.ui.authentication.otpVerify.VerificationOTPViewModel")
    public abstract ViewModel binds(VerificationOTPViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class-name key to a string set that records which view models are
     * Hilt-managed.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.belvotia.client.ui.authentication.otpVerify.VerificationOTPViewModel";
    }
  }
}
