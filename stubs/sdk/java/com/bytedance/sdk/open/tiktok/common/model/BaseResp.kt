// Stand-in for the TikTok open SDK v1 (com.bytedance.sdk.open.tiktok.common.model.BaseResp): base of responses.
package com.bytedance.sdk.open.tiktok.common.model

abstract class BaseResp
