/*
 * Supplies the SharedPreferences file named by the app_name string, opened in private mode (0); it
 * serves as the lazy initializer for preferences.
 */
package text.advert

import android.content.SharedPreferences
import translate.text.voice.ocr.hellotranslator.android.R

internal object PreferencesFactory : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return application.getSharedPreferences(application.getString(R.string.app_name), 0)
    }
}
