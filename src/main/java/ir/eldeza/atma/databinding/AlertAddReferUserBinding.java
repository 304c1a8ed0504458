/*
 * Maps the refer-user dialog layout onto ten typed view references and a NestedScrollView root.
 * Either inflate method inflates the layout without attaching it, optionally adds it to a parent
 * and then calls bind. bind looks up each id in sequence from the root, and the first lookup that
 * comes back null ends the search with an exception naming that id. Only when all ten are present
 * does it cast the root and build the binding through the private constructor.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.eldeza.atma.R;

/**
 * Holds the ten views of R.layout.alert_add_refer_user under a NestedScrollView root. Each input is
 * bound twice, as its til layout and as the tiet edit text inside it.
 */
public final class AlertAddReferUserBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it typed as a
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final LinearLayout llParent;

  /**
   * The four edit texts and the four input layouts are separate fields, each found by its own id,
   * so either can be used without walking the view tree.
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
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilNationalCode;

  @NonNull
  public final TextInputLayout tilPhone;

  /**
   * Performs no checks of its own; it relies on bind having rejected every missing view before
   * this is called.
   */
  private AlertAddReferUserBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSubmit, @NonNull LinearLayout llParent,
      @NonNull TextInputEditText tietFirstName, @NonNull TextInputEditText tietLastName,
      @NonNull TextInputEditText tietNationalCode, @NonNull TextInputEditText tietPhone,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilLastName,
      @NonNull TextInputLayout tilNationalCode, @NonNull TextInputLayout tilPhone) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llParent = llParent;
    this.tietFirstName = tietFirstName;
    this.tietLastName = tietLastName;
    this.tietNationalCode = tietNationalCode;
    this.tietPhone = tietPhone;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilNationalCode = tilNationalCode;
    this.tilPhone = tilPhone;
  }

  /**
   * Returns the stored root; no lookup is repeated.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without a parent to derive LayoutParams from, so its layout_
   * attributes are not applied until it is attached.
   */
  @NonNull
  public static AlertAddReferUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for LayoutParams during inflation; attaching happens separately below.
   */
  @NonNull
  public static AlertAddReferUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind receives it rather than parent. With attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.alert_add_refer_user, parent, false);
    // Adding the view comes before bind, so a failing bind leaves the root already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast requires the root to be a NestedScrollView; any other root type fails there
   * after all ten lookups succeed.
   */
  @NonNull
  public static AlertAddReferUserBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // This assignment casts the generic result, so a view with this id but a different class
      // throws ClassCastException rather than reaching the missing-id path.
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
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

      // Arguments follow the constructor's parameter order; the edit texts and input layouts share
      // types, so a swap would compile and silently bind the wrong views.
      return new AlertAddReferUserBinding((NestedScrollView) rootView, btnSubmit, llParent,
          tietFirstName, tietLastName, tietNationalCode, tietPhone, tilFirstName, tilLastName,
          tilNationalCode, tilPhone);
    }
    // Names only the first id that was not found; with tiet_phone and til_phone both absent,
    // tiet_phone is reported because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
