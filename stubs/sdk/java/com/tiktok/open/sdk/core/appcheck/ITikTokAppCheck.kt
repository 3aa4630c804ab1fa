// Stand-in for the TikTok open SDK v2 (com.tiktok.open.sdk.core.appcheck.ITikTokAppCheck): an
// installed TikTok app that can authorize.
package com.tiktok.open.sdk.core.appcheck

interface ITikTokAppCheck
