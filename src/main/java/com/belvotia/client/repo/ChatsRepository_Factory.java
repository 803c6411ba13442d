/*
 * Builds ChatsRepository instances for Dagger from a Provider of ServiceApi. get() asks the
 * provider for a ServiceApi on each call and passes it to newInstance, so whether repositories
 * share one api depends on how that Provider is scoped.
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
public final class ChatsRepository_Factory implements Factory<ChatsRepository> {
  private final Provider<ServiceApi> retrofitProvider;

  public ChatsRepository_Factory(Provider<ServiceApi> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatsRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static ChatsRepository_Factory create(Provider<ServiceApi> retrofitProvider) {
    return new ChatsRepository_Factory(retrofitProvider);
  }

  // Static so code that already holds a ServiceApi can build the repository without wrapping it in
  // a Provider.
  public static ChatsRepository newInstance(ServiceApi retrofit) {
    return new ChatsRepository(retrofit);
  }
}
