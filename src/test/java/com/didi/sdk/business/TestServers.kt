/*
 * Helpers that run a MockWebServer for app tests. startForApp installs an AppQueue and points the
 * app's base URL property at the server, and stopForApp undoes both. takeAppRequest and
 * appRequestCount skip the DRN bundle config request that each app start may send. AppQueue
 * answers that request with a 404 without using a queued reply or counting it, so tests see only
 * their own requests, in order.
 */
@file:JvmName("TestServers")

package com.didi.sdk.business

import com.didi.sdk.foundation.net.NetManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Every app start asks the DRN config centre for its bundles, and that request may reach the test's
 * server: this queue answers it with 404 apart from the test's replies and counts only the others.
 */
open class AppQueue : QueueDispatcher() {
    /**
     * Incremented just before a queued reply is taken, and only for requests other than the config
     * request.
     */
    val count = AtomicInteger()

    /**
     * The config request never uses an enqueued reply, and every other request takes the next one
     * in order.
     */
    override fun dispatch(request: RecordedRequest): MockResponse =
        if (isPrefetch(request)) MockResponse().setResponseCode(404) else super.dispatch(request.also { count.incrementAndGet() })
}

/**
 * Matches on a path prefix, so a query string does not matter. A null request, as returned by a
 * timed-out take, is not a prefetch.
 */
private fun isPrefetch(request: RecordedRequest?) = request?.path?.startsWith("/drn/bundle/config") == true

/** Starts the server on [queue] (replies queued before are dropped) and points the app's base URL setting at it. */
@JvmOverloads
fun MockWebServer.startForApp(queue: AppQueue = AppQueue()) {
    dispatcher = queue
    start()
    System.setProperty(NetManager.BASE_URL_PROPERTY, url("/").toString())
}

/** Clears the base URL setting that [startForApp] set and stops the server. */
fun MockWebServer.stopForApp() {
    System.clearProperty(NetManager.BASE_URL_PROPERTY)
    shutdown()
}

/** The next request other than the start's prefetch, or null when none comes within the timeout. */
@JvmOverloads
fun MockWebServer.takeAppRequest(timeout: Long = 30, unit: TimeUnit = TimeUnit.SECONDS): RecordedRequest? {
    while (true) {
        // takeRequest gives null on timeout, and isPrefetch rejects null, so the loop ends. Each
        // skipped config request starts a fresh timeout.
        val request = takeRequest(timeout, unit)
        if (!isPrefetch(request)) return request
    }
}

/** How many requests other than the start's prefetch were answered (the server needs an [AppQueue]). */
val MockWebServer.appRequestCount: Int
    get() = (dispatcher as AppQueue).count.get()
