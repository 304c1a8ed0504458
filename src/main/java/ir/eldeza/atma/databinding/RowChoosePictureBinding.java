/*
 * Wraps the picture-choosing row layout: under a `FrameLayout` root it requires a plain `View`
 * with id `click_zone_view` and an `ImageView` with id `img_picture`. `inflate` builds the tree
 * and passes it to `bind`, which checks both views and keeps them with the root.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.eldeza.atma.R;

public final class RowChoosePictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain `View`, so any view class carrying id `click_zone_view` satisfies `bind`.
   */
  @NonNull
  public final View clickZoneView;

  @NonNull
  public final ImageView imgPicture;

  private RowChoosePictureBinding(@NonNull FrameLayout rootView, @NonNull View clickZoneView,
      @NonNull ImageView imgPicture) {
    this.rootView = rootView;
    this.clickZoneView = clickZoneView;
    this.imgPicture = imgPicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChoosePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * `parent` is used for layout params only; with `attachToParent` true it must be non-null,
   * because `addView` is then called on it.
   */
  @NonNull
  public static RowChoosePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_choose_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks `click_zone_view` first, then `img_picture`; the first one not found sets the id
   * reported in the `NullPointerException`. A root that is not a `FrameLayout` fails the cast with
   * `ClassCastException`.
   */
  @NonNull
  public static RowChoosePictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.click_zone_view;
      View clickZoneView = ViewBindings.findChildViewById(rootView, id);
      if (clickZoneView == null) {
        break missingId;
      }

      id = R.id.img_picture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      return new RowChoosePictureBinding((FrameLayout) rootView, clickZoneView, imgPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
