/*
 * Switches a suspending block to the main or IO dispatcher, resuming the caller when it finishes.
 */
package com.raldeza.me.extensions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun onMain(block: suspend () -> Unit) = withContext(Dispatchers.Main) { block() }

suspend fun onIO(block: suspend () -> Unit) = withContext(Dispatchers.IO) { block() }
