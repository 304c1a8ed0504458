/*
 * Binds the shops screen to typed references for its sixteen named views: the app bar, toolbar,
 * search box, scroll parent, three lists, two page indicators, the progress bar and the labels.
 * Both inflate overloads end in bind, which checks each required view in a fixed order beneath the
 * given root. If any view is missing, nothing is built and a NullPointerException names the first
 * missing id. Otherwise the constructor stores all of them in final public fields, and getRoot
 * returns the LinearLayout root. Callers must keep the layout and this class in step: a view
 * removed from the layout fails at bind time, not at compile time.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;

import ir.eldeza.atma.R;

// @formatter:off
@SuppressWarnings({"UnusedDeclaration"})
public final class FragmentShopsBinding implements ViewBinding {
  /**
   *  The root layout of this screen
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   *  Fragment's title bar
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   *  Search entry
   */
  @NonNull
  public final EditText edtSearch;

  /**
   *  Whole page parent
   */
  @NonNull
  public final NestedScrollView nscvParent;

  /**
   *  My Shops list
   */
  @NonNull
  public final RecyclerView rvMyShops;

  /**
   *  Visualizes My Shops list pages
   */
  @NonNull
  public final RecyclerViewIndicator rvMyShopsIndicator;

  /**
   *  All Shops list
   */
  @NonNull
  public final RecyclerView rvShops;

  /**
   *  Top Shops list
   */
  @NonNull
  public final RecyclerView rvTops;

  /**
   *  Visualizes Top Shops list pages
   */
  @NonNull
  public final RecyclerViewIndicator rvTopsIndicator;

  /**
   *  Fragment's title bar
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   *  Fragment's toolbar title progressbar
   */
  @NonNull
  public final ProgressBar toolbarProgress;

  /**
   *  Fragment's alert text
   */
  @NonNull
  public final TextView tvAlert;

  /**
   *  Fragment's title text
   */
  @NonNull
  public final TextView tvMainToolbarTitle;

  /**
   *  My Shops label
   */
  @NonNull
  public final TextView tvMyShops;

  /**
   *  All Shops label
   */
  @NonNull
  public final TextView tvShops;

  /**
   *  Top Shops label
   */
  @NonNull
  public final TextView tvTops;

  // Several parameters share a type (three RecyclerViews, four TextViews, two indicators), so the
  // arguments in bind must follow this order exactly; a swapped pair still compiles but wires the
  // wrong view to a field.
  private FragmentShopsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull EditText edtSearch, @NonNull NestedScrollView nscvParent,
      @NonNull RecyclerView rvMyShops, @NonNull RecyclerViewIndicator rvMyShopsIndicator,
      @NonNull RecyclerView rvShops, @NonNull RecyclerView rvTops,
      @NonNull RecyclerViewIndicator rvTopsIndicator, @NonNull MaterialToolbar toolbar,
      @NonNull ProgressBar toolbarProgress, @NonNull TextView tvAlert,
      @NonNull TextView tvMainToolbarTitle, @NonNull TextView tvMyShops, @NonNull TextView tvShops,
      @NonNull TextView tvTops) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.edtSearch = edtSearch;
    this.nscvParent = nscvParent;
    this.rvMyShops = rvMyShops;
    this.rvMyShopsIndicator = rvMyShopsIndicator;
    this.rvShops = rvShops;
    this.rvTops = rvTops;
    this.rvTopsIndicator = rvTopsIndicator;
    this.toolbar = toolbar;
    this.toolbarProgress = toolbarProgress;
    this.tvAlert = tvAlert;
    this.tvMainToolbarTitle = tvMainToolbarTitle;
    this.tvMyShops = tvMyShops;
    this.tvShops = tvShops;
    this.tvTops = tvTops;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the root passed to bind; holding this binding keeps the whole view tree reachable.
    return rootView;
  }

  @NonNull
  public static FragmentShopsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that layout params come from parent while attaching stays
    // under the caller's control; attachToParent true with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.fragment_shops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated root goes through the same checks as a root passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static FragmentShopsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that failed; if
    // rv_shops and tv_tops are both missing, only rv_shops is reported because it is checked
    // first.
    missingId: {
      id = R.id.appbar;
      // The lookup's result type comes from the assignment, so a view with this id but an
      // incompatible class throws ClassCastException here instead of a missing-view error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.nscv_parent;
      NestedScrollView nscvParent = ViewBindings.findChildViewById(rootView, id);
      if (nscvParent == null) {
        break missingId;
      }

      id = R.id.rv_my_shops;
      RecyclerView rvMyShops = ViewBindings.findChildViewById(rootView, id);
      if (rvMyShops == null) {
        break missingId;
      }

      id = R.id.rv_my_shops_indicator;
      // Both indicators are required just like the lists they sit beside; a layout without one
      // fails bind even when its list is present.
      RecyclerViewIndicator rvMyShopsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvMyShopsIndicator == null) {
        break missingId;
      }

      id = R.id.rv_shops;
      RecyclerView rvShops = ViewBindings.findChildViewById(rootView, id);
      if (rvShops == null) {
        break missingId;
      }

      id = R.id.rv_tops;
      RecyclerView rvTops = ViewBindings.findChildViewById(rootView, id);
      if (rvTops == null) {
        break missingId;
      }

      id = R.id.rv_tops_indicator;
      RecyclerViewIndicator rvTopsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvTopsIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_progress;
      // The progress bar and the alert text are required too, so a layout variant that drops
      // either of them cannot be bound.
      ProgressBar toolbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgress == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_main_toolbar_title;
      TextView tvMainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_shops;
      TextView tvMyShops = ViewBindings.findChildViewById(rootView, id);
      if (tvMyShops == null) {
        break missingId;
      }

      id = R.id.tv_shops;
      TextView tvShops = ViewBindings.findChildViewById(rootView, id);
      if (tvShops == null) {
        break missingId;
      }

      id = R.id.tv_tops;
      TextView tvTops = ViewBindings.findChildViewById(rootView, id);
      if (tvTops == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentShopsBinding((LinearLayout) rootView, appbar, edtSearch, nscvParent,
          rvMyShops, rvMyShopsIndicator, rvShops, rvTops, rvTopsIndicator, toolbar, toolbarProgress,
          tvAlert, tvMainToolbarTitle, tvMyShops, tvShops, tvTops);
    }
    // getResourceName gives a package:type/entry name, e.g. <package>:id/edt_search when the
    // search box is missing, and it throws its own not-found exception if the id has no resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown only on the path where a break left the labelled block; a complete
    // lookup returns from inside it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// @formatter:on
