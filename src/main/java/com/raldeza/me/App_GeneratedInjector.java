package com.raldeza.me;

public interface App_GeneratedInjector {
  /**
   * Fills the injected fields of the already created App.
   */
  void injectApp(App app);
}
