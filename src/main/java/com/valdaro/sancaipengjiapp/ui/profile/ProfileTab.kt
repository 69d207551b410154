/*
 * Lays out the profile tab over three remembered state holders that its parts share. The load
 * effect gets the loading flag and favorites, the list content gets favorites and the expand flag,
 * and the toggle button flips that flag. A spinner covers the list while the loading flag is set.
 */
package com.valdaro.sancaipengjiapp.ui.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.valdaro.sancaipengjiapp.data.Recipe
import com.valdaro.sancaipengjiapp.data.UserState

/**
 * The "我的" tab: the header, then the user's favorites or the empty-state card. Favorites load
 * again whenever the user state changes. The tab offers no tool yet, so onOpenTool is only taken.
 */
@Composable
internal fun ProfileTab(
    userState: UserState,
    onRequireLogin: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenTool: (String) -> Unit,
    onGoToHome: () -> Unit,
    onRecipeClick: (Recipe) -> Unit
) {
    // remember runs each init once when the tab enters composition and keeps the holder across
    // recompositions, so all parts see the same instances.
    val favorites = remember(ProfileTabFavoritesInit)
    val favoritesLoading = remember(ProfileTabFavoritesLoadingInit)
    val showFavorites = remember(ProfileTabShowFavoritesInit)
    // Keyed on userState, a data class: a state equal by value keeps the running load, while a
    // different one cancels it and starts another.
    LaunchedEffect(userState) { loadFavorites(userState, favoritesLoading, favorites) }
    val listContent = ProfileTabListContent(
        userState, onRequireLogin, onOpenSettings, favorites, showFavorites, onRecipeClick, onGoToHome
    )
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn {
            listContent(this)
            // Only more than three favorites can be collapsed, so only then does the toggle show.
            if (userState.isLoggedIn && favorites.value.size > 3) {
                item {
                    TextButton(onClick = { showFavorites.value = !showFavorites.value }) {
                        Text(if (showFavorites.value) "收起" else "查看全部", color = titleColor)
                    }
                }
            }
        }
        // Drawn after the list inside the Box, so the spinner sits on top of it, centered.
        if (favoritesLoading.value) CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}
