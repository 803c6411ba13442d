/*
 * Gives NotificationsFragment its dependencies when it attaches, and makes the context and layout
 * inflater it hands out carry the fragment's component. Each onAttach overload first builds the
 * component-carrying wrapper around the base context, then calls inject. inject takes the
 * component from the lazily created component manager and casts it to
 * NotificationsFragment_GeneratedInjector. The injected flag turns later attach calls into no-ops
 * for injection, and the wrapper is built once and then reused.
 */
package com.belvotia.client.ui.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import com.belvotia.client.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Written by hand in the shape Hilt 2.38.1 generates for an @AndroidEntryPoint fragment:
 * NotificationsFragment extends this class, which injects it in onAttach and hands out a context (and layout
 * inflater) that carries the fragment's component.
 */
public abstract class Hilt_NotificationsFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first attach or getContext call after attach, and is reused from then on.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so that the double-checked lock in componentManager never hands another thread a
   * half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so a fragment that receives both onAttach overloads is injected
   * only once.
   */
  private boolean injected = false;

  Hilt_NotificationsFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach is allowed only for the activity the wrapper was built for. Otherwise a
    // re-attached fragment would keep a context bound to the old activity, so checkState throws
    // instead.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper's inflater comes from the base context, not cloned from the fragment's own.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Before attach, and after detach, the base context is null, so null is returned rather than a
    // wrapper around nothing.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater the superclass produced, so views inflated for this fragment find the
    // fragment's component in their context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once the manager exists, and the second check stops two
    // racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      (((NotificationsFragment_GeneratedInjector) this.generatedComponent())).injectNotificationsFragment(UnsafeCasts.<NotificationsFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so the fragment's ViewModels can be built with dependencies from
    // its component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
