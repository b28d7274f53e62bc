package app.ui.state

/**
 * Which lookup turns a WPAsyncImage id into an image URL: a media id, an ingredient id or an
 * equipment id.
 */
enum class WPMediaType {
    WP_MEDIA,
    INGREDIENTS,
    EQUIPMENT
}
