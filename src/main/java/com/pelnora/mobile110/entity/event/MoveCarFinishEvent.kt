package com.pelnora.mobile110.entity.event

/**
 * 挪车完成
 */
class MoveCarFinishEvent {
}
