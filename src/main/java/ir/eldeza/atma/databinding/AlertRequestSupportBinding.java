/*
 * Holds typed references to the eleven views of the alert_request_support layout: the inputs and
 * input layouts for full name, phone and request description, the request button, the icon, the
 * guide and title texts and the inner LinearLayout. Callers obtain an instance through either
 * inflate overload, which inflates the layout and passes its root to bind, or through bind on a
 * view they inflated themselves. bind looks up each view by id in a fixed order and either returns
 * a binding with no null field or throws naming the first view it could not find.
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

public final class AlertRequestSupportBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view to add to a dialog or container, since the other fields
   * are descendants of it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnRequest;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextInputEditText tietFullName;

  @NonNull
  public final TextInputEditText tietPhone;

  @NonNull
  public final TextInputEditText tietRequestDescription;

  @NonNull
  public final TextInputLayout tilFullName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilRequestDescription;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every argument has passed its null check, which is why all fields
   * can be declared final and non-null.
   */
  private AlertRequestSupportBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnRequest, @NonNull ImageView imgIcon, @NonNull LinearLayout llParent,
      @NonNull TextInputEditText tietFullName, @NonNull TextInputEditText tietPhone,
      @NonNull TextInputEditText tietRequestDescription, @NonNull TextInputLayout tilFullName,
      @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilRequestDescription,
      @NonNull TextView tvGuide, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.imgIcon = imgIcon;
    this.llParent = llParent;
    this.tietFullName = tietFullName;
    this.tietPhone = tietPhone;
    this.tietRequestDescription = tietRequestDescription;
    this.tilFullName = tilFullName;
    this.tilPhone = tilPhone;
    this.tilRequestDescription = tilRequestDescription;
    this.tvGuide = tvGuide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertRequestSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false; the caller
    // must attach getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertRequestSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value of inflate equal to the layout root rather than parent, so
    // bind gets the right view; attaching is done separately below. A true attachToParent with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.alert_request_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertRequestSupportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // so each id must belong to a child somewhere inside the root.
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

      id = R.id.tiet_full_name;
      // The result is cast to the declared type on assignment, so an id that exists but belongs to
      // a view of another class throws a ClassCastException here instead of breaking out to the
      // missing-view report.
      TextInputEditText tietFullName = ViewBindings.findChildViewById(rootView, id);
      if (tietFullName == null) {
        break missingId;
      }

      id = R.id.tiet_phone;
      TextInputEditText tietPhone = ViewBindings.findChildViewById(rootView, id);
      if (tietPhone == null) {
        break missingId;
      }

      id = R.id.tiet_request_description;
      TextInputEditText tietRequestDescription = ViewBindings.findChildViewById(rootView, id);
      if (tietRequestDescription == null) {
        break missingId;
      }

      id = R.id.til_full_name;
      TextInputLayout tilFullName = ViewBindings.findChildViewById(rootView, id);
      if (tilFullName == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.til_request_description;
      TextInputLayout tilRequestDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilRequestDescription == null) {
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

      // Reached only when all eleven lookups found a view.
      return new AlertRequestSupportBinding((NestedScrollView) rootView, btnRequest, imgIcon,
          llParent, tietFullName, tietPhone, tietRequestDescription, tilFullName, tilPhone,
          tilRequestDescription, tvGuide, tvTitle);
    }
    // id holds the value set just before the failed lookup; for a missing tiet_phone, for example,
    // the message ends in id/tiet_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
