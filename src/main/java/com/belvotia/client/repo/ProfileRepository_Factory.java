/*
 * Builds ProfileRepository instances for Dagger from a Provider of ServiceApi. get() pulls a
 * ServiceApi from the provider on every call and passes it to newInstance, so the repository gets
 * whatever instance that Provider's scope supplies.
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
public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<ServiceApi> retrofitProvider;

  public ProfileRepository_Factory(Provider<ServiceApi> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static ProfileRepository_Factory create(Provider<ServiceApi> retrofitProvider) {
    return new ProfileRepository_Factory(retrofitProvider);
  }

  // Static so a ServiceApi already in hand can be used directly.
  public static ProfileRepository newInstance(ServiceApi retrofit) {
    return new ProfileRepository(retrofit);
  }
}
