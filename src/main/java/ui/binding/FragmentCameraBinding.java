/*
 * Wraps the inflated fragment_camera layout. inflate builds the view tree and hands its root to
 * bind, which looks up each required child by id and stores them in final fields only when all are
 * found. A missing child stops bind with an exception that names its resource id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import translate.text.voice.ocr.hellotranslator.android.R;

/**
 * Binds fragment_camera with six required children, all of them exposed as fields.
 */
public final class FragmentCameraBinding {

  private final ConstraintLayout rootView;

  public final FloatingActionButton captureButton;

  public final AppCompatImageButton closeButton;

  public final AppCompatImageButton galleryButton;

  public final View placeholder;

  public final ImageView previewImage;

  public final PreviewView previewView;

  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton captureButton, @NonNull AppCompatImageButton closeButton,
      @NonNull AppCompatImageButton galleryButton, @NonNull View placeholder,
      @NonNull ImageView previewImage, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.closeButton = closeButton;
    this.galleryButton = galleryButton;
    this.placeholder = placeholder;
    this.previewImage = previewImage;
    this.previewView = previewView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root unattached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when asked to attach, so the call returns the layout's own
    // root rather than the parent, and the root is then added by hand. An attachToParent of true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing child in this
    // order; with capture_button found and close_button absent, the message names close_button.
    missingId: {
      id = R.id.capture_button;
      // findChildViewById searches the root's descendants, never the root itself.
      FloatingActionButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gallery_button;
      AppCompatImageButton galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentCameraBinding((ConstraintLayout) rootView, captureButton, closeButton,
          galleryButton, placeholder, previewImage, previewView);
    }
    // getResourceName yields the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
