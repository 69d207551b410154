/*
 * Starts the desktop app: turns an optional system property into the user state, then composes the
 * profile tab as the whole content of one window, with each navigation callback reduced to a
 * console line.
 */
package com.valdaro.sancaipengjiapp

import androidx.compose.ui.window.singleWindowApplication
import com.valdaro.sancaipengjiapp.data.UserState
import com.valdaro.sancaipengjiapp.ui.profile.ProfileTabRecomposeScope

/**
 * Opens the profile tab in a window. A token given in the cookbook.token system property logs
 * the user in; the pages the callbacks lead to are outside this code, so each prints a line.
 */
fun main() {
    val token = System.getProperty("cookbook.token")
    // Logged in means only that the property is set; an absent one gives an empty token.
    val userState = UserState(isLoggedIn = token != null, token = token.orEmpty())
    singleWindowApplication(title = "我的") {
        ProfileTabRecomposeScope(
            userState = userState,
            onRequireLogin = { println("打开登录页") },
            onOpenSettings = { println("打开设置页") },
            onOpenTool = { tool -> println("打开工具: $tool") },
            onGoToHome = { println("打开首页") },
            onRecipeClick = { recipe -> println("打开菜谱: ${recipe.id} ${recipe.name}") }
        )()
    }
}
