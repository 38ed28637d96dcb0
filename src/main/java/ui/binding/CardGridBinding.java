/*
 * Wraps an already inflated card-grid view tree, giving typed, final references to its delete and
 * text buttons and four text views. The static bind method looks up each required child by
 * resource id in a fixed order. If all are found it builds the wrapper through the private
 * constructor; otherwise it throws a NullPointerException naming the first id it could not find.
 * Four card views must also exist, yet the wrapper keeps no reference to them.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import translate.text.voice.ocr.hellotranslator.android.R;

public final class CardGridBinding {

  /**
   * The view passed to bind, cast to FrameLayout; it is kept private and no method here returns
   * it.
   */
  private final FrameLayout rootView;

  public final AppCompatImageButton buttonDelete;

  public final AppCompatImageButton buttonText;

  public final TextView itemText;

  public final TextView itemOtherText;

  public final TextView textView;

  public final TextView textOtherText;

  /**
   * Only bind calls this; the four, one, three and two cards are accepted but not stored, and
   * item, itemOther, text and textOther are stored under different field names.
   */
  private CardGridBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton buttonDelete, @NonNull AppCompatImageButton buttonText,
      @NonNull MaterialCardView four, @NonNull TextView item, @NonNull TextView itemOther,
      @NonNull MaterialCardView one, @NonNull TextView text, @NonNull TextView textOther,
      @NonNull MaterialCardView three, @NonNull MaterialCardView two) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonText = buttonText;
    this.itemText = item;
    this.itemOtherText = itemOther;
    this.textView = text;
    this.textOtherText = textOther;
  }

  @NonNull
  public static CardGridBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Any lookup that returns null breaks out of this labeled block, skipping the later lookups
    // and the return, and control falls through to the throw below.
    missingId: {
      id = R.id.button_delete;
      AppCompatImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_text;
      AppCompatImageButton buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.four;
      MaterialCardView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.item;
      TextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.item_other;
      TextView itemOther = ViewBindings.findChildViewById(rootView, id);
      if (itemOther == null) {
        break missingId;
      }

      id = R.id.one;
      MaterialCardView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_other;
      TextView textOther = ViewBindings.findChildViewById(rootView, id);
      if (textOther == null) {
        break missingId;
      }

      id = R.id.three;
      MaterialCardView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      MaterialCardView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a FrameLayout
      // fails here with a ClassCastException rather than the missing-view error.
      return new CardGridBinding((FrameLayout) rootView, buttonDelete, buttonText, four, item,
          itemOther, one, text, textOther, three, two);
    }
    // getResourceName turns the int id into its full package:type/entry name; for example, if
    // button_delete is found but button_text is not, the message names the button_text entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
