/*
 * Builds OrderRepository instances for Dagger from a Provider of ServiceApi. Each get() call reads
 * the provider once and passes that ServiceApi to newInstance, leaving reuse of the api to the
 * Provider's scope.
 */
package com.belvotia.client.repo;

import com.belvotia.client.network.ServiceApi;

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
public final class OrderRepository_Factory implements Factory<OrderRepository> {
  private final Provider<ServiceApi> retrofitProvider;

  public OrderRepository_Factory(Provider<ServiceApi> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static OrderRepository_Factory create(Provider<ServiceApi> retrofitProvider) {
    return new OrderRepository_Factory(retrofitProvider);
  }

  // Static so a caller holding a ServiceApi can skip the Provider.
  public static OrderRepository newInstance(ServiceApi retrofit) {
    return new OrderRepository(retrofit);
  }
}
