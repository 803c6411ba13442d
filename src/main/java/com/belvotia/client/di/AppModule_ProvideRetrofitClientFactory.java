/*
 * Bridges AppModule.provideRetrofitClient to Dagger's Factory. The Context provider is read on
 * each get and handed to the module through its object instance, whose result must be non-null.
 */
package com.belvotia.client.di;

import android.content.Context;
import com.belvotia.client.network.ServiceApi;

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
public final class AppModule_ProvideRetrofitClientFactory implements Factory<ServiceApi> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideRetrofitClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceApi get() {
    // Each call builds a fresh Retrofit and ServiceApi; only the component's scoping makes the
    // client shared.
    return provideRetrofitClient(contextProvider.get());
  }

  public static AppModule_ProvideRetrofitClientFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideRetrofitClientFactory(contextProvider);
  }

  public static ServiceApi provideRetrofitClient(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofitClient(context));
  }
}
