/*
 * Wraps a single-text row layout whose `LinearLayout` root contains one `AppCompatTextView` with
 * id `tv_name`. `inflate` creates the row, and `bind` checks for that view and keeps it together
 * with the root.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.eldeza.atma.R;

public final class RowFinalCartSelectProvinceAndCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as `AppCompatTextView`: a plain `TextView` with id `tv_name` fails the assignment with
   * `ClassCastException` rather than with the missing-view error.
   */
  @NonNull
  public final AppCompatTextView tvName;

  private RowFinalCartSelectProvinceAndCityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the row is neither attached nor given layout params from a container.
   */
  @NonNull
  public static RowFinalCartSelectProvinceAndCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFinalCartSelectProvinceAndCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_final_cart_select_province_and_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required view, a failure message can only name `tv_name`. The root must also be
   * a `LinearLayout` for the cast to succeed.
   */
  @NonNull
  public static RowFinalCartSelectProvinceAndCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RowFinalCartSelectProvinceAndCityBinding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
