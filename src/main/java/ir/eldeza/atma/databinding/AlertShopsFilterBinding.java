/*
 * Holds typed references to the fourteen views of the alert_shops_filter layout: auto-complete
 * fields and input layouts for province, city and guild, a shop name input and its layout, the
 * filter and remove-filters buttons, the header icon, the guide and title texts and the inner
 * LinearLayout. Callers get an instance through inflate, which inflates the layout and passes its
 * root to bind, or through bind on an existing root. bind resolves the views in a fixed order and
 * only builds the binding when every one was found; otherwise it throws naming the first missing
 * id. The fields are final, so a binding keeps the same view references for its whole life.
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

public final class AlertShopsFilterBinding implements ViewBinding {
  /**
   * bind casts the inflated root to NestedScrollView, so the layout's top element must be that
   * class; getRoot returns it for use as a dialog or container content view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actvCity;

  @NonNull
  public final AppCompatAutoCompleteTextView actvGuild;

  @NonNull
  public final AppCompatAutoCompleteTextView actvProvince;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final MaterialButton btnRemoveFilters;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextInputEditText tietShopName;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilGuild;

  @NonNull
  public final TextInputLayout tilProvince;

  @NonNull
  public final TextInputLayout tilShopName;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only through bind, which rules out a null argument before calling, so no field of a
   * constructed binding is null.
   */
  private AlertShopsFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatAutoCompleteTextView actvCity,
      @NonNull AppCompatAutoCompleteTextView actvGuild,
      @NonNull AppCompatAutoCompleteTextView actvProvince, @NonNull MaterialButton btnFilter,
      @NonNull MaterialButton btnRemoveFilters, @NonNull ImageView imgIcon,
      @NonNull LinearLayout llParent, @NonNull TextInputEditText tietShopName,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilGuild,
      @NonNull TextInputLayout tilProvince, @NonNull TextInputLayout tilShopName,
      @NonNull TextView tvGuide, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actvCity = actvCity;
    this.actvGuild = actvGuild;
    this.actvProvince = actvProvince;
    this.btnFilter = btnFilter;
    this.btnRemoveFilters = btnRemoveFilters;
    this.imgIcon = imgIcon;
    this.llParent = llParent;
    this.tietShopName = tietShopName;
    this.tilCity = tilCity;
    this.tilGuild = tilGuild;
    this.tilProvince = tilProvince;
    this.tilShopName = tilShopName;
    this.tvGuide = tvGuide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertShopsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add getRoot() to a container, and the
    // root's XML layout parameters are not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertShopsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the layout root rather than parent, which bind
    // requires. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.alert_shops_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertShopsFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this block with id still set to the view that was not found and skips the
    // constructor. The checks stop at the first miss, so a layout lacking both actv_province and
    // tv_guide reports only actv_province.
    missingId: {
      id = R.id.actv_city;
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // generic result is cast on assignment, so a view found under this id but of another class
      // throws a ClassCastException here.
      AppCompatAutoCompleteTextView actvCity = ViewBindings.findChildViewById(rootView, id);
      if (actvCity == null) {
        break missingId;
      }

      id = R.id.actv_guild;
      AppCompatAutoCompleteTextView actvGuild = ViewBindings.findChildViewById(rootView, id);
      if (actvGuild == null) {
        break missingId;
      }

      id = R.id.actv_province;
      AppCompatAutoCompleteTextView actvProvince = ViewBindings.findChildViewById(rootView, id);
      if (actvProvince == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_remove_filters;
      MaterialButton btnRemoveFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveFilters == null) {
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

      id = R.id.til_guild;
      TextInputLayout tilGuild = ViewBindings.findChildViewById(rootView, id);
      if (tilGuild == null) {
        break missingId;
      }

      id = R.id.til_province;
      TextInputLayout tilProvince = ViewBindings.findChildViewById(rootView, id);
      if (tilProvince == null) {
        break missingId;
      }

      // Each text field is checked separately from its input layout, so an input that is present
      // still fails the bind if its matching layout id is absent, and the reverse.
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

      // Reached only when all fourteen lookups succeeded; the cast of rootView happens here, after
      // every child was found.
      return new AlertShopsFilterBinding((NestedScrollView) rootView, actvCity, actvGuild,
          actvProvince, btnFilter, btnRemoveFilters, imgIcon, llParent, tietShopName, tilCity,
          tilGuild, tilProvince, tilShopName, tvGuide, tvTitle);
    }
    // getResourceName turns the stored id into a name of the form package:id/btn_remove_filters,
    // which completes the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
