/*
 * Binds the fragment_profile_user layout, whose root is a MotionLayout, to typed fields so
 * fragment code can reach its barriers, images, title text, scroll view and four nested layout
 * bindings without repeated lookups. Both inflate overloads turn the layout resource into a view
 * tree and pass its root to bind. bind resolves each required id in a fixed order and constructs
 * an instance only when all of them are present. The first id that cannot be found ends the
 * lookup, and its resource name is reported in a NullPointerException. Instances hold only final
 * references, so each inflated view tree needs its own binding.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.eldeza.atma.R;

public final class FragmentProfileUserBinding implements ViewBinding {
  /**
   * Root of the view tree, returned by getRoot. bind casts the same view again for the parent
   * field, so both name one object.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final Barrier barrierForTitleBottom;

  @NonNull
  public final Barrier barrierForTitleEnd1;

  @NonNull
  public final Barrier barrierForTitleEnd2;

  @NonNull
  public final Barrier barrierForTitleStart2;

  @NonNull
  public final Barrier barrierForTitleTop;

  @NonNull
  public final MaterialCardView crdProfileImage;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView imgCurve;

  @NonNull
  public final AppCompatImageView imgOk;

  @NonNull
  public final ImageView imgProfileImage;

  @NonNull
  public final ImageFilterView imgTop;

  /**
   * Binding for an included layout. It is built by that layout's own bind from the included root
   * view, so views inside the include are reached through this field, not directly here.
   */
  @NonNull
  public final LayoutProfileManageShopBinding layoutProfileManageShop;

  @NonNull
  public final LayoutProfileUserBinding layoutProfileUser;

  @NonNull
  public final LayoutProfileUserEditBinding layoutProfileUserEdit;

  @NonNull
  public final LayoutProfileUserEditProfilePictureBinding layoutProfileUserEditProfilePicture;

  /**
   * Not looked up by id: bind sets it to rootView cast to MotionLayout, so it refers to the same
   * view as getRoot.
   */
  @NonNull
  public final MotionLayout parent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View viewImgTopForeground;

  /**
   * Private, so instances come only from bind, which passes non-null views for every parameter.
   */
  private FragmentProfileUserBinding(@NonNull MotionLayout rootView,
      @NonNull Barrier barrierForTitleBottom, @NonNull Barrier barrierForTitleEnd1,
      @NonNull Barrier barrierForTitleEnd2, @NonNull Barrier barrierForTitleStart2,
      @NonNull Barrier barrierForTitleTop, @NonNull MaterialCardView crdProfileImage,
      @NonNull Guideline guidelineStart, @NonNull AppCompatImageView imgBack,
      @NonNull ImageView imgCurve, @NonNull AppCompatImageView imgOk,
      @NonNull ImageView imgProfileImage, @NonNull ImageFilterView imgTop,
      @NonNull LayoutProfileManageShopBinding layoutProfileManageShop,
      @NonNull LayoutProfileUserBinding layoutProfileUser,
      @NonNull LayoutProfileUserEditBinding layoutProfileUserEdit,
      @NonNull LayoutProfileUserEditProfilePictureBinding layoutProfileUserEditProfilePicture,
      @NonNull MotionLayout parent, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvName, @NonNull View viewImgTopForeground) {
    this.rootView = rootView;
    this.barrierForTitleBottom = barrierForTitleBottom;
    this.barrierForTitleEnd1 = barrierForTitleEnd1;
    this.barrierForTitleEnd2 = barrierForTitleEnd2;
    this.barrierForTitleStart2 = barrierForTitleStart2;
    this.barrierForTitleTop = barrierForTitleTop;
    this.crdProfileImage = crdProfileImage;
    this.guidelineStart = guidelineStart;
    this.imgBack = imgBack;
    this.imgCurve = imgCurve;
    this.imgOk = imgOk;
    this.imgProfileImage = imgProfileImage;
    this.imgTop = imgTop;
    this.layoutProfileManageShop = layoutProfileManageShop;
    this.layoutProfileUser = layoutProfileUser;
    this.layoutProfileUserEdit = layoutProfileUserEdit;
    this.layoutProfileUserEditProfilePicture = layoutProfileUserEditProfilePicture;
    this.parent = parent;
    this.scrollView = scrollView;
    this.tvName = tvName;
    this.viewImgTopForeground = viewImgTopForeground;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The inflater then returns the layout root itself rather than
    // parent, which is what bind expects. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_profile_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileUserBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the missing view. For example, if
    // img_ok is absent, id still equals R.id.img_ok when control reaches the throw.
    int id;
    // The labeled block gives a single exit for all missing views. The success path returns inside
    // it, so falling out of the block happens only through break.
    missingId: {
      id = R.id.barrier_for_title_bottom;
      // findChildViewById returns null when no view under rootView has this id. The result is cast
      // to the declared type, so a view with a matching id but a different class fails with
      // ClassCastException rather than the missing-id exception.
      Barrier barrierForTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierForTitleBottom == null) {
        break missingId;
      }

      id = R.id.barrier_for_title_end1;
      Barrier barrierForTitleEnd1 = ViewBindings.findChildViewById(rootView, id);
      if (barrierForTitleEnd1 == null) {
        break missingId;
      }

      id = R.id.barrier_for_title_end2;
      Barrier barrierForTitleEnd2 = ViewBindings.findChildViewById(rootView, id);
      if (barrierForTitleEnd2 == null) {
        break missingId;
      }

      id = R.id.barrier_for_title_start2;
      Barrier barrierForTitleStart2 = ViewBindings.findChildViewById(rootView, id);
      if (barrierForTitleStart2 == null) {
        break missingId;
      }

      id = R.id.barrier_for_title_top;
      Barrier barrierForTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierForTitleTop == null) {
        break missingId;
      }

      id = R.id.crd_profile_image;
      MaterialCardView crdProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (crdProfileImage == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_curve;
      ImageView imgCurve = ViewBindings.findChildViewById(rootView, id);
      if (imgCurve == null) {
        break missingId;
      }

      id = R.id.img_ok;
      AppCompatImageView imgOk = ViewBindings.findChildViewById(rootView, id);
      if (imgOk == null) {
        break missingId;
      }

      id = R.id.img_profile_image;
      ImageView imgProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileImage == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageFilterView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.layout_profile_manage_shop;
      View layoutProfileManageShop = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileManageShop == null) {
        break missingId;
      }
      // Each included layout is bound right after it is found. A missing view inside the include
      // therefore throws from the nested bind before the remaining ids here are checked.
      LayoutProfileManageShopBinding binding_layoutProfileManageShop = LayoutProfileManageShopBinding.bind(layoutProfileManageShop);

      id = R.id.layout_profile_user;
      View layoutProfileUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileUser == null) {
        break missingId;
      }
      LayoutProfileUserBinding binding_layoutProfileUser = LayoutProfileUserBinding.bind(layoutProfileUser);

      id = R.id.layout_profile_user_edit;
      View layoutProfileUserEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileUserEdit == null) {
        break missingId;
      }
      LayoutProfileUserEditBinding binding_layoutProfileUserEdit = LayoutProfileUserEditBinding.bind(layoutProfileUserEdit);

      id = R.id.layout_profile_user_edit_profile_picture;
      View layoutProfileUserEditProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileUserEditProfilePicture == null) {
        break missingId;
      }
      LayoutProfileUserEditProfilePictureBinding binding_layoutProfileUserEditProfilePicture = LayoutProfileUserEditProfilePictureBinding.bind(layoutProfileUserEditProfilePicture);

      // This is a cast, not a lookup. A root that is not a MotionLayout throws ClassCastException
      // here, before scroll_view, tv_name and view_img_top_foreground are checked.
      MotionLayout parent = (MotionLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_img_top_foreground;
      View viewImgTopForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewImgTopForeground == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. Arguments must follow the constructor's
      // parameter order, because many parameters share a type and a swap would still compile.
      return new FragmentProfileUserBinding((MotionLayout) rootView, barrierForTitleBottom,
          barrierForTitleEnd1, barrierForTitleEnd2, barrierForTitleStart2, barrierForTitleTop,
          crdProfileImage, guidelineStart, imgBack, imgCurve, imgOk, imgProfileImage, imgTop,
          binding_layoutProfileManageShop, binding_layoutProfileUser, binding_layoutProfileUserEdit,
          binding_layoutProfileUserEditProfilePicture, parent, scrollView, tvName,
          viewImgTopForeground);
    }
    // Converts the numeric id of the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
