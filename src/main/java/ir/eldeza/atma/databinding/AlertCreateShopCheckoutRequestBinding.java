/*
 * Binds the alert_create_shop_checkout_request layout to typed fields. These cover a bank account
 * picker with its layout, an amount field with its layout, two guide texts, a title, an icon, a
 * container and a submit button, all under a NestedScrollView root. The inflate overloads produce
 * the view tree and call bind. bind checks each required child in turn, builds the instance from
 * all ten when every one exists, and otherwise throws on the first missing one.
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

public final class AlertCreateShopCheckoutRequestBinding implements ViewBinding {
  /**
   * Private root reference; getRoot returns it with the NestedScrollView type that bind cast it
   * to.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actvBankAccount;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextInputEditText tietAmount;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilBankAccount;

  /**
   * tvGuide and tvGuide2 are separate views with distinct ids; bind requires both.
   */
  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvGuide2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so every field is guaranteed non-null and final from construction on.
   */
  private AlertCreateShopCheckoutRequestBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatAutoCompleteTextView actvBankAccount, @NonNull MaterialButton btnSubmit,
      @NonNull ImageView imgIcon, @NonNull LinearLayout llParent,
      @NonNull TextInputEditText tietAmount, @NonNull TextInputLayout tilAmount,
      @NonNull TextInputLayout tilBankAccount, @NonNull TextView tvGuide,
      @NonNull TextView tvGuide2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actvBankAccount = actvBankAccount;
    this.btnSubmit = btnSubmit;
    this.imgIcon = imgIcon;
    this.llParent = llParent;
    this.tietAmount = tietAmount;
    this.tilAmount = tilAmount;
    this.tilBankAccount = tilBankAccount;
    this.tvGuide = tvGuide;
    this.tvGuide2 = tvGuide2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCreateShopCheckoutRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCreateShopCheckoutRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate's return value equal to the layout root; attaching through
    // inflate would return the parent and break the bind call below.
    View root = inflater.inflate(R.layout.alert_create_shop_checkout_request, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCreateShopCheckoutRequestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any null lookup breaks out with id naming the failed view. Falling through to the return
    // statement happens only when all ten views were found.
    missingId: {
      id = R.id.actv_bank_account;
      // findChildViewById looks only under rootView and yields null when the id is absent.
      // Assigning the result to AppCompatAutoCompleteTextView throws ClassCastException if the
      // found view is of an unrelated class.
      AppCompatAutoCompleteTextView actvBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (actvBankAccount == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      id = R.id.til_amount;
      TextInputLayout tilAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilAmount == null) {
        break missingId;
      }

      id = R.id.til_bank_account;
      TextInputLayout tilBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (tilBankAccount == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // The id uses an underscore before the digit (tv_guide_2) while the field drops it; the
      // field name does not affect the lookup.
      id = R.id.tv_guide_2;
      TextView tvGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be this layout's NestedScrollView.
      return new AlertCreateShopCheckoutRequestBinding((NestedScrollView) rootView, actvBankAccount,
          btnSubmit, imgIcon, llParent, tietAmount, tilAmount, tilBankAccount, tvGuide, tvGuide2,
          tvTitle);
    }
    // The message uses the resource name of the first missing view in lookup order; later missing
    // views go unreported until that one exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
