package keyboard

/**
 * Told when the soft keyboard's height changes: navigationHeight is the keyboard's height above
 * the navigation bar (0 when the keyboard is closed), bottomHeight the navigation bar's height.
 */
interface KeyboardHeightListener {
    fun onKeyboardHeightChanged(navigationHeight: Int, bottomHeight: Int)
}
