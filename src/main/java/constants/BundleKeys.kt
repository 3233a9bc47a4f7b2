package constants

/**
 * Keys of the bundles that screens hand back as fragment results.
 */
object BundleKeys {
    /** Int result of the timer input screen: -1 saved, 0 left without saving. */
    fun resultKey(): String = "RESULT"
}
