package unnamed

/**
 * Remote-config description of one ad unit, read with Gson.
 */
class AdModelHost {
    class AdModel(val provider: String? = null, val unitId: String? = null)
}
