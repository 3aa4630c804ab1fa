// Stand-in for the TikTok open SDK v1 (com.bytedance.sdk.open.tiktok.common.model.BaseReq): base of requests.
package com.bytedance.sdk.open.tiktok.common.model

abstract class BaseReq
