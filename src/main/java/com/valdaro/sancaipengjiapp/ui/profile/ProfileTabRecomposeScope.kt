/*
 * Bundles the user state and navigation callbacks into an object that, when invoked as a
 * composable, calls ProfileTab with them unchanged. Keeping them as fields lets each invocation
 * pass the same arguments again.
 */
package com.valdaro.sancaipengjiapp.ui.profile

import androidx.compose.runtime.Composable
import com.valdaro.sancaipengjiapp.data.Recipe
import com.valdaro.sancaipengjiapp.data.UserState

internal class ProfileTabRecomposeScope(
    private val userState: UserState,
    private val onRequireLogin: () -> Unit,
    private val onOpenSettings: () -> Unit,
    private val onOpenTool: (String) -> Unit,
    private val onGoToHome: () -> Unit,
    private val onRecipeClick: (Recipe) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ProfileTab(
            userState = userState,
            onRequireLogin = onRequireLogin,
            onOpenSettings = onOpenSettings,
            onOpenTool = onOpenTool,
            onGoToHome = onGoToHome,
            onRecipeClick = onRecipeClick
        )
    }
}
