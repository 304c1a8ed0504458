/*
 * Holds typed references to the views of the alert_offline_shopping_payment layout, so callers
 * reach the shop auto-complete field, the payment value input and its layout, the pay button, the
 * icon and the two text views without repeated lookups. An instance comes from inflate, which
 * inflates the layout and hands its root to bind, or from calling bind on a view that is already
 * inflated. bind resolves all nine views before constructing anything, so a binding either has
 * every field set to a non-null view or is never created.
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
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.eldeza.atma.R;

public final class AlertOfflineShoppingPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the inflated root to
   * NestedScrollView, so a layout whose top element is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actvShop;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextInputEditText tietPaymentValue;

  @NonNull
  public final TextInputLayout tilPaymentValue;

  @NonNull
  public final TextInputLayout tilShop;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so the only way in is bind, which has already checked each argument for null.
   */
  private AlertOfflineShoppingPaymentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatAutoCompleteTextView actvShop, @NonNull MaterialButton btnPay,
      @NonNull ImageView imgIcon, @NonNull LinearLayout llParent,
      @NonNull TextInputEditText tietPaymentValue, @NonNull TextInputLayout tilPaymentValue,
      @NonNull TextInputLayout tilShop, @NonNull TextView tvGuide, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actvShop = actvShop;
    this.btnPay = btnPay;
    this.imgIcon = imgIcon;
    this.llParent = llParent;
    this.tietPaymentValue = tietPaymentValue;
    this.tilPaymentValue = tilPaymentValue;
    this.tilShop = tilShop;
    this.tvGuide = tvGuide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertOfflineShoppingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout parameters from the XML are not applied by the
    // inflater; use the three-argument form when the eventual container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertOfflineShoppingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is what
    // bind needs, while parent still supplies layout parameters. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.alert_offline_shopping_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertOfflineShoppingPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup jumps straight past the constructor to the error report, with id still
    // holding the failing view's id. Checks run in field order and stop at the first miss, so if
    // both btn_pay and tv_title were absent only btn_pay would be reported.
    missingId: {
      id = R.id.actv_shop;
      AppCompatAutoCompleteTextView actvShop = ViewBindings.findChildViewById(rootView, id);
      if (actvShop == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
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

      id = R.id.tiet_payment_value;
      TextInputEditText tietPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (tietPaymentValue == null) {
        break missingId;
      }

      id = R.id.til_payment_value;
      TextInputLayout tilPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (tilPaymentValue == null) {
        break missingId;
      }

      id = R.id.til_shop;
      TextInputLayout tilShop = ViewBindings.findChildViewById(rootView, id);
      if (tilShop == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AlertOfflineShoppingPaymentBinding((NestedScrollView) rootView, actvShop, btnPay,
          imgIcon, llParent, tietPaymentValue, tilPaymentValue, tilShop, tvGuide, tvTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/actv_shop, so the
    // exception message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
