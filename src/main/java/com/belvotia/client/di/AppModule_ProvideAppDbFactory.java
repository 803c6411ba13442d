/*
 * Bridges AppModule.provideAppDb to Dagger's Factory. get reads the Application from its provider
 * and calls the module through AppModule.INSTANCE, the Kotlin object's sole instance.
 */
package com.belvotia.client.di;

import android.app.Application;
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
public final class AppModule_ProvideAppDbFactory implements Factory<AppDatabase> {
  private final Provider<Application> appProvider;

  public AppModule_ProvideAppDbFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDb(appProvider.get());
  }

  public static AppModule_ProvideAppDbFactory create(Provider<Application> appProvider) {
    return new AppModule_ProvideAppDbFactory(appProvider);
  }

  public static AppDatabase provideAppDb(Application app) {
    // If the module returns null, this throws at once instead of passing null on to an injected
    // field.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppDb(app));
  }
}
