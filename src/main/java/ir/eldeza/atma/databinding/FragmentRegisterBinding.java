/*
 * Binds the fragment_register layout, whose root is a NestedScrollView, to typed fields for its
 * form. The fields are five TextInputEditText inputs, six TextInputLayout views, an
 * AppCompatAutoCompleteTextView, a register button, a logo image and a login row with its text
 * view. Both inflate overloads pass the inflated root to bind, which resolves the sixteen ids in
 * the order the fields are declared. If every lookup succeeds, bind casts the root and builds the
 * binding. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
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

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to NestedScrollView, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Team name is bound as an AppCompatAutoCompleteTextView and has no TextInputEditText
   * counterpart, though tilTeamName is bound as a TextInputLayout.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView actvTeamName;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llLogin;

  /**
   * Each tiet field has a til field with the same suffix. The two are looked up independently by
   * id, so either one can be the view reported missing.
   */
  @NonNull
  public final TextInputEditText tietFirstName;

  @NonNull
  public final TextInputEditText tietLastName;

  @NonNull
  public final TextInputEditText tietNationalCode;

  @NonNull
  public final TextInputEditText tietPhone;

  @NonNull
  public final TextInputEditText tietReferrerShop;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilNationalCode;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilReferrerShop;

  @NonNull
  public final TextInputLayout tilTeamName;

  @NonNull
  public final TextView tvLogin;

  /**
   * Private, so a binding exists only after bind has found all sixteen views.
   */
  private FragmentRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatAutoCompleteTextView actvTeamName, @NonNull MaterialButton btnRegister,
      @NonNull ImageView imgLogo, @NonNull LinearLayout llLogin,
      @NonNull TextInputEditText tietFirstName, @NonNull TextInputEditText tietLastName,
      @NonNull TextInputEditText tietNationalCode, @NonNull TextInputEditText tietPhone,
      @NonNull TextInputEditText tietReferrerShop, @NonNull TextInputLayout tilFirstName,
      @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilNationalCode,
      @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilReferrerShop,
      @NonNull TextInputLayout tilTeamName, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.actvTeamName = actvTeamName;
    this.btnRegister = btnRegister;
    this.imgLogo = imgLogo;
    this.llLogin = llLogin;
    this.tietFirstName = tietFirstName;
    this.tietLastName = tietLastName;
    this.tietNationalCode = tietNationalCode;
    this.tietPhone = tietPhone;
    this.tietReferrerShop = tietReferrerShop;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilNationalCode = tilNationalCode;
    this.tilPhone = tilPhone;
    this.tilReferrerShop = tilReferrerShop;
    this.tilTeamName = tilTeamName;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The view is added below when attachToParent
    // is true, so bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block. id then still holds the id that failed, which
    // the code after the block reports.
    missingId: {
      id = R.id.actv_team_name;
      // findChildViewById returns null when no view under rootView has this id. The cast to the
      // declared type throws ClassCastException if a view with this id has another class.
      AppCompatAutoCompleteTextView actvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (actvTeamName == null) {
        break missingId;
      }

      id = R.id.btn_register;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.tiet_first_name;
      TextInputEditText tietFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tietFirstName == null) {
        break missingId;
      }

      id = R.id.tiet_last_name;
      TextInputEditText tietLastName = ViewBindings.findChildViewById(rootView, id);
      if (tietLastName == null) {
        break missingId;
      }

      id = R.id.tiet_national_code;
      TextInputEditText tietNationalCode = ViewBindings.findChildViewById(rootView, id);
      if (tietNationalCode == null) {
        break missingId;
      }

      id = R.id.tiet_phone;
      TextInputEditText tietPhone = ViewBindings.findChildViewById(rootView, id);
      if (tietPhone == null) {
        break missingId;
      }

      id = R.id.tiet_referrer_shop;
      TextInputEditText tietReferrerShop = ViewBindings.findChildViewById(rootView, id);
      if (tietReferrerShop == null) {
        break missingId;
      }

      // The TextInputLayout lookups come after all edit-text lookups. So if both tiet_phone and
      // til_phone are absent, the exception names tiet_phone.
      id = R.id.til_first_name;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.til_last_name;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.til_national_code;
      TextInputLayout tilNationalCode = ViewBindings.findChildViewById(rootView, id);
      if (tilNationalCode == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.til_referrer_shop;
      TextInputLayout tilReferrerShop = ViewBindings.findChildViewById(rootView, id);
      if (tilReferrerShop == null) {
        break missingId;
      }

      id = R.id.til_team_name;
      TextInputLayout tilTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tilTeamName == null) {
        break missingId;
      }

      // tv_login is looked up from the root rather than through llLogin, so it is found wherever
      // it sits under rootView.
      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The arguments follow the constructor's order, where
      // several neighbouring parameters share a type and a swap would compile unnoticed.
      return new FragmentRegisterBinding((NestedScrollView) rootView, actvTeamName, btnRegister,
          imgLogo, llLogin, tietFirstName, tietLastName, tietNationalCode, tietPhone,
          tietReferrerShop, tilFirstName, tilLastName, tilNationalCode, tilPhone, tilReferrerShop,
          tilTeamName, tvLogin);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
