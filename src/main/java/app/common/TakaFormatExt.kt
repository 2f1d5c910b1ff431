package app.common

/** The amount in the grouped two-decimal money format, without the taka sign (see TextFormatter). */
fun Double.formatTaka(): String = TextFormatter.formatTaka(this, false)

/** The amount rounded up at two decimals, with the taka sign (see TextFormatter). */
fun Double.formatTakaCeil(): String = TextFormatter.formatTakaCeil(this)
