package unnamed

class SemanticVersion(versionArray: IntArray, val strictMode: Boolean) : BaseVersion(*versionArray) {

    /**
     * Checks this version against [BASELINE_VERSION].
     * Version 1.0 is never supported.
     */
    fun isSupported(): Boolean {
        // Any 1.0.x version is rejected before the mode is considered.
        if (major() == 1 && minor() == 0) {
            return false
        }

        // With baseline 1.5.1 in non-strict mode, 1.5 and 1.6 pass, while 1.7 and 2.0 fail.
        val supported = if (strictMode) {
            isCompatibleWith(BASELINE_VERSION)
        }
        else {
            // Same major version and at most one minor version above the baseline.
            major() == BASELINE_VERSION.major() && minor() <= BASELINE_VERSION.minor() + 1
        }
        return supported
    }

    companion object {
        @JvmField
        val BASELINE_VERSION: SemanticVersion = SemanticVersion(1, 5, 1)

        init {
            SemanticVersion()
        }
    }

    /**
     * Versions built this way are non-strict, including BASELINE_VERSION.
     */
    constructor(vararg numbers: Int) : this(numbers, false)
}
