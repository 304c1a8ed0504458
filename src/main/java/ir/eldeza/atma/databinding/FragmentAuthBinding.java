/*
 * Provides typed access to the login screen's views under a LinearLayout root: phone, password and
 * one-time code inputs, the login button and two text actions. The inflate methods inflate without
 * attaching, optionally add the root to a parent and then call bind. bind looks up all nine ids in
 * order and throws naming the first id it cannot find. When all nine exist, they go to the private
 * constructor along with the cast root.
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
 * Holds the nine views of R.layout.fragment_auth under a LinearLayout root. The password and one-
 * time code inputs are both always present; the layout only hides them.
 */
public final class FragmentAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each input is held twice, as its edit text and as its input layout, and each of the two is
   * found by its own id.
   */
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextInputEditText tietOtp;

  @NonNull
  public final TextInputEditText tietPassword;

  @NonNull
  public final TextInputEditText tietPhone;

  @NonNull
  public final TextInputLayout tilOtp;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvChangePhoneNumber;

  @NonNull
  public final TextView tvSendOtp;

  /**
   * Only stores references; the null checks were done in bind.
   */
  private FragmentAuthBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnLogin,
      @NonNull TextInputEditText tietOtp, @NonNull TextInputEditText tietPassword,
      @NonNull TextInputEditText tietPhone, @NonNull TextInputLayout tilOtp,
      @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilPhone,
      @NonNull TextView tvChangePhoneNumber, @NonNull TextView tvSendOtp) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.tietOtp = tietOtp;
    this.tietPassword = tietPassword;
    this.tietPhone = tietPhone;
    this.tilOtp = tilOtp;
    this.tilPassword = tilPassword;
    this.tilPhone = tilPhone;
    this.tvChangePhoneNumber = tvChangePhoneNumber;
    this.tvSendOtp = tvSendOtp;
  }

  /**
   * Returns the stored root typed as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so its layout_ attributes produce no LayoutParams until
   * it is attached.
   */
  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind receives it rather than parent. With attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    // Attaching precedes bind, so a failed bind leaves the root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root for the final cast; other root types fail only after every lookup
   * succeeds.
   */
  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // This assignment casts the generic lookup result, so a view with this id of another class
      // throws ClassCastException here.
      id = R.id.tiet_otp;
      TextInputEditText tietOtp = ViewBindings.findChildViewById(rootView, id);
      if (tietOtp == null) {
        break missingId;
      }

      id = R.id.tiet_password;
      TextInputEditText tietPassword = ViewBindings.findChildViewById(rootView, id);
      if (tietPassword == null) {
        break missingId;
      }

      id = R.id.tiet_phone;
      TextInputEditText tietPhone = ViewBindings.findChildViewById(rootView, id);
      if (tietPhone == null) {
        break missingId;
      }

      id = R.id.til_otp;
      TextInputLayout tilOtp = ViewBindings.findChildViewById(rootView, id);
      if (tilOtp == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tv_change_phone_number;
      TextView tvChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_send_otp;
      TextView tvSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvSendOtp == null) {
        break missingId;
      }

      // Argument order must follow the constructor, since the edit texts, input layouts and text
      // views each share a type and a swap would still compile.
      return new FragmentAuthBinding((LinearLayout) rootView, btnLogin, tietOtp, tietPassword,
          tietPhone, tilOtp, tilPassword, tilPhone, tvChangePhoneNumber, tvSendOtp);
    }
    // Names only the first missing id; if tiet_otp and tv_send_otp are both absent, tiet_otp is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
