/*
 * Fetches a logged-in user's favorites through CookbookApi and stores them in the given state,
 * raising the loading flag only while the request runs.
 */
package com.valdaro.sancaipengjiapp.ui.profile

import androidx.compose.runtime.MutableState
import com.valdaro.sancaipengjiapp.data.CookbookApi
import com.valdaro.sancaipengjiapp.data.Recipe
import com.valdaro.sancaipengjiapp.data.UserState

internal suspend fun loadFavorites(
    userState: UserState,
    favoritesLoading: MutableState<Boolean>,
    favorites: MutableState<List<Recipe>>
) {
    if (!userState.isLoggedIn) { favorites.value = emptyList(); return }
    favoritesLoading.value = true
    val result = CookbookApi().getFavorites(userState.token)
    favoritesLoading.value = false
    // Only code 1 replaces the list, with null data becoming empty; other codes keep the previous
    // favorites.
    if (result.code == 1) {
        favorites.value = result.data ?: emptyList()
    }
}
