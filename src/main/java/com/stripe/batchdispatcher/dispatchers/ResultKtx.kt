/*
 * Collapses a CrpcResponse into a Dispatcher.Result: only Success succeeds, and application and
 * RPC errors both become Retry, each tagged with its own reason.
 */
package com.stripe.batchdispatcher.dispatchers

import com.stripe.batchdispatcher.Dispatcher
import com.stripe.jvmcore.crpcclient.CrpcResponse

fun CrpcResponse<*>.toResult(): Dispatcher.Result =
    when (this) {
        is CrpcResponse.Success -> Dispatcher.Result.Success
        is CrpcResponse.ApplicationError -> Dispatcher.Result.Retry(Dispatcher.Result.RetryReason.APPLICATION_ERROR)
        is CrpcResponse.RpcError -> Dispatcher.Result.Retry(Dispatcher.Result.RetryReason.RPC_ERROR)
    }
