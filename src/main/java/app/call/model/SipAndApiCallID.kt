/*
 * Pairs a SIP call id with an API call id, and both can be null.
 */
package app.call.model

data class SipAndApiCallID(
    var sipCallId: String? = null, var apiCallId: String? = null)
