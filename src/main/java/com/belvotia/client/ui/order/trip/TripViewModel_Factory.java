/*
 * Builds TripViewModel instances for Dagger. Three providers are stored at construction. Each
 * get() pulls one value from every provider and passes them, in constructor order, to newInstance,
 * which calls the ViewModel constructor.
 */
package com.belvotia.client.ui.order.trip;

import androidx.lifecycle.SavedStateHandle;

import com.belvotia.client.repo.DirectionsRepository;
import com.belvotia.client.repo.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripViewModel_Factory implements Factory<TripViewModel> {
  private final Provider<OrderRepository> repoProvider;

  private final Provider<DirectionsRepository> directionProvider;

  private final Provider<SavedStateHandle> assistedProvider;

  public TripViewModel_Factory(Provider<OrderRepository> repoProvider,
      Provider<DirectionsRepository> directionProvider,
      Provider<SavedStateHandle> assistedProvider) {
    this.repoProvider = repoProvider;
    this.directionProvider = directionProvider;
    this.assistedProvider = assistedProvider;
  }

  /**
   * Nothing is cached: every call asks each provider again and returns a new TripViewModel, so any
   * reuse comes only from the providers themselves.
   */
  @Override
  public TripViewModel get() {
    return newInstance(repoProvider.get(), directionProvider.get(), assistedProvider.get());
  }

  public static TripViewModel_Factory create(Provider<OrderRepository> repoProvider,
      Provider<DirectionsRepository> directionProvider,
      Provider<SavedStateHandle> assistedProvider) {
    return new TripViewModel_Factory(repoProvider, directionProvider, assistedProvider);
  }

  /**
   * Lets callers build the ViewModel from dependencies they already hold, with no factory or
   * providers involved.
   */
  public static TripViewModel newInstance(OrderRepository repo, DirectionsRepository direction,
      SavedStateHandle assisted) {
    return new TripViewModel(repo, direction, assisted);
  }
}
