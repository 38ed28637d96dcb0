/*
 * Exercises VPN connect and disconnect through VPNActivity and the VRActivity result screen, along
 * with the home guide dialog. A hand-kept stack of ActivityControllers mimics the device's back
 * stack: open pauses and stops the activity below, and back pops a finished top and restarts the
 * one below. Consent is faked through ShadowVpnService's prepare result and answered through the
 * intent that the shadow records for startActivityForResult. The connecting flag, the VPN service
 * and the preferences are process-wide, so each test resets them first, and teardown destroys
 * every activity left on the stack.
 */
package com.fenbelix.text.v;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import com.fenbelix.text.MainActivity;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.aidl.IShadowsocksService;
import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.bg.BaseService.State;
import com.github.shadowsocks.preference.DataStore;
import common.ConnectingState;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;
import profile.ProfileRepository;
import text.advert.AdSupportKt;
import translate.text.voice.ocr.hellotranslator.android.R;

/** Issue 10: VPN connect and disconnect from the main screen, result screen, shield, home guide. */
@RunWith(RobolectricTestRunner.class)
public class VpnTest {
  /** The activities on screen, top first; the one below the top is paused and stopped, as on a device. */
  private final Deque<ActivityController<?>> stack = new ArrayDeque<>();

  @Before
  public void reset() {
    ShadowVpnService.setPrepareResult(null); // the user has already allowed the VPN
    ShadowChoreographer.setPaused(true); // animations follow the looper clock, frame by frame
    // The attempt flag and the service are process-wide, so both are reset and each test starts
    // disconnected with no attempt running.
    ConnectingState.INSTANCE.setConnecting(false);
    Core.stopService();
    AdSupportKt.getPreferences().edit().clear().commit(); // one object for the process: clear it
    idle(0);
  }

  @After
  public void close() {
    // Only the top is resumed, so only it needs pausing and stopping before every controller is
    // destroyed, top first.
    if (!stack.isEmpty()) stack.peek().pause().stop();
    while (!stack.isEmpty()) stack.pop().destroy();
    idle(0);
  }

