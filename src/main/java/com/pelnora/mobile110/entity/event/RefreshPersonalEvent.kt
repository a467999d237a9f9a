package com.pelnora.mobile110.entity.event

/**
 * 刷新个人中心
 */
class RefreshPersonalEvent {
}
