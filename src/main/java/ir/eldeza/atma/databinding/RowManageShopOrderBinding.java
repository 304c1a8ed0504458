/*
 * Wraps the shop order row layout: a `MaterialCardView` root with a confirm `MaterialButton`, one
 * guideline and six text views for date-time, id, price, shop name, status and user name.
 * `inflate` builds the tree from `R.layout.row_manage_shop_order`, and `bind` requires all eight
 * children before storing them in public final fields. It has the same views as `RowOrderBinding`
 * plus `btn_confirm_order`, which `bind` checks first.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ir.eldeza.atma.R;

public final class RowManageShopOrderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Checked first in `bind`, so a layout without `btn_confirm_order` fails naming that id before
   * any other view is examined.
   */
  @NonNull
  public final MaterialButton btnConfirmOrder;

  /**
   * Required even though it draws nothing; a missing `guideline_30_start` fails `bind` like any
   * other view.
   */
  @NonNull
  public final Guideline guideline30Start;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so every instance is produced by `bind` with all eight children already confirmed
   * non-null.
   */
  private RowManageShopOrderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnConfirmOrder, @NonNull Guideline guideline30Start,
      @NonNull TextView tvDateTime, @NonNull TextView tvId, @NonNull TextView tvPrice,
      @NonNull TextView tvShopName, @NonNull TextView tvStatus, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnConfirmOrder = btnConfirmOrder;
    this.guideline30Start = guideline30Start;
    this.tvDateTime = tvDateTime;
    this.tvId = tvId;
    this.tvPrice = tvPrice;
    this.tvShopName = tvShopName;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container: layout params from a parent are not applied and the row is not
   * attached.
   */
  @NonNull
  public static RowManageShopOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is forced to false in the inflater call so the card, not the parent, reaches `bind`;
   * `attachToParent` true needs a non-null `parent` for `addView`.
   */
  @NonNull
  public static RowManageShopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_manage_shop_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup records its id first, and the first null breaks out with that id. For example, if
   * only `tv_status` is absent, the five lookups before it succeed, `id` becomes `R.id.tv_status`,
   * the break skips `tv_user_name`, and the message names `tv_status`.
   */
  @NonNull
  public static RowManageShopOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm_order;
      MaterialButton btnConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmOrder == null) {
        break missingId;
      }

      id = R.id.guideline_30_start;
      Guideline guideline30Start = ViewBindings.findChildViewById(rootView, id);
      if (guideline30Start == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a `MaterialCardView`; otherwise this cast throws `ClassCastException`
      // after all lookups succeed.
      return new RowManageShopOrderBinding((MaterialCardView) rootView, btnConfirmOrder,
          guideline30Start, tvDateTime, tvId, tvPrice, tvShopName, tvStatus, tvUserName);
    }
    // Reached only through a break; converts the failing id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
