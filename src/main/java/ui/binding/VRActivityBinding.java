/*
 * Creates or wraps a view tree rooted at a ConstraintLayout, exposing back and state icons, a text
 * container and a message text view. Both inflate overloads build the v_r_activity layout and pass
 * it to bind. bind checks five children by id in order and throws a NullPointerException naming
 * the first one absent. The text_bottom child must exist, but the wrapper keeps no reference to
 * it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import translate.text.voice.ocr.hellotranslator.android.R;

public final class VRActivityBinding {

  private final ConstraintLayout rootView;

  public final AppCompatImageView backIcon;

  public final AppCompatImageView stateIcon;

  public final FrameLayout textShowLayout;

  public final AppCompatTextView messageText;

  /**
   * Only bind calls this; textBottom is accepted but not stored, and tvMsg is kept as messageText.
   */
  private VRActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icBack,
      @NonNull  AppCompatImageView stateIcon, @NonNull ConstraintLayout textBottom,
      @NonNull FrameLayout textShow, @NonNull AppCompatTextView tvMsg) {
    this.rootView = rootView;
    this.backIcon = icBack;
    this.stateIcon = stateIcon;
    this.textShowLayout = textShow;
    this.messageText = tvMsg;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VRActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VRActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView attaches afterward only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.v_r_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VRActivityBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the message after the block names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.ic_back;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_state;
      AppCompatImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      // text_bottom must be present for bind to succeed, even though the wrapper does not keep it.
      id = R.id.text_bottom;
      ConstraintLayout textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      id = R.id.text_show;
      FrameLayout textShow = ViewBindings.findChildViewById(rootView, id);
      if (textShow == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point; the root cast throws a ClassCastException
      // for any root that is not a ConstraintLayout.
      return new VRActivityBinding((ConstraintLayout) rootView, icBack, stateIcon, textBottom, textShow, tvMsg);
    }
    // getResourceName gives the id's full package:type/entry name for the message; for example, a
    // missing tv_msg is reported after the four earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
