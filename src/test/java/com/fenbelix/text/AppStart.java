package com.fenbelix.text;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.fenbelix.text.user.LauncherActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import translate.text.voice.ocr.hellotranslator.android.R;

/**
 * Starts the app as a user would, with Robolectric as the host: the launcher runs until its splash
 * finishes, then the activity it starts is created and what it shows is printed.
 * Run: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
  @Test
  public void start() {
    LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    Intent next = null;
    // Polls in 100 ms steps, at most 600 times, which is 60 s of looper time; if no activity
    // starts, next stays null and the print below throws.
    for (int i = 0; i < 600 && next == null; i++) {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      next = shadowOf(launcher).getNextStartedActivity();
    }
    System.out.println("Launcher finished: " + launcher.isFinishing() + ", next: " + next.getComponent().getClassName());
    // Built from the launcher's own intent, so its extras carry over.
    MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    for (int id : new int[] {R.id.text, R.id.voice, R.id.camera, R.id.history}) {
      // isShown is true only when the view and all its ancestors are visible and attached.
      System.out.println("Page icon: " + main.getResources().getResourceEntryName(id)
          + (main.findViewById(id).isShown() ? " (shown)" : " (hidden)"));
    }
    RecyclerView drawer = main.findViewById(R.id.side_list);
    System.out.println("Languages in the drawer: " + drawer.getAdapter().getItemCount());
  }
}
