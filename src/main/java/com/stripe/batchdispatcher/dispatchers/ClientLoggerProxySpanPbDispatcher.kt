/*
 * Uploads a batch of proxy spans as one trace report and turns the RPC response into a
 * Dispatcher.Result, running all work on the injected coroutine dispatcher. Each call opens an
 * upload record with monitorLogSystem before any network check. It then closes that record with
 * exactly one onLogUploadComplete on every path, so start and complete events always stay paired.
 */
package com.stripe.batchdispatcher.dispatchers

import com.stripe.batchdispatcher.Dispatcher
import com.stripe.jvmcore.crpcclient.CrpcResponse.Companion.toOutcome
import com.stripe.loggingmodels.Outcome
import com.stripe.monitorlogsystem.BatchedLogRpcEndpoint
import com.stripe.monitorlogsystem.BatchedLogUploadSize
import com.stripe.monitorlogsystem.LoggingFramework
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.ProtobufType
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.api.ReportTraceRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Dispatcher<ProxySpanPb> implementation that:
 *
 *  - Forwards ProxySpanPb to ClientLoggerApi for transmission
 *  - Returns Success only if ClientLoggerApi response has no error
 *  - Returns Retry if the network is unavailable or the ClientLoggerApi response has any error
 */
class ClientLoggerProxySpanPbDispatcher(
    private val dispatcher: CoroutineDispatcher,
    private val api: ClientLoggerApi,
    private val isNetworkAvailable: () -> Boolean,
    private val monitorLogSystem: MonitorLogSystem
) : Dispatcher<ProxySpanPb> {

    override suspend fun dispatch(batch: List<ProxySpanPb>) =
        withContext(dispatcher) {
            val request = ReportTraceRequest(batch)
            // The size is the protobuf-encoded byte length of the whole request. It is measured
            // before the network check, so it is recorded even when nothing is sent.
            val batchSize = BatchedLogUploadSize.fromBytes(
                ReportTraceRequest.ADAPTER.encodedSize(request).toLong()
            )
            val uploadMetadata = monitorLogSystem.onLogUploadStart(
                framework = LoggingFramework.SQLITE,
                protobufType = ProtobufType.PROXY_SPAN,
                endpoint = BatchedLogRpcEndpoint.CLIENTLOGGER_REPORT_TRACE,
                batchSize = batchSize
            )
            // Checked after onLogUploadStart, so an offline attempt is still reported, but before
            // reportTrace, so no request is made without network.
            if (!isNetworkAvailable()) {
                monitorLogSystem.onLogUploadComplete(
                    status = Outcome.RpcTransportError.NetworkUnavailable,
                    uploadMetadata = uploadMetadata
                )
                return@withContext Dispatcher.Result.Retry(Dispatcher.Result.RetryReason.NO_NETWORK)
            }
            val response = api.reportTrace(request)
            monitorLogSystem.onLogUploadComplete(
                status = response.toOutcome(),
                uploadMetadata = uploadMetadata
            )
            // Monitoring receives the response's own outcome, while the caller only gets Success
            // or a Retry reason from toResult.
            response.toResult()
        }
}
