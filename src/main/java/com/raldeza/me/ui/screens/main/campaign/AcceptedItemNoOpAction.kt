/*
 * A shared zero-argument callback instance that does nothing when invoked.
 */
package com.raldeza.me.ui.screens.main.campaign

// No-op default callback.
internal object AcceptedItemNoOpAction : Function0<Unit> {
  override fun invoke() {
  }
}
