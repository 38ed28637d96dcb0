/*
 * Wraps an already inflated list-item view tree, exposing delete and down buttons, a linear
 * container, a text view and a circular progress indicator. bind looks up the five children by id
 * in a fixed order and throws a NullPointerException naming the first one missing. Otherwise it
 * builds the wrapper, whose constructor reads nothing from the root it receives.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import translate.text.voice.ocr.hellotranslator.android.R;

public final class SpeakItemBinding {

    public final AppCompatImageButton deleteButton;

    public final AppCompatImageButton downButton;

    public final LinearLayoutCompat linearLayout;

    public final TextView textView;

    public final CircularProgressIndicator progressIndicator;


    /**
     * The rootView argument is cast in bind and then not stored, so this wrapper offers no way
     * back to the root view.
     */
    private SpeakItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton deleteButton,
                                 @NonNull AppCompatImageButton downButton, @NonNull LinearLayoutCompat linearLayout,
                             @NonNull TextView textView,
                             @NonNull CircularProgressIndicator progressIndicator) {
        this.deleteButton = deleteButton;
        this.downButton = downButton;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.progressIndicator = progressIndicator;
    }

    @NonNull
    public static SpeakItemBinding bind(@NonNull View rootView) {
        // Set before each lookup so the throw names the child whose lookup returned null.
        int id;
        missingId:
        {
            id = R.id.delete;
            AppCompatImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.down;
            AppCompatImageButton downButton = ViewBindings.findChildViewById(rootView, id);
            if (downButton == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The progress indicator is looked up last; if only it is absent, the message names
            // text_progress.
            id = R.id.text_progress;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws a ClassCastException otherwise,
            // but only after all five lookups have succeeded.
            return new SpeakItemBinding((ConstraintLayout) rootView, deleteButton,
                    downButton,
                    linearLayout, textView, progressIndicator);
        }
        // Converts the int id to its full package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
