/*
 * Implements Pusher's connection callbacks only to print them to standard output: each error with
 * its code, message and exception, and each change as previous and current state, with any null
 * printed as "null".
 */
package net.lorvabex.professionals.ui.activities

import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionStateChange
class ConnectionListener: ConnectionEventListener {
    override fun onError(message: String?, code: String?, e: Exception?) {
        println("There was a problem connecting! code: $code message: $message Exception: $e")
    }

    override fun onConnectionStateChange(change: ConnectionStateChange?) {
        println("State changed from ${change?.previousState} to ${change?.currentState}")
    }
}
