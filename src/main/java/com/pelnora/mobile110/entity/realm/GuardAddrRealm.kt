package com.pelnora.mobile110.entity.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class GuardAddrRealm : RealmObject() {

    @PrimaryKey
    var addr: String? = null

    var name: String? = null

    var latitude = 0.0

    var longitude = 0.0

    var timestamp = 0L
}
