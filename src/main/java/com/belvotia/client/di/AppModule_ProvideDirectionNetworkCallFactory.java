package com.belvotia.client.di;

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
  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideDirectionNetworkCallFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DirectionsApi get() {
    return provideDirectionNetworkCall(gsonProvider.get());
  }

  public static AppModule_ProvideDirectionNetworkCallFactory create(Provider<Gson> gsonProvider) {
    return new AppModule_ProvideDirectionNetworkCallFactory(gsonProvider);
  }

  public static DirectionsApi provideDirectionNetworkCall(Gson gson) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDirectionNetworkCall(gson));
  }
}
