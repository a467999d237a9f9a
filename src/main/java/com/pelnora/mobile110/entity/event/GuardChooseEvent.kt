package com.pelnora.mobile110.entity.event

import com.pelnora.mobile110.entity.realm.GuardAddrRealm

/**
 * 布控选择地址
 */
class GuardChooseEvent(var addr: GuardAddrRealm, var from: Boolean) {
}
