/*
 * Tests the text page of MainActivity: the two language drawers and their rows, model download and
 * delete controls, translation with its saved history, copy and clear buttons, text handed over
 * from the voice and camera pages, download toasts and guide dialog counts. Language choice,
 * handed-over text and the drawer side are process-wide LiveData objects, and the preferences are
 * one process-wide object, so setup resets them, removes the DE and FR models and drops any
 * observers left on the side counter. Each test builds activities through start(), and teardown
 * destroys them. click draws the window frame by frame so drawer slides complete.
 */
package screens;

import static android.view.View.VISIBLE;
import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.camera.ConnectTipDialog;
import app.camera.CounterViewModel;
import app.translate.DateUtilsKt;
import app.translate.TextItem;
import app.translate.TranslationRepository;
import com.fenbelix.text.MainActivity;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import text.advert.AdSupportKt;
import translate.text.voice.ocr.hellotranslator.android.R;

@RunWith(RobolectricTestRunner.class)
public class TextPageTest {
  /**
   * Used both as adapter positions in the drawer lists and as ids for TextItem.createItem; the
   * saved history expects 11 for EN and 17 for FR.
   */
  private static final int AR = 1, DE = 9, EN = 11, FR = 17;
  private static final MutableLiveData<TextItem> source = MainActivity.Companion.getPrimaryItemLiveData();
  private static final MutableLiveData<TextItem> target = MainActivity.Companion.getSecondaryItemLiveData();
  private static final MutableLiveData<String> voiceText = MainActivity.Companion.getPrimaryTextLiveData();
  private static final MutableLiveData<String> cameraText = MainActivity.Companion.getSecondaryTextLiveData();
  /**
   * Chooses what a drawer row click changes: -1 sets the source, 1 sets the target, and 2 or null
   * change nothing, as the side test checks.
   */
  private static final MutableLiveData<Integer> side = CounterViewModel.Companion.getCounter();
  private final SharedPreferences prefs = AdSupportKt.getPreferences();
  private final List<ActivityController<MainActivity>> started = new ArrayList<>();
  private MainActivity main;
  private View page;

  @Before
  public void reset() throws Exception {
    // These live for the whole process, so each test starts them over. Activities left alive by
    // other tests would act on the drawer side too (a second swap undoes the first).
    Field observers = LiveData.class.getDeclaredField("mObservers");
    observers.setAccessible(true);
    // The observer map is read through reflection on LiveData's private field. SafeIterableMap,
    // the map type LiveData uses, allows removal while it is being iterated, so each observer is
    // removed inside the loop.
    for (Map.Entry<Observer<? super Integer>, ?> e : (SafeIterableMap<Observer<? super Integer>, ?>) observers.get(side)) {
      side.removeObserver(e.getKey());
    }
    side.setValue(null);
    voiceText.setValue(null);
    cameraText.setValue(null);
    // Everything else is cleared; refreshDay is set to today so no test starts on a new day, and
    // homeGuideKey starts at 2.
    prefs.edit().clear().putString("refreshDay", DateUtilsKt.formatToday()).putInt("homeGuideKey", 2).commit();
    TranslationRepository.INSTANCE.removeModel(DE);
    TranslationRepository.INSTANCE.removeModel(FR);
    // Lets the reset values reach any observers before the test builds its activity.
    idle(100);
  }

  /** Observers of the process-wide live data go with their activity, which must not outlive its test. */
  @After
  public void finish() {
    for (ActivityController<MainActivity> activity : started) activity.pause().stop().destroy();
  }

