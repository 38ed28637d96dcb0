package app.camera;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.fenbelix.text.MainActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import screens.TextFragment;
import translate.text.voice.ocr.hellotranslator.android.R;

/** The history page (page 3 of the main screen), driven from MainActivity as a user would. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
  private MainActivity main;

  private static void idle() {
    // 500 ms covers the posted work of a single tap.
    ShadowLooper.idleMainLooper(500, MILLISECONDS);
  }

  private <T extends Fragment> T page(Class<T> type) {
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) return type.cast(f);
    }
    throw new AssertionError("no page " + type.getSimpleName());
  }

  private void tapPageIcon(int id) {
    main.findViewById(R.id.text_bottom).findViewById(id).performClick();
    idle();
  }

  /**
   * Selects the history page and waits until it has read the stored list (it reads on IO). A crash
   * of the page's coroutine reaches only the thread's handler, so it is caught there and rethrown.
   */
  private RecyclerView openHistory() throws InterruptedException {
    Throwable[] crash = {null};
    Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
    // The thread's handler is replaced only for this call and restored below, before any rethrow.
    Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
    RecyclerView list = page(ListFragment.class).requireView().findViewById(R.id.recycler_view);
    int[] changes = {0};
    RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
      @Override public void onChanged() { changes[0]++; }
    };
    // Registered before the tap so the notification from the first read is counted.
    list.getAdapter().registerAdapterDataObserver(observer);
    tapPageIcon(R.id.history);
    // With nothing stored the page never notifies, so this then just gives the read a second.
    for (int i = 0; i < 100 && changes[0] == 0; i++) {
      Thread.sleep(10);
      idle();
    }
    list.getAdapter().unregisterAdapterDataObserver(observer);
    idle();
    // Restored before throwing so later tests keep the original handler.
    Thread.currentThread().setUncaughtExceptionHandler(handler);
    if (crash[0] != null) throw new AssertionError("the history page crashed", crash[0]);
    return list;
  }

  private static String cell(RecyclerView list, int position, int id) {
    View row = list.findViewHolderForAdapterPosition(position).itemView;
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  private static List<String> sources(RecyclerView list) {
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      // Rows off screen have no view holder, so each one is scrolled into view first.
      list.scrollToPosition(i);
      idle();
      texts.add(cell(list, i, R.id.text));
    }
    return texts;
  }

  private void start() {
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
  }

  @Test
  public void translationsShowNewestFirstWithLanguagesAndADeletionLasts() throws Exception {
    start();
    View text = page(TextFragment.class).requireView();
    // Target language: French, downloaded from its row in the target drawer, then chosen.
    text.findViewById(R.id.linear_other).performClick();
    idle();
    RecyclerView drawer = main.findViewById(R.id.side_list_other);
    // Row 17 of the target drawer is French; it is scrolled first so its holder exists.
    drawer.scrollToPosition(17);
    idle();
    View french = drawer.findViewHolderForAdapterPosition(17).itemView;
    // The stand-in's downloaded models outlive a test, so the row may already offer delete instead.
    if (french.findViewById(R.id.down).getVisibility() == View.VISIBLE) {
      french.findViewById(R.id.down).performClick();
      idle();
    }
    french.findViewById(R.id.linear).performClick();
    idle();
    // Three translations: with only two, a deletion leaves one and hides the stored order.
    for (String source : new String[] {"one", "two", "three"}) {
      ((EditText) text.findViewById(R.id.edit)).setText(source);
      text.findViewById(R.id.begin).performClick();
      idle();
    }

    RecyclerView list = openHistory();
    // Newest first: the last translation sent is at the top.
    assertEquals(Arrays.asList("three", "two", "one"), sources(list));
    list.scrollToPosition(0);
    idle();
    assertEquals("[en>fr] three", cell(list, 0, R.id.text_other));
    assertEquals("English", cell(list, 0, R.id.item));
    assertEquals("French", cell(list, 0, R.id.item_other));

    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_text).performClick();
    idle();
    ClipboardManager clipboard =
        (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
    // Copying joins the source and the result with no separator.
    assertEquals("three[en>fr] three", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    // Deleting the middle row, "two", must keep "three" and "one" in their order.
    list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button_delete).performClick();
    idle();
    assertEquals(Arrays.asList("three", "one"), sources(list));
    // Leaving and reopening the page rereads storage, which shows the deletion was saved.
    tapPageIcon(R.id.text);
    list = openHistory();
    assertEquals(Arrays.asList("three", "one"), sources(list));
  }

  @Test
  public void emptyHistoryShowsNoEntries() throws Exception {
    start();
    assertEquals(0, openHistory().getAdapter().getItemCount());
  }

  @Test
  public void malformedStoredListLeavesThePageEmpty() throws Exception {
    start();
    // One value is not valid JSON and the other lacks a result; both must leave the page empty,
    // not crash it.
    for (String stored : new String[] {"{not a list", "[{\"text\":\"no result\"}]"}) {
      // commit writes synchronously, so the value is stored before the page reads it.
      main.getSharedPreferences("list", Context.MODE_PRIVATE).edit().putString("list", stored).commit();
      // Switching away first makes reopening history read the new value.
      tapPageIcon(R.id.text);
      assertEquals(stored, 0, openHistory().getAdapter().getItemCount());
    }
  }
}
