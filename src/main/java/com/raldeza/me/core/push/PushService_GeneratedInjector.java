/*
 * Declares the hook through which a PushService receives its injected members.
 */
package com.raldeza.me.core.push;

public interface PushService_GeneratedInjector {
  void injectPushService(PushService pushService);
}
