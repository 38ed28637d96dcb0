/*
 * Creates or wraps the privacy screen's view tree: a ConstraintLayout root with one required back
 * image view. inflate builds the privacy_activity layout and passes it to bind. bind returns the
 * wrapper, or throws a NullPointerException naming ic_back if that child is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import translate.text.voice.ocr.hellotranslator.android.R;

public final class PrivacyActivityBinding {

  private final ConstraintLayout rootView;

  public final AppCompatImageView backIcon;

  private PrivacyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icBack) {
    this.rootView = rootView;
    this.backIcon = icBack;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so afterward when attachToParent is true, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.privacy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_back;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new PrivacyActivityBinding((ConstraintLayout) rootView, icBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
