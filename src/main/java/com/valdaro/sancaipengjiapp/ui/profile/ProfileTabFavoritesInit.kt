/*
 * Creates a new observable state holding an empty recipe list each time it is invoked, giving a
 * fresh, unshared starting value.
 */
package com.valdaro.sancaipengjiapp.ui.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.valdaro.sancaipengjiapp.data.Recipe

internal object ProfileTabFavoritesInit : () -> MutableState<List<Recipe>> {
    override fun invoke(): MutableState<List<Recipe>> = mutableStateOf(emptyList())
}
