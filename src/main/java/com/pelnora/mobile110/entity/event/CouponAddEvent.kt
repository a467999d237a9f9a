package com.pelnora.mobile110.entity.event

/**
 * 添加券包
 */
class CouponAddEvent {
}
