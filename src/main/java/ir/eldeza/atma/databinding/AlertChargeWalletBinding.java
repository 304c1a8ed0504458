/*
 * Binds the alert_charge_wallet layout: a NestedScrollView root holding an amount field with its
 * layout, a deposit button, an icon, a title and a container. Both inflate overloads end in bind,
 * which looks up all six child views in order and constructs the binding only when every one is
 * present. Otherwise bind throws, naming the first missing id.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.eldeza.atma.R;

public final class AlertChargeWalletBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the passed view to NestedScrollView before
   * storing it here.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnDeposit;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextInputEditText tietAmount;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, which has already checked every argument for null.
   */
  private AlertChargeWalletBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnDeposit, @NonNull ImageView imgIcon,
      @NonNull LinearLayout llParent, @NonNull TextInputEditText tietAmount,
      @NonNull TextInputLayout tilAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDeposit = btnDeposit;
    this.imgIcon = imgIcon;
    this.llParent = llParent;
    this.tietAmount = tietAmount;
    this.tilAmount = tilAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertChargeWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertChargeWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout's own root, which is what bind
    // needs; a non-null parent contributes only layout params here.
    View root = inflater.inflate(R.layout.alert_charge_wallet, parent, false);
    if (attachToParent) {
      // Attaching happens only on request and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertChargeWalletBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first lookup that returns null breaks out of this labeled block, so the code after it
    // runs only when a view is missing.
    missingId: {
      id = R.id.btn_deposit;
      MaterialButton btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tiet_amount;
      TextInputEditText tietAmount = ViewBindings.findChildViewById(rootView, id);
      if (tietAmount == null) {
        break missingId;
      }

      // tiet_amount is looked up before til_amount, so if both were absent, the exception would
      // name tiet_amount.
      id = R.id.til_amount;
      TextInputLayout tilAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting assumes the passed view is the NestedScrollView root of this layout; any other
      // root type throws ClassCastException.
      return new AlertChargeWalletBinding((NestedScrollView) rootView, btnDeposit, imgIcon,
          llParent, tietAmount, tilAmount, tvTitle);
    }
    // Converts the last id tried into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
