package com.raldeza.me.ui.screens.main.campaign

// No-op callback used inside the item content.
internal object AcceptedItemNoOpInnerAction : Function0<Unit> {
  /**
   * Does nothing when invoked; the item content may call it unconditionally.
   */
  override fun invoke() {
  }
}
