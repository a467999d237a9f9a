package com.pelnora.mobile110.entity.event

/**
 * 取消挪车
 */
class CancelMoveCarEvent {
}
