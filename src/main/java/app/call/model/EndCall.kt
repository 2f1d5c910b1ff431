/*
 * Holds nullable end-of-call flags, where only the disconnect flag defaults to false.
 */
package app.call.model

data class EndCall(
    var patientEnd: Boolean? = null,
    var doctorEnd: Boolean? = null,
    var disconnectEvent: Boolean? = false
)
