/*
 * Exercises TextAdvert's load and show rules under Robolectric, running the main looper by hand so
 * that queued ad callbacks land at chosen points. Listeners made by listener add their tag plus
 * the callback name to the shared events list, and most tests assert on that sequence. Others
 * check AdLoadState's disabled flag, the views put into containers, or what prepareShow returns.
 * Each test builds its own slot with a unique first argument and its own show cap, click cap and
 * retry count.
 */
package text.advert;

import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import translate.text.voice.ocr.hellotranslator.android.R;

// Robolectric keeps uninstrumented app classes on the wall clock; instrumented, text.advert's
// System.currentTimeMillis follows the main looper, so an hour can be idled through.
@Config(instrumentedPackages = "text.advert")
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
  /**
   * Fits the AdLoader stub's ca-app-pub-<digits>/<digits> pattern, so native loads on it fill,
   * while "no-such-unit" in the retry test does not.
   */
  private static final String UNIT = "ca-app-pub-1234/5678";

  /** Every callback of the listeners below, in order, as the listener's tag and the callback. */
  private final List<String> events = new ArrayList<>();

  /**
   * The tag prefixes every event, so "1closed" is the closed callback of the listener tagged "1";
   * the empty tag gives bare names such as "loaded".
   */
  private AdListener listener(String tag) {
    AdListener l = new AdListener();
    l.setOnLoaded(x -> record(tag + "loaded"));
    l.setOnFailed(x -> record(tag + "failed"));
    l.setOnNoFill(x -> record(tag + "nofill"));
    l.setOnClosed(x -> record(tag + "closed"));
    l.setOnClicked(x -> record(tag + "clicked"));
    l.setOnShown(x -> record(tag + "shown"));
    return l;
  }

  /**
   * Returns kotlin.Unit because the listener setters take Kotlin function types, whose lambdas
   * must yield it.
   */
  private kotlin.Unit record(String event) {
    events.add(event);
    return kotlin.Unit.INSTANCE;
  }

  private static TextAdvert slot(String label, int showCap, int clickCap, int maxRetry) {
    TextAdvert slot = new TextAdvert("rules-" + UUID.randomUUID(), showCap, clickCap, maxRetry, false);
    slot.setLabel(label);
    return slot;
  }

  private static FragmentActivity activity() {
    return Robolectric.buildActivity(FragmentActivity.class).setup().get();
  }

  private FrameLayout container() {
    return new FrameLayout(activity());
  }

  @Test
  public void interstitialLoadsAndShowsOnce() {
    TextAdvert slot = slot(UNIT, 10, 2, 0);
    FragmentActivity activity = activity();
    slot.load(listener(""));
    ShadowLooper.idleMainLooper();
    slot.show(listener("1"), activity);
    assertTrue(AdLoadState.Companion.isAdDisabled());
    assertEquals(List.of("loaded"), events);
    ShadowLooper.idleMainLooper();
    assertFalse(AdLoadState.Companion.isAdDisabled());
    // The first show used up the loaded ad, so this show reports closed at once, before any
    // idling.
    slot.show(listener("2"), activity);
    assertEquals(List.of("loaded", "1closed", "2closed"), events);
  }

  @Test
  public void nativeAdLoadsAndShowsOnce() {
    TextAdvert slot = slot(UNIT, 10, 2, 0);
    slot.load(listener(""), true);
    ShadowLooper.idleMainLooper();
    FrameLayout first = container();
    FrameLayout second = container();
    slot.show(listener("1"), first, true);
    // The native ad already sits in the first container, so the second show gets closed and its
    // container stays empty.
    slot.show(listener("2"), second, true);
    assertEquals(List.of("loaded", "1shown", "2closed"), events);
    assertTrue(first.getChildAt(0) instanceof NativeAdView);
    assertEquals(0, second.getChildCount());
  }

  @Test
  public void slotWithoutAdUnitReportsNoFill() {
    TextAdvert slot = slot("", 10, 2, 0);
    slot.load(listener(""));
    ShadowLooper.idleMainLooper();
    assertEquals(List.of("nofill"), events);
  }

  @Test
  public void slotAtItsShowCapReportsNoFill() {
    // Show cap 1: after one native show, the next load is refused with nofill rather than loading
    // again.
    TextAdvert slot = slot(UNIT, 1, 2, 0);
    slot.load(listener(""), true);
    ShadowLooper.idleMainLooper();
    slot.show(listener("1"), container(), true);
    slot.load(listener("2"), true);
    ShadowLooper.idleMainLooper();
    assertEquals(List.of("loaded", "1shown", "2nofill"), events);
  }

  @Test
  public void slotAtItsClickCapReportsNoFill() {
    TextAdvert slot = slot(UNIT, 10, 1, 0);
    slot.load(listener(""), true);
    ShadowLooper.idleMainLooper();
    FrameLayout container = container();
    slot.show(listener("1"), container, true);
    // Clicking the shown ad's pixel_button counts against click cap 1 and is reported as clicked.
    container.findViewById(R.id.pixel_button).performClick();
    slot.load(listener("2"), true);
    ShadowLooper.idleMainLooper();
    assertEquals(List.of("loaded", "1shown", "1clicked", "2nofill"), events);
  }

  @Test
  public void failedLoadIsRetriedUpToMaxRetry() {
    // Drains anything already queued, so every task counted below comes from this load.
    ShadowLooper.idleMainLooper();
    TextAdvert slot = slot("no-such-unit", 10, 2, 2);
    slot.load(listener(""));
    ShadowLooper looper = shadowOf(Looper.getMainLooper());
    int attempts = 0;
    // Runs one task at a time until some callback arrives. With maxRetry 2 this takes 3 tasks,
    // matching one attempt plus two retries, and failed is reported only once. The cap of 10 stops
    // the loop if no callback ever comes.
    while (events.isEmpty() && attempts < 10) {
      looper.runOneTask();
      attempts++;
    }
    assertEquals(3, attempts);
    assertEquals(List.of("failed"), events);
  }

  @Test
  public void cachedAdIsDroppedAnHourAfterItLoaded() {
    TextAdvert slot = slot(UNIT, 10, 2, 0);
    slot.load(listener(""));
    // At 59 minutes the cached ad is still kept. One more minute reaches the hour, so prepareShow
    // gives null and reports closed to listener 2.
    ShadowLooper.idleMainLooper(59, MINUTES);
    assertNotNull(slot.prepareShow(listener("1")));
    ShadowLooper.idleMainLooper(1, MINUTES);
    assertNull(slot.prepareShow(listener("2")));
    assertEquals(List.of("loaded", "2closed"), events);
  }

  @Test
  public void noSecondFullScreenAdShowsWhileOneIsShowing() {
    TextAdvert first = slot(UNIT, 10, 2, 0);
    TextAdvert second = slot(UNIT, 10, 2, 0);
    FragmentActivity activity = activity();
    first.load();
    second.load();
    ShadowLooper.idleMainLooper();
    // The first full-screen ad is now showing, so the second slot's show is turned away at once
    // with closed.
    first.show(listener("1"), activity);
    second.show(listener("2"), activity);
    assertEquals(List.of("2closed"), events);
    ShadowLooper.idleMainLooper();
    // The turned-away show left the second slot's ad in place, so this show goes ahead and raises
    // the disabled flag.
    second.show(listener("3"), activity);
    assertTrue(AdLoadState.Companion.isAdDisabled());
    ShadowLooper.idleMainLooper();
    assertEquals(List.of("2closed", "1closed", "3closed"), events);
  }

  @Test
  public void showOfANativeOnlySlotLeavesFullScreenAdsFree() {
    TextAdvert nativeSlot = slot(UNIT, 10, 2, 0);
    TextAdvert next = slot(UNIT, 10, 2, 0);
    FragmentActivity activity = activity();
    nativeSlot.load(null, true);
    next.load();
    ShadowLooper.idleMainLooper();
    // Showing the native-only slot in an activity leaves the disabled flag down, so the next
    // slot's full-screen show can still proceed.
    nativeSlot.show(listener("1"), activity);
    assertFalse(AdLoadState.Companion.isAdDisabled());
    next.show(listener("2"), activity);
    assertTrue(AdLoadState.Companion.isAdDisabled());
    ShadowLooper.idleMainLooper();
    assertFalse(AdLoadState.Companion.isAdDisabled());
  }
}
