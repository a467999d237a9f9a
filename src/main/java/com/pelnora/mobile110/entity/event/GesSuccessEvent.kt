package com.pelnora.mobile110.entity.event

/**
 * 手势 验证成功
 */
class GesSuccessEvent {
}
