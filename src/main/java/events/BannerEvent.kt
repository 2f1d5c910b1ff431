package events

/**
 * What a banner slide reports to its screen: its image started loading, finished loading (or
 * failed), or was tapped. Loading is the state before any slide has reported.
 */
enum class BannerEvent {
    DataLoading,
    DataLoaded,
    Clicked,
    Loading
}
