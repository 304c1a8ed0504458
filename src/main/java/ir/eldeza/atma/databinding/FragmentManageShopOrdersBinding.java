package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.eldeza.atma.R;

/**
 * Holds the three views of R.layout.fragment_manage_shop_orders: the order list, its empty text and
 * the refresh button over them, under a FrameLayout root.
 */
public final class FragmentManageShopOrdersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabRefreshList;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView tvEmptyList;

  private FragmentManageShopOrdersBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabRefreshList, @NonNull RecyclerView rvOrders,
      @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.fabRefreshList = fabRefreshList;
    this.rvOrders = rvOrders;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageShopOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageShopOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind receives it rather than parent. With attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_manage_shop_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageShopOrdersBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.fab_refresh_list;
      FloatingActionButton fabRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (fabRefreshList == null) {
        break missingId;
      }

      id = R.id.rv_orders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.tv_empty_list;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      return new FragmentManageShopOrdersBinding((FrameLayout) rootView, fabRefreshList, rvOrders,
          tvEmptyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
