/*
 * Creates or wraps a screen's view tree rooted at a ConstraintLayout, exposing a connect button,
 * animated and back icons, a progress card and track, a text container and a status text as public
 * final fields. Both inflate overloads build the v_activity layout and hand it to bind. bind
 * checks nine children by id in order and throws a NullPointerException naming the first one
 * absent. Two of those children, ic_bg and text_bottom, must exist but are not kept.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import translate.text.voice.ocr.hellotranslator.android.R;

public final class VActivityBinding {

  private final ConstraintLayout rootView;

  public final MaterialButton connectButton;

  public final AppCompatImageView animIcon;

  public final AppCompatImageView backIcon;

  public final MaterialCardView progressCard;

  /**
   * Typed as a plain View, so any view type under progress_track satisfies bind.
   */
  public final View progressTrack;

  public final FrameLayout textShowLayout;

  public final TextView statusText;

  /**
   * Only bind calls this; the field names differ from the parameter names, for example btConnect
   * becomes connectButton and tvStatus becomes statusText.
   */
  private VActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btConnect, @NonNull AppCompatImageView icAnim,
      @NonNull AppCompatImageView icBack, @NonNull AppCompatImageView icBg,
      @NonNull MaterialCardView progressCard, @NonNull View progressTrack,
      @NonNull ConstraintLayout textBottom, @NonNull FrameLayout textShow,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.connectButton = btConnect;
    this.animIcon = icAnim;
    this.backIcon = icBack;
    this.progressCard = progressCard;
    this.progressTrack = progressTrack;
    this.textShowLayout = textShow;
    this.statusText = tvStatus;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; addView does so afterward when attachToParent is true, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.v_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VActivityBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the error after the block names the missing one.
    int id;
    missingId: {
      id = R.id.bt_connect;
      MaterialButton btConnect = ViewBindings.findChildViewById(rootView, id);
      if (btConnect == null) {
        break missingId;
      }

      id = R.id.ic_anim;
      AppCompatImageView icAnim = ViewBindings.findChildViewById(rootView, id);
      if (icAnim == null) {
        break missingId;
      }

      id = R.id.ic_back;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      // ic_bg is required: if it is absent, bind throws even though the built wrapper would not
      // reference it.
      id = R.id.ic_bg;
      AppCompatImageView icBg = ViewBindings.findChildViewById(rootView, id);
      if (icBg == null) {
        break missingId;
      }

      id = R.id.progress_card;
      MaterialCardView progressCard = ViewBindings.findChildViewById(rootView, id);
      if (progressCard == null) {
        break missingId;
      }

      id = R.id.progress_track;
      View progressTrack = ViewBindings.findChildViewById(rootView, id);
      if (progressTrack == null) {
        break missingId;
      }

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

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all nine lookups have found a view; the root cast throws a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new VActivityBinding((ConstraintLayout) rootView, btConnect, icAnim, icBack, icBg,
          progressCard, progressTrack, textBottom, textShow, tvStatus);
    }
    // For example, a layout that has every id up to progress_card but no progress_track yields a
    // message naming the progress_track entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
