/*
 * Binds the views of R.layout.fragment_final_cart to typed fields so callers reach them without
 * their own lookups. Either inflate overload inflates the layout and hands the root to bind. bind
 * finds each required child by id in a fixed order, casts the root to LinearLayout and passes
 * everything to the private constructor. The first child not found stops the lookups and raises a
 * NullPointerException naming that id, and no binding is built. Every field is final, so a binding
 * keeps the same view objects for its whole life.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.eldeza.atma.R;

/**
 * Holds the ten views of R.layout.fragment_final_cart under a LinearLayout root: two drop-down
 * fields and two text fields, each with its input layout, the toolbar and the pay button.
 */
public final class FragmentFinalCartBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout only after all ten lookups
   * succeed, so a root of another type fails with ClassCastException, not with the missing-view
   * error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actvCity;

  @NonNull
  public final AppCompatAutoCompleteTextView actvProvince;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final TextInputEditText tietAddress;

  @NonNull
  public final TextInputEditText tietPostalCode;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilPostalCode;

  @NonNull
  public final TextInputLayout tilProvince;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so every instance comes from bind, which has already rejected any null view before
   * this runs.
   */
  private FragmentFinalCartBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actvCity,
      @NonNull AppCompatAutoCompleteTextView actvProvince, @NonNull MaterialButton btnPay,
      @NonNull TextInputEditText tietAddress, @NonNull TextInputEditText tietPostalCode,
      @NonNull TextInputLayout tilAddress, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilPostalCode, @NonNull TextInputLayout tilProvince,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actvCity = actvCity;
    this.actvProvince = actvProvince;
    this.btnPay = btnPay;
    this.tietAddress = tietAddress;
    this.tietPostalCode = tietPostalCode;
    this.tilAddress = tilAddress;
    this.tilCity = tilCity;
    this.tilPostalCode = tilPostalCode;
    this.tilProvince = tilProvince;
    this.toolbar = toolbar;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers need no cast, while ViewBinding itself
   * declares a View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not resolved against any container,
   * and nothing is attached.
   */
  @NonNull
  public static FragmentFinalCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinalCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind receives it rather than parent. With attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_final_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that holds this layout's ids, not only one made by inflate. Lookups run in
   * field order, so if both til_city and toolbar are missing, the error names til_city, because
   * til_city is checked first.
   */
  @NonNull
  public static FragmentFinalCartBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the view that was not found.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below. Normal flow can't fall
    // through, because the block ends in a return.
    missingId: {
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

      id = R.id.btn_pay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.tiet_address;
      TextInputEditText tietAddress = ViewBindings.findChildViewById(rootView, id);
      if (tietAddress == null) {
        break missingId;
      }

      id = R.id.tiet_postal_code;
      TextInputEditText tietPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tietPostalCode == null) {
        break missingId;
      }

      id = R.id.til_address;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_postal_code;
      TextInputLayout tilPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tilPostalCode == null) {
        break missingId;
      }

      id = R.id.til_province;
      TextInputLayout tilProvince = ViewBindings.findChildViewById(rootView, id);
      if (tilProvince == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. actvCity and actvProvince share a
      // type, as do the two edit texts and the four input layouts, so a swap among them would
      // still compile.
      return new FragmentFinalCartBinding((LinearLayout) rootView, actvCity, actvProvince, btnPay,
          tietAddress, tietPostalCode, tilAddress, tilCity, tilPostalCode, tilProvince, toolbar);
    }
    // Reached only on failure, so a successful bind never resolves a resource name.
    // getResourceName gives the full package:type/entry form, not the bare id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
