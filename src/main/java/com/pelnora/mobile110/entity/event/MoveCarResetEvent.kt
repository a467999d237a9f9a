package com.pelnora.mobile110.entity.event

/**
 * 刷新界面
 */
class MoveCarResetEvent(var pullCarAgain: Boolean) {
}
