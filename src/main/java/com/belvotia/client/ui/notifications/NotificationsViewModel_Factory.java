/*
 * Builds NotificationsViewModel instances for Dagger: get pulls a NotificationsRepository and a
 * SavedStateHandle from the two providers and passes them to newInstance, which calls the
 * constructor.
 */
package com.belvotia.client.ui.notifications;

import androidx.lifecycle.SavedStateHandle;

import com.belvotia.client.repo.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<NotificationsRepository> repoProvider;

  private final Provider<SavedStateHandle> assistedProvider;

  public NotificationsViewModel_Factory(Provider<NotificationsRepository> repoProvider,
      Provider<SavedStateHandle> assistedProvider) {
    this.repoProvider = repoProvider;
    this.assistedProvider = assistedProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Both providers are asked on every call, so a new view model is built each time, whatever the
    // repository's scoping.
    return newInstance(repoProvider.get(), assistedProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<NotificationsRepository> repoProvider,
      Provider<SavedStateHandle> assistedProvider) {
    return new NotificationsViewModel_Factory(repoProvider, assistedProvider);
  }

  /**
   * Builds the view model straight from plain values, with no providers involved.
   */
  public static NotificationsViewModel newInstance(NotificationsRepository repo,
      SavedStateHandle assisted) {
    return new NotificationsViewModel(repo, assisted);
  }
}
