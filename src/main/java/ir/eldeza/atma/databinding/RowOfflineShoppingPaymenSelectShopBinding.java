/*
 * Wraps the shop selection row layout `row_offline_shopping_paymen_select_shop`: a `LinearLayout`
 * root with two `AppCompatTextView` children, one for the shop address and one for the shop name.
 * `inflate` creates the row, and `bind` requires both text views, address first, before storing
 * them with the root.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.eldeza.atma.R;

public final class RowOfflineShoppingPaymenSelectShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked before `tvShopName`, so when both are missing, the error names `tv_shop_address`.
   */
  @NonNull
  public final AppCompatTextView tvShopAddress;

  @NonNull
  public final AppCompatTextView tvShopName;

  private RowOfflineShoppingPaymenSelectShopBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvShopAddress, @NonNull AppCompatTextView tvShopName) {
    this.rootView = rootView;
    this.tvShopAddress = tvShopAddress;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the row is not attached and gets no container layout params.
   */
  @NonNull
  public static RowOfflineShoppingPaymenSelectShopBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; `addView` does it when `attachToParent` is true, which makes a
   * non-null `parent` a precondition.
   */
  @NonNull
  public static RowOfflineShoppingPaymenSelectShopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_offline_shopping_paymen_select_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOfflineShoppingPaymenSelectShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_shop_address;
      AppCompatTextView tvShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShopAddress == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // The cast requires a `LinearLayout` root; any other root type throws `ClassCastException`
      // here.
      return new RowOfflineShoppingPaymenSelectShopBinding((LinearLayout) rootView, tvShopAddress,
          tvShopName);
    }
    // Only reached via a break, with `id` still holding the id that failed; its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
