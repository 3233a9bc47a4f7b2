package constants

/**
 * Keys of the bundles that screens hand back as fragment results.
 */
object BundleKeys {
    /** Int result of the input screen: Activity.RESULT_OK saved, RESULT_CANCELED not saved. */
    fun resultKey(): String = "RESULT"
}
