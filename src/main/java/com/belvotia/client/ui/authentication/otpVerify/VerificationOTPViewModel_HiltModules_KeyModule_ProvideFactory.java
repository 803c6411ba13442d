/*
 * Supplies the view model's key string to Hilt's key set: get and provide both return
 * KeyModule.provide's value after a non-null check.
 */
package com.belvotia.client.ui.authentication.otpVerify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerificationOTPViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VerificationOTPViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VerificationOTPViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class is initialized only on first access, so the shared instance is built
     * when create first runs.
     */
    private static final VerificationOTPViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerificationOTPViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
