package com.raldeza.me.core.base

/**
 * ViewModel에서 발생하는 Side-Effect를 정의하는 인터페이스
 */
interface SideEffect
