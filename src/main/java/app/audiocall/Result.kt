package app.audiocall

/** The outcome the audio-call screen's view model reports: a success with its data, or a failure with its message. */
sealed class Result {
    data class Success(val data: Any?) : Result()
    data class Failure(val message: String?) : Result()
}
