/*
 * Creates a new observable boolean state starting false; a false showFavorites in
 * ProfileTabListContent means the collapsed three-card list.
 */
package com.valdaro.sancaipengjiapp.ui.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ProfileTabShowFavoritesInit : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
