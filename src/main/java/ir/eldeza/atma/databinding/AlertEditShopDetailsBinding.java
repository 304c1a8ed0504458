/*
 * Binds the alert_edit_shop_details layout to typed view references. inflate builds the view tree
 * from that layout and passes its root to bind, which finds 23 required child views by id and
 * stores them in public final fields. bind can also be called on its own with a tree inflated
 * elsewhere. If any required child is missing, bind throws before any binding object exists, so a
 * binding never holds a null view.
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

/**
 * Every field is final and set once by the private constructor, so a binding reflects exactly one
 * inflated tree, and bind is the only way to get an instance.
 */
public final class AlertEditShopDetailsBinding implements ViewBinding {
  /**
   * Top of the layout. bind casts the view it receives to NestedScrollView, so the layout's root
   * element must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actvCity;

  @NonNull
  public final AppCompatAutoCompleteTextView actvIndustry;

  @NonNull
  public final AppCompatAutoCompleteTextView actvProvince;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextInputEditText tietDescription;

  @NonNull
  public final TextInputEditText tietPhone;

  @NonNull
  public final TextInputEditText tietShopAddress;

  @NonNull
  public final TextInputEditText tietShopLatitude;

  @NonNull
  public final TextInputEditText tietShopLongitude;

  @NonNull
  public final TextInputEditText tietShopName;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilIndustry;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilProvince;

  @NonNull
  public final TextInputLayout tilShopAddress;

  @NonNull
  public final TextInputLayout tilShopLatitude;

  @NonNull
  public final TextInputLayout tilShopLongitude;

  @NonNull
  public final TextInputLayout tilShopName;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments come in the same order as bind's lookups. Many share a type (six TextInputEditText,
   * nine TextInputLayout), so swapping two of them still compiles but wires a field to the wrong
   * view.
   */
  private AlertEditShopDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatAutoCompleteTextView actvCity,
      @NonNull AppCompatAutoCompleteTextView actvIndustry,
      @NonNull AppCompatAutoCompleteTextView actvProvince, @NonNull MaterialButton btnSubmit,
      @NonNull ImageView imgIcon, @NonNull LinearLayout llParent,
      @NonNull TextInputEditText tietDescription, @NonNull TextInputEditText tietPhone,
      @NonNull TextInputEditText tietShopAddress, @NonNull TextInputEditText tietShopLatitude,
      @NonNull TextInputEditText tietShopLongitude, @NonNull TextInputEditText tietShopName,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilDescription,
      @NonNull TextInputLayout tilIndustry, @NonNull TextInputLayout tilPhone,
      @NonNull TextInputLayout tilProvince, @NonNull TextInputLayout tilShopAddress,
      @NonNull TextInputLayout tilShopLatitude, @NonNull TextInputLayout tilShopLongitude,
      @NonNull TextInputLayout tilShopName, @NonNull TextView tvGuide, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actvCity = actvCity;
    this.actvIndustry = actvIndustry;
    this.actvProvince = actvProvince;
    this.btnSubmit = btnSubmit;
    this.imgIcon = imgIcon;
    this.llParent = llParent;
    this.tietDescription = tietDescription;
    this.tietPhone = tietPhone;
    this.tietShopAddress = tietShopAddress;
    this.tietShopLatitude = tietShopLatitude;
    this.tietShopLongitude = tietShopLongitude;
    this.tietShopName = tietShopName;
    this.tilCity = tilCity;
    this.tilDescription = tilDescription;
    this.tilIndustry = tilIndustry;
    this.tilPhone = tilPhone;
    this.tilProvince = tilProvince;
    this.tilShopAddress = tilShopAddress;
    this.tilShopLatitude = tilShopLatitude;
    this.tilShopLongitude = tilShopLongitude;
    this.tilShopName = tilShopName;
    this.tvGuide = tvGuide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the scroll view, not llParent, so whoever shows this binding attaches the whole
    // scrollable tree.
    return rootView;
  }

  @NonNull
  public static AlertEditShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertEditShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, lets the inflater use parent only to build layout
    // params. The add happens by hand below, so bind always gets the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.alert_edit_shop_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry all 23 ids. The scan stops at the first missing id,
   * and later ids are never looked up.
   */
  @NonNull
  public static AlertEditShopDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each null check breaks out of this labelled block to the throw below, while the success path
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // Example: if the layout lacks tiet_phone, the first seven lookups succeed, the eighth
      // returns null, id still holds R.id.tiet_phone at the break, and the message names that id.
      id = R.id.actv_city;
      AppCompatAutoCompleteTextView actvCity = ViewBindings.findChildViewById(rootView, id);
      if (actvCity == null) {
        break missingId;
      }

      id = R.id.actv_industry;
      AppCompatAutoCompleteTextView actvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (actvIndustry == null) {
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

      id = R.id.tiet_description;
      TextInputEditText tietDescription = ViewBindings.findChildViewById(rootView, id);
      if (tietDescription == null) {
        break missingId;
      }

      id = R.id.tiet_phone;
      TextInputEditText tietPhone = ViewBindings.findChildViewById(rootView, id);
      if (tietPhone == null) {
        break missingId;
      }

      id = R.id.tiet_shop_address;
      TextInputEditText tietShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tietShopAddress == null) {
        break missingId;
      }

      id = R.id.tiet_shop_latitude;
      TextInputEditText tietShopLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tietShopLatitude == null) {
        break missingId;
      }

      id = R.id.tiet_shop_longitude;
      TextInputEditText tietShopLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tietShopLongitude == null) {
        break missingId;
      }

      id = R.id.tiet_shop_name;
      TextInputEditText tietShopName = ViewBindings.findChildViewById(rootView, id);
      if (tietShopName == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_description;
      TextInputLayout tilDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.til_industry;
      TextInputLayout tilIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tilIndustry == null) {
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

      id = R.id.til_shop_address;
      TextInputLayout tilShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilShopAddress == null) {
        break missingId;
      }

      id = R.id.til_shop_latitude;
      TextInputLayout tilShopLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tilShopLatitude == null) {
        break missingId;
      }

      id = R.id.til_shop_longitude;
      TextInputLayout tilShopLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tilShopLongitude == null) {
        break missingId;
      }

      id = R.id.til_shop_name;
      TextInputLayout tilShopName = ViewBindings.findChildViewById(rootView, id);
      if (tilShopName == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view. The cast throws ClassCastException if
      // rootView is not a NestedScrollView, even though every child was present.
      return new AlertEditShopDetailsBinding((NestedScrollView) rootView, actvCity, actvIndustry,
          actvProvince, btnSubmit, imgIcon, llParent, tietDescription, tietPhone, tietShopAddress,
          tietShopLatitude, tietShopLongitude, tietShopName, tilCity, tilDescription, tilIndustry,
          tilPhone, tilProvince, tilShopAddress, tilShopLatitude, tilShopLongitude, tilShopName,
          tvGuide, tvTitle);
    }
    // getResourceName turns the numeric id held at the break into its package:type/entry form, so
    // the message shows a readable name ending in id/tv_title rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first absent id, so a caller sees the failure at bind time rather than
    // later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
