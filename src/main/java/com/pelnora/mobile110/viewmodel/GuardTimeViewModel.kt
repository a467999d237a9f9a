/*
 * Ties GuardTimeFragment to the FragmentViewModel base and adds nothing of its own.
 */
package com.pelnora.mobile110.viewmodel

import com.common.viewmodel.FragmentViewModel
import com.pelnora.mobile110.fragment.GuardTimeFragment

class GuardTimeViewModel(fragment: GuardTimeFragment) : FragmentViewModel<GuardTimeFragment>(fragment) {
}
