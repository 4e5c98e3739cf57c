/*
 * Answers every request from a fixed path-to-body map as JSON, using a JDK HttpServer on the
 * loopback address with a port the system picks (port 0), which url() reads back so that several
 * servers can run side by side.
 */
package com.calvotix.vip.http

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/** A local HTTP server answering each path with a fixed body; url(path) gives its address. */
class TestServer(private val bodies: Map<String, String>) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val body = (bodies[exchange.requestURI.path] ?: "").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    override fun close() = server.stop(0)
}
