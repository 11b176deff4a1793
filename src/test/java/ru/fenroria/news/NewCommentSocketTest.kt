/*
 * Subscribes to the app's comment socket and waits until the stub server sees a new connection on
 * the new-comments endpoint. It then pushes one comment and checks that its ids arrive. The server
 * is started before each test and reset after it.
 */
package ru.fenroria.news

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.SocketEndpoints
import stubs.server.StubServer
import unnamed.AppComponent

/**
 * The new-comments socket as the app wires it (NuevoApp's component: socket address from the
 * settings, OkHttp + Scarlet, the Gson message adapter) receives what the server pushes.
 */
@RunWith(RobolectricTestRunner::class)
class NewCommentSocketTest {

    @Before
    fun startServer() {
        StubServer.start()
    }

    @After
    fun resetServer() {
        StubServer.reset()
    }

    @Test
    fun newCommentPushedByTheServerReachesTheApp() {
        val app = RuntimeEnvironment.getApplication() as NuevoApp
        val component = app.appComponent as AppComponent
        // sockets of apps that earlier tests started may still be open: wait for this app's own
        val open = StubServer.sockets.count(SocketEndpoints.NEW_COMMENTS)
        val comments = component.provideCommentSocket().observeNewComment().test()

        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 50 ms for up to 10 seconds; a comment pushed before the socket connects
        // would not reach the subscriber.
        while (StubServer.sockets.count(SocketEndpoints.NEW_COMMENTS) <= open && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        SocketEndpoints.newComment(NuevoApp.DEFAULT_REGION_ID, commentId = 5, recordId = 7, parentId = null)

        // awaitCount blocks until one value arrives or its timeout passes.
        comments.awaitCount(1)
        comments.assertValueCount(1)
        val comment = comments.values()[0]
        assertEquals(5L, comment.commentId)
        assertEquals(7L, comment.recordId)
        comments.cancel()
    }
}
