/*
 * Holds typed references to the twelve views of the alert_scan_qr_code layout: the start-scan and
 * pay buttons, a card with the shop's icon, name and address, the payment value input and its
 * layout, the header icon, the guide and title texts and the inner LinearLayout. inflate produces
 * the layout and passes its root to bind; bind can also be called on a root the caller inflated.
 * bind checks each view in order and builds the binding only when none is missing, otherwise it
 * throws with the name of the first missing id. All fields are final and set once, so the binding
 * reflects the view tree exactly as it was at bind time.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.eldeza.atma.R;

public final class AlertScanQrCodeBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, so the layout's top element must be of that class or
   * a ClassCastException follows.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final MaterialButton btnStartScan;

  @NonNull
  public final MaterialCardView crdShopDetails;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgShopIcon;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextInputEditText tietPaymentValue;

  @NonNull
  public final TextInputLayout tilPaymentValue;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvShopAddress;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private AlertScanQrCodeBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnPay,
      @NonNull MaterialButton btnStartScan, @NonNull MaterialCardView crdShopDetails,
      @NonNull ImageView imgIcon, @NonNull ImageView imgShopIcon, @NonNull LinearLayout llParent,
      @NonNull TextInputEditText tietPaymentValue, @NonNull TextInputLayout tilPaymentValue,
      @NonNull TextView tvGuide, @NonNull TextView tvShopAddress, @NonNull TextView tvShopName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnStartScan = btnStartScan;
    this.crdShopDetails = crdShopDetails;
    this.imgIcon = imgIcon;
    this.imgShopIcon = imgShopIcon;
    this.llParent = llParent;
    this.tietPaymentValue = tietPaymentValue;
    this.tilPaymentValue = tilPaymentValue;
    this.tvGuide = tvGuide;
    this.tvShopAddress = tvShopAddress;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the returned root is detached and
    // its XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root itself; the attach, when asked
    // for, happens in the next step. A null parent combined with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.alert_scan_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertScanQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block is the exit for every failed lookup: break skips the constructor and
    // lands on the error report, with id naming the failing view. Lookups stop at the first miss,
    // so if img_shop_icon and tv_shop_name were both absent, only img_shop_icon would be named.
    missingId: {
      id = R.id.btn_pay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_start_scan;
      MaterialButton btnStartScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStartScan == null) {
        break missingId;
      }

      id = R.id.crd_shop_details;
      // The shop-detail views are looked up separately from the card itself, so the card and each
      // of its texts and icon must all be present under rootView.
      MaterialCardView crdShopDetails = ViewBindings.findChildViewById(rootView, id);
      if (crdShopDetails == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_shop_icon;
      ImageView imgShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgShopIcon == null) {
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

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_shop_address;
      TextView tvShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShopAddress == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the root cast happens here, after the
      // lookups.
      return new AlertScanQrCodeBinding((NestedScrollView) rootView, btnPay, btnStartScan,
          crdShopDetails, imgIcon, imgShopIcon, llParent, tietPaymentValue, tilPaymentValue, tvGuide,
          tvShopAddress, tvShopName, tvTitle);
    }
    // getResourceName gives a name of the form package:id/btn_start_scan, which is appended to the
    // fixed prefix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
