/*
 * Gives typed access to the views of R.layout.fragment_order_details: the app bar and toolbar,
 * five buttons, a status card, two circular profile images, a scroll container, a product list and
 * many text views. An instance comes from inflate, which inflates the layout without attaching it
 * and hands the root to bind, or from bind alone on a root inflated elsewhere. bind finds all
 * thirty child views and passes them with the root to the private constructor only when each one
 * is present. Otherwise it throws a NullPointerException naming the first id it could not find.
 * After that the object holds only final references, so its fields can be read in any order.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.eldeza.atma.R;

public final class FragmentOrderDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout there; it stays private and is exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and written once by the constructor. The constructor is
   * private and bind calls it only after all thirty lookups return non-null, so no field of a
   * built instance is null.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnCancelInvoice;

  @NonNull
  public final MaterialButton btnChargeWallet;

  @NonNull
  public final MaterialButton btnConfirmOrder;

  @NonNull
  public final MaterialButton btnPaidWithCash;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final MaterialCardView crdInvoiceStatus;

  /**
   * Both profile images must be CircleImageView instances, because bind assigns the lookups for
   * their ids to that type.
   */
  @NonNull
  public final CircleImageView imgCustomerProfile;

  @NonNull
  public final CircleImageView imgShopProfile;

  /**
   * This scroll view is found as a child like every other view here; getRoot returns the outer
   * ConstraintLayout, not this view.
   */
  @NonNull
  public final NestedScrollView nscvParent;

  /**
   * Only found here; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCancelInvoiceHint;

  @NonNull
  public final AppCompatTextView tvCashPayHint;

  @NonNull
  public final AppCompatTextView tvCashPriceTitle;

  @NonNull
  public final AppCompatTextView tvCashPriceValue;

  @NonNull
  public final AppCompatTextView tvCustomerName;

  @NonNull
  public final AppCompatTextView tvCustomerPhone;

  @NonNull
  public final AppCompatTextView tvInvoiceStatus;

  @NonNull
  public final AppCompatTextView tvInvoiceTotalTitle;

  @NonNull
  public final AppCompatTextView tvInvoiceTotalValue;

  /**
   * Declared as plain TextView, unlike the AppCompatTextView fields around it, so any TextView
   * carrying this id satisfies bind.
   */
  @NonNull
  public final TextView tvMainToolbarTitle;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvShopPhone;

  @NonNull
  public final AppCompatTextView tvWalletBalanceTitle;

  @NonNull
  public final AppCompatTextView tvWalletBalanceValue;

  @NonNull
  public final AppCompatTextView tvWalletChargeAmountTitle;

  @NonNull
  public final AppCompatTextView tvWalletChargeAmountValue;

  @NonNull
  public final AppCompatTextView tvWalletNeedChargeHint;

  /**
   * Typed as plain View, so any kind of view with the matching id is accepted.
   */
  @NonNull
  public final View viewWalletNeedChargeSeparator;

  /**
   * Private, so bind is the only way to get an instance; it stores its arguments and performs no
   * checks of its own.
   */
  private FragmentOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btnCancelInvoice,
      @NonNull MaterialButton btnChargeWallet, @NonNull MaterialButton btnConfirmOrder,
      @NonNull MaterialButton btnPaidWithCash, @NonNull MaterialButton btnPay,
      @NonNull MaterialCardView crdInvoiceStatus, @NonNull CircleImageView imgCustomerProfile,
      @NonNull CircleImageView imgShopProfile, @NonNull NestedScrollView nscvParent,
      @NonNull RecyclerView rvProducts, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView tvCancelInvoiceHint, @NonNull AppCompatTextView tvCashPayHint,
      @NonNull AppCompatTextView tvCashPriceTitle, @NonNull AppCompatTextView tvCashPriceValue,
      @NonNull AppCompatTextView tvCustomerName, @NonNull AppCompatTextView tvCustomerPhone,
      @NonNull AppCompatTextView tvInvoiceStatus, @NonNull AppCompatTextView tvInvoiceTotalTitle,
      @NonNull AppCompatTextView tvInvoiceTotalValue, @NonNull TextView tvMainToolbarTitle,
      @NonNull AppCompatTextView tvShopName, @NonNull AppCompatTextView tvShopPhone,
      @NonNull AppCompatTextView tvWalletBalanceTitle,
      @NonNull AppCompatTextView tvWalletBalanceValue,
      @NonNull AppCompatTextView tvWalletChargeAmountTitle,
      @NonNull AppCompatTextView tvWalletChargeAmountValue,
      @NonNull AppCompatTextView tvWalletNeedChargeHint,
      @NonNull View viewWalletNeedChargeSeparator) {
    // Assignments only: no view is changed, so text, visibility and listeners stay as the layout
    // set them until a caller changes them.
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnCancelInvoice = btnCancelInvoice;
    this.btnChargeWallet = btnChargeWallet;
    this.btnConfirmOrder = btnConfirmOrder;
    this.btnPaidWithCash = btnPaidWithCash;
    this.btnPay = btnPay;
    this.crdInvoiceStatus = crdInvoiceStatus;
    this.imgCustomerProfile = imgCustomerProfile;
    this.imgShopProfile = imgShopProfile;
    this.nscvParent = nscvParent;
    this.rvProducts = rvProducts;
    this.toolbar = toolbar;
    this.tvCancelInvoiceHint = tvCancelInvoiceHint;
    this.tvCashPayHint = tvCashPayHint;
    this.tvCashPriceTitle = tvCashPriceTitle;
    this.tvCashPriceValue = tvCashPriceValue;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvInvoiceStatus = tvInvoiceStatus;
    this.tvInvoiceTotalTitle = tvInvoiceTotalTitle;
    this.tvInvoiceTotalValue = tvInvoiceTotalValue;
    this.tvMainToolbarTitle = tvMainToolbarTitle;
    this.tvShopName = tvShopName;
    this.tvShopPhone = tvShopPhone;
    this.tvWalletBalanceTitle = tvWalletBalanceTitle;
    this.tvWalletBalanceValue = tvWalletBalanceValue;
    this.tvWalletChargeAmountTitle = tvWalletChargeAmountTitle;
    this.tvWalletChargeAmountValue = tvWalletChargeAmountValue;
    this.tvWalletNeedChargeHint = tvWalletNeedChargeHint;
    this.viewWalletNeedChargeSeparator = viewWalletNeedChargeSeparator;
  }

  /**
   * Returns the same ConstraintLayout object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout attributes on the layout's root that need a parent to build
   * LayoutParams are dropped; use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent may be null and only helps build the root's LayoutParams.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root instead
    // of parent, which is the view bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a child is missing it stays attached to parent
      // when bind throws.
      parent.addView(root);
    }
    // Any exception from bind passes out of inflate unchanged.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException, and
   * only after all lookups have passed.
   */
  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // A null lookup exits the labelled block at once. Because id is written just before each
    // lookup, it still holds the failed id after the break. Example: if appbar and the first four
    // buttons are found but btn_pay is not, the block exits with id equal to R.id.btn_pay.
    missingId: {
      // Lookups run in field-name order, so when several views are missing, the one earliest in
      // this sequence is the one reported.
      id = R.id.appbar;
      // The generic result is cast to the declared type on assignment. A view with this id but of
      // another class throws ClassCastException here and never reaches the break.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_cancel_invoice;
      MaterialButton btnCancelInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelInvoice == null) {
        break missingId;
      }

      id = R.id.btn_charge_wallet;
      MaterialButton btnChargeWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnChargeWallet == null) {
        break missingId;
      }

      id = R.id.btn_confirm_order;
      MaterialButton btnConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmOrder == null) {
        break missingId;
      }

      id = R.id.btn_paid_with_cash;
      MaterialButton btnPaidWithCash = ViewBindings.findChildViewById(rootView, id);
      if (btnPaidWithCash == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.crd_invoice_status;
      MaterialCardView crdInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (crdInvoiceStatus == null) {
        break missingId;
      }

      id = R.id.img_customer_profile;
      CircleImageView imgCustomerProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomerProfile == null) {
        break missingId;
      }

      id = R.id.img_shop_profile;
      CircleImageView imgShopProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgShopProfile == null) {
        break missingId;
      }

      id = R.id.nscv_parent;
      NestedScrollView nscvParent = ViewBindings.findChildViewById(rootView, id);
      if (nscvParent == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_invoice_hint;
      AppCompatTextView tvCancelInvoiceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelInvoiceHint == null) {
        break missingId;
      }

      id = R.id.tv_cash_pay_hint;
      AppCompatTextView tvCashPayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCashPayHint == null) {
        break missingId;
      }

      id = R.id.tv_cash_price_title;
      AppCompatTextView tvCashPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCashPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_cash_price_value;
      AppCompatTextView tvCashPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCashPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      AppCompatTextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_phone;
      AppCompatTextView tvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_invoice_status;
      AppCompatTextView tvInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceStatus == null) {
        break missingId;
      }

      id = R.id.tv_invoice_total_title;
      AppCompatTextView tvInvoiceTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_invoice_total_value;
      AppCompatTextView tvInvoiceTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_main_toolbar_title;
      TextView tvMainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_shop_phone;
      AppCompatTextView tvShopPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvShopPhone == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance_title;
      AppCompatTextView tvWalletBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance_value;
      AppCompatTextView tvWalletBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_wallet_charge_amount_title;
      AppCompatTextView tvWalletChargeAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletChargeAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_charge_amount_value;
      AppCompatTextView tvWalletChargeAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletChargeAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_wallet_need_charge_hint;
      AppCompatTextView tvWalletNeedChargeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletNeedChargeHint == null) {
        break missingId;
      }

      // The resource id is written with a double underscore, while the field name has none.
      id = R.id.view_wallet_need_charge__separator;
      View viewWalletNeedChargeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletNeedChargeSeparator == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed. Returning here skips the code after the
      // block, so the throw runs only after a break.
      return new FragmentOrderDetailsBinding((ConstraintLayout) rootView, appbar, btnCancelInvoice,
          btnChargeWallet, btnConfirmOrder, btnPaidWithCash, btnPay, crdInvoiceStatus,
          imgCustomerProfile, imgShopProfile, nscvParent, rvProducts, toolbar, tvCancelInvoiceHint,
          tvCashPayHint, tvCashPriceTitle, tvCashPriceValue, tvCustomerName, tvCustomerPhone,
          tvInvoiceStatus, tvInvoiceTotalTitle, tvInvoiceTotalValue, tvMainToolbarTitle,
          tvShopName, tvShopPhone, tvWalletBalanceTitle, tvWalletBalanceValue,
          tvWalletChargeAmountTitle, tvWalletChargeAmountValue, tvWalletNeedChargeHint,
          viewWalletNeedChargeSeparator);
    }
    // Resolves the numeric id to a readable name such as "ir.eldeza.atma:id/btn_pay" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The views found before the failure are discarded and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
