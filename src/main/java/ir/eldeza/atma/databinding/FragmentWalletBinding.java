/*
 * Binds the wallet layout's views. inflate expands the layout without attaching it, optionally
 * adds it to a parent, then passes the root to bind. bind looks up five children by id in a fixed
 * order and builds the binding only once every lookup succeeds. The first missing child ends the
 * search and raises a NullPointerException carrying that view's resource name. Beyond these view
 * references the binding keeps no state.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ir.eldeza.atma.R;

/**
 * Holds the five views of R.layout.fragment_wallet under a LinearLayout root. Only bind creates
 * instances, and only once all five are found.
 */
public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDepositMoney;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvEmptyList;

  private FragmentWalletBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDepositMoney, @NonNull RecyclerView rvTransactions,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvCash, @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.btnDepositMoney = btnDepositMoney;
    this.rvTransactions = rvTransactions;
    this.toolbar = toolbar;
    this.tvCash = tvCash;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_width and layout_height are not turned into layout
    // params. The three-argument form with a real parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind receives it rather than parent. With attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The order of these checks decides the error. If both the button and tv_cash are missing,
      // only btn_deposit_money is reported, because the search stops at the first gap.
      id = R.id.btn_deposit_money;
      MaterialButton btnDepositMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnDepositMoney == null) {
        break missingId;
      }

      id = R.id.rv_transactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_empty_list;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all five views are found. So a root of another
      // ViewGroup type that still holds them throws ClassCastException here, not the missing-id
      // error.
      return new FragmentWalletBinding((LinearLayout) rootView, btnDepositMoney, rvTransactions,
          toolbar, tvCash, tvEmptyList);
    }
    // getResourceName turns the numeric id back into a full name such as
    // ir.eldeza.atma:id/tv_cash, which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
