/*
 * Wraps the invoice product row layout under a `MaterialCardView` root. `inflate` builds the tree
 * from `R.layout.row_invoice_product`, and `bind` looks up eight required children (three
 * guidelines, one image and four text views) before storing them in public final fields. The item
 * count is held by `tv_count`, a `TextView`, so this row carries no counter control of its own.
 * All views are fixed at construction, so re-binding a different tree needs a new instance.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.eldeza.atma.R;

public final class RowInvoiceProductBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Required like the visible views: a layout lacking any of the three guidelines cannot be bound.
   */
  @NonNull
  public final Guideline guideline25Start;

  @NonNull
  public final Guideline guideline45Start;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Private, so instances come only from `bind`, which has already confirmed that every argument
   * was found and is non-null.
   */
  private RowInvoiceProductBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline guideline25Start, @NonNull Guideline guideline45Start,
      @NonNull Guideline guidelineMiddle, @NonNull ImageView imgPicture,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.guideline25Start = guideline25Start;
    this.guideline45Start = guideline45Start;
    this.guidelineMiddle = guidelineMiddle;
    this.imgPicture = imgPicture;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no container for layout params; the caller is responsible for adding
   * `getRoot()` to a parent.
   */
  @NonNull
  public static RowInvoiceProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false so that the returned view is the card itself, then
   * attaches by `addView` if asked; that path needs a non-null `parent`.
   */
  @NonNull
  public static RowInvoiceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_invoice_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. For example, if `guideline_45_start` is
   * absent, `guideline_25_start` is found, `id` becomes `R.id.guideline_45_start`, and the break
   * skips every later lookup. The exception then names `guideline_45_start`, even if `tv_count` is
   * missing too.
   */
  @NonNull
  public static RowInvoiceProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // The cast requires a `MaterialCardView` root; any other root type throws
      // `ClassCastException` even though all eight children were found.
      return new RowInvoiceProductBinding((MaterialCardView) rootView, guideline25Start,
          guideline45Start, guidelineMiddle, imgPicture, tvCount, tvName, tvTotalPrice,
          tvUnitPrice);
    }
    // Only reachable via a break; `id` still holds the id that failed, here converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
