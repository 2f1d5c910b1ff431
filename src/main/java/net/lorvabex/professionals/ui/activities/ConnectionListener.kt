package net.lorvabex.professionals.ui.activities

import realtime.ConnectionCallback
import realtime.ConnectionStateUpdate

/**
 * Logs connection failures and state changes to standard output only; no state is kept and nothing
 * is retried.
 */
class ConnectionListener: ConnectionCallback {
    override fun onConnectionFailed(message: String?, code: String?, e: Exception?) {
        println("There was a problem connecting! code: $code message: $message Exception: $e")
    }

    override fun onStateChanged(change: ConnectionStateUpdate?) {
        println("State changed from ${change?.previousState} to ${change?.currentState}")
    }
}
