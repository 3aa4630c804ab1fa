package com.raldeza.me.ui.screens.main.campaign

// No-op default callback taking a text argument.
internal object AcceptedItemNoOpTextAction : Function1<String, Unit> {
  /**
   * Accepts any string and does nothing, so callers need no null checks.
   */
  override fun invoke(it: String) {
  }
}
