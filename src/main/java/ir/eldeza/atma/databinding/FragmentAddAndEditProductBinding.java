/*
 * Binds the add-and-edit product screen layout to typed references under a LinearLayout root: a
 * toolbar with its title, three text inputs and an image list with its add button, title and
 * empty-list text. Both inflate methods inflate the layout without attaching it and finish in
 * bind. bind looks up the twelve ids in a fixed order and stops with an exception at the first one
 * that is absent. Only a complete set reaches the private constructor, so a binding never holds a
 * partial view tree.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.eldeza.atma.R;

/**
 * View references for R.layout.fragment_add_and_edit_product. The root must be a LinearLayout, and
 * all twelve fields are non-null once built through inflate or bind.
 */
public final class FragmentAddAndEditProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnImagesAdd;

  /**
   * Both the image list and the empty-list text are always bound; nothing here decides which of
   * them is shown.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextInputEditText tietDescription;

  @NonNull
  public final TextInputEditText tietName;

  @NonNull
  public final TextInputEditText tietPrice;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPrice;

  /**
   * The toolbar and the title text are separate fields, each looked up by its own id from the
   * root.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmptyListImages;

  @NonNull
  public final TextView tvImagesTitle;

  @NonNull
  public final TextView tvMainToolbarTitle;

  private FragmentAddAndEditProductBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnImagesAdd, @NonNull RecyclerView rvImages,
      @NonNull TextInputEditText tietDescription, @NonNull TextInputEditText tietName,
      @NonNull TextInputEditText tietPrice, @NonNull TextInputLayout tilDescription,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilPrice,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvEmptyListImages,
      @NonNull TextView tvImagesTitle, @NonNull TextView tvMainToolbarTitle) {
    this.rootView = rootView;
    this.btnImagesAdd = btnImagesAdd;
    this.rvImages = rvImages;
    this.tietDescription = tietDescription;
    this.tietName = tietName;
    this.tietPrice = tietPrice;
    this.tilDescription = tilDescription;
    this.tilName = tilName;
    this.tilPrice = tilPrice;
    this.toolbar = toolbar;
    this.tvEmptyListImages = tvEmptyListImages;
    this.tvImagesTitle = tvImagesTitle;
    this.tvMainToolbarTitle = tvMainToolbarTitle;
  }

  /**
   * The return type is LinearLayout, so callers get the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no LayoutParams are built from the root's layout_ attributes until it is
   * attached elsewhere.
   */
  @NonNull
  public static FragmentAddAndEditProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build LayoutParams for that parent, even though attaching is
   * handled separately below.
   */
  @NonNull
  public static FragmentAddAndEditProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind receives it rather than parent. With attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_add_and_edit_product, parent, false);
    // The root is added before bind, so a bind failure leaves it attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the end needs a LinearLayout root; any other root type passes every lookup and
   * then throws ClassCastException.
   */
  @NonNull
  public static FragmentAddAndEditProductBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_images_add;
      MaterialButton btnImagesAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnImagesAdd == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tiet_description;
      TextInputEditText tietDescription = ViewBindings.findChildViewById(rootView, id);
      if (tietDescription == null) {
        break missingId;
      }

      id = R.id.tiet_name;
      TextInputEditText tietName = ViewBindings.findChildViewById(rootView, id);
      if (tietName == null) {
        break missingId;
      }

      id = R.id.tiet_price;
      TextInputEditText tietPrice = ViewBindings.findChildViewById(rootView, id);
      if (tietPrice == null) {
        break missingId;
      }

      id = R.id.til_description;
      TextInputLayout tilDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_price;
      TextInputLayout tilPrice = ViewBindings.findChildViewById(rootView, id);
      if (tilPrice == null) {
        break missingId;
      }

      // R.id.toolbar is one constant shared by every layout that uses that id, and the search
      // starts from this rootView, so a toolbar in another layout is not matched.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty_list_images;
      TextView tvEmptyListImages = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyListImages == null) {
        break missingId;
      }

      id = R.id.tv_images_title;
      TextView tvImagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesTitle == null) {
        break missingId;
      }

      id = R.id.tv_main_toolbar_title;
      TextView tvMainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainToolbarTitle == null) {
        break missingId;
      }

      // Three TextView parameters and several input parameters share types, so the argument order
      // must match the constructor exactly or the wrong views are bound without a compile error.
      return new FragmentAddAndEditProductBinding((LinearLayout) rootView, btnImagesAdd, rvImages,
          tietDescription, tietName, tietPrice, tilDescription, tilName, tilPrice, toolbar,
          tvEmptyListImages, tvImagesTitle, tvMainToolbarTitle);
    }
    // Names the first id found missing, in lookup order; with btn_images_add and toolbar both
    // absent, only btn_images_add is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
