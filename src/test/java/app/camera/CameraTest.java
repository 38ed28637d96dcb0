/*
 * Robolectric tests that start MainActivity, move to the camera page (pager item 2) and drive it
 * as a user would. Gallery picks are answered through the shadow activity, and capture runs
 * recognition. The checks look at the text page's edit field, the pager position, the loading
 * dialog and which views are shown. Permission is granted or refused on the shadow application
 * before the activity starts, and refusals of later requests are delivered by hand.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import com.fenbelix.text.MainActivity;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import translate.text.voice.ocr.hellotranslator.android.R;

/** Issue 8: the camera page (page 2) reads printed text from a picture into the text page. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
  private MainActivity main;

  /** Starts the app's main screen, with or without the camera permission, and opens page 2. */
  private void openCameraPage(boolean cameraGranted) {
    // The permission state is set before the activity is built, so the page sees it on its first
    // check.
    if (cameraGranted) {
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    } else {
      shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
    }
    // Clears the shared secondary text before the activity starts, since the companion LiveData
    // outlives a single activity and the text page would receive any value left in it.
    MainActivity.Companion.getSecondaryTextLiveData().setValue(null);
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The first idle lets posted startup work run before the camera icon is tapped, and the second
    // lets the pager settle before the page index is checked.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    main.findViewById(R.id.camera).performClick();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(2, ((ViewPager2) main.findViewById(R.id.view_pager)).getCurrentItem());
  }

  private View view(int id) {
    return main.findViewById(id);
  }

  private CameraFragment camera() {
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof CameraFragment) return (CameraFragment) f;
    }
    throw new AssertionError("no camera page");
  }

  /**
   * The dialog is read from the CameraFragment found above, so this throws if the camera page was
   * never created.
   */
  private boolean dialogShowing() {
    return camera().getDialog().isShowing();
  }

  /** Idles the main looper until the condition holds, for at most 60 s of real time. */
  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // The cap is real time. Each round idles 100 ms of looper time and sleeps 50 ms so background
    // recognition can post its result. Reaching the cap does not fail here; the caller's assertion
    // does.
    long end = System.currentTimeMillis() + 60_000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      Thread.sleep(50);
    }
    // The final idle runs anything the result posted after the condition turned true.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Answers the last permission request of the activity with a refusal. */
  private void refuseCameraPermission() {
    ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
    assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
    // The refusal is delivered by calling the activity's callback with the recorded request code.
    main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED});
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
  }

  private Intent pickFromGallery() {
    view(R.id.gallery_button).performClick();
    // The shadow records the started intent instead of launching it, and the test answers it with
    // receiveResult.
    Intent pick = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    return pick;
  }

  @Test
  public void galleryImageWithWordsLandsInTheTextPage() throws Exception {
    openCameraPage(true);
    // Large bold black words on white, in a 1000 by 300 image with a 90 point font and its
    // baseline at y 190, give the recognizer text it can read.
    BufferedImage image = new BufferedImage(1000, 300, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, 1000, 300);
    g.setColor(Color.BLACK);
    g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 90));
    g.drawString("QUIET HARBOR", 60, 190);
    g.dispose();
    File png = new File(main.getCacheDir(), "words.png");
    ImageIO.write(image, "png", png);

    shadowOf(main).receiveResult(pickFromGallery(), Activity.RESULT_OK,
        new Intent().setData(Uri.fromFile(png)));
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertTrue(view(R.id.preview_image).isShown());
    assertFalse(dialogShowing());

    view(R.id.capture_button).performClick();
    TextView edit = (TextView) view(R.id.edit);
    // Waits for one word, then asserts the full phrase so that a partial read shows its text in
    // the failure message.
    waitFor(() -> edit.getText().toString().contains("HARBOR"));
    assertTrue(edit.getText().toString(), edit.getText().toString().contains("QUIET HARBOR"));
    // After a capture the pager returns to the text page, item 0.
    assertEquals(0, ((ViewPager2) view(R.id.view_pager)).getCurrentItem());
    assertFalse(dialogShowing());
    assertFalse(view(R.id.preview_image).isShown());
  }

  @Test
  public void unreadablePictureResetsThePage() throws Exception {
    openCameraPage(true);
    File notAnImage = new File(main.getCacheDir(), "notes.png");
    // Plain text under a png name: the pick still shows the preview, and the failure appears only
    // at capture.
    Files.writeString(notAnImage.toPath(), "not a picture");
    shadowOf(main).receiveResult(pickFromGallery(), Activity.RESULT_OK,
        new Intent().setData(Uri.fromFile(notAnImage)));
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertTrue(view(R.id.preview_image).isShown());

    view(R.id.capture_button).performClick();
    waitFor(() -> !dialogShowing());
    assertFalse(dialogShowing());
    assertFalse(view(R.id.preview_image).isShown());
    assertTrue(view(R.id.gallery_button).isShown());
  }

  @Test
  public void cancelledPickChangesNothing() {
    openCameraPage(true);
    String before = ((TextView) view(R.id.edit)).getText().toString();
    shadowOf(main).receiveResult(pickFromGallery(), Activity.RESULT_CANCELED, null);
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertFalse(view(R.id.preview_image).isShown());
    assertFalse(view(R.id.close_button).isShown());
    assertTrue(view(R.id.gallery_button).isShown());
    // Neither the loading dialog nor the ad flow ran.
    assertFalse(ShadowDialog.getShownDialogs().contains(camera().getDialog()));
    assertEquals(before, ((TextView) view(R.id.edit)).getText().toString());
    assertEquals(2, ((ViewPager2) view(R.id.view_pager)).getCurrentItem());
  }

  @Test
  public void captureBeforeTheCameraIsBoundBindsItAndShowsThePicture() {
    // The permission is asked on the first visit and granted later, so nothing has bound the camera.
    openCameraPage(false);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    // Captures with the permission now granted but no camera bound; the 2 s idle gives binding and
    // capture time to finish.
    view(R.id.capture_button).performClick();
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    assertTrue(view(R.id.preview_image).isShown());
    assertTrue(view(R.id.close_button).isShown());
    assertFalse(dialogShowing());
  }

  @Test
  public void refusedPermissionShowsThePlaceholder() {
    openCameraPage(false);
    refuseCameraPermission();
    assertTrue(view(R.id.placeholder).isShown());

    view(R.id.capture_button).performClick();
    // Capturing without permission asks again; a second refusal keeps the placeholder and shows
    // the denied toast.
    refuseCameraPermission();
    assertTrue(view(R.id.placeholder).isShown());
    assertEquals(main.getString(R.string.denied), ShadowToast.getTextOfLatestToast());
    assertFalse(view(R.id.preview_image).isShown());
  }
}
