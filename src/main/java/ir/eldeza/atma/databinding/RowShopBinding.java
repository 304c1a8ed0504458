/*
 * Wraps a shop row card holding a picture and name and address texts. Inflating row_shop feeds
 * bind, which resolves img_picture, tv_address and tv_name in that order. It builds the wrapper
 * once all three are found and otherwise throws a NullPointerException naming the first absent
 * one. The root card is kept private behind getRoot, while the children are public final fields
 * set once in the constructor.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ir.eldeza.atma.R;

public final class RowShopBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView imgPicture;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  private RowShopBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView imgPicture, @NonNull TextView tvAddress,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgPicture = imgPicture;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params; the view joins the parent
    // solely through the addView call below.
    View root = inflater.inflate(R.layout.row_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShopBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup so that, after a break, the throw below can name exactly
    // which child was missing.
    missingId: {
      id = R.id.img_picture;
      // findChildViewById is generic, so the declared type decides the cast; a child with this id
      // of another view type fails with ClassCastException.
      ShapeableImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView, or the cast throws ClassCastException.
      return new RowShopBinding((MaterialCardView) rootView, imgPicture, tvAddress, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
