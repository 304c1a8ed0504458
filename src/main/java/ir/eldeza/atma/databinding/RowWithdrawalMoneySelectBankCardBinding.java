/*
 * Binds the views of the row_withdrawal_money_select_bank_card layout. inflate expands the row
 * detached, optionally adds it to a parent, and hands the root to bind. bind checks five children
 * by id in field order and builds the binding only when all are present. The first absent one
 * aborts with a NullPointerException naming its resource. The binding holds view references and
 * nothing else.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.eldeza.atma.R;

/**
 * Holds the five views of row_withdrawal_money_select_bank_card: four texts and the divider under
 * them. All five are required.
 */
public final class RowWithdrawalMoneySelectBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the divider id may sit on any kind of view. Only its presence is
   * checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvSheba;

  private RowWithdrawalMoneySelectBankCardBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull TextView tvAccountName, @NonNull TextView tvCardNumber,
      @NonNull TextView tvOwner, @NonNull TextView tvSheba) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvAccountName = tvAccountName;
    this.tvCardNumber = tvCardNumber;
    this.tvOwner = tvOwner;
    this.tvSheba = tvSheba;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWithdrawalMoneySelectBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row root's layout_width and layout_height are not turned into layout
    // params. The three-argument form with the list as parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWithdrawalMoneySelectBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind receives it rather than parent. With attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.row_withdrawal_money_select_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWithdrawalMoneySelectBankCardBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the view that was not found.
    int id;
    missingId: {
      // divider is checked first, so a layout missing both it and tv_sheba reports only divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_owner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tv_sheba;
      TextView tvSheba = ViewBindings.findChildViewById(rootView, id);
      if (tvSheba == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups pass. So a wrong root type surfaces
      // here as ClassCastException rather than as a missing id.
      return new RowWithdrawalMoneySelectBankCardBinding((LinearLayout) rootView, divider,
          tvAccountName, tvCardNumber, tvOwner, tvSheba);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
