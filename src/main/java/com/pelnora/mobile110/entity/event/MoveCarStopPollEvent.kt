package com.pelnora.mobile110.entity.event

/**
 * 结束轮询
 */
class MoveCarStopPollEvent {
}
