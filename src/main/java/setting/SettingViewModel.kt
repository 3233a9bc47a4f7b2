/*
 * Holds the chosen theme's name in LiveData. setThemeText must run on the main thread, because it
 * sets the value directly.
 */
package setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The settings screen's state: the name of the chosen theme, which the theme row shows. */
class SettingViewModel : ViewModel() {
    private val themeText = MutableLiveData<String>()

    fun getThemeText(): LiveData<String> = themeText

    fun setThemeText(name: String) {
        themeText.value = name
    }
}
