package com.raldeza.me.support

import com.raldeza.me.stubs.server.BackendServer
import org.junit.rules.ExternalResource

/**
 * Starts the backend replacement on 127.0.0.1 and points the app at it through its settings
 * (the system properties app.backend.url and app.tiktok.url), before the activity starts.
 */
class BackendRule : ExternalResource() {
    val server = BackendServer()

    override fun before() {
        server.start()
        System.setProperty("app.backend.url", server.baseUrl)
        System.setProperty("app.tiktok.url", server.baseUrl)
    }

    override fun after() {
        server.stop()
        System.clearProperty("app.backend.url")
        System.clearProperty("app.tiktok.url")
    }
}
