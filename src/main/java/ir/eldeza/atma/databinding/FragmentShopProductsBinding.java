/*
 * Binds the shop products screen to typed view references: the app bar, toolbar, title text and
 * products list. Both inflate overloads end in bind, and callers can also pass an already inflated
 * root straight to bind. bind looks up the required views in a fixed order and either builds a
 * holder of final references or throws naming the first id it could not find. getRoot returns the
 * ConstraintLayout root for the caller to attach or return.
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

import ir.eldeza.atma.R;

// @formatter:off
@SuppressWarnings({"UnusedDeclaration"})
public final class FragmentShopProductsBinding implements ViewBinding {
  /**
   *  The root layout of this screen
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   *  Fragment's title bar
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   *  All Products list
   */
  @NonNull
  public final RecyclerView rvProducts;

  /**
   *  Fragment's title bar
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   *  Fragment's title text
   */
  @NonNull
  public final TextView tvMainToolbarTitle;

  // Private so that only bind creates instances, after it has found every view and none is null.
  private FragmentShopProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView rvProducts,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvMainToolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.rvProducts = rvProducts;
    this.toolbar = toolbar;
    this.tvMainToolbarTitle = tvMainToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; the binding keeps every bound view reachable for as
    // long as it is itself referenced.
    return rootView;
  }

  @NonNull
  public static FragmentShopProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, and attaching happens in
    // the next step; attachToParent true therefore needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.fragment_shop_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopProductsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if the toolbar is missing, id still holds R.id.toolbar at the break, so the message
    // ends with a name like <package>:id/toolbar, and the title text after it is never looked up.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_main_toolbar_title;
      TextView tvMainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainToolbarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentShopProductsBinding((ConstraintLayout) rootView, appbar, rvProducts,
          toolbar, tvMainToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// @formatter:on
