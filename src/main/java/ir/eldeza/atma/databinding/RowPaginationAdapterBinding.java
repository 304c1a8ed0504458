/*
 * Wraps one inflated pagination row and exposes its retry button, progress bar and error text as
 * fields. The row's root is a ConstraintLayout. Callers either call inflate, which builds the view
 * tree and passes it to bind, or hand an existing view straight to bind. bind looks up the three
 * children in a fixed order and builds the wrapper only when all of them are present. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.eldeza.atma.R;

public final class RowPaginationAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvError;

  private RowPaginationAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRetry, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvError) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.progressBar = progressBar;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaginationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaginationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent, while attaching is left to the explicit addView below; with attachToParent true,
    // parent has to be non-null for addView to be reached normally.
    View root = inflater.inflate(R.layout.row_pagination_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaginationAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block straight to the throw below, skipping the
    // return. id always holds the last id tried, so if btn_retry is found but progress_bar is not,
    // the message names progress_bar.
    missingId: {
      id = R.id.btn_retry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new RowPaginationAdapterBinding((ConstraintLayout) rootView, btnRetry, progressBar,
          tvError);
    }
    // getResourceName gives the full name of the failed id, in the form package:id/entry, so the
    // message points at the exact child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
