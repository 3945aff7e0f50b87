/*
 * A value object for one connection route: the target address, the proxy and the resolved socket
 * address. equals and hashCode both cover all three fields, so equal routes collapse to one entry
 * in hash sets and maps. toString shows only the socket address.
 */
package unnamed

import java.net.InetSocketAddress
import java.net.Proxy

class ProxyRoute(private val address: RouteAddress, private val proxy: Proxy, private val socketAddress: InetSocketAddress) {

    fun getAddress(): RouteAddress {
        return address
    }

    fun getProxy(): Proxy {
        return proxy
    }

    // True when a TLS address has to be reached through an HTTP proxy
    fun usesHttpProxy(): Boolean {
        // Using === on an enum constant compares identity, which for enums matches equality.
        return address.sslSocketFactory() != null && proxy.type() === Proxy.Type.HTTP
    }

    fun getSocketAddress(): InetSocketAddress {
        return socketAddress
    }

    override fun equals(other: Any?): Boolean {
        return other is ProxyRoute &&
                (other as ProxyRoute).address == address &&
                other.proxy == proxy &&
                other.socketAddress == socketAddress
    }

    override fun hashCode(): Int {
        // Each field folds in as result = 31 * result + hash, starting from 17, so changing the
        // order of the lines changes the hash.
        var result = 17
        result = 31 * result + address.hashCode()
        result = 31 * result + proxy.hashCode()
        result = 31 * result + socketAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "Route{$socketAddress}"
    }
}
