package com.pelnora.mobile110.entity.event

/**
 * 分享信息
 */
class ShareEvent {
}
