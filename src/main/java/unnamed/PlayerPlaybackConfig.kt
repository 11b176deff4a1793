/*
 * Value object for playback flags and an optional JSON payload, with equality and hashing over all
 * four fields.
 */
package unnamed

import org.json.JSONObject

class PlayerPlaybackConfig(
        private val autoplay: Boolean = false,
        private val isMuted: Boolean = false,
        private val repeatable: Boolean = false,
        private val payload: JSONObject? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerPlaybackConfig) return false

        if (autoplay != other.autoplay) return false
        if (isMuted != other.isMuted) return false
        if (repeatable != other.repeatable) return false
        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        // Flags hash as 1 or 0
        var result = if (autoplay) 1 else 0
        // For example autoplay true, muted false, repeatable true and no payload gives
        // ((1*31+0)*31+1)*31+0 = 29822.
        result = 31 * result + (if (isMuted) 1 else 0)
        result = 31 * result + (if (repeatable) 1 else 0)
        // A missing payload hashes as zero, matching the null check in equals.
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DivPlayerPlaybackConfig(autoplay=$autoplay, isMuted=$isMuted, repeatable=$repeatable, payload=$payload)"
    }
}
