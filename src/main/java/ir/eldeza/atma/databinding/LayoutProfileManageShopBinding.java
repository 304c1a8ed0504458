/*
 * Wraps an inflated layout, a LinearLayout root holding forty child views, in an object with one
 * typed, final field per child so callers skip repeated id lookups. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up every child by id in a fixed order and
 * builds the object through the private constructor only when all are found. If any is absent it
 * stops at the first gap and throws, naming that id. getRoot hands back the same root, so a caller
 * can place it on screen or attach it to a parent.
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

/**
 * Instances come only from inflate or bind, because the constructor is private. Once built, each
 * field points at one view inside the root's tree for the life of the object.
 */
public final class LayoutProfileManageShopBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; callers reach it through getRoot. bind casts its View
   * argument to this type, so a root of any other class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eleven ConstraintLayout fields, from consAddress to consShopName, are each matched to an
   * id by bind. The annotation holds because bind never builds an instance while any lookup
   * returned null.
   */
  @NonNull
  public final ConstraintLayout consAddress;

  @NonNull
  public final ConstraintLayout consBankAccounts;

  @NonNull
  public final ConstraintLayout consCity;

  @NonNull
  public final ConstraintLayout consDescription;

  @NonNull
  public final ConstraintLayout consEditInfo;

  @NonNull
  public final ConstraintLayout consEditPicture;

  @NonNull
  public final ConstraintLayout consGeoLocation;

  @NonNull
  public final ConstraintLayout consIndustry;

  @NonNull
  public final ConstraintLayout consMembers;

  @NonNull
  public final ConstraintLayout consPhone;

  @NonNull
  public final ConstraintLayout consShopName;

  /**
   * Image fields use either plain ImageView or AppCompatImageView, following the declared types.
   * bind's lookups cast to these types, so the layout's view for each id must be that class or a
   * subclass.
   */
  @NonNull
  public final ImageView imgAddress;

  /**
   * Four of the image fields (bank accounts, edit info, edit picture, members) are declared as
   * AppCompatImageView, a narrower type than the other seven.
   */
  @NonNull
  public final AppCompatImageView imgBankAccounts;

  @NonNull
  public final ImageView imgCity;

  @NonNull
  public final ImageView imgDescription;

  @NonNull
  public final AppCompatImageView imgEditInfo;

  @NonNull
  public final AppCompatImageView imgEditPicture;

  @NonNull
  public final ImageView imgGeoLocation;

  @NonNull
  public final ImageView imgIndustry;

  @NonNull
  public final AppCompatImageView imgMembers;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView imgShopName;

  /**
   * The eighteen TextView fields follow. Several sections have a pair, such as tvCity with
   * tvCityTitle, or tvIndustry with tvIndustryDescription. Each gets its own id check in bind.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDescription;

  @NonNull
  public final TextView tvBankAccounts;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionDescription;

  @NonNull
  public final TextView tvEditInfo;

  @NonNull
  public final TextView tvEditPicture;

  @NonNull
  public final TextView tvGeoLocation;

  @NonNull
  public final TextView tvGeoLocationTitle;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvIndustryDescription;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopNameTitle;

  /**
   * Only bind calls this, after it has checked every argument against null. The constructor itself
   * does no checks; it stores the forty-one references as given, with the root first.
   */
  private LayoutProfileManageShopBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout consAddress, @NonNull ConstraintLayout consBankAccounts,
      @NonNull ConstraintLayout consCity, @NonNull ConstraintLayout consDescription,
      @NonNull ConstraintLayout consEditInfo, @NonNull ConstraintLayout consEditPicture,
      @NonNull ConstraintLayout consGeoLocation, @NonNull ConstraintLayout consIndustry,
      @NonNull ConstraintLayout consMembers, @NonNull ConstraintLayout consPhone,
      @NonNull ConstraintLayout consShopName, @NonNull ImageView imgAddress,
      @NonNull AppCompatImageView imgBankAccounts, @NonNull ImageView imgCity,
      @NonNull ImageView imgDescription, @NonNull AppCompatImageView imgEditInfo,
      @NonNull AppCompatImageView imgEditPicture, @NonNull ImageView imgGeoLocation,
      @NonNull ImageView imgIndustry, @NonNull AppCompatImageView imgMembers,
      @NonNull ImageView imgPhone, @NonNull ImageView imgShopName, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressDescription, @NonNull TextView tvBankAccounts,
      @NonNull TextView tvCity, @NonNull TextView tvCityTitle, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionDescription, @NonNull TextView tvEditInfo,
      @NonNull TextView tvEditPicture, @NonNull TextView tvGeoLocation,
      @NonNull TextView tvGeoLocationTitle, @NonNull TextView tvIndustry,
      @NonNull TextView tvIndustryDescription, @NonNull TextView tvMembers, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvShopName,
      @NonNull TextView tvShopNameTitle) {
    this.rootView = rootView;
    this.consAddress = consAddress;
    this.consBankAccounts = consBankAccounts;
    this.consCity = consCity;
    this.consDescription = consDescription;
    this.consEditInfo = consEditInfo;
    this.consEditPicture = consEditPicture;
    this.consGeoLocation = consGeoLocation;
    this.consIndustry = consIndustry;
    this.consMembers = consMembers;
    this.consPhone = consPhone;
    this.consShopName = consShopName;
    this.imgAddress = imgAddress;
    this.imgBankAccounts = imgBankAccounts;
    this.imgCity = imgCity;
    this.imgDescription = imgDescription;
    this.imgEditInfo = imgEditInfo;
    this.imgEditPicture = imgEditPicture;
    this.imgGeoLocation = imgGeoLocation;
    this.imgIndustry = imgIndustry;
    this.imgMembers = imgMembers;
    this.imgPhone = imgPhone;
    this.imgShopName = imgShopName;
    this.tvAddress = tvAddress;
    this.tvAddressDescription = tvAddressDescription;
    this.tvBankAccounts = tvBankAccounts;
    this.tvCity = tvCity;
    this.tvCityTitle = tvCityTitle;
    this.tvDescription = tvDescription;
    this.tvDescriptionDescription = tvDescriptionDescription;
    this.tvEditInfo = tvEditInfo;
    this.tvEditPicture = tvEditPicture;
    this.tvGeoLocation = tvGeoLocation;
    this.tvGeoLocationTitle = tvGeoLocationTitle;
    this.tvIndustry = tvIndustry;
    this.tvIndustryDescription = tvIndustryDescription;
    this.tvMembers = tvMembers;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvShopName = tvShopName;
    this.tvShopNameTitle = tvShopNameTitle;
  }

  /**
   * Returns the same LinearLayout object that was passed to bind, not a copy. That object is the
   * top of the tree holding all the bound fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater cannot build layout params for the root from a parent, so the root's layout
   * attributes from XML are not applied until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutProfileManageShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws a
   * NullPointerException. When it is false, parent is only used to supply layout params.
   */
  @NonNull
  public static LayoutProfileManageShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching. LayoutInflater.inflate returns the parent rather than
    // the inflated root when it attaches, and bind needs the root itself. The parent is still
    // given so the root receives layout params suited to it.
    View root = inflater.inflate(R.layout.layout_profile_manage_shop, parent, false);
    // Attaching by hand keeps the step explicit. It also means the root is already in the parent
    // before bind runs: if bind then throws, the half-bound view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root just inflated has the LinearLayout type that bind's final cast expects, as long as
    // the layout file's top element is one.
    return bind(root);
  }

  /**
   * Precondition: rootView is a LinearLayout, and each of the forty ids resolves under it to a
   * view of the declared type. Lookups run in declaration order and the first null ends the
   * search. For example, if cons_address and cons_bank_accounts are found but cons_city is not, id
   * holds R.id.cons_city at the break, the message names it, and no later id is checked.
   */
  @NonNull
  public static LayoutProfileManageShopBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress. After a break, it is the id that failed,
    // which the error message below reports.
    int id;
    // This labeled block has only two exits. The return at its end is reached when every lookup
    // succeeds. Any break skips that return and falls through to the throw after the block.
    missingId: {
      id = R.id.cons_address;
      // findChildViewById returns a generic type that is inferred from the variable, so the cast
      // happens at this assignment. A view with the right id but an incompatible class raises a
      // ClassCastException here rather than a null.
      ConstraintLayout consAddress = ViewBindings.findChildViewById(rootView, id);
      if (consAddress == null) {
        break missingId;
      }

      id = R.id.cons_bank_accounts;
      ConstraintLayout consBankAccounts = ViewBindings.findChildViewById(rootView, id);
      if (consBankAccounts == null) {
        break missingId;
      }

      id = R.id.cons_city;
      ConstraintLayout consCity = ViewBindings.findChildViewById(rootView, id);
      if (consCity == null) {
        break missingId;
      }

      id = R.id.cons_description;
      ConstraintLayout consDescription = ViewBindings.findChildViewById(rootView, id);
      if (consDescription == null) {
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

      id = R.id.cons_geo_location;
      ConstraintLayout consGeoLocation = ViewBindings.findChildViewById(rootView, id);
      if (consGeoLocation == null) {
        break missingId;
      }

      id = R.id.cons_industry;
      ConstraintLayout consIndustry = ViewBindings.findChildViewById(rootView, id);
      if (consIndustry == null) {
        break missingId;
      }

      id = R.id.cons_members;
      ConstraintLayout consMembers = ViewBindings.findChildViewById(rootView, id);
      if (consMembers == null) {
        break missingId;
      }

      id = R.id.cons_phone;
      ConstraintLayout consPhone = ViewBindings.findChildViewById(rootView, id);
      if (consPhone == null) {
        break missingId;
      }

      id = R.id.cons_shop_name;
      ConstraintLayout consShopName = ViewBindings.findChildViewById(rootView, id);
      if (consShopName == null) {
        break missingId;
      }

      id = R.id.img_address;
      ImageView imgAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgAddress == null) {
        break missingId;
      }

      id = R.id.img_bank_accounts;
      // The declared type is AppCompatImageView, so the view with this id must be one; a plain
      // ImageView would fail the cast.
      AppCompatImageView imgBankAccounts = ViewBindings.findChildViewById(rootView, id);
      if (imgBankAccounts == null) {
        break missingId;
      }

      id = R.id.img_city;
      ImageView imgCity = ViewBindings.findChildViewById(rootView, id);
      if (imgCity == null) {
        break missingId;
      }

      id = R.id.img_description;
      ImageView imgDescription = ViewBindings.findChildViewById(rootView, id);
      if (imgDescription == null) {
        break missingId;
      }

      id = R.id.img_edit_info;
      AppCompatImageView imgEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgEditInfo == null) {
        break missingId;
      }

      id = R.id.img_edit_picture;
      AppCompatImageView imgEditPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgEditPicture == null) {
        break missingId;
      }

      id = R.id.img_geo_location;
      ImageView imgGeoLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgGeoLocation == null) {
        break missingId;
      }

      id = R.id.img_industry;
      ImageView imgIndustry = ViewBindings.findChildViewById(rootView, id);
      if (imgIndustry == null) {
        break missingId;
      }

      id = R.id.img_members;
      AppCompatImageView imgMembers = ViewBindings.findChildViewById(rootView, id);
      if (imgMembers == null) {
        break missingId;
      }

      id = R.id.img_phone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.img_shop_name;
      ImageView imgShopName = ViewBindings.findChildViewById(rootView, id);
      if (imgShopName == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_description;
      TextView tvAddressDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDescription == null) {
        break missingId;
      }

      id = R.id.tv_bank_accounts;
      TextView tvBankAccounts = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccounts == null) {
        break missingId;
      }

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

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_description;
      TextView tvDescriptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionDescription == null) {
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

      id = R.id.tv_geo_location;
      TextView tvGeoLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoLocation == null) {
        break missingId;
      }

      id = R.id.tv_geo_location_title;
      TextView tvGeoLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_industry_description;
      TextView tvIndustryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryDescription == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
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

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_shop_name_title;
      TextView tvShopNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopNameTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all forty lookups have succeeded. A root of
      // another type therefore passes every id check and then throws a ClassCastException here
      // instead of the missing-view error.
      return new LayoutProfileManageShopBinding((LinearLayout) rootView, consAddress,
          consBankAccounts, consCity, consDescription, consEditInfo, consEditPicture,
          consGeoLocation, consIndustry, consMembers, consPhone, consShopName, imgAddress,
          imgBankAccounts, imgCity, imgDescription, imgEditInfo, imgEditPicture, imgGeoLocation,
          imgIndustry, imgMembers, imgPhone, imgShopName, tvAddress, tvAddressDescription,
          tvBankAccounts, tvCity, tvCityTitle, tvDescription, tvDescriptionDescription, tvEditInfo,
          tvEditPicture, tvGeoLocation, tvGeoLocationTitle, tvIndustry, tvIndustryDescription,
          tvMembers, tvPhone, tvPhoneTitle, tvShopName, tvShopNameTitle);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "ir.eldeza.atma:id/cons_address", so the message names the exact view. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so callers are not forced to catch
    // it. It signals that the layout does not match this binding's fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
