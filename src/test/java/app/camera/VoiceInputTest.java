/*
 * Drives the voice page of MainActivity through Robolectric's shadow speech recognizer. Setup
 * registers a recognition service, grants audio recording, builds the main screen and taps the
 * voice icon. Each test then taps the mic button to start a session and fires the recognizer
 * callbacks by hand. The tests check the page's transcript text, wave view and copy button, and
 * follow a submitted transcript to the text page's edit field. Every step that posts work is
 * followed by idle, so the main looper runs that work before the next assertion.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import com.fenbelix.text.MainActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;
import screens.TextFragment;
import translate.text.voice.ocr.hellotranslator.android.R;

/** The voice page (page 1 of MainActivity), with Robolectric's SpeechRecognizer as the host's recognizer. */
@RunWith(RobolectricTestRunner.class)
public class VoiceInputTest {
  /**
   * Flattened into the secure setting and also listed with the package manager, so both sources
   * name the same component.
   */
  private static final ComponentName RECOGNIZER = new ComponentName(
      "com.google.android.googlequicksearchbox", "com.google.android.voicesearch.serviceapi.GoogleRecognitionService");

  private MainActivity main;
  private View page;

  @Before
  public void startOnVoicePage() {
    // The device's recognizer: the secure setting names it and the package manager lists it.
    Application app = RuntimeEnvironment.getApplication();
    // The setting names the component and the package-manager entry below lists it under the
    // recognition service interface; the test that lists a second service after it relies on both
    // being in place.
    Settings.Secure.putString(app.getContentResolver(), "voice_recognition_service", RECOGNIZER.flattenToString());
    shadowOf(app.getPackageManager()).addServiceIfNotPresent(RECOGNIZER);
    shadowOf(app.getPackageManager()).addIntentFilterForService(RECOGNIZER, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Idling lets the pager switch and the fragment's creation finish before fragment() looks it
    // up; otherwise fragment() could throw its AssertionError.
    main.findViewById(R.id.voice).performClick();
    idle();
    page = fragment(VoiceInputFragment.class).requireView();
  }

  @Test
  public void spokenTranscriptIsSubmittedToTheTextPage() {
    // Partial results replace the transcript as they arrive; final results replace it again with
    // only the first candidate, here "hello world" of the two.
    ShadowSpeechRecognizer recognizer = startListening();
    recognizer.triggerOnPartialResults(results("hello"));
    assertEquals("hello", transcript());
    recognizer.triggerOnResults(results("hello world", "hello word"));
    assertEquals("hello world", transcript());
    recognizer.triggerOnEndOfSpeech();
    // After end of speech the mic button submits instead of listening again: the pager goes back
    // to page 0, the text page's edit field gets the transcript and this page's transcript is
    // emptied.
    page.findViewById(R.id.mic_button).performClick();
    idle();

    ViewPager2 pager = main.findViewById(R.id.view_pager);
    assertEquals(0, pager.getCurrentItem());
    TextView edit = fragment(TextFragment.class).requireView().findViewById(R.id.edit);
    assertEquals("hello world", edit.getText().toString());
    assertEquals("", transcript());
  }

  @Test
  public void errorResetsThePageAndClearsTheTranscript() {
    ShadowSpeechRecognizer recognizer = startListening();
    recognizer.triggerOnResults(results("hello"));
    recognizer.triggerOnEndOfSpeech();
    // An error that follows results and end of speech discards the transcript instead of keeping
    // it for submission.
    recognizer.triggerOnError(SpeechRecognizer.ERROR_NETWORK);
    idle();
    assertEquals("", transcript());
    assertEquals(View.GONE, page.findViewById(R.id.wave_view).getVisibility());
    // The mic button starts a new session again instead of submitting, and releases the old one.
    assertNotSame(recognizer, startListening());
    assertTrue(recognizer.isDestroyed());
    assertEquals(View.VISIBLE, page.findViewById(R.id.wave_view).getVisibility());
  }

  @Test
  public void missingOrEmptyResultsClearTheTranscript() {
    ShadowSpeechRecognizer recognizer = startListening();
    recognizer.triggerOnResults(results("hello"));
    // A null bundle, a bundle with no result list and an empty list are each checked on their own,
    // after "hello" has refilled the transcript, and each must clear it.
    recognizer.triggerOnResults(null);
    assertEquals("", transcript());
    recognizer.triggerOnPartialResults(results("hello"));
    recognizer.triggerOnPartialResults(new Bundle());
    assertEquals("", transcript());
    recognizer.triggerOnResults(results("hello"));
    recognizer.triggerOnResults(results());
    assertEquals("", transcript());
  }

  @Test
  public void stoppingTheSessionOffersTheTranscriptSoFar() {
    // With only partial results and no end of speech, the first tap stops listening and hides the
    // wave; the second tap submits the partial transcript.
    ShadowSpeechRecognizer recognizer = startListening();
    recognizer.triggerOnPartialResults(results("good morning"));
    page.findViewById(R.id.mic_button).performClick();
    idle();
    assertEquals(View.GONE, page.findViewById(R.id.wave_view).getVisibility());
    page.findViewById(R.id.mic_button).performClick();
    idle();
    TextView edit = fragment(TextFragment.class).requireView().findViewById(R.id.edit);
    assertEquals("good morning", edit.getText().toString());
  }

  @Test
  public void theConfiguredRecognizerIsUsedWhenAnotherIsListedAfterIt() {
    // The extra service answers the same intent filter. The created recognizer's service component
    // is read by reflection and must not be this second service.
    ComponentName other = new ComponentName("org.example.speech", "org.example.speech.Recognizer");
    shadowOf(main.getPackageManager()).addServiceIfNotPresent(other);
    shadowOf(main.getPackageManager()).addIntentFilterForService(other, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
    startListening();
    Object recognizer = ReflectionHelpers.getField(ShadowSpeechRecognizer.getLatestSpeechRecognizer(), "mDelegate");
    assertNotEquals(other, ReflectionHelpers.getField(recognizer, "mServiceComponent"));
  }

  @Test
  public void copyButtonIsOffWhileTheTranscriptIsEmpty() {
    ShadowSpeechRecognizer recognizer = startListening();
    View copy = page.findViewById(R.id.button_text);
    recognizer.triggerOnResults(results("hello"));
    idle();
    // Alpha is compared with zero tolerance, so exactly 1 is expected here and exactly 0.5 once
    // the transcript is empty.
    assertEquals(1f, copy.getAlpha(), 0f);
    assertTrue(copy.isClickable());
    copy.performClick();
    ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    // A single empty string as the result empties the transcript and turns the copy button off.
    recognizer.triggerOnResults(results(""));
    idle();
    assertEquals(0.5f, copy.getAlpha(), 0f);
    assertFalse(copy.isClickable());
  }

  /**
   * Returns the shadow of the most recently created SpeechRecognizer, so a second call after an
   * error yields a new shadow, as the error test checks.
   */
  private ShadowSpeechRecognizer startListening() {
    page.findViewById(R.id.mic_button).performClick();
    idle();
    return shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
  }

  private String transcript() {
    return ((TextView) page.findViewById(R.id.transcript_text)).getText().toString();
  }

  /**
   * Returns the first attached fragment of the given class, or fails the test with an
   * AssertionError naming the class.
   */
  private <T extends Fragment> T fragment(Class<T> type) {
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) return type.cast(f);
    }
    throw new AssertionError("no " + type.getSimpleName());
  }

  /**
   * Puts the given strings in order under RESULTS_RECOGNITION; with no arguments the list is
   * empty, which is a different case from a Bundle that has no list at all.
   */
  private static Bundle results(String... texts) {
    Bundle bundle = new Bundle();
    bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(texts)));
    return bundle;
  }

  /**
   * Advances the main looper clock by one second and runs every task that falls due in that time.
   */
  private static void idle() {
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
  }
}
