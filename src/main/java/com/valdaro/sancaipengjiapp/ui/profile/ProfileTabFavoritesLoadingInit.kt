/*
 * Creates a new observable boolean state that starts false each time it is invoked.
 */
package com.valdaro.sancaipengjiapp.ui.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ProfileTabFavoritesLoadingInit : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
