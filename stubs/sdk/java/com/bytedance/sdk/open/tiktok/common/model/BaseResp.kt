// Stand-in for the TikTok open SDK v1 (com.bytedance.sdk.open.tiktok.common.model.BaseResp): base of responses.
package com.bytedance.sdk.open.tiktok.common.model

abstract class BaseResp {
    /** 0 when the request succeeded. */
    var errorCode: Int = 0
    val isSuccess: Boolean get() = errorCode == 0
}
