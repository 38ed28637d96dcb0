/*
 * Sets the advert package's application field to this instance, then starts loading the
 * translation languages.
 */
package com.fenbelix.text

import android.app.Application
import app.translate.TranslationRepository
import text.advert.application

class TextApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        TranslationRepository.INSTANCE.loadLanguages()
    }
}
