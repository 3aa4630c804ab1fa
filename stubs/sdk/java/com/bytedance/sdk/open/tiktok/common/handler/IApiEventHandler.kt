// Stand-in for the TikTok open SDK v1 (com.bytedance.sdk.open.tiktok.common.handler.IApiEventHandler):
// what TikTokOpenApi.handleIntent calls back.
package com.bytedance.sdk.open.tiktok.common.handler

import android.content.Intent
import com.bytedance.sdk.open.tiktok.common.model.BaseReq
import com.bytedance.sdk.open.tiktok.common.model.BaseResp

interface IApiEventHandler {
    fun onReq(req: BaseReq)
    fun onResp(resp: BaseResp)
    fun onErrorIntent(intent: Intent?)
}
