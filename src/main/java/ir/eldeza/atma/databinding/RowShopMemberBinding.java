/*
 * Wraps a shop-member row card. It holds three buttons (SMS status change, checkout and remove), a
 * guideline, an expand/close image, a circular profile image, and name, role and SMS-status texts.
 * inflate builds the view tree from row_shop_member and calls bind. bind resolves the nine
 * children by id in the same order as the fields and returns a binding only if every one is
 * present. The first absent id stops the search and is reported in a NullPointerException carrying
 * its resource name, so a binding in hand always has every field set.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.eldeza.atma.R;

public final class RowShopMemberBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnChangeSmsStatus;

  @NonNull
  public final MaterialButton btnCheckout;

  @NonNull
  public final MaterialButton btnRemove;

  /**
   * Though only a layout helper, the guideline is a required lookup, so the layout must keep
   * guideline_30_start for bind to succeed.
   */
  @NonNull
  public final Guideline guideline30Start;

  @NonNull
  public final AppCompatImageView imgExpandClose;

  /**
   * Typed as the de.hdodenhof CircleImageView, so the view with img_profile_image must be that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgProfileImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvSmsStatus;

  private RowShopMemberBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnChangeSmsStatus, @NonNull MaterialButton btnCheckout,
      @NonNull MaterialButton btnRemove, @NonNull Guideline guideline30Start,
      @NonNull AppCompatImageView imgExpandClose, @NonNull CircleImageView imgProfileImage,
      @NonNull TextView tvName, @NonNull TextView tvRole, @NonNull TextView tvSmsStatus) {
    this.rootView = rootView;
    this.btnChangeSmsStatus = btnChangeSmsStatus;
    this.btnCheckout = btnCheckout;
    this.btnRemove = btnRemove;
    this.guideline30Start = guideline30Start;
    this.imgExpandClose = imgExpandClose;
    this.imgProfileImage = imgProfileImage;
    this.tvName = tvName;
    this.tvRole = tvRole;
    this.tvSmsStatus = tvSmsStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShopMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShopMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out the root's layout params; attaching happens through
    // addView when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.row_shop_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShopMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching. With img_expand_close absent, five ids are tried
    // in turn and the error names img_expand_close, leaving the last four unchecked.
    missingId: {
      id = R.id.btn_change_sms_status;
      MaterialButton btnChangeSmsStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeSmsStatus == null) {
        break missingId;
      }

      id = R.id.btn_checkout;
      MaterialButton btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      MaterialButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.guideline_30_start;
      Guideline guideline30Start = ViewBindings.findChildViewById(rootView, id);
      if (guideline30Start == null) {
        break missingId;
      }

      id = R.id.img_expand_close;
      AppCompatImageView imgExpandClose = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandClose == null) {
        break missingId;
      }

      id = R.id.img_profile_image;
      CircleImageView imgProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_sms_status;
      TextView tvSmsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsStatus == null) {
        break missingId;
      }

      // The three MaterialButtons and three TextViews are passed by position, so the order must
      // match the constructor's parameters; swapping btnCheckout and btnRemove would still
      // compile.
      return new RowShopMemberBinding((MaterialCardView) rootView, btnChangeSmsStatus, btnCheckout,
          btnRemove, guideline30Start, imgExpandClose, imgProfileImage, tvName, tvRole,
          tvSmsStatus);
    }
    // Only reached after a break, so id identifies the one child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
