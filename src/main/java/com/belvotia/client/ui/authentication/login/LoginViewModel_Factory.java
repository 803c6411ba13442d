/*
 * Builds LoginViewModel instances for Dagger from a Provider of GeneralAuthRepository and a
 * Provider of SavedStateHandle. Each get() call takes one value from each provider and constructs
 * a new view model through newInstance. The repository may be shared across calls, depending on
 * its Provider's scope, while each view model gets the handle its provider returns.
 */
package com.belvotia.client.ui.authentication.login;

import androidx.lifecycle.SavedStateHandle;

import com.belvotia.client.repo.GeneralAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<GeneralAuthRepository> repoProvider;

  private final Provider<SavedStateHandle> assistedProvider;

  public LoginViewModel_Factory(Provider<GeneralAuthRepository> repoProvider,
      Provider<SavedStateHandle> assistedProvider) {
    this.repoProvider = repoProvider;
    this.assistedProvider = assistedProvider;
  }

  @Override
  public LoginViewModel get() {
    // The repository provider is queried before the SavedStateHandle provider, following Java's
    // left-to-right argument evaluation.
    return newInstance(repoProvider.get(), assistedProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<GeneralAuthRepository> repoProvider,
      Provider<SavedStateHandle> assistedProvider) {
    return new LoginViewModel_Factory(repoProvider, assistedProvider);
  }

  // Kept static so both get() and direct callers build the view model the same way; argument order
  // matches the constructor.
  public static LoginViewModel newInstance(GeneralAuthRepository repo, SavedStateHandle assisted) {
    return new LoginViewModel(repo, assisted);
  }
}
