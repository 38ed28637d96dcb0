/*
 * Checks that the main screen's button_text view starts PrivacyActivity, that the privacy text
 * contains "on this device", and that the back icon finishes that screen. Robolectric only records
 * started intents, so PrivacyActivity is built from the intent taken off the main activity's
 * shadow.
 */
package com.fenbelix.text.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.fenbelix.text.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import translate.text.voice.ocr.hellotranslator.android.R;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
  @Test
  public void titleButtonOpensPrivacyAndBackIconClosesIt() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.button_text).performClick();
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());

    PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, next).setup().get();
    assertTrue(((TextView) privacy.findViewById(R.id.privacy_text)).getText().toString().contains("on this device"));
    privacy.findViewById(R.id.ic_back).performClick();
    assertTrue(privacy.isFinishing());
  }
}
