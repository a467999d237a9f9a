package com.pelnora.mobile110.entity.event

/**
 * 已经托运
 */
class CarTransFinishEvent {
}
