/*
 * Builds VerificationOTPViewModel instances for Dagger: get pulls a GeneralAuthRepository and a
 * SavedStateHandle from the two providers and passes both to newInstance, which calls the
 * constructor.
 */
package com.belvotia.client.ui.authentication.otpVerify;

import androidx.lifecycle.SavedStateHandle;

import com.belvotia.client.repo.GeneralAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationOTPViewModel_Factory implements Factory<VerificationOTPViewModel> {
  private final Provider<GeneralAuthRepository> repoProvider;

  private final Provider<SavedStateHandle> assistedProvider;

  public VerificationOTPViewModel_Factory(Provider<GeneralAuthRepository> repoProvider,
      Provider<SavedStateHandle> assistedProvider) {
    this.repoProvider = repoProvider;
    this.assistedProvider = assistedProvider;
  }

  @Override
  public VerificationOTPViewModel get() {
    // Both providers are asked again on every call, so whether the repository is shared depends on
    // its provider's scoping, while the view model itself is always new.
    return newInstance(repoProvider.get(), assistedProvider.get());
  }

  public static VerificationOTPViewModel_Factory create(
      Provider<GeneralAuthRepository> repoProvider,
      Provider<SavedStateHandle> assistedProvider) {
    return new VerificationOTPViewModel_Factory(repoProvider, assistedProvider);
  }

  public static VerificationOTPViewModel newInstance(GeneralAuthRepository repo,
      SavedStateHandle assisted) {
    return new VerificationOTPViewModel(repo, assisted);
  }
}
