/*
 * Marker class with no fields, so only its type carries meaning.
 */
package com.pelnora.mobile110.entity.event

class GesDeblockEvent {
}
