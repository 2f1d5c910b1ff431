package app.common

import android.widget.TextView

// Kotlin code that keeps TextBinder.INSTANCE in a local (as the screens written against the Kotlin
// object did) calls the static setters through it.

fun TextBinder.setTextIfNotEmpty(textView: TextView, text: String?) =
    TextBinder.setTextIfNotEmpty(textView, text)

fun TextBinder.setTextOrResource(textView: TextView, text: String?, resId: Int) =
    TextBinder.setTextOrResource(textView, text, resId)
