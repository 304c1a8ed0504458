/*
 * Wraps the add-shop-member dialog layout in typed references to five views under a
 * NestedScrollView root. The inflate methods inflate without attaching, optionally add the root to
 * a parent and then pass it to bind. bind looks up every id in turn and throws for the first one
 * that is missing. Otherwise it hands the views to the private constructor.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.eldeza.atma.R;

/**
 * Holds the five views of R.layout.alert_add_shop_member under a NestedScrollView root: the phone
 * input, the role switch, the submit button and their container.
 */
public final class AlertAddShopMemberBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final LinearLayout llParent;

  /**
   * SwitchMaterial is a CompoundButton, so its checked state is read and set through isChecked and
   * setChecked.
   */
  @NonNull
  public final SwitchMaterial switchRole;

  @NonNull
  public final TextInputEditText tietPhone;

  @NonNull
  public final TextInputLayout tilPhone;

  /**
   * Only assigns; bind guarantees every argument is non-null before calling it.
   */
  private AlertAddShopMemberBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSubmit, @NonNull LinearLayout llParent,
      @NonNull SwitchMaterial switchRole, @NonNull TextInputEditText tietPhone,
      @NonNull TextInputLayout tilPhone) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llParent = llParent;
    this.switchRole = switchRole;
    this.tietPhone = tietPhone;
    this.tilPhone = tilPhone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertAddShopMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertAddShopMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind receives it rather than parent. With attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.alert_add_shop_member, parent, false);
    // The root is added before bind, so it remains in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a NestedScrollView for the final cast to succeed; other types fail only after
   * every lookup has passed.
   */
  @NonNull
  public static AlertAddShopMemberBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.switch_role;
      // A view with this id that is not a SwitchMaterial throws ClassCastException at this
      // assignment.
      SwitchMaterial switchRole = ViewBindings.findChildViewById(rootView, id);
      if (switchRole == null) {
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

      // The argument order must match the constructor's parameters.
      return new AlertAddShopMemberBinding((NestedScrollView) rootView, btnSubmit, llParent,
          switchRole, tietPhone, tilPhone);
    }
    // Reports the first missing id in lookup order; if btn_submit and switch_role are both absent,
    // only btn_submit appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