  private static void idle(long ms) { ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS); }

  private void start() {
    // Each call adds a further activity whose controller is kept for teardown; main and page then
    // point at the newest one, and page is its TextFragment's view after one second of idling.
    started.add(Robolectric.buildActivity(MainActivity.class).setup());
    main = started.get(started.size() - 1).get();
    idle(1000);
    for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof TextFragment) page = f.getView();
  }

  /** Robolectric lays out but does not draw, and drawers slide as they draw: draw frame by frame. */
  private void click(View parent, int id) {
    parent.findViewById(id).performClick();
    // An 8 by 8 bitmap is enough because only the draw pass matters; 40 frames of 20 ms give 800
    // ms of drawing.
    Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
    for (int i = 0; i < 40; i++) {
      idle(20);
      main.getWindow().getDecorView().draw(canvas);
    }
  }

  private View row(int list, int position) {
    RecyclerView rows = main.findViewById(list);
    // Scrolling first makes sure a view holder is bound for the position before it is looked up.
    rows.scrollToPosition(position);
    idle(1000); // until a row's change animation has ended
    return rows.findViewHolderForAdapterPosition(position).itemView;
  }

  /** The model controls a row shows: down, delete and/or text_progress. */
  private static String shown(View row) {
    // Joins the entry names of visible controls in the fixed order down, delete, text_progress; a
    // row showing only delete yields "delete", and one showing none yields "".
    String shown = "";
    for (int id : new int[] {R.id.down, R.id.delete, R.id.text_progress}) {
      if (row.findViewById(id).getVisibility() == VISIBLE) shown += row.getResources().getResourceEntryName(id);
    }
    return shown;
  }

  private static TextItem item(int id) { return TextItem.Companion.createItem(id); }

  private static List<TextItem> languages() { return Arrays.asList(source.getValue(), target.getValue()); }

  private String text(int id) { return ((TextView) page.findViewById(id)).getText().toString(); }

  private static long guides() {
    // Counts every ConnectTipDialog shown so far in the test whose content starts with "Download
    // slow!".
    return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ConnectTipDialog
        && ((TextView) d.findViewById(R.id.tv_content)).getText().toString().startsWith("Download slow!")).count();
  }

  @Test
  @Config(qualifiers = "fr")
  public void drawersListEveryLanguageNamesOpenTheirDrawerRowsSetTheLanguageAndSwapSwaps() {
    start();
    RecyclerView sources = main.findViewById(R.id.side_list), targets = main.findViewById(R.id.side_list_other);
    DrawerLayout drawers = (DrawerLayout) sources.getParent();
    // Both drawers list 59 rows, and under the fr qualifier the page starts on "French>English".
    assertEquals(59, sources.getAdapter().getItemCount());
    assertEquals(59, targets.getAdapter().getItemCount());
    assertEquals("French>English", text(R.id.item_text) + ">" + text(R.id.item_text_other));
    click(page, R.id.linear);
    assertTrue(drawers.isDrawerOpen(GravityCompat.START));
    // Choosing a row closes the drawer that was opened; change then swaps the two names.
    click(row(R.id.side_list, DE), R.id.linear);
    assertFalse(drawers.isDrawerOpen(GravityCompat.START));
    click(page, R.id.linear_other);
    assertTrue(drawers.isDrawerOpen(GravityCompat.END));
    click(row(R.id.side_list_other, AR), R.id.linear);
    assertEquals("German>Arabic", text(R.id.item_text) + ">" + text(R.id.item_text_other));
    click(page, R.id.change);
    assertEquals("Arabic>German", text(R.id.item_text) + ">" + text(R.id.item_text_other));
  }

  @Test
  public void rowDownloadShowsProgressThenDeleteWhichBringsDownloadBackAndGuideShowsTwiceADay() {
    prefs.edit().putBoolean("showKey", true).commit();
    start();
    assertEquals("", shown(row(R.id.side_list, EN)));
    assertEquals("down", shown(row(R.id.side_list, DE)));
    row(R.id.side_list, DE).findViewById(R.id.down).performClick();
    // Task by task, until the row shows progress: it must do so before the model arrives.
    RecyclerView rows = main.findViewById(R.id.side_list);
    // Tasks run one at a time, at most 20, so the in-between progress state can be seen before
    // later tasks replace it with delete.
    for (int i = 0; i < 20 && !shown(rows.findViewHolderForAdapterPosition(DE).itemView).equals("text_progress"); i++) {
      Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
    }
    assertEquals("text_progress", shown(rows.findViewHolderForAdapterPosition(DE).itemView));
    assertEquals("delete", shown(row(R.id.side_list, DE)));
    click(row(R.id.side_list, DE), R.id.delete);
    assertEquals("down", shown(row(R.id.side_list, DE)));
    // Deleting brings down back, and the guide has shown once by then; two more downloads raise
    // the count only to 2.
    assertEquals(1, guides());
    click(row(R.id.side_list, DE), R.id.down);
    click(row(R.id.side_list, FR), R.id.down);
    assertEquals(2, guides());
  }

  @Test
  public void translateSavesHistoryStopsOnModelsNotThereCopiesClearsAndTakesSentText() throws Exception {
    // Starting FR's download before the activity exists lets FR serve as a usable target below.
    TranslationRepository.INSTANCE.startDownload(FR);
    start();
    target.setValue(item(FR));
    View begin = page.findViewById(R.id.begin);
    // With the edit field empty, begin sits at half alpha and is not clickable.
    assertEquals(0.5f, begin.getAlpha(), 0);
    assertFalse(begin.isClickable());
    ((TextView) page.findViewById(R.id.edit)).setText("hello");
    click(page, R.id.begin);
    assertEquals(1f, begin.getAlpha(), 0);
    // The first entry saved under "list" holds the source text, the result and the item ids 11 and
    // 17.
    assertEquals("[en>fr] hello", text(R.id.edit_other));
    JSONObject saved = new JSONArray(main.getSharedPreferences("list", 0).getString("list", null)).getJSONObject(0);
    assertEquals("hello [en>fr] hello 11 17", saved.getString("text") + " " + saved.getString("result") + " "
        + saved.getInt("textItem") + " " + saved.getInt("resultItem"));
    ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
    click(page, R.id.button_text);
    assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText());
    click(page, R.id.button_text_other);
    assertEquals("[en>fr] hello", clipboard.getPrimaryClip().getItemAt(0).getText());

    // With DE as target, translating is refused by a toast: "not downloaded yet" before the
    // download starts and "is downloading" during it, and the earlier result stays.
    target.setValue(item(DE));
    click(page, R.id.begin);
    assertEquals("German is not downloaded yet", ShadowToast.getTextOfLatestToast());
    TranslationRepository.INSTANCE.startDownload(DE);
    click(page, R.id.begin);
    assertEquals("German is downloading", ShadowToast.getTextOfLatestToast());
    assertEquals("[en>fr] hello", text(R.id.edit_other));

    // Delete clears both fields and turns begin off again.
    click(page, R.id.button_delete);
    assertEquals("", text(R.id.edit) + text(R.id.edit_other));
    assertFalse(begin.isClickable());

    ViewPager2 pager = main.findViewById(R.id.view_pager);
    // Text posted to the voice or camera LiveData while that page is current moves the pager to
    // page 0 and fills the edit field.
    pager.setCurrentItem(1, false);
    voiceText.setValue("spoken words");
    idle(1000);
    assertEquals("0 spoken words", pager.getCurrentItem() + " " + text(R.id.edit));
    pager.setCurrentItem(2, false);
    cameraText.setValue("photo words");
    idle(1000);
    assertEquals("0 photo words", pager.getCurrentItem() + " " + text(R.id.edit));
  }

  @Test
  public void rowSetsSourceOnSideMinusOneTargetOnSideOneAndNothingOnOtherSides() {
    start();
    side.setValue(-1);
    click(row(R.id.side_list, DE), R.id.linear);
    side.setValue(1);
    click(row(R.id.side_list_other, FR), R.id.linear);
    assertEquals(Arrays.asList(item(DE), item(FR)), languages());
    for (Integer other : new Integer[] {2, null}) {
      side.setValue(other);
      click(row(R.id.side_list, AR), R.id.linear);
      assertEquals(Arrays.asList(item(DE), item(FR)), languages());
    }
  }

  @Test
  public void swapWithNoSourceYetGivesTheSourceTheTargetAndKeepsTheTarget() throws Exception {
    start();
    target.setValue(item(FR));
    // No source yet, as before the language list has arrived.
    Field data = LiveData.class.getDeclaredField("mData"), notSet = LiveData.class.getDeclaredField("NOT_SET");
    data.setAccessible(true);
    notSet.setAccessible(true);
    data.set(source, notSet.get(null));
    click(page, R.id.change);
    // Swapping with no source copies the target into the source and keeps the target, so FR is on
    // both sides.
    assertEquals(Arrays.asList(item(FR), item(FR)), languages());
  }

  @Test
  public void downloadChecksToastOnlyForListedItemsNotDownloadedOrDownloading() {
    start();
    TextItem unlisted = new TextItem(99), english = item(EN), german = item(DE);
    // Item 99 is unlisted and EN is already downloaded; none of these checks shows a toast.
    assertFalse(main.isItemDownloaded(unlisted) || main.isItemDownloading(unlisted));
    assertTrue(main.isItemDownloaded(english) && !main.isItemDownloading(english) && !main.isItemDownloading(german));
    assertEquals(0, ShadowToast.shownToastCount());
    // Each failing check on DE shows a toast, three in all: from this call, from isItemDownloading
    // after startDownload, and from the final isItemDownloaded.
    assertFalse(main.isItemDownloaded(german));
    assertEquals("German is not downloaded yet", ShadowToast.getTextOfLatestToast());
    TranslationRepository.INSTANCE.startDownload(DE);
    assertTrue(main.isItemDownloading(german));
    assertEquals("German is downloading", ShadowToast.getTextOfLatestToast());
    assertFalse(main.isItemDownloaded(german));
    assertEquals(3, ShadowToast.shownToastCount());
  }

  @Test
  public void guideCountersRestartOnANewDayOnly() {
    // With lvGuideKey at 2 on today's date the download guide stays hidden; once refreshDay is set
    // to a past day, a new start sets it back to today, the guide shows once and homeGuideKey
    // reads 1.
    prefs.edit().putBoolean("showKey", true).putInt("lvGuideKey", 2).commit();
    start();
    click(row(R.id.side_list, DE), R.id.down);
    assertEquals(0, guides());
    prefs.edit().putString("refreshDay", "01/01/2000").commit();
    start();
    assertEquals(DateUtilsKt.formatToday(), prefs.getString("refreshDay", null));
    click(row(R.id.side_list, FR), R.id.down);
    assertEquals(1, guides());
    assertEquals(1, prefs.getInt("homeGuideKey", 0));
  }
}
