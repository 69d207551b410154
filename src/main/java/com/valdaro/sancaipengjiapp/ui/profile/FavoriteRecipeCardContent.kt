/*
 * Wraps one recipe and its click callback as a composable lambda that draws FavoriteRecipeCard
 * when invoked.
 */
package com.valdaro.sancaipengjiapp.ui.profile

import androidx.compose.runtime.Composable
import com.valdaro.sancaipengjiapp.data.Recipe

private class FavoriteRecipeCardContent(
    private val recipe: Recipe,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() { FavoriteRecipeCard(recipe = recipe, onClick = onClick) }
}
