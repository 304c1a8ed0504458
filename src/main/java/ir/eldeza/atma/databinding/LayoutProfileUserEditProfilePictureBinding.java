/*
 * Binds the profile picture edit layout, rooted in a LinearLayout, to typed references for 11 of
 * its views. These are the back row, the profile image upload block (icon, status image, progress
 * bar, title and description) and a submit button. Both inflate overloads end in bind, which looks
 * up each view by id and builds the binding only when all 11 were found, throwing otherwise. The
 * upload block uses the same ids as the profile edit binding, but each lookup is scoped to the
 * root it is given, so every binding finds its own copies.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.eldeza.atma.R;

/**
 * Sets no listeners and holds no state besides the view references. Callers attach click handling
 * to btnSubmit and the back row themselves.
 */
public final class LayoutProfileUserEditProfilePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrierUploadProfileImageEnd;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ConstraintLayout consBack;

  @NonNull
  public final ConstraintLayout consUploadProfileImage;

  @NonNull
  public final AppCompatImageView imgBackToPrevious;

  @NonNull
  public final AppCompatImageView imgUploadProfileImageIcon;

  @NonNull
  public final AppCompatImageView imgUploadProfileImageStatus;

  @NonNull
  public final ProgressBar progressBarUploadProfileImage;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final AppCompatTextView tvUploadProfileImageDescription;

  @NonNull
  public final AppCompatTextView tvUploadProfileImageTitle;

  /**
   * Private, so that every instance passes through bind's null checks first.
   */
  private LayoutProfileUserEditProfilePictureBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierUploadProfileImageEnd, @NonNull MaterialButton btnSubmit,
      @NonNull ConstraintLayout consBack, @NonNull ConstraintLayout consUploadProfileImage,
      @NonNull AppCompatImageView imgBackToPrevious,
      @NonNull AppCompatImageView imgUploadProfileImageIcon,
      @NonNull AppCompatImageView imgUploadProfileImageStatus,
      @NonNull ProgressBar progressBarUploadProfileImage, @NonNull TextView tvBack,
      @NonNull AppCompatTextView tvUploadProfileImageDescription,
      @NonNull AppCompatTextView tvUploadProfileImageTitle) {
    this.rootView = rootView;
    this.barrierUploadProfileImageEnd = barrierUploadProfileImageEnd;
    this.btnSubmit = btnSubmit;
    this.consBack = consBack;
    this.consUploadProfileImage = consUploadProfileImage;
    this.imgBackToPrevious = imgBackToPrevious;
    this.imgUploadProfileImageIcon = imgUploadProfileImageIcon;
    this.imgUploadProfileImageStatus = imgUploadProfileImageStatus;
    this.progressBarUploadProfileImage = progressBarUploadProfileImage;
    this.tvBack = tvBack;
    this.tvUploadProfileImageDescription = tvUploadProfileImageDescription;
    this.tvUploadProfileImageTitle = tvUploadProfileImageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileUserEditProfilePictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root's layout attributes against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileUserEditProfilePictureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned root is the inflated layout and never the
    // parent. Attaching, if requested, follows by hand.
    View root = inflater.inflate(R.layout.layout_profile_user_edit_profile_picture, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly and
    // would throw NullPointerException on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileUserEditProfilePictureBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the id of the first view that
    // was missing.
    int id;
    // Any failed lookup leaves this block early. Only the path where all 11 views are found
    // returns the new binding from inside it.
    missingId: {
      // The order matters for error reporting: if barrier and btn_submit are both absent, only the
      // barrier's id reaches the message.
      id = R.id.barrier_upload_profile_image__end;
      Barrier barrierUploadProfileImageEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierUploadProfileImageEnd == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cons_back;
      ConstraintLayout consBack = ViewBindings.findChildViewById(rootView, id);
      if (consBack == null) {
        break missingId;
      }

      id = R.id.cons_upload_profile_image;
      ConstraintLayout consUploadProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (consUploadProfileImage == null) {
        break missingId;
      }

      id = R.id.img_back_to_previous;
      AppCompatImageView imgBackToPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgBackToPrevious == null) {
        break missingId;
      }

      id = R.id.img_upload_profile_image_icon;
      AppCompatImageView imgUploadProfileImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgUploadProfileImageIcon == null) {
        break missingId;
      }

      id = R.id.img_upload_profile_image_status;
      AppCompatImageView imgUploadProfileImageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgUploadProfileImageStatus == null) {
        break missingId;
      }

      id = R.id.progress_bar_upload_profile_image;
      ProgressBar progressBarUploadProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUploadProfileImage == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_upload_profile_image_description;
      AppCompatTextView tvUploadProfileImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProfileImageDescription == null) {
        break missingId;
      }

      id = R.id.tv_upload_profile_image_title;
      AppCompatTextView tvUploadProfileImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProfileImageTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when every child lookup
      // succeeded.
      return new LayoutProfileUserEditProfilePictureBinding((LinearLayout) rootView,
          barrierUploadProfileImageEnd, btnSubmit, consBack, consUploadProfileImage,
          imgBackToPrevious, imgUploadProfileImageIcon, imgUploadProfileImageStatus,
          progressBarUploadProfileImage, tvBack, tvUploadProfileImageDescription,
          tvUploadProfileImageTitle);
    }
    // getResourceName converts the saved id into package:id/entry form for a readable message, and
    // the NullPointerException keeps bind from ever returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
