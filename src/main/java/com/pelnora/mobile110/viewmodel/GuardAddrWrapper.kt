/*
 * Pairs an optional GuardSetAddrBean with a visibility flag that can be changed.
 */
package com.pelnora.mobile110.viewmodel

import com.pelnora.mobile110.entity.bean.GuardSetAddrBean

data class GuardAddrWrapper(val bean: GuardSetAddrBean?, var visible: Boolean)
