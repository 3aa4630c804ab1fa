/*
 * Gives PushService its Hilt service component. componentManager() lazily creates one
 * ServiceComponentManager under a lock, generatedComponent() asks it for the ServiceC component,
 * and inject() casts that component to PushService_GeneratedInjector to fill PushService's fields.
 */
package com.raldeza.me.core.push;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of PushService. Its fields are injected in onCreate, before the service handles any
 * message or token.
 */
public abstract class Hilt_PushService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Volatile plus the lock gives double-checked creation, so concurrent callers all get the same
   * manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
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
    // Set before injecting, so the fields are filled at most once per service instance.
    if (!injected) {
      injected = true;
      ((PushService_GeneratedInjector) this.generatedComponent()).injectPushService(UnsafeCasts.<PushService>unsafeCast(this));
    }
  }
}
