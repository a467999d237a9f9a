/*
 * Declares an empty singleton object with no members or state.
 */
package com.pelnora.mobile110.activity

object ActivityCompanion
