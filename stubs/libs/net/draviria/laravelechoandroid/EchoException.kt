// Stand-in for laravel-echo-android's EchoException (the library is not served here): a failure of
// the Echo client, such as a socket host that is no valid address.
package net.draviria.laravelechoandroid

class EchoException(message: String?, cause: Throwable? = null) : Exception(message, cause)
