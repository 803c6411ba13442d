/*
 * Builds ClientOrderViewModel instances for Dagger. Three providers are stored at construction.
 * Each get() pulls one value from every provider and passes them, in constructor order, to
 * newInstance, which calls the ViewModel constructor.
 */
package com.belvotia.client.ui.order;

import androidx.lifecycle.SavedStateHandle;

import com.belvotia.client.repo.DirectionsRepository;
import com.belvotia.client.repo.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientOrderViewModel_Factory implements Factory<ClientOrderViewModel> {
  private final Provider<OrderRepository> repoProvider;

  private final Provider<DirectionsRepository> directionProvider;

  private final Provider<SavedStateHandle> assistedProvider;

  public ClientOrderViewModel_Factory(Provider<OrderRepository> repoProvider,
      Provider<DirectionsRepository> directionProvider,
      Provider<SavedStateHandle> assistedProvider) {
    this.repoProvider = repoProvider;
    this.directionProvider = directionProvider;
    this.assistedProvider = assistedProvider;
  }

  /**
   * Nothing is cached here: every call asks each provider again and returns a new ViewModel, so
   * any reuse depends only on what the providers themselves hand back.
   */
  @Override
  public ClientOrderViewModel get() {
    return newInstance(repoProvider.get(), directionProvider.get(), assistedProvider.get());
  }

  public static ClientOrderViewModel_Factory create(Provider<OrderRepository> repoProvider,
      Provider<DirectionsRepository> directionProvider,
      Provider<SavedStateHandle> assistedProvider) {
    return new ClientOrderViewModel_Factory(repoProvider, directionProvider, assistedProvider);
  }

  /**
   * Lets callers build the ViewModel from dependencies they already hold, with no factory or
   * providers involved.
   */
  public static ClientOrderViewModel newInstance(OrderRepository repo,
      DirectionsRepository direction, SavedStateHandle assisted) {
    return new ClientOrderViewModel(repo, direction, assisted);
  }
}
