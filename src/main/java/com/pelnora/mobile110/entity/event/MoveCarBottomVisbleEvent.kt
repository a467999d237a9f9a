/*
 * Event that carries a single mutable Boolean flag named visble.
 */
package com.pelnora.mobile110.entity.event

class MoveCarBottomVisbleEvent(var visble: Boolean) {

}
