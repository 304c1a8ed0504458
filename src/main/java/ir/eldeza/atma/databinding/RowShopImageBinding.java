/*
 * Wraps a shop image row: a ConstraintLayout holding a remove button and an image view. inflate
 * builds the view from row_shop_image and passes it to bind. bind requires btn_remove and then
 * img_image and throws naming the first that is absent. Only when both exist does it construct the
 * binding, so callers can use both fields without null checks.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.eldeza.atma.R;

public final class RowShopImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnRemove;

  @NonNull
  public final AppCompatImageView imgImage;

  private RowShopImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnRemove, @NonNull AppCompatImageView imgImage) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.imgImage = imgImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShopImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the row is attached solely by the addView call when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_shop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShopImageBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups in order, btn_remove then img_image. If both are missing, the error names
    // btn_remove, because the first null breaks out before img_image is tried.
    missingId: {
      id = R.id.btn_remove;
      AppCompatImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.img_image;
      AppCompatImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown.
      return new RowShopImageBinding((ConstraintLayout) rootView, btnRemove, imgImage);
    }
    // id still holds the lookup that failed, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
