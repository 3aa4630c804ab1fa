// Stand-in for the TikTok open SDK v1 (com.bytedance.sdk.open.tiktok.authorize.model.Authorization):
// an authorization request (comma-separated scopes, optional state) and its response.
package com.bytedance.sdk.open.tiktok.authorize.model

import com.bytedance.sdk.open.tiktok.common.model.BaseReq
import com.bytedance.sdk.open.tiktok.common.model.BaseResp

class Authorization {

    class Request : BaseReq() {
        var scope: String? = null
        var state: String? = null
    }

    class Response(val authCode: String, val state: String?) : BaseResp()
}
