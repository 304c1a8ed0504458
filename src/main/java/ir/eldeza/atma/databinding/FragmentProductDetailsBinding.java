/*
 * Gives typed access to the views of R.layout.fragment_product_details: toolbar, an image list
 * with its indicator, a counter, an add-to-cart button inside its own container, and the name,
 * price and description texts. inflate inflates the layout without attaching it, adds it to the
 * parent on request, then calls bind. bind finds each of the twelve child views in field-name
 * order and passes them with the root to the private constructor. If any is missing it throws a
 * NullPointerException with the first missing id's resource name.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;

import ir.eldeza.atma.R;
import ir.eldeza.atma.utils.custom_view.CounterView;

public final class FragmentProductDetailsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout there; exposed only via getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnAddToCart;

  /**
   * A second ConstraintLayout nested under the root; it is found by id as a child and is a
   * different object from the root.
   */
  @NonNull
  public final ConstraintLayout consAddToCart;

  /**
   * Must be this app's CounterView class, because bind assigns the lookup for R.id.counter to that
   * type.
   */
  @NonNull
  public final CounterView counter;

  @NonNull
  public final RecyclerView rvImages;

  /**
   * The indicator is only found here; nothing in this class connects it to rvImages.
   */
  @NonNull
  public final RecyclerViewIndicator rvImagesIndicator;

  /**
   * Typed as plain View, so any kind of view with id shadow is accepted.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMainToolbarTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so bind is the only way to get an instance, and all twelve view fields are non-null
   * on each one.
   */
  private FragmentProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btnAddToCart,
      @NonNull ConstraintLayout consAddToCart, @NonNull CounterView counter,
      @NonNull RecyclerView rvImages, @NonNull RecyclerViewIndicator rvImagesIndicator,
      @NonNull View shadow, @NonNull MaterialToolbar toolbar, @NonNull TextView tvDescription,
      @NonNull TextView tvMainToolbarTitle, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAddToCart = btnAddToCart;
    this.consAddToCart = consAddToCart;
    this.counter = counter;
    this.rvImages = rvImages;
    this.rvImagesIndicator = rvImagesIndicator;
    this.shadow = shadow;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvMainToolbarTitle = tvMainToolbarTitle;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes LayoutInflater return the layout's root instead of parent; parent,
    // if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The root is added before bind,
      // so it stays attached if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // id is written before each lookup, so after a break it holds the failed one. Example: if
    // every view up to toolbar is found but tv_description is not, the block exits with id equal
    // to R.id.tv_description.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_add_to_cart;
      MaterialButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.cons_add_to_cart;
      ConstraintLayout consAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (consAddToCart == null) {
        break missingId;
      }

      id = R.id.counter;
      // The lookup result is cast on assignment; a view with this id that is not a CounterView
      // throws ClassCastException instead of reaching the break.
      CounterView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rv_images_indicator;
      RecyclerViewIndicator rvImagesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvImagesIndicator == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_main_toolbar_title;
      TextView tvMainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the ConstraintLayout cast can still fail
      // here for a root of another type.
      return new FragmentProductDetailsBinding((ConstraintLayout) rootView, appbar, btnAddToCart,
          consAddToCart, counter, rvImages, rvImagesIndicator, shadow, toolbar, tvDescription,
          tvMainToolbarTitle, tvName, tvPrice);
    }
    // Turns the id into its resource name, such as "ir.eldeza.atma:id/tv_price", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break; the views found before the failure are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
