package com.valdaro.sancaipengjiapp.data

/**
 * Who is using the app. The token is sent with every request made for a logged-in user.
 */
data class UserState(val isLoggedIn: Boolean, val token: String)
