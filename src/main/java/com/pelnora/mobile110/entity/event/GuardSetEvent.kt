package com.pelnora.mobile110.entity.event

/**
 * 布控设置
 */
class GuardSetEvent(var home: Boolean) {
}
