/*
 * Wraps a score row card: the root MaterialCardView plus a guideline and three text views for
 * date-time, reason and score. inflate builds the view tree from row_score and delegates to bind.
 * bind finds each child by id in a fixed order and constructs the wrapper only if all four exist.
 * A missing child ends binding with a NullPointerException naming its id, so a caller gets either
 * a fully populated binding or none.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.eldeza.atma.R;

public final class RowScoreBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A Guideline only positions other views, yet bind still requires one with this id, so the
   * layout must keep it for binding to succeed.
   */
  @NonNull
  public final Guideline guideline30Start;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvScore;

  private RowScoreBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline guideline30Start, @NonNull TextView tvDatetime,
      @NonNull TextView tvReason, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.guideline30Start = guideline30Start;
    this.tvDatetime = tvDatetime;
    this.tvReason = tvReason;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only shapes the root's layout params, and
    // attachment happens through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.row_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScoreBinding bind(@NonNull View rootView) {
    int id;
    // The checks run guideline_30_start, tv_datetime, tv_reason, tv_score. If both tv_reason and
    // tv_score are absent, only tv_reason is reported, because the first failure exits the block.
    missingId: {
      id = R.id.guideline_30_start;
      Guideline guideline30Start = ViewBindings.findChildViewById(rootView, id);
      if (guideline30Start == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast to succeed.
      return new RowScoreBinding((MaterialCardView) rootView, guideline30Start, tvDatetime,
          tvReason, tvScore);
    }
    // Reached only through a break, so id names the single child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
