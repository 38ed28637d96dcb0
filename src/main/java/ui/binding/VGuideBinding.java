/*
 * Creates or wraps a guide view tree rooted at a ConstraintLayout, exposing a connect button, a
 * close icon and a content text view. inflate builds the v_guide layout and passes it to bind.
 * bind looks up the three children in order and throws a NullPointerException naming the first one
 * not found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import translate.text.voice.ocr.hellotranslator.android.R;

public final class VGuideBinding {

  private final ConstraintLayout rootView;

  public final MaterialButton connectButton;

  public final AppCompatImageView closeIcon;

  public final AppCompatTextView contentText;

  /**
   * Only bind calls this, and it stores btConnect, icClose and tvContent as connectButton,
   * closeIcon and contentText.
   */
  private VGuideBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btConnect,
      @NonNull AppCompatImageView icClose, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.connectButton = btConnect;
    this.closeIcon = icClose;
    this.contentText = tvContent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation does not attach; when attachToParent is true, addView attaches the root afterward,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.v_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both bt_connect and ic_close are missing, only bt_connect is reported, because the
      // first null ends the block.
      id = R.id.bt_connect;
      MaterialButton btConnect = ViewBindings.findChildViewById(rootView, id);
      if (btConnect == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException after all
      // three lookups succeed.
      return new VGuideBinding((ConstraintLayout) rootView, btConnect, icClose, tvContent);
    }
    // getResourceName yields the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
