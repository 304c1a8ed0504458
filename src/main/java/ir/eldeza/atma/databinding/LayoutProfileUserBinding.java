/*
 * Binds the user-profile layout's views to typed final fields, so callers can reach each view
 * without repeated lookups. Both inflate methods build the view tree from
 * R.layout.layout_profile_user and pass its root to bind. bind looks up every required child by ID
 * and calls the private constructor only after all of them are found. If a view is missing, it
 * throws with the resource name of the first ID it could not find. Each instance holds one root
 * and thirty-four child views, all set once in the constructor, so it refers to exactly one view
 * tree.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.eldeza.atma.R;

public final class LayoutProfileUserBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root view to LinearLayout, so the layout's root element
   * must be a LinearLayout or that cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nine ConstraintLayout fields are the row containers of the layout, one for each profile
   * item plus the two edit rows.
   */
  @NonNull
  public final ConstraintLayout consCity;

  @NonNull
  public final ConstraintLayout consDateOfBirth;

  @NonNull
  public final ConstraintLayout consEditInfo;

  @NonNull
  public final ConstraintLayout consEditPicture;

  @NonNull
  public final ConstraintLayout consFullName;

  @NonNull
  public final ConstraintLayout consNationalCode;

  @NonNull
  public final ConstraintLayout consPhone;

  @NonNull
  public final ConstraintLayout consProvince;

  @NonNull
  public final ConstraintLayout consTeamName;

  /**
   * The image fields pair with the containers above. Most are plain ImageView, but the two edit
   * images are declared as AppCompatImageView.
   */
  @NonNull
  public final ImageView imgCity;

  @NonNull
  public final ImageView imgDateOfBirth;

  /**
   * Declared with the narrower AppCompatImageView type, so the view carrying img_edit_info must be
   * an AppCompatImageView or a subclass of it; otherwise bind fails with a cast error rather than
   * a missing-ID error.
   */
  @NonNull
  public final AppCompatImageView imgEditInfo;

  @NonNull
  public final AppCompatImageView imgEditPicture;

  @NonNull
  public final ImageView imgFullName;

  @NonNull
  public final ImageView imgNationalCode;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView imgProvince;

  @NonNull
  public final ImageView imgTeamName;

  /**
   * The text fields come in pairs for each item, a value view and a matching Title view. The two
   * edit rows have a single label each, giving sixteen TextView fields in total.
   */
  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityTitle;

  @NonNull
  public final TextView tvDateOfBirth;

  @NonNull
  public final TextView tvDateOfBirthTitle;

  @NonNull
  public final TextView tvEditInfo;

  @NonNull
  public final TextView tvEditPicture;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvFullNameTitle;

  @NonNull
  public final TextView tvNationalCode;

  @NonNull
  public final TextView tvNationalCodeTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvProvinceTitle;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamNameTitle;

  private LayoutProfileUserBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout consCity,
      @NonNull ConstraintLayout consDateOfBirth, @NonNull ConstraintLayout consEditInfo,
      @NonNull ConstraintLayout consEditPicture, @NonNull ConstraintLayout consFullName,
      @NonNull ConstraintLayout consNationalCode, @NonNull ConstraintLayout consPhone,
      @NonNull ConstraintLayout consProvince, @NonNull ConstraintLayout consTeamName,
      @NonNull ImageView imgCity, @NonNull ImageView imgDateOfBirth,
      @NonNull AppCompatImageView imgEditInfo, @NonNull AppCompatImageView imgEditPicture,
      @NonNull ImageView imgFullName, @NonNull ImageView imgNationalCode,
      @NonNull ImageView imgPhone, @NonNull ImageView imgProvince, @NonNull ImageView imgTeamName,
      @NonNull TextView tvCity, @NonNull TextView tvCityTitle, @NonNull TextView tvDateOfBirth,
      @NonNull TextView tvDateOfBirthTitle, @NonNull TextView tvEditInfo,
      @NonNull TextView tvEditPicture, @NonNull TextView tvFullName,
      @NonNull TextView tvFullNameTitle, @NonNull TextView tvNationalCode,
      @NonNull TextView tvNationalCodeTitle, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvProvince,
      @NonNull TextView tvProvinceTitle, @NonNull TextView tvTeamName,
      @NonNull TextView tvTeamNameTitle) {
    this.rootView = rootView;
    this.consCity = consCity;
    this.consDateOfBirth = consDateOfBirth;
    this.consEditInfo = consEditInfo;
    this.consEditPicture = consEditPicture;
    this.consFullName = consFullName;
    this.consNationalCode = consNationalCode;
    this.consPhone = consPhone;
    this.consProvince = consProvince;
    this.consTeamName = consTeamName;
    this.imgCity = imgCity;
    this.imgDateOfBirth = imgDateOfBirth;
    this.imgEditInfo = imgEditInfo;
    this.imgEditPicture = imgEditPicture;
    this.imgFullName = imgFullName;
    this.imgNationalCode = imgNationalCode;
    this.imgPhone = imgPhone;
    this.imgProvince = imgProvince;
    this.imgTeamName = imgTeamName;
    this.tvCity = tvCity;
    this.tvCityTitle = tvCityTitle;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvDateOfBirthTitle = tvDateOfBirthTitle;
    this.tvEditInfo = tvEditInfo;
    this.tvEditPicture = tvEditPicture;
    this.tvFullName = tvFullName;
    this.tvFullNameTitle = tvFullNameTitle;
    this.tvNationalCode = tvNationalCode;
    this.tvNationalCodeTitle = tvNationalCodeTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvProvince = tvProvince;
    this.tvProvinceTitle = tvProvinceTitle;
    this.tvTeamName = tvTeamName;
    this.tvTeamNameTitle = tvTeamNameTitle;
  }

  /**
   * Returns the same LinearLayout that bind was given, which lets the caller hand it to
   * setContentView or add it to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attachment. With a null parent,
   * LayoutInflater cannot resolve the root's layout parameters against a container, so the caller
   * sets them when adding the view.
   */
  @NonNull
  public static LayoutProfileUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies the layout parameters used during inflation. When
   * attachToParent is true, the parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static LayoutProfileUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and adds the root by hand afterwards. This way the call
    // returns the inflated root itself rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.layout_profile_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view in the freshly inflated tree surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these IDs, such as an already inflated or included copy
   * of the layout, not only one produced by inflate. The view must also be a LinearLayout for the
   * final cast to succeed.
   */
  @NonNull
  public static LayoutProfileUserBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one ends the search and is reported.
    int id;
    // A labeled block instead of a loop: each failed lookup breaks out past the return statement
    // and lands on the throw below. The id variable still holds the ID that failed. For example,
    // if cons_city is found but cons_date_of_birth is not, id equals R.id.cons_date_of_birth when
    // the break runs.
    missingId: {
      id = R.id.cons_city;
      // findChildViewById is generic, so the result is cast to the declared type of the local
      // variable. A view that exists but has the wrong class fails with ClassCastException at this
      // assignment, not with the missing-view message.
      ConstraintLayout consCity = ViewBindings.findChildViewById(rootView, id);
      if (consCity == null) {
        break missingId;
      }

      // Each lookup follows the same three steps: record the ID, search the subtree, break on
      // null. Because they run in this fixed order, a layout missing several views reports only
      // the earliest one in this sequence.
      id = R.id.cons_date_of_birth;
      ConstraintLayout consDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (consDateOfBirth == null) {
        break missingId;
      }

      id = R.id.cons_edit_info;
      ConstraintLayout consEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (consEditInfo == null) {
        break missingId;
      }

      id = R.id.cons_edit_picture;
      ConstraintLayout consEditPicture = ViewBindings.findChildViewById(rootView, id);
      if (consEditPicture == null) {
        break missingId;
      }

      id = R.id.cons_full_name;
      ConstraintLayout consFullName = ViewBindings.findChildViewById(rootView, id);
      if (consFullName == null) {
        break missingId;
      }

      id = R.id.cons_national_code;
      ConstraintLayout consNationalCode = ViewBindings.findChildViewById(rootView, id);
      if (consNationalCode == null) {
        break missingId;
      }

      id = R.id.cons_phone;
      ConstraintLayout consPhone = ViewBindings.findChildViewById(rootView, id);
      if (consPhone == null) {
        break missingId;
      }

      id = R.id.cons_province;
      ConstraintLayout consProvince = ViewBindings.findChildViewById(rootView, id);
      if (consProvince == null) {
        break missingId;
      }

      id = R.id.cons_team_name;
      ConstraintLayout consTeamName = ViewBindings.findChildViewById(rootView, id);
      if (consTeamName == null) {
        break missingId;
      }

      id = R.id.img_city;
      ImageView imgCity = ViewBindings.findChildViewById(rootView, id);
      if (imgCity == null) {
        break missingId;
      }

      id = R.id.img_date_of_birth;
      ImageView imgDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (imgDateOfBirth == null) {
        break missingId;
      }

      id = R.id.img_edit_info;
      // Same pattern, but with the narrower AppCompatImageView target type described on the field
      // above.
      AppCompatImageView imgEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgEditInfo == null) {
        break missingId;
      }

      id = R.id.img_edit_picture;
      AppCompatImageView imgEditPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgEditPicture == null) {
        break missingId;
      }

      id = R.id.img_full_name;
      ImageView imgFullName = ViewBindings.findChildViewById(rootView, id);
      if (imgFullName == null) {
        break missingId;
      }

      id = R.id.img_national_code;
      ImageView imgNationalCode = ViewBindings.findChildViewById(rootView, id);
      if (imgNationalCode == null) {
        break missingId;
      }

      id = R.id.img_phone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.img_province;
      ImageView imgProvince = ViewBindings.findChildViewById(rootView, id);
      if (imgProvince == null) {
        break missingId;
      }

      id = R.id.img_team_name;
      ImageView imgTeamName = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamName == null) {
        break missingId;
      }

      // From here the value and title text views are looked up in pairs. A layout that keeps the
      // title but drops the value, or the reverse, still fails here.
      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_city_title;
      TextView tvCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_of_birth;
      TextView tvDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tv_date_of_birth_title;
      TextView tvDateOfBirthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBirthTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_info;
      TextView tvEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditInfo == null) {
        break missingId;
      }

      id = R.id.tv_edit_picture;
      TextView tvEditPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPicture == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_full_name_title;
      TextView tvFullNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFullNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_national_code;
      TextView tvNationalCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalCode == null) {
        break missingId;
      }

      id = R.id.tv_national_code_title;
      TextView tvNationalCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_province_title;
      TextView tvProvinceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinceTitle == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means all thirty-four views were found
      // and are non-null.
      id = R.id.tv_team_name_title;
      TextView tvTeamNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameTitle == null) {
        break missingId;
      }

      // Only the root is cast to LinearLayout. The children keep the types already fixed by their
      // lookups.
      return new LayoutProfileUserBinding((LinearLayout) rootView, consCity, consDateOfBirth,
          consEditInfo, consEditPicture, consFullName, consNationalCode, consPhone, consProvince,
          consTeamName, imgCity, imgDateOfBirth, imgEditInfo, imgEditPicture, imgFullName,
          imgNationalCode, imgPhone, imgProvince, imgTeamName, tvCity, tvCityTitle, tvDateOfBirth,
          tvDateOfBirthTitle, tvEditInfo, tvEditPicture, tvFullName, tvFullNameTitle, tvNationalCode,
          tvNationalCodeTitle, tvPhone, tvPhoneTitle, tvProvince, tvProvinceTitle, tvTeamName,
          tvTeamNameTitle);
    }
    // Converts the failing numeric ID into its full resource name, so the message shows the layout
    // ID text rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers get no binding with empty fields:
    // they either receive a complete instance or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
