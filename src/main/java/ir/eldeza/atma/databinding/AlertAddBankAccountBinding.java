/*
 * Turns the inflated add-bank-account dialog layout into one object of typed view references. Both
 * inflate methods end in bind, and bind can also be called directly on a root that was inflated
 * elsewhere. bind looks up the twelve ids in a fixed order, leaves its labeled block at the first
 * lookup that returns null and throws for that id. Otherwise it casts the root and passes
 * everything to the private constructor. The binding keeps nothing but these final references, so
 * every read of a field returns the same view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.eldeza.atma.R;

/**
 * Holds the twelve views of R.layout.alert_add_bank_account under a NestedScrollView root: four
 * input layouts with their edit texts, the icon, the title, the submit button and their container.
 * Only bind creates instances, and only once all twelve are found.
 */
public final class AlertAddBankAccountBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it as a NestedScrollView so callers
   * need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Each edit text and each input layout is found by its own id from the root, so neither
   * reference is reached through the other.
   */
  @NonNull
  public final TextInputEditText tietAccountName;

  @NonNull
  public final TextInputEditText tietCardNumber;

  @NonNull
  public final TextInputEditText tietOwner;

  @NonNull
  public final TextInputEditText tietSheba;

  @NonNull
  public final TextInputLayout tilAccountName;

  @NonNull
  public final TextInputLayout tilCardNumber;

  @NonNull
  public final TextInputLayout tilOwner;

  @NonNull
  public final TextInputLayout tilSheba;

  @NonNull
  public final TextView tvTitle;

  private AlertAddBankAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSubmit, @NonNull ImageView imgIcon, @NonNull LinearLayout llParent,
      @NonNull TextInputEditText tietAccountName, @NonNull TextInputEditText tietCardNumber,
      @NonNull TextInputEditText tietOwner, @NonNull TextInputEditText tietSheba,
      @NonNull TextInputLayout tilAccountName, @NonNull TextInputLayout tilCardNumber,
      @NonNull TextInputLayout tilOwner, @NonNull TextInputLayout tilSheba,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgIcon = imgIcon;
    this.llParent = llParent;
    this.tietAccountName = tietAccountName;
    this.tietCardNumber = tietCardNumber;
    this.tietOwner = tietOwner;
    this.tietSheba = tietSheba;
    this.tilAccountName = tilAccountName;
    this.tilCardNumber = tilCardNumber;
    this.tilOwner = tilOwner;
    this.tilSheba = tilSheba;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root instance on every call.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
   * layout_ attributes are not applied until something attaches it with params of its own.
   */
  @NonNull
  public static AlertAddBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent even when not attaching lets the inflater turn the root's layout_ attributes
   * into LayoutParams suited to that parent.
   */
  @NonNull
  public static AlertAddBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind receives it rather than parent. With attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.alert_add_bank_account, parent, false);
    // The view is added before bind runs, so if bind throws, the root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View, but the final cast needs a NestedScrollView: a root of another type passes
   * every lookup and only then fails with ClassCastException.
   */
  @NonNull
  public static AlertAddBankAccountBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // The generic result is cast to the variable's type at this assignment, so a view with this
      // id but of another class throws ClassCastException here instead of being treated as
      // missing.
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

      id = R.id.tiet_account_name;
      TextInputEditText tietAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tietAccountName == null) {
        break missingId;
      }

      id = R.id.tiet_card_number;
      TextInputEditText tietCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tietCardNumber == null) {
        break missingId;
      }

      id = R.id.tiet_owner;
      TextInputEditText tietOwner = ViewBindings.findChildViewById(rootView, id);
      if (tietOwner == null) {
        break missingId;
      }

      id = R.id.tiet_sheba;
      TextInputEditText tietSheba = ViewBindings.findChildViewById(rootView, id);
      if (tietSheba == null) {
        break missingId;
      }

      id = R.id.til_account_name;
      TextInputLayout tilAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountName == null) {
        break missingId;
      }

      id = R.id.til_card_number;
      TextInputLayout tilCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilCardNumber == null) {
        break missingId;
      }

      id = R.id.til_owner;
      TextInputLayout tilOwner = ViewBindings.findChildViewById(rootView, id);
      if (tilOwner == null) {
        break missingId;
      }

      id = R.id.til_sheba;
      TextInputLayout tilSheba = ViewBindings.findChildViewById(rootView, id);
      if (tilSheba == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Several parameters share a type, so arguments in the wrong order would still compile and
      // bind the wrong view; the order must match the constructor.
      return new AlertAddBankAccountBinding((NestedScrollView) rootView, btnSubmit, imgIcon,
          llParent, tietAccountName, tietCardNumber, tietOwner, tietSheba, tilAccountName,
          tilCardNumber, tilOwner, tilSheba, tvTitle);
    }
    // Reached only through a break. If both btn_submit and tv_title are absent, only btn_submit is
    // reported, because it is looked up first, as a resource name ending in id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
