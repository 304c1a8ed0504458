/*
 * Binds the views of R.layout.fragment_login to typed fields. inflate inflates the layout and
 * passes the root to bind. bind looks up the login button, the phone edit text, its input layout
 * and the register text, in that order. The first one not found ends the lookups and raises a
 * NullPointerException naming its id. Otherwise the root is cast to LinearLayout and the private
 * constructor stores all five references.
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
 * Holds the four views of R.layout.fragment_login under a LinearLayout root. bind requires all
 * four.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextInputEditText tietPhone;

  @NonNull
  public final TextInputLayout tilPhone;

  /**
   * Declared as a plain TextView, so bind accepts any TextView subclass that carries tv_register.
   */
  @NonNull
  public final TextView tvRegister;

  /**
   * Private: only bind creates instances, after its null checks.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnLogin,
      @NonNull TextInputEditText tietPhone, @NonNull TextInputLayout tilPhone,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.tietPhone = tietPhone;
    this.tilPhone = tilPhone;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not resolved against a container, and nothing
   * is attached.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind receives it rather than parent. With attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout lacking only tv_register passes the first three lookups, and the error then
   * names tv_register. A layout lacking btn_login fails at once, whatever else is missing.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.tiet_phone;
      TextInputEditText tietPhone = ViewBindings.findChildViewById(rootView, id);
      if (tietPhone == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The root cast here throws ClassCastException for
      // a root that is not a LinearLayout, and only after all four lookups have succeeded.
      return new FragmentLoginBinding((LinearLayout) rootView, btnLogin, tietPhone, tilPhone,
          tvRegister);
    }
    // Built only on the failure path, from the id of the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
