/*
 * Builds NotificationsRepository instances for Dagger from a Provider of ServiceApi. get() obtains
 * a ServiceApi from the provider on every call and delegates construction to newInstance, so two
 * repositories share an api only if the Provider returns the same object.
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
public final class NotificationsRepository_Factory implements Factory<NotificationsRepository> {
  private final Provider<ServiceApi> retrofitProvider;

  public NotificationsRepository_Factory(Provider<ServiceApi> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static NotificationsRepository_Factory create(Provider<ServiceApi> retrofitProvider) {
    return new NotificationsRepository_Factory(retrofitProvider);
  }

  // Kept static so the repository can also be built from a ServiceApi already in hand.
  public static NotificationsRepository newInstance(ServiceApi retrofit) {
    return new NotificationsRepository(retrofit);
  }
}
