/*
 * Exposes LocationActivity's requestCode through a single accessor.
 */
package com.pelnora.mobile110.activity

object LocationStatusHelper {

    /**
     * 获取当前位置变更请求码
     */
    fun currentLocationCode() = LocationActivity.requestCode
}
