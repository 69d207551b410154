/*
 * Tests the profile tab end to end. A loopback HttpServer records the token header of each
 * favorites request and replies with the current answer, and start composes the tab pointed at it
 * with callbacks that append their names to calls. Each test sets answer and starts logged in or
 * out. It then checks what shows, which callbacks fired in what order and which tokens reached the
 * server.
 */
package com.valdaro.sancaipengjiapp.ui.profile

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.sun.net.httpserver.HttpServer
import com.valdaro.sancaipengjiapp.data.UserState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Runs the tab as the start joins it, against a cookbook server played by a loopback HttpServer.
 */
@OptIn(ExperimentalTestApi::class)
class ProfileTabTest {
    @get:Rule
    val rule = createComposeRule()

    private val tokens = mutableListOf<String?>()
    private val calls = mutableListOf<String>()
    private var answer = ""
    /**
     * Port 0 lets the system pick a free port, read back in start; the server is created and
     * started with each test instance, and stop closes it after each test.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/favorites") { exchange ->
            tokens += exchange.requestHeaders.getFirst("token")
            // Content length must count bytes: a name such as 红烧肉 is 3 characters but 9 bytes in
            // UTF-8.
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    private fun start(loggedIn: Boolean) {
        // Set before composing so the tab's requests go to this test's server.
        System.setProperty("cookbook.baseUrl", "http://localhost:${server.address.port}")
        rule.setContent {
            ProfileTabRecomposeScope(
                userState = UserState(isLoggedIn = loggedIn, token = "t-42"),
                onRequireLogin = { calls += "login" },
                onOpenSettings = { calls += "settings" },
                onOpenTool = { calls += "tool" },
                onGoToHome = { calls += "home" },
                onRecipeClick = { calls += "recipe ${it.id} ${it.name}" }
            )()
        }
    }

    @After
    fun stop() = server.stop(0)

    /** Loading has to end in the logged-in empty state, whose button goes to discovery. */
    private fun assertEmptyAfterLoading() {
        // The indeterminate progress node is the load spinner; its removal marks the end of
        // loading.
        rule.waitUntilDoesNotExist(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate), 10_000)
        rule.onNodeWithText("还没有收藏菜谱").assertExists()
        rule.onNodeWithText("去发现美食").performClick()
        assertEquals(listOf("home"), calls)
    }

    @Test
    fun loggedOutAsksForLoginWithoutRequest() {
        start(loggedIn = false)
        rule.onNodeWithText("点击登录").assertExists()
        rule.onNodeWithText("登录后查看收藏").assertExists()
        rule.onNodeWithText("去登录").performClick()
        rule.onNodeWithContentDescription("设置").performClick()
        assertEquals(listOf("login", "settings"), calls)
        assertEquals(emptyList<String>(), tokens)
    }

    @Test
    fun loggedInShowsThreeFavoritesThenAll() {
        // Four favorites, one more than the collapsed list shows, so the fourth only appears after
        // the toggle.
        answer = """{"code":1,"data":[{"id":1,"name":"番茄炒蛋"},{"id":2,"name":"红烧肉"},
            {"id":3,"name":"宫保鸡丁"},{"id":4,"name":"麻婆豆腐"}]}"""
        start(loggedIn = true)
        rule.waitUntilExactlyOneExists(hasText("宫保鸡丁"), 10_000)
        rule.onNodeWithText("麻婆豆腐").assertDoesNotExist()
        rule.onNodeWithText("查看全部").performClick()
        rule.onNodeWithText("麻婆豆腐").performClick()
        // One token means one request: expanding the list didn't load again.
        assertEquals(listOf("t-42"), tokens)
        assertEquals(listOf("recipe 4 麻婆豆腐"), calls)
    }

    @Test
    fun refusedAnswerShowsEmptyFavorites() {
        answer = """{"code":0,"msg":"未知的用户"}"""
        start(loggedIn = true)
        assertEmptyAfterLoading()
    }

    @Test
    fun downServerShowsEmptyFavorites() {
        // With the server stopped the connection fails, which takes the code -1 path.
        server.stop(0)
        start(loggedIn = true)
        assertEmptyAfterLoading()
    }
}
