package com.pelnora.mobile110.entity.event

/**
 * 正在验证中
 */
class IdCardVertifyingEvent {
}
