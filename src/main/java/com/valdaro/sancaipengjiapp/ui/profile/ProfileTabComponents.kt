/*
 * Holds the palette and the small composables the profile list is built from: the header row with
 * the login text and settings button, the favorites title, and one card per favorite. None keeps
 * state; each takes what it shows and its callbacks from the caller.
 */
package com.valdaro.sancaipengjiapp.ui.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaro.sancaipengjiapp.data.Recipe
import com.valdaro.sancaipengjiapp.data.UserState

/**
 * Colors are ARGB with 0xFF as the opaque alpha byte; titleColor also tints ProfileTab's toggle
 * label.
 */
internal val titleColor = Color(0xFF3E2723)
internal val borderColor = Color(0xFFFFCC80)
internal val iconColor = Color(0xFF8D6E63)
internal val buttonContainerColor = Color(0xFFE65100)

/**
 * The user line and the settings button. Only a logged-out user line is clickable, and it asks
 * for login.
 */
@Composable
internal fun ProfileTabHeader(userState: UserState, onRequireLogin: () -> Unit, onOpenSettings: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width the icon leaves, pushing the settings button to
        // the right end.
        Text(
            text = if (userState.isLoggedIn) "已登录" else "点击登录",
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            color = titleColor,
            modifier = Modifier.weight(1f).clickable(enabled = !userState.isLoggedIn, onClick = onRequireLogin)
        )
        IconButton(onClick = onOpenSettings) {
            Icon(Icons.Default.Settings, contentDescription = "设置", tint = iconColor)
        }
    }
}

/**
 * Title placed above the favorite cards, with the same 16 dp side inset.
 */
@Composable
internal fun FavoritesHeader() {
    Text(
        "我的收藏",
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        color = titleColor,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

/**
 * The padding sits outside the card, so neighboring cards are 6 + 6 = 12 dp apart and line up with
 * the title's 16 dp inset.
 */
@Composable
internal fun FavoriteRecipeCard(recipe: Recipe, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
        Text(recipe.name, fontSize = 16.sp, color = titleColor, modifier = Modifier.padding(16.dp))
    }
}
