/*
 * Builds the profile tab's lazy-list content: a header item, then either favorite recipe cards or
 * a single empty-state panel. The branch is chosen from userState.isLoggedIn, favorites and
 * showFavorites, read when invoke runs. Tapping a recipe card calls onRecipeClick. The panel's
 * button calls onGoToHome when logged in and onRequireLogin otherwise.
 */
package com.valdaro.sancaipengjiapp.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaro.sancaipengjiapp.data.Recipe
import com.valdaro.sancaipengjiapp.data.UserState

/**
 * Keeps the favorites and expansion states as shared MutableState references, so invoke reads
 * whatever value any other holder of the same state has written.
 */
internal class ProfileTabListContent(
    private val userState: UserState,
    private val onRequireLogin: () -> Unit,
    private val onOpenSettings: () -> Unit,
    private val favorites: MutableState<List<Recipe>>,
    private val showFavorites: MutableState<Boolean>,
    private val onRecipeClick: (Recipe) -> Unit,
    private val onGoToHome: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The header item is added before any branch, so it is always the first row of the list.
        scope.item { ProfileTabHeader(userState = userState, onRequireLogin = onRequireLogin, onOpenSettings = onOpenSettings) }
        // Cards appear only when the user is logged in and has at least one favorite; a logged-out
        // user with a leftover non-empty list still gets the empty-state panel.
        if (userState.isLoggedIn && favorites.value.isNotEmpty()) {
            scope.item { FavoritesHeader() }
            // Expanded shows every favorite; collapsed uses take(3), so five favorites give three
            // cards and two favorites give both, since take never pads a shorter list.
            if (showFavorites.value) {
                // Each card's click lambda captures its own recipe, so onRecipeClick receives the
                // recipe that was tapped.
                scope.items(favorites.value) { recipe ->
                    FavoriteRecipeCard(recipe = recipe, onClick = { onRecipeClick(recipe) })
                }
            } else {
                // Collapsed view shows only the first three favorites
                scope.items(favorites.value.take(3)) { recipe ->
                    FavoriteRecipeCard(recipe = recipe, onClick = { onRecipeClick(recipe) })
                }
            }
        } else {
            // One item covers both the logged-out case and the logged-in case with no favorites;
            // its two messages and its button change with isLoggedIn.
            scope.item {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 20.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    Text("我的收藏", fontSize = 18.sp, fontWeight = FontWeight.Bold, color = titleColor)
                    // clip comes before background and border, so the translucent fill is cut to
                    // the same 22dp rounded shape the border draws; the last padding adds space
                    // inside the border.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 14.dp)
                            .clip(RoundedCornerShape(22.dp))
                            .background(Color.White.copy(alpha = 0.55f))
                            .border(width = 2.dp, color = borderColor, shape = RoundedCornerShape(22.dp))
                            .padding(vertical = 44.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(Icons.Default.FavoriteBorder, contentDescription = null, modifier = Modifier.size(36.dp), tint = iconColor)
                        Text(
                            text = if (userState.isLoggedIn) "还没有收藏菜谱" else "登录后查看收藏",
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                            color = titleColor,
                            modifier = Modifier.padding(top = 16.dp)
                        )
                        Text(
                            text = if (userState.isLoggedIn) "浏览菜谱时点击爱心图标收藏" else "登录即可同步云端收藏与记录",
                            fontSize = 14.sp,
                            color = iconColor,
                            modifier = Modifier.padding(top = 8.dp)
                        )
                        // The button target matches its label: logged-in users go to onGoToHome to
                        // browse, and logged-out users go to onRequireLogin.
                        Button(
                            onClick = if (userState.isLoggedIn) onGoToHome else onRequireLogin,
                            modifier = Modifier.padding(top = 22.dp),
                            shape = RoundedCornerShape(20.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = buttonContainerColor)
                        ) { Text(if (userState.isLoggedIn) "去发现美食" else "去登录") }
                    }
                }
            }
        }
    }
}
