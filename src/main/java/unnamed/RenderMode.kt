/*
 * Enumerates three render modes: override, open, and open combined with override.
 */
package unnamed

enum class RenderMode {
    RENDER_OVERRIDE,
    RENDER_OPEN,
    RENDER_OPEN_OVERRIDE
}
