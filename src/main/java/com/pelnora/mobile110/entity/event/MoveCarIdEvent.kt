/*
 * Event that carries a single mutable Int named shiftId.
 */
package com.pelnora.mobile110.entity.event

class MoveCarIdEvent(var shiftId: Int) {

}
