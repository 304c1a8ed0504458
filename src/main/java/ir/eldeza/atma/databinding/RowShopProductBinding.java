/*
 * Wraps a shop-product row card. It holds a barrier, two nested cards (add-to-cart and
 * enable/disable), an enable/disable image, a product picture, and name and price texts. inflate
 * builds the tree from row_shop_product and hands it to bind, which checks seven child ids in a
 * fixed order. bind builds the binding when all seven are present; otherwise it names the first
 * missing one in a NullPointerException and returns nothing. The root card stays private behind
 * getRoot, and the children are public final fields.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ir.eldeza.atma.R;

public final class RowShopProductBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A Barrier only positions other views, but bind still demands it, so barrier_for_texts_end must
   * remain in the layout.
   */
  @NonNull
  public final Barrier barrierForTextsEnd;

  /**
   * This card has the same type as the root, but the lookups search the root's children and their
   * descendants, so it is a separate nested card, not the root.
   */
  @NonNull
  public final MaterialCardView crdAddToCart;

  @NonNull
  public final MaterialCardView crdEnableDisable;

  @NonNull
  public final ImageView imgEnableDisableProduct;

  @NonNull
  public final ShapeableImageView imgPicture;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private RowShopProductBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrierForTextsEnd, @NonNull MaterialCardView crdAddToCart,
      @NonNull MaterialCardView crdEnableDisable, @NonNull ImageView imgEnableDisableProduct,
      @NonNull ShapeableImageView imgPicture, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.barrierForTextsEnd = barrierForTextsEnd;
    this.crdAddToCart = crdAddToCart;
    this.crdEnableDisable = crdEnableDisable;
    this.imgEnableDisableProduct = imgEnableDisableProduct;
    this.imgPicture = imgPicture;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShopProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShopProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the parent to layout-params use only; the addView below is the sole
    // attaching step.
    View root = inflater.inflate(R.layout.row_shop_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShopProductBinding bind(@NonNull View rootView) {
    int id;
    // Order is barrier_for_texts_end, crd_add_to_cart, crd_enable_disable,
    // img_enable_disable_product, img_picture, tv_name, tv_price. If crd_enable_disable is absent,
    // three lookups run and the error names crd_enable_disable.
    missingId: {
      id = R.id.barrier_for_texts_end;
      Barrier barrierForTextsEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierForTextsEnd == null) {
        break missingId;
      }

      id = R.id.crd_add_to_cart;
      MaterialCardView crdAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (crdAddToCart == null) {
        break missingId;
      }

      id = R.id.crd_enable_disable;
      MaterialCardView crdEnableDisable = ViewBindings.findChildViewById(rootView, id);
      if (crdEnableDisable == null) {
        break missingId;
      }

      id = R.id.img_enable_disable_product;
      ImageView imgEnableDisableProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgEnableDisableProduct == null) {
        break missingId;
      }

      id = R.id.img_picture;
      ShapeableImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // crdAddToCart and crdEnableDisable share a type, as do tvName and tvPrice, so the argument
      // order must match the constructor; a swap would compile silently.
      return new RowShopProductBinding((MaterialCardView) rootView, barrierForTextsEnd,
          crdAddToCart, crdEnableDisable, imgEnableDisableProduct, imgPicture, tvName, tvPrice);
    }
    // The id left by the failed lookup is turned into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
