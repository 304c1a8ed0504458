package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.eldeza.atma.R;

/**
 * Holds the three views of R.layout.view_counter: the minus and plus cards and the value text
 * between them. The root is a LinearLayout.
 */
public final class ViewCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView crdMinus;

  @NonNull
  public final MaterialCardView crdPlus;

  @NonNull
  public final TextView tvCounter;

  private ViewCounterBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView crdMinus,
      @NonNull MaterialCardView crdPlus, @NonNull TextView tvCounter) {
    this.rootView = rootView;
    this.crdMinus = crdMinus;
    this.crdPlus = crdPlus;
    this.tvCounter = tvCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind receives it rather than parent. With attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.view_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCounterBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.crd_minus;
      MaterialCardView crdMinus = ViewBindings.findChildViewById(rootView, id);
      if (crdMinus == null) {
        break missingId;
      }

      id = R.id.crd_plus;
      MaterialCardView crdPlus = ViewBindings.findChildViewById(rootView, id);
      if (crdPlus == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      return new ViewCounterBinding((LinearLayout) rootView, crdMinus, crdPlus, tvCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
