package com.raldeza.me.tiktokapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory
import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi
import com.bytedance.sdk.open.tiktok.authorize.model.Authorization
import com.bytedance.sdk.open.tiktok.common.handler.IApiEventHandler
import com.bytedance.sdk.open.tiktok.common.model.BaseReq
import com.bytedance.sdk.open.tiktok.common.model.BaseResp
import com.raldeza.me.data.repository.auth.AuthListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Receives callbacks from the TikTok SDK; handleIntent routes the incoming intent to onReq, onResp
 * or onErrorIntent.
 */
class TikTokEntryActivity: Activity(), IApiEventHandler {

    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private lateinit var ttOpenApi: TikTokOpenApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ttOpenApi = TikTokOpenApiFactory.create(this)
        ttOpenApi.handleIntent(intent, this)
    }

    override fun onStop() {
        // Only the children are cancelled; the SupervisorJob stays active, so launches after a
        // restart still run.
        scope.coroutineContext.cancelChildren()
        super.onStop()
    }

    /**
     * Incoming requests are ignored.
     */
    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Only authorization responses are handled; any other response leaves the activity open.
        when (resp) {
            is Authorization.Response -> {
                scope.launch {
                    AuthListener.sendResultToAuthListener(
                        if (resp.isSuccess) AuthListener.AuthResult.Success(
                            code = resp.authCode
                        ) else AuthListener.AuthResult.Error
                    )
                }
                finish()
            }
        }
    }

    override fun onErrorIntent(intent: Intent?) {
        Toast.makeText(this, "Intent Error", Toast.LENGTH_LONG).show()
    }
}
