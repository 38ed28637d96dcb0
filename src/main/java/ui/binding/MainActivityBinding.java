/*
 * Creates or wraps the main screen's view tree, whose root is a DrawerLayout, and exposes its
 * buttons, icons, layouts, two RecyclerViews, a ViewPager2 and a dot view as public final fields.
 * Both inflate overloads inflate the main_activity layout and hand the result to bind. bind looks
 * up fifteen children by id in a fixed order and throws a NullPointerException naming the first
 * one that is absent. getRoot returns the same DrawerLayout object that is also published as
 * drawerLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import translate.text.voice.ocr.hellotranslator.android.R;

public final class MainActivityBinding {

  /**
   * This is the same object as drawerLayout, because bind passes the root in both constructor
   * positions.
   */
  private final DrawerLayout rootView;

  public final View background;

  public final AppCompatImageButton textButton;

  public final AppCompatImageView cameraIcon;

  public final AppCompatImageView historyIcon;

  public final RelativeLayout voiceLayout;

  /**
   * This is not a child lookup: bind sets it by casting the root view itself.
   */
  public final DrawerLayout drawerLayout;

  public final RecyclerView sideList;

  public final RecyclerView sideListOther;

  public final AppCompatImageView textIcon;

  public final ConstraintLayout textBottomLayout;

  public final FrameLayout textShowLayout;

  public final ConstraintLayout titleLayout;

  public final View dotView;

  public final ViewPager2 viewPager;

  public final AppCompatImageView voiceIcon;

  /**
   * titleText is required by bind but not stored; title is stored as titleLayout and text as
   * textIcon.
   */
  private MainActivityBinding(@NonNull DrawerLayout rootView, @NonNull View background,
      @NonNull AppCompatImageButton textButton, @NonNull AppCompatImageView cameraIcon,
      @NonNull AppCompatImageView historyIcon, @NonNull RelativeLayout voiceLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView sideList,
      @NonNull RecyclerView sideListOther, @NonNull AppCompatImageView text,
      @NonNull ConstraintLayout textBottomLayout, @NonNull FrameLayout textShowLayout,
       @NonNull ConstraintLayout title,
          @NonNull TextView titleText, @NonNull View dotView, @NonNull ViewPager2 viewPager,
      @NonNull AppCompatImageView voiceIcon) {
    this.rootView = rootView;
    this.background = background;
    this.textButton = textButton;
    this.cameraIcon = cameraIcon;
    this.historyIcon = historyIcon;
    this.voiceLayout = voiceLayout;
    this.drawerLayout = drawerLayout;
    this.sideList = sideList;
    this.sideListOther = sideListOther;
    this.textIcon = text;
    this.textBottomLayout = textBottomLayout;
    this.textShowLayout = textShowLayout;
    this.titleLayout = title;
    this.dotView = dotView;
    this.viewPager = viewPager;
    this.voiceIcon = voiceIcon;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, addView attaches the
    // root afterward, which needs a non-null parent. Passing parent still lets the inflater build
    // layout params suited to it.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child id is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the throw after the block names exactly the view that
    // was not found.
    int id;
    missingId: {
      // Lookups run in this order, and the first null breaks out of the labeled block, so later
      // ids are never checked.
      id = R.id.bg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.button_text;
      AppCompatImageButton textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.camera;
      AppCompatImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.history;
      AppCompatImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.rl_v;
      RelativeLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      // This cast runs before the side_list lookup, so a root that is not a DrawerLayout throws a
      // ClassCastException here, even if later ids are also missing.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.side_list;
      RecyclerView sideList = ViewBindings.findChildViewById(rootView, id);
      if (sideList == null) {
        break missingId;
      }

      id = R.id.side_list_other;
      RecyclerView sideListOther = ViewBindings.findChildViewById(rootView, id);
      if (sideListOther == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatImageView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_bottom;
      ConstraintLayout textBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (textBottomLayout == null) {
        break missingId;
      }

      id = R.id.text_show;
      FrameLayout textShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (textShowLayout == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // tv_title must exist for bind to succeed, though the constructor stores no field for it.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.voice;
      AppCompatImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      // Reaching this line means all fifteen lookups found a view.
      return new MainActivityBinding((DrawerLayout) rootView, background, textButton, cameraIcon,
          historyIcon, voiceLayout, drawerLayout, sideList, sideListOther, text, textBottomLayout,
          textShowLayout, title, titleText, dotView, viewPager, voiceIcon);
    }
    // Resolves the int id to its full package:type/entry resource name; for example, a layout that
    // has every earlier id but lacks view_dot produces a message naming the view_dot entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
