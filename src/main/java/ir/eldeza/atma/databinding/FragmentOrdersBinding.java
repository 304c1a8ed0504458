/*
 * Gives typed access to the five views of R.layout.fragment_orders: app bar, toolbar, title text,
 * a list and an empty-list text. inflate inflates the layout without attaching it, optionally adds
 * it to the parent, then calls bind. bind builds an instance only when all five views are found
 * and otherwise throws a NullPointerException with the missing id's resource name.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ir.eldeza.atma.R;

public final class FragmentOrdersBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; reachable only via getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvEmptyList;

  @NonNull
  public final TextView tvMainToolbarTitle;

  /**
   * Private, so every instance comes from bind with all five views non-null.
   */
  private FragmentOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RecyclerView rvOrders, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView tvEmptyList, @NonNull TextView tvMainToolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.rvOrders = rvOrders;
    this.toolbar = toolbar;
    this.tvEmptyList = tvEmptyList;
    this.tvMainToolbarTitle = tvMainToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false LayoutInflater returns the layout's root itself, which bind needs;
    // parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the root is attached before bind, so it stays attached if
      // bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // id is set before each lookup, so after a break it names the first view not found in the
    // order appbar, rv_orders, toolbar, tv_empty_list, tv_main_toolbar_title.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.rv_orders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty_list;
      AppCompatTextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      id = R.id.tv_main_toolbar_title;
      TextView tvMainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainToolbarTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even though all five lookups passed.
      return new FragmentOrdersBinding((ConstraintLayout) rootView, appbar, rvOrders, toolbar,
          tvEmptyList, tvMainToolbarTitle);
    }
    // Reached only through a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
