/*
 * Wraps the order row layout `row_order`: a `MaterialCardView` root with one guideline and six
 * text views for date-time, id, price, shop name, status and user name. `inflate` builds the tree,
 * and `bind` requires all seven children in declaration order, then keeps them in public final
 * fields. It has the same views as `RowManageShopOrderBinding` minus the confirm button, which is
 * never looked up here.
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

import com.google.android.material.card.MaterialCardView;

import ir.eldeza.atma.R;

public final class RowOrderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Required like the text views: a layout without `guideline_30_start` fails `bind` at the first
   * lookup.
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
   * Private, so instances exist only after `bind` has found all seven children.
   */
  private RowOrderBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline guideline30Start, @NonNull TextView tvDateTime, @NonNull TextView tvId,
      @NonNull TextView tvPrice, @NonNull TextView tvShopName, @NonNull TextView tvStatus,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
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
   * No parent: the row is built detached, with no layout params taken from a container.
   */
  @NonNull
  public static RowOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so it returns the card; `addView` attaches it
   * afterwards and needs a non-null `parent` whenever `attachToParent` is true.
   */
  @NonNull
  public static RowOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if the root has every view but `tv_user_name`, six lookups pass, `id` is left at
   * `R.id.tv_user_name`, and the exception names it. With several views missing, only the earliest
   * in this order is reported.
   */
  @NonNull
  public static RowOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // All children were found; the root must still be a `MaterialCardView` or this cast throws
      // `ClassCastException`.
      return new RowOrderBinding((MaterialCardView) rootView, guideline30Start, tvDateTime, tvId,
          tvPrice, tvShopName, tvStatus, tvUserName);
    }
    // Reached only through a break; turns the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
