package escape

enum class EscapeMode {
    PLAIN {
        override fun escape(string: String): String {
            return string
        }
    },
    HTML {
        override fun escape(string: String): String {
            // Only angle brackets are escaped, so "a<b" becomes "a&lt;b"; ampersands and quotes
            // pass through unchanged.
            return string.replace("<", "&lt;").replace(">", "&gt;")
        }
    };

    abstract fun escape(string: String): String
}
