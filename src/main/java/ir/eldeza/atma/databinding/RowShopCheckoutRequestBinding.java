/*
 * Wraps a checkout-request row card with a guideline and seven text views: bank account name,
 * date-time, id, two prices, receipt and status. inflate builds the tree from
 * row_shop_checkout_request and calls bind. bind walks the eight child ids in a fixed order and
 * stops at the first one not found, throwing with its name. Otherwise it passes all eight children
 * and the root card to the private constructor, so every public field is non-null and fixed for
 * the life of the binding.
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

public final class RowShopCheckoutRequestBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Guideline guideline30Start;

  @NonNull
  public final TextView tvBankAccountName;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPrice;

  /**
   * Bound from its own id, tv_price_2, separate from tvPrice; the layout must hold both views for
   * binding to succeed.
   */
  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvReceipt;

  @NonNull
  public final TextView tvStatus;

  private RowShopCheckoutRequestBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline guideline30Start, @NonNull TextView tvBankAccountName,
      @NonNull TextView tvDateTime, @NonNull TextView tvId, @NonNull TextView tvPrice,
      @NonNull TextView tvPrice2, @NonNull TextView tvReceipt, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.guideline30Start = guideline30Start;
    this.tvBankAccountName = tvBankAccountName;
    this.tvDateTime = tvDateTime;
    this.tvId = tvId;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvReceipt = tvReceipt;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShopCheckoutRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShopCheckoutRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false defers attaching to the addView call below, so the returned binding
    // always wraps the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.row_shop_checkout_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShopCheckoutRequestBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if tv_date_time is missing, the guideline and tv_bank_account_name lookups
    // succeed, the third sets id to tv_date_time, gets null and breaks. The exception then names
    // tv_date_time whatever the state of the later ids.
    missingId: {
      id = R.id.guideline_30_start;
      Guideline guideline30Start = ViewBindings.findChildViewById(rootView, id);
      if (guideline30Start == null) {
        break missingId;
      }

      id = R.id.tv_bank_account_name;
      TextView tvBankAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccountName == null) {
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

      id = R.id.tv_price_2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_receipt;
      TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Arguments are positional and six of them are TextView, so the order must match the
      // constructor's parameters; swapping tvPrice and tvPrice2 would compile without error.
      return new RowShopCheckoutRequestBinding((MaterialCardView) rootView, guideline30Start,
          tvBankAccountName, tvDateTime, tvId, tvPrice, tvPrice2, tvReceipt, tvStatus);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
