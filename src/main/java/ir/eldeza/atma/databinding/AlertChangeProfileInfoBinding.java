/*
 * Binds the views of the alert_change_profile_info layout to typed public fields. Callers can then
 * reach the form's text inputs, their TextInputLayout wrappers, the city and province pickers, the
 * submit button, the icon and the title without their own lookups. Both inflate overloads create
 * the layout and pass its root to bind. bind finds every required view under that root and hands
 * them all to the private constructor. The caller keeps the returned object and shows getRoot;
 * every field is final, so each refers to the same view for the object's whole life.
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

public final class AlertChangeProfileInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView; bind casts whatever root it receives to this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actvCity;

  @NonNull
  public final AppCompatAutoCompleteTextView actvProvince;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextInputEditText tietDateOfBirth;

  @NonNull
  public final TextInputEditText tietFirstName;

  @NonNull
  public final TextInputEditText tietLastName;

  @NonNull
  public final TextInputEditText tietNationalCode;

  @NonNull
  public final TextInputEditText tietReferrerShop;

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
  public final TextInputLayout tilProvince;

  @NonNull
  public final TextInputLayout tilReferrerShop;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance exists only after bind has found every one of these views, and no
   * field can ever hold null.
   */
  private AlertChangeProfileInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatAutoCompleteTextView actvCity,
      @NonNull AppCompatAutoCompleteTextView actvProvince, @NonNull MaterialButton btnSubmit,
      @NonNull ImageView imgIcon, @NonNull LinearLayout llParent,
      @NonNull TextInputEditText tietDateOfBirth, @NonNull TextInputEditText tietFirstName,
      @NonNull TextInputEditText tietLastName, @NonNull TextInputEditText tietNationalCode,
      @NonNull TextInputEditText tietReferrerShop, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilDateOfBirth, @NonNull TextInputLayout tilFirstName,
      @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilNationalCode,
      @NonNull TextInputLayout tilProvince, @NonNull TextInputLayout tilReferrerShop,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actvCity = actvCity;
    this.actvProvince = actvProvince;
    this.btnSubmit = btnSubmit;
    this.imgIcon = imgIcon;
    this.llParent = llParent;
    this.tietDateOfBirth = tietDateOfBirth;
    this.tietFirstName = tietFirstName;
    this.tietLastName = tietLastName;
    this.tietNationalCode = tietNationalCode;
    this.tietReferrerShop = tietReferrerShop;
    this.tilCity = tilCity;
    this.tilDateOfBirth = tilDateOfBirth;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilNationalCode = tilNationalCode;
    this.tilProvince = tilProvince;
    this.tilReferrerShop = tilReferrerShop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertChangeProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container; the caller must add getRoot to whatever will display it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertChangeProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate, but attaching is always false, so the parent only supplies
    // layout params for the new root. Attaching is done separately below because inflate would
    // otherwise return the parent instead of the new layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.alert_change_profile_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertChangeProfileInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that
    // failed, which skips the constructor call. Control reaches the return only when all eighteen
    // lookups succeed.
    missingId: {
      id = R.id.actv_city;
      // findChildViewById searches below rootView and returns null when no view has this id. The
      // result is assigned to the declared type, so a view of another class that carries this id
      // would fail with a ClassCastException rather than a null.
      AppCompatAutoCompleteTextView actvCity = ViewBindings.findChildViewById(rootView, id);
      if (actvCity == null) {
        break missingId;
      }

      id = R.id.actv_province;
      AppCompatAutoCompleteTextView actvProvince = ViewBindings.findChildViewById(rootView, id);
      if (actvProvince == null) {
        break missingId;
      }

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

      id = R.id.tiet_referrer_shop;
      TextInputEditText tietReferrerShop = ViewBindings.findChildViewById(rootView, id);
      if (tietReferrerShop == null) {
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

      id = R.id.til_province;
      TextInputLayout tilProvince = ViewBindings.findChildViewById(rootView, id);
      if (tilProvince == null) {
        break missingId;
      }

      id = R.id.til_referrer_shop;
      TextInputLayout tilReferrerShop = ViewBindings.findChildViewById(rootView, id);
      if (tilReferrerShop == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first absence. If both til_city and tv_title
      // were absent, id would still be R.id.til_city when the block ends, and only that view would
      // be reported.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's top NestedScrollView. A root of another
      // type throws ClassCastException here, even though every child was found.
      return new AlertChangeProfileInfoBinding((NestedScrollView) rootView, actvCity, actvProvince,
          btnSubmit, imgIcon, llParent, tietDateOfBirth, tietFirstName, tietLastName,
          tietNationalCode, tietReferrerShop, tilCity, tilDateOfBirth, tilFirstName, tilLastName,
          tilNationalCode, tilProvince, tilReferrerShop, tvTitle);
    }
    // getResourceName turns the integer id into its full package:type/name form, so the message
    // names the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break out of the block, so this exception always means the inflated tree
    // lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
