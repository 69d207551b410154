/*
 * Fetches a user's favorite recipes over HTTP and maps the JSON reply into an ApiResult of Recipe
 * values. The login token travels as a request header, and every failure, from connecting to
 * parsing, becomes code -1 instead of an exception.
 */
package com.valdaro.sancaipengjiapp.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URI

/**
 * One answer of the cookbook server. Code 1 is success; data holds what was asked for.
 */
class ApiResult<T>(val code: Int, val data: T?)

/**
 * HTTP client of the app's cookbook server, whose base URL comes from the cookbook.baseUrl system
 * property.
 */
class CookbookApi {
    /**
     * Read once when an instance is built, so the property has to be set before then.
     */
    private val baseUrl = System.getProperty("cookbook.baseUrl", "http://localhost:8080")

    /**
     * Fetches the favorites of the user whose token is given, off the main thread. A request that
     * fails, or an answer that isn't JSON, comes back with code -1.
     */
    suspend fun getFavorites(token: String): ApiResult<List<Recipe>> = withContext(Dispatchers.IO) {
        try {
            val connection = URI("$baseUrl/favorites").toURL().openConnection()
            connection.setRequestProperty("token", token)
            val json = JSONObject(connection.getInputStream().bufferedReader().use { it.readText() })
            // A reply without a data array, as a refusal may be, yields null rather than an empty
            // list.
            val recipes = json.optJSONArray("data")?.let { items ->
                List(items.length()) { items.getJSONObject(it).run { Recipe(getInt("id"), getString("name")) } }
            }
            ApiResult(json.getInt("code"), recipes)
        } catch (e: Exception) {
            ApiResult(-1, null)
        }
    }
}
