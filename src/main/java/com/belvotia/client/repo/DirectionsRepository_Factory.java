/*
 * Builds DirectionsRepository instances for Dagger from a Provider of DirectionsApi rather than
 * ServiceApi. get() queries the provider each time it runs and hands the result to newInstance, so
 * any sharing of the api comes from the Provider's own scope.
 */
package com.belvotia.client.repo;

import com.belvotia.client.network.DirectionsApi;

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
public final class DirectionsRepository_Factory implements Factory<DirectionsRepository> {
  private final Provider<DirectionsApi> retrofitProvider;

  public DirectionsRepository_Factory(Provider<DirectionsApi> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DirectionsRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static DirectionsRepository_Factory create(Provider<DirectionsApi> retrofitProvider) {
    return new DirectionsRepository_Factory(retrofitProvider);
  }

  // The one place the constructor is called; both get() and direct callers go through it.
  public static DirectionsRepository newInstance(DirectionsApi retrofit) {
    return new DirectionsRepository(retrofit);
  }
}
