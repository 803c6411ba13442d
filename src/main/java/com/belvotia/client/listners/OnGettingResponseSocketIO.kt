/*
 * Generic callback for socket data plus a nullable status and a second string.
 */
package com.belvotia.client.listners

interface OnGettingResponseSocketIO<T> {
    fun onGettingFromSocket(data: T?, status: String?, elseNothing: String?)
}
