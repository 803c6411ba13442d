/*
 * Bridges AppModule.provideDirectionNetworkCall to Dagger's Factory and holds providers for the
 * Context and the Gson the client needs. get resolves both on every call and passes them to the
 * module's object instance. The static form serves callers that already hold both values.
 */
package com.belvotia.client.di;

import android.content.Context;
import com.belvotia.client.network.DirectionsApi;
import com.google.gson.Gson;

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
public final class AppModule_ProvideDirectionNetworkCallFactory implements Factory<DirectionsApi> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideDirectionNetworkCallFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DirectionsApi get() {
    // Nothing is kept here, so each get builds a new Retrofit client. Whether one client is shared
    // depends on how the component scopes this binding.
    return provideDirectionNetworkCall(contextProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideDirectionNetworkCallFactory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideDirectionNetworkCallFactory(contextProvider, gsonProvider);
  }

  public static DirectionsApi provideDirectionNetworkCall(Context context, Gson gson) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDirectionNetworkCall(context, gson));
  }
}
