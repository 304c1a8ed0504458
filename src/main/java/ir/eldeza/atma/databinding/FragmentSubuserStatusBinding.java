/*
 * Binds the sub user status screen to typed references for twenty-eight views, covering the app
 * bar and toolbar, three action buttons, two cards, the scroll parent, the initial credit requests
 * list and the labels and values for sub user count, upgrade level, plan and wallet. Both inflate
 * overloads end in bind, which checks each view in a fixed order beneath the given root and stops
 * at the first missing one. On success it calls the constructor, which stores all the views in
 * final public fields, and getRoot returns the LinearLayout root. On failure no binding is built
 * and a NullPointerException names the missing id. Every view is required, so a view that exists
 * only in some layout variant cannot be added here as is.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ir.eldeza.atma.R;

// @formatter:off
@SuppressWarnings({"UnusedDeclaration"})
public final class FragmentSubuserStatusBinding implements ViewBinding {
  /**
   *  The root layout of this screen
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   *  Fragment's title bar
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   *  Add a new sub user for parent entry
   */
  @NonNull
  public final MaterialButton btnAddSubUser;

  /**
   *  Charge parent wallet
   */
  @NonNull
  public final MaterialButton btnChargeWallet;

  /**
   *  Button to pay for upgrade level
   */
  @NonNull
  public final MaterialButton btnPayForUpgradeLevel;

  /**
   *  Holds sub users count
   */
  @NonNull
  public final MaterialCardView crdSubUsers;

  /**
   *  Holds upgrade level of parent
   */
  @NonNull
  public final MaterialCardView crdUpgradeLevel;

  /**
   *  Whole screen scrollable parent
   */
  @NonNull
  public final NestedScrollView nscvParent;

  /**
   *  Holds all initial credit requests created by a parent
   */
  @NonNull
  public final RecyclerView rvInitialCreditRequests;

  /**
   *  Fragment's title bar
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   *  Initial credit requests list label
   */
  @NonNull
  public final TextView tvInitialCreditRequests;

  /**
   *  Fragment's title text
   */
  @NonNull
  public final TextView tvMainToolbarTitle;

  /**
   *  Sub users count label
   */
  @NonNull
  public final AppCompatTextView tvSubUsersCountTitle;

  /**
   *  Sub users count
   */
  @NonNull
  public final AppCompatTextView tvSubUsersCountValue;

  /**
   *  Upgrade level title hint
   */
  @NonNull
  public final AppCompatTextView tvUpgradeLevelHint;

  /**
   *  Upgrade level label
   */
  @NonNull
  public final AppCompatTextView tvUpgradeLevelTitle;

  /**
   *  Upgrade level
   */
  @NonNull
  public final AppCompatTextView tvUpgradeLevelValue;

  /**
   *  Upgrade level plan capacity label
   */
  @NonNull
  public final AppCompatTextView tvUpgradePlanCapacityTitle;

  /**
   *  Upgrade level plan capacity
   */
  @NonNull
  public final AppCompatTextView tvUpgradePlanCapacityValue;

  /**
   *  Upgrade level plan name
   */
  @NonNull
  public final AppCompatTextView tvUpgradePlanName;

  /**
   *  Upgrade level plan sub user percentage label
   */
  @NonNull
  public final AppCompatTextView tvUpgradePlanSubuserPercentageTitle;

  /**
   *  Upgrade level plan sub user percentage
   */
  @NonNull
  public final AppCompatTextView tvUpgradePlanSubuserPercentageValue;

  /**
   *  Wallet balance label
   */
  @NonNull
  public final AppCompatTextView tvWalletBalanceTitle;

  /**
   *  Wallet balance
   */
  @NonNull
  public final AppCompatTextView tvWalletBalanceValue;

  /**
   *  Wallet need charge amount label
   */
  @NonNull
  public final AppCompatTextView tvWalletChargeAmountTitle;

  /**
   *  Wallet need charge amount
   */
  @NonNull
  public final AppCompatTextView tvWalletChargeAmountValue;

  /**
   *  Wallet need charge hint
   */
  @NonNull
  public final AppCompatTextView tvWalletNeedChargeHint;

  /**
   *  Wallet need charge separator
   */
  @NonNull
  public final View viewWalletNeedChargeSeparator;

  // Most parameters are AppCompatTextView, so the compiler cannot catch a swapped pair; the
  // argument list in bind must follow this order exactly, or a title field ends up pointing at its
  // value view.
  private FragmentSubuserStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btnAddSubUser,
      @NonNull MaterialButton btnChargeWallet, @NonNull MaterialButton btnPayForUpgradeLevel,
      @NonNull MaterialCardView crdSubUsers, @NonNull MaterialCardView crdUpgradeLevel,
      @NonNull NestedScrollView nscvParent, @NonNull RecyclerView rvInitialCreditRequests,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvInitialCreditRequests,
      @NonNull TextView tvMainToolbarTitle, @NonNull AppCompatTextView tvSubUsersCountTitle,
      @NonNull AppCompatTextView tvSubUsersCountValue, @NonNull AppCompatTextView tvUpgradeLevelHint,
      @NonNull AppCompatTextView tvUpgradeLevelTitle, @NonNull AppCompatTextView tvUpgradeLevelValue,
      @NonNull AppCompatTextView tvUpgradePlanCapacityTitle,
      @NonNull AppCompatTextView tvUpgradePlanCapacityValue,
      @NonNull AppCompatTextView tvUpgradePlanName,
      @NonNull AppCompatTextView tvUpgradePlanSubuserPercentageTitle,
      @NonNull AppCompatTextView tvUpgradePlanSubuserPercentageValue,
      @NonNull AppCompatTextView tvWalletBalanceTitle, @NonNull AppCompatTextView tvWalletBalanceValue,
      @NonNull AppCompatTextView tvWalletChargeAmountTitle,
      @NonNull AppCompatTextView tvWalletChargeAmountValue,
      @NonNull AppCompatTextView tvWalletNeedChargeHint, @NonNull View viewWalletNeedChargeSeparator) {
    // Fields are final and assigned only here, so a binding always refers to the views found by
    // the bind call that created it.
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAddSubUser = btnAddSubUser;
    this.btnChargeWallet = btnChargeWallet;
    this.btnPayForUpgradeLevel = btnPayForUpgradeLevel;
    this.crdSubUsers = crdSubUsers;
    this.crdUpgradeLevel = crdUpgradeLevel;
    this.nscvParent = nscvParent;
    this.rvInitialCreditRequests = rvInitialCreditRequests;
    this.toolbar = toolbar;
    this.tvInitialCreditRequests = tvInitialCreditRequests;
    this.tvMainToolbarTitle = tvMainToolbarTitle;
    this.tvSubUsersCountTitle = tvSubUsersCountTitle;
    this.tvSubUsersCountValue = tvSubUsersCountValue;
    this.tvUpgradeLevelHint = tvUpgradeLevelHint;
    this.tvUpgradeLevelTitle = tvUpgradeLevelTitle;
    this.tvUpgradeLevelValue = tvUpgradeLevelValue;
    this.tvUpgradePlanCapacityTitle = tvUpgradePlanCapacityTitle;
    this.tvUpgradePlanCapacityValue = tvUpgradePlanCapacityValue;
    this.tvUpgradePlanName = tvUpgradePlanName;
    this.tvUpgradePlanSubuserPercentageTitle = tvUpgradePlanSubuserPercentageTitle;
    this.tvUpgradePlanSubuserPercentageValue = tvUpgradePlanSubuserPercentageValue;
    this.tvWalletBalanceTitle = tvWalletBalanceTitle;
    this.tvWalletBalanceValue = tvWalletBalanceValue;
    this.tvWalletChargeAmountTitle = tvWalletChargeAmountTitle;
    this.tvWalletChargeAmountValue = tvWalletChargeAmountValue;
    this.tvWalletNeedChargeHint = tvWalletNeedChargeHint;
    this.viewWalletNeedChargeSeparator = viewWalletNeedChargeSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the root given to bind, cast to LinearLayout; keeping the binding also keeps every
    // bound view reachable.
    return rootView;
  }

  @NonNull
  public static FragmentSubuserStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubuserStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies its layout params without adding the view;
    // attaching happens just after, so attachToParent true requires a non-null parent or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_subuser_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // An inflated root goes through exactly the same checks as one passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static FragmentSubuserStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so at a break it holds the id that failed; e.g. if
    // btn_charge_wallet and tv_wallet_balance_value are both missing, only btn_charge_wallet is
    // reported, as it comes earlier.
    missingId: {
      id = R.id.appbar;
      // The type each lookup returns is chosen by the assignment, so a view with the right id but
      // an incompatible class throws ClassCastException rather than reaching the missing-view
      // path.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // All three buttons are required even where a screen state might never show one, since any
      // null stops the whole bind.
      id = R.id.btn_add_sub_user;
      MaterialButton btnAddSubUser = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSubUser == null) {
        break missingId;
      }

      id = R.id.btn_charge_wallet;
      MaterialButton btnChargeWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnChargeWallet == null) {
        break missingId;
      }

      id = R.id.btn_pay_for_upgrade_level;
      MaterialButton btnPayForUpgradeLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnPayForUpgradeLevel == null) {
        break missingId;
      }

      // The two cards are looked up as separate views, so the labels and values inside them are
      // found by their own ids, not by going through the cards.
      id = R.id.crd_sub_users;
      MaterialCardView crdSubUsers = ViewBindings.findChildViewById(rootView, id);
      if (crdSubUsers == null) {
        break missingId;
      }

      id = R.id.crd_upgrade_level;
      MaterialCardView crdUpgradeLevel = ViewBindings.findChildViewById(rootView, id);
      if (crdUpgradeLevel == null) {
        break missingId;
      }

      id = R.id.nscv_parent;
      NestedScrollView nscvParent = ViewBindings.findChildViewById(rootView, id);
      if (nscvParent == null) {
        break missingId;
      }

      // The credit request list and its label are two independent lookups; a layout that keeps the
      // list but drops the label still fails.
      id = R.id.rv_initial_credit_requests;
      RecyclerView rvInitialCreditRequests = ViewBindings.findChildViewById(rootView, id);
      if (rvInitialCreditRequests == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_initial_credit_requests;
      // This lookup and the toolbar title below are typed as plain TextView, so any TextView
      // subclass satisfies them, while the other labels must be AppCompatTextView or a subclass.
      TextView tvInitialCreditRequests = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialCreditRequests == null) {
        break missingId;
      }

      id = R.id.tv_main_toolbar_title;
      TextView tvMainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_users_count_title;
      AppCompatTextView tvSubUsersCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubUsersCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_users_count_value;
      AppCompatTextView tvSubUsersCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubUsersCountValue == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_level_hint;
      AppCompatTextView tvUpgradeLevelHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeLevelHint == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_level_title;
      AppCompatTextView tvUpgradeLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_level_value;
      AppCompatTextView tvUpgradeLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeLevelValue == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_plan_capacity_title;
      AppCompatTextView tvUpgradePlanCapacityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradePlanCapacityTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_plan_capacity_value;
      AppCompatTextView tvUpgradePlanCapacityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradePlanCapacityValue == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_plan_name;
      AppCompatTextView tvUpgradePlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradePlanName == null) {
        break missingId;
      }

      // The percentage title and value are checked as a pair in succession, like every other title
      // and value pair here, so a missing title is reported before its value is looked at.
      id = R.id.tv_upgrade_plan_subuser_percentage_title;
      AppCompatTextView tvUpgradePlanSubuserPercentageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradePlanSubuserPercentageTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_plan_subuser_percentage_value;
      AppCompatTextView tvUpgradePlanSubuserPercentageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradePlanSubuserPercentageValue == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance_title;
      AppCompatTextView tvWalletBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalanceTitle == null) {
        break missingId;
      }

      // The wallet views are checked last among the text views; a missing wallet id is only
      // reported if every earlier view was found.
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

      // The id has a double underscore while the field has none; only the id form matters for
      // lookup and for the error message.
      id = R.id.view_wallet_need_charge__separator;
      // Typed as View, so any kind of view with this id passes, which makes it the only check here
      // that cannot fail on class.
      View viewWalletNeedChargeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletNeedChargeSeparator == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout; the arguments follow
      // the constructor's parameter order one for one.
      return new FragmentSubuserStatusBinding((LinearLayout) rootView, appbar, btnAddSubUser,
          btnChargeWallet, btnPayForUpgradeLevel, crdSubUsers, crdUpgradeLevel, nscvParent,
          rvInitialCreditRequests, toolbar, tvInitialCreditRequests, tvMainToolbarTitle,
          tvSubUsersCountTitle, tvSubUsersCountValue, tvUpgradeLevelHint, tvUpgradeLevelTitle,
          tvUpgradeLevelValue, tvUpgradePlanCapacityTitle, tvUpgradePlanCapacityValue, tvUpgradePlanName,
          tvUpgradePlanSubuserPercentageTitle, tvUpgradePlanSubuserPercentageValue, tvWalletBalanceTitle,
          tvWalletBalanceValue, tvWalletChargeAmountTitle, tvWalletChargeAmountValue,
          tvWalletNeedChargeHint, viewWalletNeedChargeSeparator);
    }
    // getResourceName returns package:type/entry, e.g.
    // <package>:id/view_wallet_need_charge__separator when the separator is missing, and throws
    // its own not-found exception if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break; a complete lookup returns from inside the labelled block, so
    // bind either returns a full binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// @formatter:on
