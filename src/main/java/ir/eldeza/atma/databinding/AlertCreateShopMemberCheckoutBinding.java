/*
 * Binds the alert_create_shop_member_checkout layout: an amount field and a name field, each with
 * a TextInputLayout, plus a submit button, an icon, a title and a container inside a
 * NestedScrollView. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves all eight children and then calls the private constructor, or throws naming the first
 * one absent. The public fields are final, so each reference stays fixed for the life of the
 * binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.eldeza.atma.R;

public final class AlertCreateShopMemberCheckoutBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextInputEditText tietAmount;

  /**
   * Looked up by tiet_first_name, while the nearby layout field uses til_user_full_name. bind
   * looks each up independently, so renaming one id does not affect the other.
   */
  @NonNull
  public final TextInputEditText tietFirstName;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilUserFullName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor reached only from bind after every lookup returned non-null.
   */
  private AlertCreateShopMemberCheckoutBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSubmit, @NonNull ImageView imgIcon,
      @NonNull LinearLayout llParent, @NonNull TextInputEditText tietAmount,
      @NonNull TextInputEditText tietFirstName, @NonNull TextInputLayout tilAmount,
      @NonNull TextInputLayout tilUserFullName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgIcon = imgIcon;
    this.llParent = llParent;
    this.tietAmount = tietAmount;
    this.tietFirstName = tietFirstName;
    this.tilAmount = tilAmount;
    this.tilUserFullName = tilUserFullName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCreateShopMemberCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no parent layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCreateShopMemberCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the new layout root that bind
    // expects; the parent, when present, only provides layout params.
    View root = inflater.inflate(R.layout.alert_create_shop_member_checkout, parent, false);
    if (attachToParent) {
      // Assumes a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCreateShopMemberCheckoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out early with id left at that view, and the lines
    // after the block build the error.
    missingId: {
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

      id = R.id.tiet_first_name;
      TextInputEditText tietFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tietFirstName == null) {
        break missingId;
      }

      id = R.id.til_amount;
      TextInputLayout tilAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilAmount == null) {
        break missingId;
      }

      // If til_user_full_name alone were missing, the seven other lookups before and after it pass
      // or are skipped as follows: the first six succeed, this one breaks, tv_title is never
      // tried, and the message names til_user_full_name.
      id = R.id.til_user_full_name;
      TextInputLayout tilUserFullName = ViewBindings.findChildViewById(rootView, id);
      if (tilUserFullName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to NestedScrollView fails with ClassCastException if bind receives a root of any
      // other type.
      return new AlertCreateShopMemberCheckoutBinding((NestedScrollView) rootView, btnSubmit,
          imgIcon, llParent, tietAmount, tietFirstName, tilAmount, tilUserFullName, tvTitle);
    }
    // Resource lookup of the failing id gives a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
