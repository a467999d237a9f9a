/*
 * Exposes MoveCarMainActivity's state codes under property names. Each getter reads the activity
 * constant on every access, so nothing is copied or cached here, and a state is compared through
 * these properties wherever the move-car callbacks switch or dispatch.
 */
package com.pelnora.mobile110.activity

object MoveCarConstants {

    val stateStart: Int
        get() = MoveCarMainActivity.STATE_START
    val stateWaitOwner: Int
        get() = MoveCarMainActivity.STATE_WAIT_OWNER
    val stateCallOwner: Int
        get() = MoveCarMainActivity.STATE_CALL_OWNER
    val stateNotReach: Int
        get() = MoveCarMainActivity.STATE_NOT_REACH
    val stateShiftIn: Int
        get() = MoveCarMainActivity.STATE_SHIFT_IN
    val stateShiftOut: Int
        get() = MoveCarMainActivity.STATE_SHIFT_OUT
    val stateCarOnWay: Int
        get() = MoveCarMainActivity.STATE_CAR_ON_WAY
    val stateCarPicked: Int
        get() = MoveCarMainActivity.STATE_CAR_PICKED
    val stateNone: Int
        get() = MoveCarMainActivity.STATE_NONE
    val stateFinishing: Int
        get() = MoveCarMainActivity.STATE_FINISHING
    val stateCarRetrieved: Int
        get() = MoveCarMainActivity.STATE_CAR_RETRIEVED
    val stateCarBack: Int
        get() = MoveCarMainActivity.STATE_CAR_BACK
    val stateCarRelease: Int
        get() = MoveCarMainActivity.STATE_CAR_RELEASE
    val stateOwnerCalled: Int
        get() = MoveCarMainActivity.STATE_OWNER_CALLED
    /**
     * Reads STATE_OWNER_NOT_CALL, whose name differs from this property's name.
     */
    val stateOwnerNotCalled: Int
        get() = MoveCarMainActivity.STATE_OWNER_NOT_CALL
    val stateFinishAll: Int
        get() = MoveCarMainActivity.STATE_FINISH_ALL
    val stateRegistered: Int
        get() = MoveCarMainActivity.STATE_REGISTERED
    val stateBound: Int
        get() = MoveCarMainActivity.STATE_BOUND
    /**
     * Returns the same code as stateNone, so a comparison cannot tell the two apart.
     */
    val stateDefault: Int
        get() = MoveCarMainActivity.STATE_NONE

}
