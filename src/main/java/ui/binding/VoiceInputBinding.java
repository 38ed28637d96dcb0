/*
 * Wraps the voice_input layout in a holder whose fields are the five children that bind finds by
 * id. Construction is private, so instances come only from inflate or bind. bind throws instead of
 * returning a holder with a missing view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import translate.text.voice.ocr.hellotranslator.android.R;

/**
 * Binds voice_input with five required children, all of them exposed as fields.
 */
public final class VoiceInputBinding {

  private final ConstraintLayout rootView;

  public final AppCompatImageButton buttonText;

  public final FloatingActionButton micButton;

  public final Chronometer resetView;

  public final TextView transcriptText;

  public final ImageView waveView;

  private VoiceInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonText, @NonNull FloatingActionButton micButton,
      @NonNull Chronometer resetView, @NonNull TextView transcriptText,
      @NonNull ImageView waveView) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.micButton = micButton;
    this.resetView = resetView;
    this.transcriptText = transcriptText;
    this.waveView = waveView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceInputBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached every time means root is the voice_input root that bind expects, and
    // the optional addView attaches it afterwards.
    View root = inflater.inflate(R.layout.voice_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, whose id is left in id. If mic_button
    // is missing, the later views are not searched and the message names mic_button.
    missingId: {
      id = R.id.button_text;
      AppCompatImageButton buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.mic_button;
      FloatingActionButton micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.reset_view;
      // The generic findChildViewById casts to the assigned type, so a view with this id but of
      // another type fails with ClassCastException.
      Chronometer resetView = ViewBindings.findChildViewById(rootView, id);
      if (resetView == null) {
        break missingId;
      }

      id = R.id.transcript_text;
      TextView transcriptText = ViewBindings.findChildViewById(rootView, id);
      if (transcriptText == null) {
        break missingId;
      }

      id = R.id.wave_view;
      ImageView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a ConstraintLayout for the
      // cast.
      return new VoiceInputBinding((ConstraintLayout) rootView, buttonText, micButton, resetView,
          transcriptText, waveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
