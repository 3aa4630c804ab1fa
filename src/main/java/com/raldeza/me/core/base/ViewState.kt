package com.raldeza.me.core.base

/**
 * MVI 아키텍처의 UI 상태를 나타내는 마커 인터페이스
 */
interface ViewState
