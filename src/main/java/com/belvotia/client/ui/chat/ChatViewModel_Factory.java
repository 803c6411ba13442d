/*
 * Builds ChatViewModel instances for Dagger: get pulls a ChatsRepository and a SavedStateHandle
 * from the two providers and passes them to newInstance, which calls the constructor.
 */
package com.belvotia.client.ui.chat;

import androidx.lifecycle.SavedStateHandle;

import com.belvotia.client.repo.ChatsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<ChatsRepository> repoProvider;

  private final Provider<SavedStateHandle> assistedProvider;

  public ChatViewModel_Factory(Provider<ChatsRepository> repoProvider,
      Provider<SavedStateHandle> assistedProvider) {
    this.repoProvider = repoProvider;
    this.assistedProvider = assistedProvider;
  }

  @Override
  public ChatViewModel get() {
    // Both providers are asked on every call, and a new view model is built each time.
    return newInstance(repoProvider.get(), assistedProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<ChatsRepository> repoProvider,
      Provider<SavedStateHandle> assistedProvider) {
    return new ChatViewModel_Factory(repoProvider, assistedProvider);
  }

  /**
   * Builds the view model straight from plain values, with no providers involved.
   */
  public static ChatViewModel newInstance(ChatsRepository repo, SavedStateHandle assisted) {
    return new ChatViewModel(repo, assisted);
  }
}
