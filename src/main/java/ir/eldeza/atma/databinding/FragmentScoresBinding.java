/*
 * Binds the fragment_scores layout to typed fields: a ConstraintLayout root with an app bar, a
 * RecyclerView for scores, a toolbar and a title TextView. The inflate overloads pass the inflated
 * root to bind. bind checks the four ids in order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentScoresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Only the RecyclerView view itself is bound here. Its adapter and layout manager are left for
   * the caller to set.
   */
  @NonNull
  public final RecyclerView rvScores;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvMainToolbarTitle;

  /**
   * Private, so instances come only from bind once all four views are found.
   */
  private FragmentScoresBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RecyclerView rvScores, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvMainToolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.rvScores = rvScores;
    this.toolbar = toolbar;
    this.tvMainToolbarTitle = tvMainToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root is returned and parent supplies only layout params.
    // Attaching, when requested, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoresBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the return and reaches the throw, with id naming the view that
    // failed.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.rv_scores;
      RecyclerView rvScores = ViewBindings.findChildViewById(rootView, id);
      if (rvScores == null) {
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

      // The cast requires a ConstraintLayout root. Another root type fails here with
      // ClassCastException after all lookups succeeded.
      return new FragmentScoresBinding((ConstraintLayout) rootView, appbar, rvScores, toolbar,
          tvMainToolbarTitle);
    }
    // For example, a missing rv_scores leaves id equal to R.id.rv_scores, whose full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
