/*
 * Ties GuardFriendFragment to the shared FragmentViewModel base and adds no state or behaviour of
 * its own.
 */
package com.pelnora.mobile110.viewmodel

import com.common.viewmodel.FragmentViewModel
import com.pelnora.mobile110.fragment.GuardFriendFragment

class GuardFriendViewModel(fragment: GuardFriendFragment) : FragmentViewModel<GuardFriendFragment>(fragment) {
}
