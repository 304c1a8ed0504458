/*
 * Binds the profile edit layout, whose root is a LinearLayout, to typed references for 26 of its
 * views. These are the city and province auto-complete fields, six text edits, eight text input
 * layouts, the profile image upload block and the logout row. Both inflate overloads end in bind,
 * and callers holding an already inflated view can call bind directly. bind resolves every view
 * before the constructor runs, so a binding exists only when all 26 were found. If any one is
 * absent, bind throws and nothing is returned.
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
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.eldeza.atma.R;

/**
 * Holds only final view references that are set once in the private constructor. Instances can
 * therefore be obtained only through the static inflate and bind methods.
 */
public final class LayoutProfileUserEditBinding implements ViewBinding {
  /**
   * The inflated root is kept private and handed out through getRoot, which is how the ViewBinding
   * interface exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actvCity;

  @NonNull
  public final AppCompatAutoCompleteTextView actvProvince;

  /**
   * A ConstraintLayout Barrier is a positioning helper and draws nothing. bind still treats it as
   * required, exactly like the visible widgets.
   */
  @NonNull
  public final Barrier barrierUploadProfileImageEnd;

  @NonNull
  public final ConstraintLayout consLogout;

  @NonNull
  public final ConstraintLayout consUploadProfileImage;

  @NonNull
  public final AppCompatImageView imgLogout;

  @NonNull
  public final AppCompatImageView imgUploadProfileImageIcon;

  @NonNull
  public final AppCompatImageView imgUploadProfileImageStatus;

  @NonNull
  public final ProgressBar progressBarUploadProfileImage;

  /**
   * The tiet fields are TextInputEditText boxes where text is read and written. Hint and error
   * display belong to the TextInputLayout til fields further down, which bind looks up by their
   * own ids.
   */
  @NonNull
  public final TextInputEditText tietDateOfBirth;

  @NonNull
  public final TextInputEditText tietFirstName;

  @NonNull
  public final TextInputEditText tietLastName;

  @NonNull
  public final TextInputEditText tietNationalCode;

  @NonNull
  public final TextInputEditText tietPhone;

  @NonNull
  public final TextInputEditText tietTeamName;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilDateOfBirth;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilNationalCode;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilProvince;

  @NonNull
  public final TextInputLayout tilTeamName;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final AppCompatTextView tvUploadProfileImageDescription;

  @NonNull
  public final AppCompatTextView tvUploadProfileImageTitle;

