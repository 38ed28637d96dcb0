/*
 * Creates or wraps a fragment view tree rooted at a ConstraintLayout, exposing a begin button,
 * several image buttons, an editable field, text views and two linear containers as public final
 * fields. inflate builds the main_fragment layout and passes it to bind, which looks up fifteen
 * children by id in a fixed order. The first absent child stops the search and is named in a
 * thrown NullPointerException. Two card views must exist, but the wrapper does not keep them.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import translate.text.voice.ocr.hellotranslator.android.R;

public final class MainFragmentBinding {

  private final ConstraintLayout rootView;

  public final MaterialButton beginButton;

  public final AppCompatImageButton buttonDelete;

  public final AppCompatImageButton buttonText;

  public final AppCompatImageButton buttonTextOther;

  public final AppCompatImageButton change;

  public final AppCompatEditText edit;

  /**
   * Typed as TextView, so bind accepts any TextView subclass under edit_other, and callers reach
   * it only through TextView methods.
   */
  public final TextView editOther;

  public final AppCompatTextView itemText;

  public final AppCompatTextView itemTextOther;

  public final LinearLayoutCompat linearLayout;

  public final LinearLayoutCompat linearOther;

  public final TextView textView;

  public final TextView textOtherView;

  /**
   * Only bind calls this; card, cardOther and root are accepted but not assigned to any field, and
   * text and textOther are stored as textView and textOtherView.
   */
  private MainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton beginButton, @NonNull AppCompatImageButton buttonDelete,
      @NonNull AppCompatImageButton buttonText, @NonNull AppCompatImageButton buttonTextOther,
      @NonNull MaterialCardView card, @NonNull MaterialCardView cardOther,
      @NonNull AppCompatImageButton change, @NonNull AppCompatEditText edit,
      @NonNull TextView editOther, @NonNull AppCompatTextView itemText,
      @NonNull AppCompatTextView itemTextOther, @NonNull LinearLayoutCompat linearLayout,
      @NonNull LinearLayoutCompat linearOther, @NonNull ConstraintLayout root,
      @NonNull TextView text, @NonNull TextView textOther) {
    this.rootView = rootView;
    this.beginButton = beginButton;
    this.buttonDelete = buttonDelete;
    this.buttonText = buttonText;
    this.buttonTextOther = buttonTextOther;
    this.change = change;
    this.edit = edit;
    this.editOther = editOther;
    this.itemText = itemText;
    this.itemTextOther = itemTextOther;
    this.linearLayout = linearLayout;
    this.linearOther = linearOther;
    this.textView = text;
    this.textOtherView = textOther;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true, addView adds the root afterward and
    // needs a non-null parent; a null parent with false simply yields a detached root.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Holds the last id looked up; after a break it identifies the missing child for the error
    // message.
    int id;
    missingId: {
      // Lookups stop at the first null, so which id is reported depends on this order; for
      // example, if both card and edit are absent, only card is named.
      id = R.id.begin;
      MaterialButton beginButton = ViewBindings.findChildViewById(rootView, id);
      if (beginButton == null) {
        break missingId;
      }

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

      id = R.id.button_text_other;
      AppCompatImageButton buttonTextOther = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextOther == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_other;
      MaterialCardView cardOther = ViewBindings.findChildViewById(rootView, id);
      if (cardOther == null) {
        break missingId;
      }

      id = R.id.change;
      AppCompatImageButton change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_other;
      TextView editOther = ViewBindings.findChildViewById(rootView, id);
      if (editOther == null) {
        break missingId;
      }

      id = R.id.item_text;
      AppCompatTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_text_other;
      AppCompatTextView itemTextOther = ViewBindings.findChildViewById(rootView, id);
      if (itemTextOther == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linear_other;
      LinearLayoutCompat linearOther = ViewBindings.findChildViewById(rootView, id);
      if (linearOther == null) {
        break missingId;
      }

      // Casts the root itself, not a child; a root that is not a ConstraintLayout throws a
      // ClassCastException here, before text and text_other are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      // The root is cast again for the rootView argument, so rootView and root refer to the same
      // object.
      return new MainFragmentBinding((ConstraintLayout) rootView, beginButton, buttonDelete,
          buttonText, buttonTextOther, card, cardOther, change, edit, editOther, itemText,
          itemTextOther, linearLayout, linearOther, root, text, textOther);
    }
    // Builds the message from the full package:type/entry resource name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
