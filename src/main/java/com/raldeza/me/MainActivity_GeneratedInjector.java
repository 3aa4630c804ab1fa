package com.raldeza.me;

public interface MainActivity_GeneratedInjector {
  /**
   * Fills the injected fields of an already created MainActivity.
   */
  void injectMainActivity(MainActivity mainActivity);
}
