/*
 * Builds OtherRepository instances for Dagger from two Providers, one for ServiceApi and one for
 * AppDao. get() draws one value from each and passes both to newInstance, so the repository pairs
 * a network api with a local data access object.
 */
package com.belvotia.client.repo;

import com.belvotia.client.db.AppDao;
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
public final class OtherRepository_Factory implements Factory<OtherRepository> {
  private final Provider<ServiceApi> retrofitProvider;

  private final Provider<AppDao> dbProvider;

  public OtherRepository_Factory(Provider<ServiceApi> retrofitProvider,
      Provider<AppDao> dbProvider) {
    this.retrofitProvider = retrofitProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public OtherRepository get() {
    // Java evaluates arguments left to right, so the ServiceApi provider is queried before the
    // AppDao provider on each call.
    return newInstance(retrofitProvider.get(), dbProvider.get());
  }

  public static OtherRepository_Factory create(Provider<ServiceApi> retrofitProvider,
      Provider<AppDao> dbProvider) {
    return new OtherRepository_Factory(retrofitProvider, dbProvider);
  }

  // Argument order here must match the OtherRepository constructor: api first, then the data
  // access object.
  public static OtherRepository newInstance(ServiceApi retrofit, AppDao db) {
    return new OtherRepository(retrofit, db);
  }
}
