/*
 * Covers the launcher's splash and the main screen. The launcher is built with an IS_HOT extra and
 * driven by advancing the main looper clock; the tests check its progress bar, which activity it
 * starts next and whether it finishes. Main-screen tests check that bottom-bar icons select pager
 * pages and move the indicator, that icon tints blend during a drag, how back and recreation
 * behave, and that the native ad in text_show is replaced on a timer. Ad caps are kept in
 * process-wide stores, so the tests that change them set them to 10 and 2 in a finally block.
 */
package com.fenbelix.text;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import app.camera.CameraFragment;
import app.camera.ListFragment;
import app.camera.VoiceInputFragment;
import com.fenbelix.text.user.LauncherActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import screens.TextFragment;
import text.advert.AdSlotsKt;
import text.advert.AdTextStyle;
import text.advert.TextAdvert;
import translate.text.voice.ocr.hellotranslator.android.R;

// A Config of its own (shared with AdRulesTest) gives a sandbox of its own: the ad slots' flags and
// counts that other test classes leave stay out. Each test idles until its ad loads are done, as a
// load cut off by a test's end stays "loading" for the rest of the sandbox.
@Config(instrumentedPackages = "text.advert")
@RunWith(RobolectricTestRunner.class)
public class StartAndNavigationTest {

  /**
   * hot becomes the IS_HOT extra: a hot launch only finishes, and a cold one goes on to start
   * MainActivity.
   */
  private static LauncherActivity launch(boolean hot) {
    return Robolectric.buildActivity(LauncherActivity.class,
        new Intent().putExtra("IS_HOT", hot)).setup().get();
  }

