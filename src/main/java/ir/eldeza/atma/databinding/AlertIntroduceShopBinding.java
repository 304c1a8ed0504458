/*
 * Binds the alert_introduce_shop layout to typed view references. The shape matches the
 * edit-details binding, but the view set differs: btn_request, shop manager name and phone,
 * percent, shop phone, and service days and hours fields, with no industry picker. inflate creates
 * the tree and calls bind. bind finds 31 required child views by id in a fixed order and hands
 * them to the private constructor, or throws naming the first id it could not find. Callers read
 * the public final fields directly and attach getRoot to their own container.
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
 * Instances exist only through bind, because the constructor is private. After construction no
 * field changes, so every reference stays tied to the tree bind received.
 */
public final class AlertIntroduceShopBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. bind's cast means the layout's outermost
   * element has to be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actvCity;

  @NonNull
  public final AppCompatAutoCompleteTextView actvProvince;

  @NonNull
  public final MaterialButton btnRequest;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextInputEditText tietDescription;

  @NonNull
  public final TextInputEditText tietShopAddress;

  @NonNull
  public final TextInputEditText tietShopLatitude;

  @NonNull
  public final TextInputEditText tietShopLongitude;

  @NonNull
  public final TextInputEditText tietShopManagerName;

  @NonNull
  public final TextInputEditText tietShopManagerPhone;

  @NonNull
  public final TextInputEditText tietShopName;

  @NonNull
  public final TextInputEditText tietShopPercent;

  @NonNull
  public final TextInputEditText tietShopPhone;

  @NonNull
  public final TextInputEditText tietShopServiceDays;

  @NonNull
  public final TextInputEditText tietShopServiceHours;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilProvince;

  @NonNull
  public final TextInputLayout tilShopAddress;

  @NonNull
  public final TextInputLayout tilShopLatitude;

  @NonNull
  public final TextInputLayout tilShopLongitude;

  @NonNull
  public final TextInputLayout tilShopManagerName;

  @NonNull
  public final TextInputLayout tilShopManagerPhone;

  @NonNull
  public final TextInputLayout tilShopName;

  @NonNull
  public final TextInputLayout tilShopPercent;

  @NonNull
  public final TextInputLayout tilShopPhone;

  @NonNull
  public final TextInputLayout tilShopServiceDays;

  @NonNull
  public final TextInputLayout tilShopServiceHours;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match both the argument list in bind and the field assignments. With
   * eleven TextInputEditText and thirteen TextInputLayout parameters, a transposed pair still
   * type-checks but points a field at the wrong widget.
   */
  private AlertIntroduceShopBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatAutoCompleteTextView actvCity,
      @NonNull AppCompatAutoCompleteTextView actvProvince, @NonNull MaterialButton btnRequest,
      @NonNull ImageView imgIcon, @NonNull LinearLayout llParent,
      @NonNull TextInputEditText tietDescription, @NonNull TextInputEditText tietShopAddress,
      @NonNull TextInputEditText tietShopLatitude, @NonNull TextInputEditText tietShopLongitude,
      @NonNull TextInputEditText tietShopManagerName,
      @NonNull TextInputEditText tietShopManagerPhone, @NonNull TextInputEditText tietShopName,
      @NonNull TextInputEditText tietShopPercent, @NonNull TextInputEditText tietShopPhone,
      @NonNull TextInputEditText tietShopServiceDays,
      @NonNull TextInputEditText tietShopServiceHours, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilDescription, @NonNull TextInputLayout tilProvince,
      @NonNull TextInputLayout tilShopAddress, @NonNull TextInputLayout tilShopLatitude,
      @NonNull TextInputLayout tilShopLongitude, @NonNull TextInputLayout tilShopManagerName,
      @NonNull TextInputLayout tilShopManagerPhone, @NonNull TextInputLayout tilShopName,
      @NonNull TextInputLayout tilShopPercent, @NonNull TextInputLayout tilShopPhone,
      @NonNull TextInputLayout tilShopServiceDays, @NonNull TextInputLayout tilShopServiceHours,
      @NonNull TextView tvGuide, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actvCity = actvCity;
    this.actvProvince = actvProvince;
    this.btnRequest = btnRequest;
    this.imgIcon = imgIcon;
    this.llParent = llParent;
    this.tietDescription = tietDescription;
    this.tietShopAddress = tietShopAddress;
    this.tietShopLatitude = tietShopLatitude;
    this.tietShopLongitude = tietShopLongitude;
    this.tietShopManagerName = tietShopManagerName;
    this.tietShopManagerPhone = tietShopManagerPhone;
    this.tietShopName = tietShopName;
    this.tietShopPercent = tietShopPercent;
    this.tietShopPhone = tietShopPhone;
    this.tietShopServiceDays = tietShopServiceDays;
    this.tietShopServiceHours = tietShopServiceHours;
    this.tilCity = tilCity;
    this.tilDescription = tilDescription;
    this.tilProvince = tilProvince;
    this.tilShopAddress = tilShopAddress;
    this.tilShopLatitude = tilShopLatitude;
    this.tilShopLongitude = tilShopLongitude;
    this.tilShopManagerName = tilShopManagerName;
    this.tilShopManagerPhone = tilShopManagerPhone;
    this.tilShopName = tilShopName;
    this.tilShopPercent = tilShopPercent;
    this.tilShopPhone = tilShopPhone;
    this.tilShopServiceDays = tilShopServiceDays;
    this.tilShopServiceHours = tilShopServiceHours;
    this.tvGuide = tvGuide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Hands back the scroll view, so attaching it brings along llParent and everything inside it.
    return rootView;
  }

  @NonNull
  public static AlertIntroduceShopBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no parent-supplied layout params. The caller must add getRoot
    // to a container before it can be laid out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertIntroduceShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which bind
    // needs. parent, if given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.alert_introduce_shop, parent, false);
    // A true attachToParent with a null parent fails at the addView call, so callers that attach
    // must pass a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing-view exception leaves the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Can rebind a tree that is already inflated, as long as every one of the 31 ids appears among
   * rootView's descendants. Lookups follow the order written below, and the first null ends the
   * scan.
   */
  @NonNull
  public static AlertIntroduceShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any check skips the return at the bottom of the block and lands on the throw.
    // Normal completion never reaches the code after the block.
    missingId: {
      // id is overwritten before each lookup, so at any break it names exactly the view that was
      // just found missing.
      id = R.id.actv_city;
      AppCompatAutoCompleteTextView actvCity = ViewBindings.findChildViewById(rootView, id);
      if (actvCity == null) {
        break missingId;
      }

      id = R.id.actv_province;
      AppCompatAutoCompleteTextView actvProvince = ViewBindings.findChildViewById(rootView, id);
      if (actvProvince == null) {
        break missingId;
      }

      id = R.id.btn_request;
      MaterialButton btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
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

      // Example: if tiet_shop_manager_name is absent, nine lookups have already succeeded, this
      // tenth one returns null, and the remaining 21 ids are never searched.
      id = R.id.tiet_shop_manager_name;
      TextInputEditText tietShopManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tietShopManagerName == null) {
        break missingId;
      }

      id = R.id.tiet_shop_manager_phone;
      TextInputEditText tietShopManagerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tietShopManagerPhone == null) {
        break missingId;
      }

      id = R.id.tiet_shop_name;
      TextInputEditText tietShopName = ViewBindings.findChildViewById(rootView, id);
      if (tietShopName == null) {
        break missingId;
      }

      id = R.id.tiet_shop_percent;
      TextInputEditText tietShopPercent = ViewBindings.findChildViewById(rootView, id);
      if (tietShopPercent == null) {
        break missingId;
      }

      id = R.id.tiet_shop_phone;
      TextInputEditText tietShopPhone = ViewBindings.findChildViewById(rootView, id);
      if (tietShopPhone == null) {
        break missingId;
      }

      id = R.id.tiet_shop_service_days;
      TextInputEditText tietShopServiceDays = ViewBindings.findChildViewById(rootView, id);
      if (tietShopServiceDays == null) {
        break missingId;
      }

      id = R.id.tiet_shop_service_hours;
      TextInputEditText tietShopServiceHours = ViewBindings.findChildViewById(rootView, id);
      if (tietShopServiceHours == null) {
        break missingId;
      }

      // Each text field id tiet_* has a til_* id with the same suffix, and both must exist.
      // Removing only one of a pair from the layout still makes bind throw.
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

      id = R.id.til_shop_manager_name;
      TextInputLayout tilShopManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tilShopManagerName == null) {
        break missingId;
      }

      id = R.id.til_shop_manager_phone;
      TextInputLayout tilShopManagerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilShopManagerPhone == null) {
        break missingId;
      }

      id = R.id.til_shop_name;
      TextInputLayout tilShopName = ViewBindings.findChildViewById(rootView, id);
      if (tilShopName == null) {
        break missingId;
      }

      id = R.id.til_shop_percent;
      TextInputLayout tilShopPercent = ViewBindings.findChildViewById(rootView, id);
      if (tilShopPercent == null) {
        break missingId;
      }

      id = R.id.til_shop_phone;
      TextInputLayout tilShopPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilShopPhone == null) {
        break missingId;
      }

      id = R.id.til_shop_service_days;
      TextInputLayout tilShopServiceDays = ViewBindings.findChildViewById(rootView, id);
      if (tilShopServiceDays == null) {
        break missingId;
      }

      id = R.id.til_shop_service_hours;
      TextInputLayout tilShopServiceHours = ViewBindings.findChildViewById(rootView, id);
      if (tilShopServiceHours == null) {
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

      // Runs only after all 31 views were found. If the root passed in is not a NestedScrollView,
      // the cast throws ClassCastException here instead of the missing-view error.
      return new AlertIntroduceShopBinding((NestedScrollView) rootView, actvCity, actvProvince,
          btnRequest, imgIcon, llParent, tietDescription, tietShopAddress, tietShopLatitude,
          tietShopLongitude, tietShopManagerName, tietShopManagerPhone, tietShopName,
          tietShopPercent, tietShopPhone, tietShopServiceDays, tietShopServiceHours, tilCity,
          tilDescription, tilProvince, tilShopAddress, tilShopLatitude, tilShopLongitude,
          tilShopManagerName, tilShopManagerPhone, tilShopName, tilShopPercent, tilShopPhone,
          tilShopServiceDays, tilShopServiceHours, tvGuide, tvTitle);
    }
    // Converts the failing id to its resource name, such as one ending in id/tiet_shop_percent, so
    // the message points to the layout entry instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced. Code that
    // catches it learns only the first missing id, not every id that is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
