/*
 * Builds ClientRegisterViewModel instances for Dagger from a Provider of GeneralAuthRepository and
 * a Provider of SavedStateHandle. get() draws one value from each provider per call and passes
 * both to newInstance. Each call therefore yields a new view model whose saved state is whatever
 * handle the second provider returns at that moment.
 */
package com.belvotia.client.ui.authentication.clientRegister;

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
public final class ClientRegisterViewModel_Factory implements Factory<ClientRegisterViewModel> {
  private final Provider<GeneralAuthRepository> repoProvider;

  private final Provider<SavedStateHandle> assistedProvider;

  public ClientRegisterViewModel_Factory(Provider<GeneralAuthRepository> repoProvider,
      Provider<SavedStateHandle> assistedProvider) {
    this.repoProvider = repoProvider;
    this.assistedProvider = assistedProvider;
  }

  @Override
  public ClientRegisterViewModel get() {
    // The repository is requested before the SavedStateHandle, because Java evaluates arguments
    // left to right.
    return newInstance(repoProvider.get(), assistedProvider.get());
  }

  public static ClientRegisterViewModel_Factory create(
      Provider<GeneralAuthRepository> repoProvider, Provider<SavedStateHandle> assistedProvider) {
    return new ClientRegisterViewModel_Factory(repoProvider, assistedProvider);
  }

  // Argument order must match the ClientRegisterViewModel constructor: repository first, then the
  // saved-state handle.
  public static ClientRegisterViewModel newInstance(GeneralAuthRepository repo,
      SavedStateHandle assisted) {
    return new ClientRegisterViewModel(repo, assisted);
  }
}
