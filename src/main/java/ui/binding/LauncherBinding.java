/*
 * Turns the launcher layout into a typed holder. inflate creates the views, and bind checks that
 * seek_bar and top_bar exist before exposing them; otherwise it throws with the name of the
 * missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import translate.text.voice.ocr.hellotranslator.android.R;

/**
 * Binds launcher with two required children, both exposed as fields.
 */
public final class LauncherBinding {

  private final ConstraintLayout rootView;

  public final SeekBar seekBar;

  public final LinearLayout topBar;

  private LauncherBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar seekBar,
      @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.topBar = topBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call so that root is the layout's own root, which bind
    // needs; attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the lookup that failed: without seek_bar the error names seek_bar
    // even if top_bar is also absent.
    missingId: {
      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new LauncherBinding((ConstraintLayout) rootView, seekBar, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
