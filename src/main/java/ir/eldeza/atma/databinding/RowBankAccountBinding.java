/*
 * Binds one bank account row, whose root is a MaterialCardView, to its remove ImageButton and the
 * four text views tvAccountName, tvBankCardNumber, tvOwner and tvSheba. inflate creates the row,
 * optionally attaches it to a parent, and hands it to bind. bind builds the binding only when all
 * five views are found and otherwise throws, naming the first missing id.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.eldeza.atma.R;

public final class RowBankAccountBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final AppCompatTextView tvAccountName;

  @NonNull
  public final AppCompatTextView tvBankCardNumber;

  @NonNull
  public final AppCompatTextView tvOwner;

  @NonNull
  public final AppCompatTextView tvSheba;

  /**
   * Private, so rows are bound only through inflate or bind after every view has been found.
   */
  private RowBankAccountBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnRemove, @NonNull AppCompatTextView tvAccountName,
      @NonNull AppCompatTextView tvBankCardNumber, @NonNull AppCompatTextView tvOwner,
      @NonNull AppCompatTextView tvSheba) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.tvAccountName = tvAccountName;
    this.tvBankCardNumber = tvBankCardNumber;
    this.tvOwner = tvOwner;
    this.tvSheba = tvSheba;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the card itself is returned and bound, with the parent only supplying layout
    // parameters. Attaching happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBankAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break out of this block leaves the id of the missing
    // view for the message below.
    missingId: {
      id = R.id.btn_remove;
      ImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      AppCompatTextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_number;
      AppCompatTextView tvBankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_owner;
      AppCompatTextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tv_sheba;
      AppCompatTextView tvSheba = ViewBindings.findChildViewById(rootView, id);
      if (tvSheba == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other type throws ClassCastException here.
      return new RowBankAccountBinding((MaterialCardView) rootView, btnRemove, tvAccountName,
          tvBankCardNumber, tvOwner, tvSheba);
    }
    // Converts the int id into its package:id/entry name and throws instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
