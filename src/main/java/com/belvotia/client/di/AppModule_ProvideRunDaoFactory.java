/*
 * Bridges AppModule.provideRunDao to Dagger's Factory, taking the AppDatabase from its provider on
 * each get. The DAO is only as shared as the database that provider returns.
 */
package com.belvotia.client.di;

import com.belvotia.client.db.AppDao;
import com.belvotia.client.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AppModule_ProvideRunDaoFactory implements Factory<AppDao> {
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideRunDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AppDao get() {
    return provideRunDao(dbProvider.get());
  }

  public static AppModule_ProvideRunDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideRunDaoFactory(dbProvider);
  }

  public static AppDao provideRunDao(AppDatabase db) {
    // Throws at once if the module returns null, so a missing DAO never reaches an injected field.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRunDao(db));
  }
}
