package com.pelnora.mobile110.viewmodel

class CarFormState {
    var plateNo: String? = null
    var engineNo: String? = null
    var vin: String? = null
    var owner: String? = null
    var model: String? = null
    var type: Int = 0
    var state: Int = 0
    var locked: Boolean = false

    companion object {

        /**
         * Values for state; the default of 0 matches neither.
         */
        val firstState = 1

        val secondState = 2
    }
}
