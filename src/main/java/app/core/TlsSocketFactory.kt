/*
 * Wraps another SSL socket factory. Each of the five createSocket overrides passes the delegate's
 * socket through restrict before returning it, while cipher-suite queries go straight to the
 * delegate. restrict narrows the enabled protocols to TLS 1.2 and 1.3 among those the socket
 * supports.
 */
package app.core

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Hands out the sockets of [delegate] with only TLS 1.2 and 1.3 enabled, as far as the device supports
 * them.
 */
class TlsSocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket =
        restrict(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String, port: Int): Socket = restrict(delegate.createSocket(host, port))

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
        restrict(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket = restrict(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
        restrict(delegate.createSocket(address, port, localAddress, localPort))

    /**
     * A non-SSL socket is returned unchanged. If the socket supports neither version, its enabled
     * list stays as the delegate set it. For example, supported [TLSv1, TLSv1.1, TLSv1.2] yields
     * enabled [TLSv1.2].
     */
    private fun restrict(socket: Socket): Socket {
        if (socket is SSLSocket) {
            val modern = socket.supportedProtocols.filter { it == "TLSv1.2" || it == "TLSv1.3" }
            if (modern.isNotEmpty()) socket.enabledProtocols = modern.toTypedArray()
        }
        return socket
    }
}
