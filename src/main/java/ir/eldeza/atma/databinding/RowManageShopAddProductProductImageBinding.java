/*
 * Wraps the row layout `row_manage_shop_add_product_product_image`: a `ConstraintLayout` root
 * holding an `AppCompatImageButton` with id `btn_remove` and an `AppCompatImageView` with id
 * `img_image`. `inflate` builds the row, and `bind` checks both views in that order before storing
 * them with the root.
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

public final class RowManageShopAddProductProductImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be an `AppCompatImageButton` or subclass; a differently typed view with this id fails the
   * assignment with `ClassCastException`.
   */
  @NonNull
  public final AppCompatImageButton btnRemove;

  @NonNull
  public final AppCompatImageView imgImage;

  private RowManageShopAddProductProductImageBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Detached inflation: no parent is given, so no layout params come from a container and nothing
   * is attached.
   */
  @NonNull
  public static RowManageShopAddProductProductImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to `LayoutInflater`, so the returned view is the row itself; attaching,
   * when requested, is done by `addView`, which requires a non-null `parent`.
   */
  @NonNull
  public static RowManageShopAddProductProductImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_manage_shop_add_product_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both ids are absent, only `btn_remove` is reported, since it is checked first. The root
   * must be a `ConstraintLayout` for the cast to succeed.
   */
  @NonNull
  public static RowManageShopAddProductProductImageBinding bind(@NonNull View rootView) {
    int id;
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

      return new RowManageShopAddProductProductImageBinding((ConstraintLayout) rootView, btnRemove,
          imgImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
