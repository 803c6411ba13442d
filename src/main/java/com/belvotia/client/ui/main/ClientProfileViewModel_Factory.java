/*
 * Builds ClientProfileViewModel instances for Dagger: get pulls a ProfileRepository and a
 * SavedStateHandle from the two providers and passes them to newInstance, which calls the
 * constructor.
 */
package com.belvotia.client.ui.main;

import androidx.lifecycle.SavedStateHandle;

import com.belvotia.client.repo.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientProfileViewModel_Factory implements Factory<ClientProfileViewModel> {
  private final Provider<ProfileRepository> repoProvider;

  private final Provider<SavedStateHandle> assistedProvider;

  public ClientProfileViewModel_Factory(Provider<ProfileRepository> repoProvider,
      Provider<SavedStateHandle> assistedProvider) {
    this.repoProvider = repoProvider;
    this.assistedProvider = assistedProvider;
  }

  @Override
  public ClientProfileViewModel get() {
    // Both providers are asked on every call, and a new view model is built each time.
    return newInstance(repoProvider.get(), assistedProvider.get());
  }

  /**
   * Only wraps the providers; nothing is fetched from them until get is called.
   */
  public static ClientProfileViewModel_Factory create(Provider<ProfileRepository> repoProvider,
      Provider<SavedStateHandle> assistedProvider) {
    return new ClientProfileViewModel_Factory(repoProvider, assistedProvider);
  }

  public static ClientProfileViewModel newInstance(ProfileRepository repo,
      SavedStateHandle assisted) {
    return new ClientProfileViewModel(repo, assisted);
  }
}