  /**
   * One second of idling runs the work the activity posts during setup before any view is read.
   */
  private static MainActivity main() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowLooper.idleMainLooper(1, SECONDS);
    return main;
  }

  /** A page icon in the bottom bar (the pages use the same ids). */
  private static View icon(MainActivity main, int id) {
    return main.findViewById(R.id.text_bottom).findViewById(id);
  }

  /**
   * A full down and up pair goes through dispatchKeyEvent, so back takes the path a hardware key
   * takes instead of a direct onBackPressed call.
   */
  private static void pressBack(android.app.Activity activity) {
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
  }

  @Test
  public void launcherShowsItsInterstitialAtFullProgressThenOpensTheMainScreen() {
    // Shows counted so far carry across tests: cap the launcher slot at one more show.
    TextAdvert store = AdSlotsKt.getStateStore();
    int cap = 1;
    // The loop has no update part. Each pass raises the first cap by one while the slot reports
    // blocked, so it stops at the lowest cap that still lets a show through. The second cap is set
    // to Integer.MAX_VALUE so that it never blocks.
    for (store.setCaps(cap, Integer.MAX_VALUE); AdTextStyle.Companion.isBlocked("StateStore"); ) {
      store.setCaps(++cap, Integer.MAX_VALUE);
    }
    try {
      LauncherActivity launcher = launch(false);
      SeekBar bar = launcher.findViewById(R.id.seek_bar);
      ShadowLooper.idleMainLooper(1, SECONDS);
      // After one second the bar is partway along and nothing has been started yet.
      assertTrue(bar.getProgress() > 0 && bar.getProgress() < 100);
      assertNull(shadowOf(launcher).getNextStartedActivity());
      // Sped up by the load's outcome, the bar is full in about 3 s instead of 12 s.
      ShadowLooper.idleMainLooper(3, SECONDS);
      assertEquals(100, bar.getProgress());
      // Being blocked again at the end shows that the launcher's interstitial used the one show
      // the cap left.
      assertTrue(AdTextStyle.Companion.isBlocked("StateStore"));
      Intent next = shadowOf(launcher).getNextStartedActivity();
      assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
      assertTrue(launcher.isFinishing());
    } finally {
      // This runs even when an assertion fails, so later tests in this sandbox see caps of 10 and
      // 2.
      store.setCaps(10, 2);
    }
  }

  @Test
  public void hotLauncherOnlyFinishes() {
    LauncherActivity launcher = launch(true);
    // Four seconds is enough for a cold launch to reach MainActivity in the other tests; a hot
    // launch must finish within that time without starting anything.
    ShadowLooper.idleMainLooper(4, SECONDS);
    assertTrue(launcher.isFinishing());
    assertNull(shadowOf(launcher).getNextStartedActivity());
  }

  @Test
  public void draggingTheLauncherBarDoesNothing() {
    LauncherActivity launcher = launch(false);
    SeekBar bar = launcher.findViewById(R.id.seek_bar);
    int progress = bar.getProgress();
    long now = SystemClock.uptimeMillis();
    float y = bar.getHeight() / 2f;
    float end = bar.getWidth() - 1;
    // A press at mid-width dragged to the right end, which would move a normal SeekBar, must leave
    // the progress unchanged; the launcher must still go on to MainActivity.
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, end / 2, y, 0));
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, end, y, 0));
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, end, y, 0));
    assertEquals(progress, bar.getProgress());
    ShadowLooper.idleMainLooper(4, SECONDS);
    assertEquals(MainActivity.class.getName(),
        shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void backDoesNothingOnTheLauncher() {
    LauncherActivity launcher = launch(false);
    pressBack(launcher);
    // Back neither finishes the launcher nor moves its task, and the splash still proceeds.
    assertFalse(launcher.isFinishing());
    assertFalse(shadowOf(launcher).isTaskMovedToBack());
    ShadowLooper.idleMainLooper(4, SECONDS);
    assertEquals(MainActivity.class.getName(),
        shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void pageIconsSelectTheirPagesAndMoveTheIndicator() {
    MainActivity main = main();
    ViewPager2 pager = main.findViewById(R.id.view_pager);
    View indicator = main.findViewById(R.id.bg);
    // step is the gap between neighbouring icons. The indicator's left margin must equal the page
    // index times step, cast to int; for example, page 3 gives (int) (3 * step).
    float step = icon(main, R.id.voice).getX() - icon(main, R.id.text).getX();
    assertTrue(step > 0);
    int[] icons = {R.id.camera, R.id.history, R.id.voice, R.id.text};
    // icons, pages and kinds are parallel arrays. Fragments are found by the tag "f" plus the page
    // index, the tag form that ViewPager2's fragment adapter gives its pages.
    int[] pages = {2, 3, 1, 0};
    Class<?>[] kinds = {CameraFragment.class, ListFragment.class, VoiceInputFragment.class, TextFragment.class};
    for (int i = 0; i < icons.length; i++) {
      icon(main, icons[i]).performClick();
      ShadowLooper.idleMainLooper(2, SECONDS);
      assertEquals(pages[i], pager.getCurrentItem());
      Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + pages[i]);
      assertTrue(kinds[i].isInstance(page) && page.isResumed() && page.getView().isShown());
      assertEquals((int) (step * pages[i]),
          ((ConstraintLayout.LayoutParams) indicator.getLayoutParams()).leftMargin);
    }
  }

  @Test
  public void iconTintsFollowTheSwipe() {
    MainActivity main = main();
    ViewPager2 pager = main.findViewById(R.id.view_pager);
    int white = main.getColor(R.color.white);
    int blue = main.getColor(R.color.blue);
    pager.beginFakeDrag();
    // Dragging left by half the pager width leaves it midway between page 0 and page 1.
    pager.fakeDragBy(-pager.getWidth() / 2f);
    int text = ((ImageView) icon(main, R.id.text)).getImageTintList().getDefaultColor();
    int voice = ((ImageView) icon(main, R.id.voice)).getImageTintList().getDefaultColor();
    // Halfway between two pages both icons are tinted halfway between white and blue.
    assertEquals(text, voice);
    for (int shift : new int[] {0, 8, 16}) {
      // Shifts 0, 8 and 16 pick the blue, green and red bytes of the ARGB int. Each byte of the
      // tint must be within 1 of the mean of white's and blue's bytes; for example, bytes 255 and
      // 33 give 144.
      int half = (((white >> shift) & 0xff) + ((blue >> shift) & 0xff)) / 2;
      assertEquals(half, (voice >> shift) & 0xff, 1);
    }
    // Ending the fake drag releases the pager so it settles on a page.
    pager.endFakeDrag();
  }

  @Test
  public void backSendsTheMainScreenToTheBackground() {
    MainActivity main = main();
    pressBack(main);
    // Back moves the task to the background and leaves the activity running instead of finishing
    // it.
    assertTrue(shadowOf(main).isTaskMovedToBack());
    assertFalse(main.isFinishing());
  }

  @Test
  public void restoredMainScreenHandsOffToTheLauncher() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    // recreate rebuilds the activity from saved state; the restored instance must finish and start
    // LauncherActivity instead of showing itself.
    MainActivity restored = controller.recreate().get();
    ShadowLooper.idleMainLooper(1, SECONDS);
    assertTrue(restored.isFinishing());
    assertEquals(LauncherActivity.class.getName(),
        shadowOf(restored).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void mainNativeAdShowsInTextShowAndRefreshesEveryTwoMinutes() {
    TextAdvert ad = AdSlotsKt.getAdManager();
    // Lifting both caps keeps the main native ad from being blocked during the test.
    ad.setCaps(Integer.MAX_VALUE, Integer.MAX_VALUE);
    try {
      MainActivity main = main();
      FrameLayout show = main.findViewById(R.id.text_show);
      assertEquals(1, show.getChildCount());
      View shown = show.getChildAt(0);
      assertTrue(shown instanceof NativeAdView && shown.isShown());
      // With main()'s 1 s, 118 s more makes 119 s and the first ad view is still in place; one
      // more second reaches 120 s, and a new NativeAdView is then the only child.
      ShadowLooper.idleMainLooper(118, SECONDS);
      assertSame(shown, show.getChildAt(0));
      ShadowLooper.idleMainLooper(1, SECONDS);
      assertEquals(1, show.getChildCount());
      assertNotSame(shown, show.getChildAt(0));
      assertTrue(show.getChildAt(0) instanceof NativeAdView);
    } finally {
      ad.setCaps(10, 2);
    }
  }
}
