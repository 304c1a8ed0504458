/*
 * Connects the confirmation code screen's layout to typed fields: the code input pair, a login
 * button and three text views. inflate inflates the layout without attaching it, optionally adds
 * it to a parent and calls bind. bind looks up the six ids in turn from the root and ends with an
 * exception at the first one missing. A complete set reaches the private constructor together with
 * the root cast to LinearLayout.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.eldeza.atma.R;

/**
 * Holds the six views of R.layout.fragment_confirmation_code under a LinearLayout root. bind
 * requires all six.
 */
public final class FragmentConfirmationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn_login is the same R.id constant that other layouts use, but the lookup starts from this
   * rootView, so only this layout's button is matched.
   */
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextInputEditText tietConfirmCode;

  @NonNull
  public final TextInputLayout tilConfirmCode;

  @NonNull
  public final TextView tvEditPhone;

  /**
   * tvEnteredPhone and tvEditPhone are both TextViews, kept apart only by their ids.
   */
  @NonNull
  public final TextView tvEnteredPhone;

  @NonNull
  public final TextView tvResendCode;

  /**
   * Assigns without checks; bind has already rejected any missing view.
   */
  private FragmentConfirmationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull TextInputEditText tietConfirmCode,
      @NonNull TextInputLayout tilConfirmCode, @NonNull TextView tvEditPhone,
      @NonNull TextView tvEnteredPhone, @NonNull TextView tvResendCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.tietConfirmCode = tietConfirmCode;
    this.tilConfirmCode = tilConfirmCode;
    this.tvEditPhone = tvEditPhone;
    this.tvEnteredPhone = tvEnteredPhone;
    this.tvResendCode = tvResendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached with no parent for LayoutParams, so its layout_ attributes are not
   * applied until attachment.
   */
  @NonNull
  public static FragmentConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind receives it rather than parent. With attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_confirmation_code, parent, false);
    // The root is added before bind, so it stays in parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout passes all six lookups and then fails the final cast with
   * ClassCastException.
   */
  @NonNull
  public static FragmentConfirmationCodeBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.tiet_confirm_code;
      TextInputEditText tietConfirmCode = ViewBindings.findChildViewById(rootView, id);
      if (tietConfirmCode == null) {
        break missingId;
      }

      id = R.id.til_confirm_code;
      TextInputLayout tilConfirmCode = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmCode == null) {
        break missingId;
      }

      id = R.id.tv_edit_phone;
      TextView tvEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPhone == null) {
        break missingId;
      }

      id = R.id.tv_entered_phone;
      TextView tvEnteredPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredPhone == null) {
        break missingId;
      }

      id = R.id.tv_resend_code;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      // The three TextView arguments must follow the constructor's order; a swap would compile and
      // bind the wrong text views.
      return new FragmentConfirmationCodeBinding((LinearLayout) rootView, btnLogin, tietConfirmCode,
          tilConfirmCode, tvEditPhone, tvEnteredPhone, tvResendCode);
    }
    // Reports the first missing id in lookup order; with btn_login and tv_resend_code both absent,
    // only btn_login appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
