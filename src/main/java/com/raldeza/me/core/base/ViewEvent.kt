package com.raldeza.me.core.base

/**
 * MVI 아키텍처의 View 이벤트를 나타내는 마커 인터페이스
 */
interface ViewEvent
