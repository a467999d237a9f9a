/*
 * Event that carries a single mutable Boolean flag named loading.
 */
package com.pelnora.mobile110.entity.event

class MoveCarLoadingEvent(var loading: Boolean) {
}
