package com.pelnora.mobile110.entity.event

/**
 * 手势 验证失败
 */
class GesFailEvent {
}
