/*
 * Wraps a row whose whole layout is a single ImageView. inflate creates it from row_product_image,
 * and bind only casts the given root, so there are no child lookups and no missing-id error path.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.eldeza.atma.R;

public final class RowProductImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private RowProductImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductImageBinding bind(@NonNull View rootView) {
    // The only check here is for a null root, reported as a NullPointerException whose message is
    // just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the image, so a root of any other view type fails here with
    // ClassCastException.
    return new RowProductImageBinding((ImageView) rootView);
  }
}
