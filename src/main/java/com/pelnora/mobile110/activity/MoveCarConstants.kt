package com.pelnora.mobile110.activity

/**
 * Exposes MoveCarMainActivity's shift state values through one object. Each getter reads the
 * activity's value on every access, so the two never disagree.
 */
object MoveCarConstants {

    val stateStart: Int
        get() = MoveCarMainActivity.stateStart
    val stateWaitOwner: Int
        get() = MoveCarMainActivity.stateWaitOwner
    val stateCallOwner: Int
        get() = MoveCarMainActivity.stateCallOwner
    val stateNotReach: Int
        get() = MoveCarMainActivity.stateNotReach
    val stateShiftIn: Int
        get() = MoveCarMainActivity.stateShiftIn
    val stateShiftOut: Int
        get() = MoveCarMainActivity.stateShiftOut
    val stateCarOnWay: Int
        get() = MoveCarMainActivity.stateCarOnWay
    val stateCarPicked: Int
        get() = MoveCarMainActivity.stateCarPicked
    val stateNone: Int
        get() = MoveCarMainActivity.stateNone
    val stateFinishing: Int
        get() = MoveCarMainActivity.stateFinishing
    val stateCarRetrieved: Int
        get() = MoveCarMainActivity.stateCarRetrieved
    val stateCarBack: Int
        get() = MoveCarMainActivity.stateCarBack
    val stateCarRelease: Int
        get() = MoveCarMainActivity.stateCarRelease
    val stateOwnerCalled: Int
        get() = MoveCarMainActivity.stateOwnerCalled
    val stateOwnerNotCalled: Int
        get() = MoveCarMainActivity.stateOwnerNotCalled
    val stateFinishAll: Int
        get() = MoveCarMainActivity.stateFinishAll
    val stateRegistered: Int
        get() = MoveCarMainActivity.stateRegistered
    val stateBound: Int
        get() = MoveCarMainActivity.stateBound
    val stateDefault: Int
        get() = MoveCarMainActivity.stateDefault

}
