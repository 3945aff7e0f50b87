/*
 * Serializable line and column pair; EMPTY uses -1 for both.
 */
package unnamed

import java.io.Serializable

data class Position(val line: Int, val column: Int) : Serializable {
    companion object {
        val EMPTY = Position(-1, -1)
    }
}
