/*
 * Injects SelectDateScooter's dependencies once the activity's context is available and hands
 * Hilt's ViewModel factory to the activity. The constructor registers a listener whose callback
 * calls inject. inject reads generatedComponent, which comes from one ActivityComponentManager
 * that componentManager builds on first use and keeps. The component is then cast to this
 * activity's injector interface, which fills its fields.
 */
package com.belvotia.client.ui.order.scootersReservation;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import com.belvotia.client.base.ParentActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Written by hand in the shape Hilt 2.38.1 generates for an @AndroidEntryPoint activity:
 * SelectDateScooter extends this class, which injects it once its context is available.
 */
public abstract class Hilt_SelectDateScooter extends ParentActivity implements GeneratedComponentManagerHolder {
  /**
   * Null until componentManager first runs; volatile so a thread that reads it outside the lock
   * sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SelectDateScooter() {
    super();
    // Called from the constructor so the listener is in place before any context exists, and the
    // first callback injects.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock because two threads can both pass the first check; only the
        // first of them creates the manager.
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
      (((SelectDateScooter_GeneratedInjector) this.generatedComponent())).injectSelectDateScooter(UnsafeCasts.<SelectDateScooter>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
