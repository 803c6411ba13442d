/*
 * Builds GeneralAuthRepository instances for Dagger from a Provider of ServiceApi. Each get() call
 * pulls a ServiceApi from the provider and forwards it to newInstance, so the repository receives
 * whatever instance that Provider's scope yields.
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
public final class GeneralAuthRepository_Factory implements Factory<GeneralAuthRepository> {
  private final Provider<ServiceApi> retrofitProvider;

  public GeneralAuthRepository_Factory(Provider<ServiceApi> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeneralAuthRepository get() {
    return newInstance(retrofitProvider.get());
  }

  // Static entry point that wraps the given Provider; it holds no other state.
  public static GeneralAuthRepository_Factory create(Provider<ServiceApi> retrofitProvider) {
    return new GeneralAuthRepository_Factory(retrofitProvider);
  }

  public static GeneralAuthRepository newInstance(ServiceApi retrofit) {
    return new GeneralAuthRepository(retrofit);
  }
}