  /** Lets the time pass frame by frame, as animations need. */
  private static void idle(long ms) {
    ShadowLooper.idleMainLooper(0, TimeUnit.MILLISECONDS);
    // A zero-length idle first runs tasks already due, then ms is spent in steps of at most 16 ms;
    // for example, 100 ms runs as six 16 ms steps and one 4 ms step.
    for (long t = 0; t < ms; t += 16) ShadowLooper.idleMainLooper(Math.min(16, ms - t), TimeUnit.MILLISECONDS);
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** Answers the system's VPN consent screen that the activity has just opened. */
  private static void answerConsent(Activity activity, int resultCode) {
    // Fails the test if nothing was started for a result; the answer is delivered with a null data
    // intent.
    ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
    assertNotNull(consent);
    shadowOf(activity).receiveResult(consent.intent, resultCode, null);
  }

  private static int adsShown(Activity activity) {
    return ((ViewGroup) activity.findViewById(R.id.text_show)).getChildCount();
  }

  /**
   * Follows a device transition: the lower activity pauses before the new one is created and
   * resumed, stops only after that, and the new controller becomes the top.
   */
  private <T extends Activity> T open(Class<T> type, Intent intent) {
    ActivityController<?> below = stack.peek();
    if (below != null) below.pause();
    ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
    if (below != null) below.stop();
    stack.push(controller);
    idle(100); // the first frames lay the screen out
    return controller.get();
  }

  /** Opens the activity that the top one has started. */
  private <T extends Activity> T openNext(Class<T> type) {
    // Consumes the next started intent; the test fails unless it targets the expected class.
    Intent next = shadowOf(stack.peek().get()).getNextStartedActivity();
    assertNotNull(next);
    assertEquals(type.getName(), next.getComponent().getClassName());
    return open(type, next);
  }

  /** Presses back; a finished activity leaves and the one below comes back. */
  private boolean back() {
    Activity top = stack.peek().get();
    top.onBackPressed();
    // When the top ignores back, the stack is left as it is and false tells the caller; the tests
    // use this to see that back was ignored.
    if (!top.isFinishing()) return false;
    stack.pop().pause().stop().destroy();
    stack.peek().restart().resume();
    return true;
  }

  private MainActivity startMain() {
    return open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
  }

  private VPNActivity openVpnFromMain(MainActivity main) {
    // rl_v on the main screen is the tap that starts VPNActivity.
    main.findViewById(R.id.rl_v).performClick();
    return openNext(VPNActivity.class);
  }

  /** Taps the VPN button, lets the attempt run to its end and opens the result screen. */
  private VRActivity tapAndOpenResult(VPNActivity vpn) {
    vpn.findViewById(R.id.bt_connect).performClick();
    // Fifteen seconds lets the whole attempt finish before the result screen is expected.
    idle(15_000);
    return openNext(VRActivity.class);
  }

  @Test
  public void connectAndDisconnect_resultScreenSaysSo_shieldSelectedWhileConnected() {
    MainActivity main = startMain();
    // view_dot is the shield: unselected while disconnected and selected once connected.
    assertFalse(main.findViewById(R.id.view_dot).isSelected());

    VPNActivity vpn = openVpnFromMain(main);
    // Each of these screens holds one ad view in text_show.
    assertEquals(1, adsShown(vpn));
    VRActivity result = tapAndOpenResult(vpn);
    assertEquals("Connected Now", text(result, R.id.tv_msg));
    assertEquals(1, adsShown(result));
    // Back from the result screen returns to the VPN screen, now reading "Connected"; a second
    // back returns to the main screen.
    assertTrue(back());
    assertEquals("Connected", text(stack.peek().get(), R.id.tv_status));
    assertTrue(back());
    assertTrue(main.findViewById(R.id.view_dot).isSelected());

    // Tapping again while connected disconnects, and the result screen says so.
    result = tapAndOpenResult(openVpnFromMain(main));
    assertEquals("Disconnected Now", text(result, R.id.tv_msg));
  }

  @Test
  public void refusedConsent_endsTheAttempt_andTheButtonAsksAgain() {
    // A non-null prepare result makes the tap ask for consent. Refusing it must clear the
    // connecting flag and restore the button text.
    ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
    VPNActivity vpn = openVpnFromMain(startMain());
    vpn.findViewById(R.id.bt_connect).performClick();
    answerConsent(vpn, Activity.RESULT_CANCELED);
    idle(15_000);
    assertFalse(ConnectingState.INSTANCE.isConnecting());
    assertEquals("Connect Now", text(vpn, R.id.tv_status));

    vpn.findViewById(R.id.bt_connect).performClick();
    // Set to null before the OK answer, so the service can start once consent is given.
    ShadowVpnService.setPrepareResult(null);
    answerConsent(vpn, Activity.RESULT_OK);
    idle(15_000);
    assertEquals("Connected", text(vpn, R.id.tv_status));
  }

  @Test
  public void guideConnect_opensVpnScreenThatConnectsByItselfAfterHalfASecond() {
    // With showKey true, the home guide dialog shows on start, and its connect button opens
    // VPNActivity with IS_AUTO set.
    AdSupportKt.getPreferences().edit().putBoolean("showKey", true).commit();
    startMain();
    ShadowDialog.getLatestDialog().findViewById(R.id.bt_connect).performClick();
    VPNActivity vpn = openNext(VPNActivity.class);
    assertTrue(vpn.getIntent().getBooleanExtra("IS_AUTO", false));

    // The status still reads "Connect Now" at 300 ms and "Connecting..." at 600 ms, so the
    // automatic start falls between the two, about half a second in.
    idle(300);
    assertEquals("Connect Now", text(vpn, R.id.tv_status));
    idle(300);
    assertEquals("Connecting...", text(vpn, R.id.tv_status));
    idle(15_000);
    assertEquals("Connected", text(vpn, R.id.tv_status));
    assertEquals("Connected Now", text(openNext(VRActivity.class), R.id.tv_msg));
  }

  @Test
  public void autoStartWhenConnected_switchesToARandomProfileAndRestarts() {
    ProfileRepository.createProfile("Tokyo");
    ProfileRepository.createProfile("Paris");
    // Two profiles exist but the selected id matches neither; with the service already running,
    // the automatic start must select one of them.
    DataStore.publicStore.putLong("profileId", 0); // no profile has id 0
    MainActivity main = startMain();
    Core.startService();
    idle(0);
    List<State> states = new ArrayList<>();
    // A separate connection records each state the service reports, and the list must end as
    // exactly Connecting then Connected.
    ShadowsocksConnection probe = new ShadowsocksConnection(true);
    probe.connect(main, new ShadowsocksConnection.Callback() {
      @Override public void stateChanged(State state, String profileName, String msg) { states.add(state); }
      @Override public void onServiceConnected(IShadowsocksService service) {}
    });

    VPNActivity vpn = open(VPNActivity.class, new Intent(main, VPNActivity.class).putExtra("IS_AUTO", true));
    idle(600);
    assertEquals("Connecting...", text(vpn, R.id.tv_status));
    // The selected id now names an existing profile.
    assertNotNull(ProfileRepository.getProfile(DataStore.publicStore.getLong("profileId", 0)));
    idle(15_000);
    probe.disconnect(main);
    assertEquals(List.of(State.Connecting, State.Connected), states);
    assertEquals("Connected Now", text(openNext(VRActivity.class), R.id.tv_msg));
  }

  @Test
  public void autoStartThatCannotStart_endsTheAttempt() {
    MainActivity main = startMain(); // it records the VPN state that the VPN screen reads
    VPNActivity vpn = open(VPNActivity.class, new Intent(main, VPNActivity.class).putExtra("IS_AUTO", true));
    idle(600);
    // The consent is lost while the bar runs, and the user refuses it when asked again.
    ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
    idle(15_000);
    // The refusal comes after the bar has run out; one more second lets the screen end the
    // attempt.
    answerConsent(vpn, Activity.RESULT_CANCELED);
    idle(1_000);
    assertFalse(ConnectingState.INSTANCE.isConnecting());
    assertEquals("Connect Now", text(vpn, R.id.tv_status));
  }

  @Test
  public void homeGuide_showsAtMostTwiceADay() {
    AdSupportKt.getPreferences().edit().putBoolean("showKey", true).commit();
    // ShadowDialog's shown list accumulates across the four starts, so the counts are cumulative:
    // one each on the first two starts, none on the third, and one more after refreshDay is set to
    // a past day, giving [1, 2, 2, 3].
    int[] shownAfterEachStart = new int[4];
    for (int i = 0; i < 4; i++) {
      if (i == 3) AdSupportKt.getPreferences().edit().putString("refreshDay", "01/01/2000").commit();
      startMain();
      shownAfterEachStart[i] = ShadowDialog.getShownDialogs().size();
      // Each main screen is destroyed before the next start, so only one is alive at a time.
      stack.pop().pause().stop().destroy();
    }
    assertEquals("[1, 2, 2, 3]", java.util.Arrays.toString(shownAfterEachStart));
  }

  @Test
  public void backIsIgnoredWhileAnAttemptRuns() {
    VPNActivity vpn = openVpnFromMain(startMain());
    vpn.findViewById(R.id.bt_connect).performClick();
    idle(1_000);
    // One second into the attempt, back is ignored; once the attempt ends, the result screen opens
    // and two backs leave it and then the VPN screen.
    assertFalse(back());
    idle(15_000);
    openNext(VRActivity.class);
    assertTrue(back());
    assertTrue(back());
  }
}
