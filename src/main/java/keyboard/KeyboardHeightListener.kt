/*
 * The contract through which KeyboardHelper reports each change in the keyboard height, together
 * with the navigation bar height.
 */
package keyboard

/**
 * Told when the soft keyboard's height changes: keyboardHeight is the keyboard's height above
 * the navigation bar (0 when the keyboard is closed), bottomHeight the navigation bar's height.
 */
interface KeyboardHeightListener {
    fun onKeyboardHeightChanged(keyboardHeight: Int, bottomHeight: Int)
}
