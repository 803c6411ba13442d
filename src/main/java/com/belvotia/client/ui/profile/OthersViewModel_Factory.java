/*
 * Builds OthersViewModel instances for Dagger. An instance holds three Providers, and each get()
 * pulls a repository, AppDao and SavedStateHandle from them and passes the three to newInstance,
 * which calls the constructor. create wraps providers, and newInstance can be used alone when the
 * dependencies are already at hand.
 */
package com.belvotia.client.ui.profile;

import androidx.lifecycle.SavedStateHandle;

import com.belvotia.client.db.AppDao;
import com.belvotia.client.repo.OtherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OthersViewModel_Factory implements Factory<OthersViewModel> {
  private final Provider<OtherRepository> repoProvider;

  private final Provider<AppDao> dbProvider;

  private final Provider<SavedStateHandle> assistedProvider;

  public OthersViewModel_Factory(Provider<OtherRepository> repoProvider,
      Provider<AppDao> dbProvider, Provider<SavedStateHandle> assistedProvider) {
    this.repoProvider = repoProvider;
    this.dbProvider = dbProvider;
    this.assistedProvider = assistedProvider;
  }

  @Override
  public OthersViewModel get() {
    // Every call asks each provider anew, so whether the same objects come back is decided by the
    // providers, not by this factory.
    return newInstance(repoProvider.get(), dbProvider.get(), assistedProvider.get());
  }

  public static OthersViewModel_Factory create(Provider<OtherRepository> repoProvider,
      Provider<AppDao> dbProvider, Provider<SavedStateHandle> assistedProvider) {
    return new OthersViewModel_Factory(repoProvider, dbProvider, assistedProvider);
  }

  public static OthersViewModel newInstance(OtherRepository repo, AppDao db,
      SavedStateHandle assisted) {
    return new OthersViewModel(repo, db, assisted);
  }
}
