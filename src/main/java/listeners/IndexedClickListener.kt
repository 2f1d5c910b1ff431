package listeners

/** The withdrawal screen's name for the shared click dispatcher (code 14: its close icon). */
typealias IndexedClickListener = clicks.ClickDispatcher
