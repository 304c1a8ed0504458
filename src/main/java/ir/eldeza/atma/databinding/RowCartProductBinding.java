/*
 * Wraps the cart product row layout. `inflate` builds the view tree from
 * `R.layout.row_cart_product` and hands it to `bind`, which looks up ten required child views by
 * id and stores them, with the `MaterialCardView` root, in final fields. Callers either inflate a
 * new row or bind an existing tree, then work through the public fields. The fields are set once
 * in the private constructor and never reassigned, so one instance describes exactly one inflated
 * tree.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.eldeza.atma.R;
import ir.eldeza.atma.utils.custom_view.CounterView;

public final class RowCartProductBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through `getRoot`.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * `CounterView` is the app's own view class; `bind` requires it like every other field, so a
   * layout without id `counter` cannot be bound.
   */
  @NonNull
  public final CounterView counter;

  /**
   * Guidelines draw nothing but are still required: a layout lacking `guideline_25_start`,
   * `guideline_45_start` or `guideline_middle` fails `bind` just as a missing text view would.
   */
  @NonNull
  public final Guideline guideline25Start;

  @NonNull
  public final Guideline guideline45Start;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final ImageView imgPicture;

  /**
   * Typed as `FrameLayout`, so the view with id `progress` must be a `FrameLayout` or subclass;
   * otherwise the assignment in `bind` throws `ClassCastException` instead of the missing-view
   * error.
   */
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUnitPrice;

  private RowCartProductBinding(@NonNull MaterialCardView rootView, @NonNull CounterView counter,
      @NonNull Guideline guideline25Start, @NonNull Guideline guideline45Start,
      @NonNull Guideline guidelineMiddle, @NonNull ImageView imgPicture,
      @NonNull FrameLayout progress, @NonNull TextView tvName, @NonNull TextView tvRemove,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.counter = counter;
    this.guideline25Start = guideline25Start;
    this.guideline45Start = guideline45Start;
    this.guidelineMiddle = guidelineMiddle;
    this.imgPicture = imgPicture;
    this.progress = progress;
    this.tvName = tvName;
    this.tvRemove = tvRemove;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's `layout_*` attributes have no container to resolve against and the
   * row is attached nowhere; the caller adds `getRoot()` itself.
   */
  @NonNull
  public static RowCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to `LayoutInflater` only to build layout params, with attach forced to false,
   * so the inflater returns the row rather than the parent and `bind` receives the card. If
   * `attachToParent` is true, `parent` must be non-null, since `addView` is called on it.
   */
  @NonNull
  public static RowCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_cart_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stores each id in `id` before its lookup, so that on the first null, `break missingId` leaves
   * the block with `id` naming the view that failed. Only that first failure is reported: if
   * `tv_remove` and `tv_unit_price` are both absent, the message names `tv_remove`, because the
   * lookups stop there.
   */
  @NonNull
  public static RowCartProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.counter;
      CounterView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.guideline_25_start;
      Guideline guideline25Start = ViewBindings.findChildViewById(rootView, id);
      if (guideline25Start == null) {
        break missingId;
      }

      id = R.id.guideline_45_start;
      Guideline guideline45Start = ViewBindings.findChildViewById(rootView, id);
      if (guideline45Start == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.img_picture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // Every child has been found by now; the root itself must still be a `MaterialCardView`, or
      // this cast throws `ClassCastException`.
      return new RowCartProductBinding((MaterialCardView) rootView, counter, guideline25Start,
          guideline45Start, guidelineMiddle, imgPicture, progress, tvName, tvRemove, tvTotalPrice,
          tvUnitPrice);
    }
    // Reached only through a break. It turns the failing id into its resource name, in
    // `package:id/entry` form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