  /**
   * Receives views that bind has already checked for null, and does no lookups or checks of its
   * own.
   */
  private LayoutProfileUserEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actvCity,
      @NonNull AppCompatAutoCompleteTextView actvProvince,
      @NonNull Barrier barrierUploadProfileImageEnd, @NonNull ConstraintLayout consLogout,
      @NonNull ConstraintLayout consUploadProfileImage, @NonNull AppCompatImageView imgLogout,
      @NonNull AppCompatImageView imgUploadProfileImageIcon,
      @NonNull AppCompatImageView imgUploadProfileImageStatus,
      @NonNull ProgressBar progressBarUploadProfileImage,
      @NonNull TextInputEditText tietDateOfBirth, @NonNull TextInputEditText tietFirstName,
      @NonNull TextInputEditText tietLastName, @NonNull TextInputEditText tietNationalCode,
      @NonNull TextInputEditText tietPhone, @NonNull TextInputEditText tietTeamName,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilDateOfBirth,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilLastName,
      @NonNull TextInputLayout tilNationalCode, @NonNull TextInputLayout tilPhone,
      @NonNull TextInputLayout tilProvince, @NonNull TextInputLayout tilTeamName,
      @NonNull TextView tvLogout, @NonNull AppCompatTextView tvUploadProfileImageDescription,
      @NonNull AppCompatTextView tvUploadProfileImageTitle) {
    this.rootView = rootView;
    this.actvCity = actvCity;
    this.actvProvince = actvProvince;
    this.barrierUploadProfileImageEnd = barrierUploadProfileImageEnd;
    this.consLogout = consLogout;
    this.consUploadProfileImage = consUploadProfileImage;
    this.imgLogout = imgLogout;
    this.imgUploadProfileImageIcon = imgUploadProfileImageIcon;
    this.imgUploadProfileImageStatus = imgUploadProfileImageStatus;
    this.progressBarUploadProfileImage = progressBarUploadProfileImage;
    this.tietDateOfBirth = tietDateOfBirth;
    this.tietFirstName = tietFirstName;
    this.tietLastName = tietLastName;
    this.tietNationalCode = tietNationalCode;
    this.tietPhone = tietPhone;
    this.tietTeamName = tietTeamName;
    this.tilCity = tilCity;
    this.tilDateOfBirth = tilDateOfBirth;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilNationalCode = tilNationalCode;
    this.tilPhone = tilPhone;
    this.tilProvince = tilProvince;
    this.tilTeamName = tilTeamName;
    this.tvLogout = tvLogout;
    this.tvUploadProfileImageDescription = tvUploadProfileImageDescription;
    this.tvUploadProfileImageTitle = tvUploadProfileImageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view that was handed to bind, cast to LinearLayout, so changes made through
    // it affect the live hierarchy.
    return rootView;
  }

  @NonNull
  public static LayoutProfileUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. LayoutInflater then has no container against
    // which to resolve the root's layout attributes, so callers that need them should use the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the parent only supplies layout parameters. Attaching
    // is done by hand afterwards so that the inflated root, not the parent, is what gets bound;
    // LayoutInflater returns the parent when it attaches itself.
    View root = inflater.inflate(R.layout.layout_profile_user_edit, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly. A null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the exception is thrown
    // while the root is already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutProfileUserEditBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup. When a lookup fails and the block is left early, it still
    // holds the id of the view that could not be found.
    int id;
    // The labeled block is the single exit for failures. Any null lookup breaks out to the error
    // code after it, and only the path where every view is found returns from inside.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both actv_city and
      // actv_province are absent, the message names only actv_city.
      id = R.id.actv_city;
      // ViewBindings.findChildViewById searches beneath rootView and returns null, rather than
      // throwing, when no view carries the id.
      AppCompatAutoCompleteTextView actvCity = ViewBindings.findChildViewById(rootView, id);
      if (actvCity == null) {
        break missingId;
      }

      id = R.id.actv_province;
      AppCompatAutoCompleteTextView actvProvince = ViewBindings.findChildViewById(rootView, id);
      if (actvProvince == null) {
        break missingId;
      }

      // The resource id has a double underscore before "end", while the generated field name drops
      // it. Searches in the layout must use the resource form.
      id = R.id.barrier_upload_profile_image__end;
      Barrier barrierUploadProfileImageEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierUploadProfileImageEnd == null) {
        break missingId;
      }

      id = R.id.cons_logout;
      ConstraintLayout consLogout = ViewBindings.findChildViewById(rootView, id);
      if (consLogout == null) {
        break missingId;
      }

      id = R.id.cons_upload_profile_image;
      ConstraintLayout consUploadProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (consUploadProfileImage == null) {
        break missingId;
      }

      id = R.id.img_logout;
      AppCompatImageView imgLogout = ViewBindings.findChildViewById(rootView, id);
      if (imgLogout == null) {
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

      id = R.id.tiet_date_of_birth;
      TextInputEditText tietDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tietDateOfBirth == null) {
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

      id = R.id.tiet_team_name;
      TextInputEditText tietTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tietTeamName == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_date_of_birth;
      TextInputLayout tilDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tilDateOfBirth == null) {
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

      id = R.id.til_province;
      TextInputLayout tilProvince = ViewBindings.findChildViewById(rootView, id);
      if (tilProvince == null) {
        break missingId;
      }

      id = R.id.til_team_name;
      TextInputLayout tilTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tilTeamName == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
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

      // The cast requires rootView to be a LinearLayout. Any other root type ends in
      // ClassCastException, even after all 26 lookups succeeded.
      return new LayoutProfileUserEditBinding((LinearLayout) rootView, actvCity, actvProvince,
          barrierUploadProfileImageEnd, consLogout, consUploadProfileImage, imgLogout,
          imgUploadProfileImageIcon, imgUploadProfileImageStatus, progressBarUploadProfileImage,
          tietDateOfBirth, tietFirstName, tietLastName, tietNationalCode, tietPhone, tietTeamName,
          tilCity, tilDateOfBirth, tilFirstName, tilLastName, tilNationalCode, tilPhone, tilProvince,
          tilTeamName, tvLogout, tvUploadProfileImageDescription, tvUploadProfileImageTitle);
    }
    // Reached only through a break. getResourceName turns the saved int id into its full name, in
    // the form package:id/entry, so the message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise on bind's return value, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
