package com.valdaro.sancaipengjiapp.data

/**
 * A recipe as the profile tab lists it: the id opens its page, the name shows on its card.
 */
data class Recipe(val id: Int, val name: String)
