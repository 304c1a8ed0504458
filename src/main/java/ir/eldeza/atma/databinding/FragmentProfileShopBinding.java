/*
 * Holds typed references to the views of the fragment_profile_shop layout, so callers can reach
 * them without repeated lookups. Either inflate overload turns that layout resource into a view
 * tree and hands its root to bind. Bind looks up each required child by resource id, in the same
 * alphabetical order as the fields. Only when every lookup succeeds does it call the private
 * constructor, which stores the results in final fields. The root must be a MotionLayout and is
 * kept both as the value returned by getRoot and as the public field parent. If any lookup returns
 * null, bind stops at that id and throws with the id's resource name, so an instance never exists
 * with an unset field.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.eldeza.atma.R;

// ViewBinding is used for get views from layout file
public final class FragmentProfileShopBinding implements ViewBinding {
    // root view is main container of this layout file
    @NonNull
    private final MotionLayout rootView;
    /**
     * First of five Barrier fields, bound from barrier_for_title_bottom, _end1, _end2, _start2 and
     * _top. Bind looks these up before any other view and requires each one, so a layout without
     * any of them cannot be bound at all.
     */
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
    /**
     * First of six ConstraintLayout fields, through consPhone, matching the cons_* ids. Bind
     * checks them right after the barriers.
     */
    @NonNull
    public final ConstraintLayout consDescription;
    @NonNull
    public final ConstraintLayout consFullName;
    @NonNull
    public final ConstraintLayout consId;
    @NonNull
    public final ConstraintLayout consLocation;
    @NonNull
    public final ConstraintLayout consOfflineShopping;
    @NonNull
    public final ConstraintLayout consPhone;
    /**
     * Declared as MaterialCardView, so the view with id crd_profile_image must be that class or a
     * subclass, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final MaterialCardView crdProfileImage;
    /**
     * A Guideline is part of the view hierarchy like any other view, so bind looks it up and
     * requires it the same way.
     */
    @NonNull
    public final Guideline guidelineStart;
    /**
     * First of ten ImageView fields, imgBack through imgProfileImage. Any ImageView subclass found
     * under these ids passes the assignment in bind.
     */
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgCurve;
    @NonNull
    public final ImageView imgDescription;
    @NonNull
    public final ImageView imgFullName;
    @NonNull
    public final ImageView imgId;
    @NonNull
    public final ImageView imgLocation;
    @NonNull
    public final ImageView imgOfflineShopping;
    @NonNull
    public final ImageView imgOk;
    @NonNull
    public final ImageView imgPhone;
    @NonNull
    public final ImageView imgProfileImage;
    /**
     * The only field typed as ImageFilterView. A plain ImageView under img_top would compile here
     * but fail the cast when bind assigns it.
     */
    @NonNull
    public final ImageFilterView imgTop;
    /**
     * Not searched for by id. Bind fills it with the root object itself, cast to MotionLayout, so
     * parent and getRoot() refer to one instance.
     */
    @NonNull
    public final MotionLayout parent;
    /**
     * Only the RecyclerView is bound here. Nothing in this class sets its adapter or layout
     * manager, so whoever uses the binding has to.
     */
    @NonNull
    public final RecyclerView rvProducts;
    /**
     * Typed as NestedScrollView, so the view found under scroll_view must be that class or a
     * subclass.
     */
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * First of thirteen fields typed as plain TextView. The exception is tvEmptyList, which is
     * declared with the narrower AppCompatTextView type.
     */
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvDescriptionDescription;
    /**
     * Declared as AppCompatTextView rather than TextView, so the view at tv_empty_list must be
     * that class or a subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final AppCompatTextView tvEmptyList;
    @NonNull
    public final TextView tvFullName;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvIdDescription;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvLocationDescription;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOfflineShopping;
    @NonNull
    public final TextView tvOfflineShoppingDescription;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPhoneDescription;
    /**
     * The only field typed as plain View. For this id any view class is accepted, and only its
     * absence can make bind fail.
     */
    @NonNull
    public final View viewImgTopForeground;

    /**
     * Private, so an instance can only come from bind, either directly or through inflate. It
     * performs no checks and relies on bind having already confirmed that every argument is
     * non-null. Many parameters share a type, so swapping two arguments at the call in bind would
     * still compile but attach the wrong views to fields.
     */
    private FragmentProfileShopBinding(@NonNull MotionLayout rootView, @NonNull Barrier barrierForTitleBottom,
            @NonNull Barrier barrierForTitleEnd1, @NonNull Barrier barrierForTitleEnd2, @NonNull Barrier barrierForTitleStart2, @NonNull Barrier barrierForTitleTop, @NonNull ConstraintLayout consDescription, @NonNull ConstraintLayout consFullName, @NonNull ConstraintLayout consId, @NonNull ConstraintLayout consLocation, @NonNull ConstraintLayout consOfflineShopping, @NonNull ConstraintLayout consPhone,
            @NonNull MaterialCardView crdProfileImage, @NonNull Guideline guidelineStart, @NonNull ImageView imgBack, @NonNull ImageView imgCurve, @NonNull ImageView imgDescription, @NonNull ImageView imgFullName, @NonNull ImageView imgId, @NonNull ImageView imgLocation,
            @NonNull ImageView imgOfflineShopping, @NonNull ImageView imgOk, @NonNull ImageView imgPhone, @NonNull ImageView imgProfileImage, @NonNull ImageFilterView imgTop, @NonNull MotionLayout parent, @NonNull RecyclerView rvProducts, @NonNull NestedScrollView scrollView,
            @NonNull TextView tvAddress, @NonNull TextView tvDescription, @NonNull TextView tvDescriptionDescription, @NonNull AppCompatTextView tvEmptyList, @NonNull TextView tvFullName, @NonNull TextView tvId, @NonNull TextView tvIdDescription, @NonNull TextView tvLocation,
            @NonNull TextView tvLocationDescription, @NonNull TextView tvName, @NonNull TextView tvOfflineShopping, @NonNull TextView tvOfflineShoppingDescription, @NonNull TextView tvPhone, @NonNull TextView tvPhoneDescription,
            @NonNull View viewImgTopForeground) {
        // The root is held in a private field so that getRoot can return it. The same object also
        // arrives as the parent argument, assigned further down.
        this.rootView = rootView;
        // Plain one-to-one assignments. Each field receives the argument of the same name and is
        // never reassigned, since every field is final.
        this.barrierForTitleBottom = barrierForTitleBottom;
        this.barrierForTitleEnd1 = barrierForTitleEnd1;
        this.barrierForTitleEnd2 = barrierForTitleEnd2;
        this.barrierForTitleStart2 = barrierForTitleStart2;
        this.barrierForTitleTop = barrierForTitleTop;
        this.consDescription = consDescription;
        this.consFullName = consFullName;
        this.consId = consId;
        this.consLocation = consLocation;
        this.consOfflineShopping = consOfflineShopping;
        this.consPhone = consPhone;
        this.crdProfileImage = crdProfileImage;
        this.guidelineStart = guidelineStart;
        this.imgBack = imgBack;
        this.imgCurve = imgCurve;
        this.imgDescription = imgDescription;
        this.imgFullName = imgFullName;
        this.imgId = imgId;
        this.imgLocation = imgLocation;
        this.imgOfflineShopping = imgOfflineShopping;
        this.imgOk = imgOk;
        this.imgPhone = imgPhone;
        this.imgProfileImage = imgProfileImage;
        this.imgTop = imgTop;
        // Receives the same object as this.rootView, because bind passes the cast root for both
        // parameters.
        this.parent = parent;
        this.rvProducts = rvProducts;
        this.scrollView = scrollView;
        this.tvAddress = tvAddress;
        this.tvDescription = tvDescription;
        this.tvDescriptionDescription = tvDescriptionDescription;
        this.tvEmptyList = tvEmptyList;
        this.tvFullName = tvFullName;
        this.tvId = tvId;
        this.tvIdDescription = tvIdDescription;
        this.tvLocation = tvLocation;
        this.tvLocationDescription = tvLocationDescription;
        this.tvName = tvName;
        this.tvOfflineShopping = tvOfflineShopping;
        this.tvOfflineShoppingDescription = tvOfflineShoppingDescription;
        this.tvPhone = tvPhone;
        this.tvPhoneDescription = tvPhoneDescription;
        this.viewImgTopForeground = viewImgTopForeground;
    }
    // return root view
    @NonNull
    @Override
    public MotionLayout getRoot() {
        // Returns MotionLayout, narrowing the View type declared by ViewBinding.getRoot, which
        // Java's covariant return types permit. Callers get the concrete layout class without
        // casting.
        return rootView;
    }

    // inflate using LayoutInflater
    @NonNull
    public static FragmentProfileShopBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false. LayoutInflater then ignores the
        // root's layout parameters from the XML, and the returned root belongs to no hierarchy
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    // inflate using LayoutInflater
    @NonNull
    public static FragmentProfileShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets LayoutInflater build the root's
        // layout params from the parent's type. It also makes inflate return the inflated root
        // itself instead of the parent, and the root is the view bind needs.
        View root = inflater.inflate(R.layout.fragment_profile_shop, parent, false);
        // Attaching happens by hand after inflating. Whenever attachToParent is true, the caller
        // must supply a non-null parent ViewGroup.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional addView. If a required view is missing, the root has
        // already been added to parent when bind throws, and nothing here removes it.
        return bind(root);
    }

    // bind the views of this layout to their fields; throws if a required view is missing
    @NonNull
    public static FragmentProfileShopBinding bind(@NonNull View rootView) {
        // One id variable is shared by every lookup and always holds the id most recently tried.
        // When a lookup returns null, control falls out of the nested ifs with id still naming the
        // view that was not found, and the code after the nest uses it to build the error message.
        int id;
        // Lookups run in a fixed order, from the barriers through to view_img_top_foreground, and
        // only the first missing view is reported. For example, if img_ok and tv_name were both
        // absent, the chain would stop at img_ok and tv_name would never be searched for.
        id = R.id.barrier_for_title_bottom;
        // ViewBindings.findChildViewById searches inside rootView and returns null when no
        // descendant has this id. Its generic return type makes the assignment to Barrier an
        // implicit cast, so a view of an unrelated class under this id raises ClassCastException
        // here rather than reaching the null check.
        Barrier barrierForTitleBottom = ViewBindings.findChildViewById(rootView, id);
        // Each level of nesting guards one view, and all later lookups sit inside this if.
        // Reaching the constructor call at the bottom therefore proves that every earlier result
        // was non-null.
        if (barrierForTitleBottom != null) {
            id = R.id.barrier_for_title_end1;
            Barrier barrierForTitleEnd1 = ViewBindings.findChildViewById(rootView, id);
            if (barrierForTitleEnd1 != null) {
                id = R.id.barrier_for_title_end2;
                Barrier barrierForTitleEnd2 = ViewBindings.findChildViewById(rootView, id);
                if (barrierForTitleEnd2 != null) {
                    id = R.id.barrier_for_title_start2;
                    Barrier barrierForTitleStart2 = ViewBindings.findChildViewById(rootView, id);
                    if (barrierForTitleStart2 != null) {
                        id = R.id.barrier_for_title_top;
                        Barrier barrierForTitleTop = ViewBindings.findChildViewById(rootView, id);
                        if (barrierForTitleTop != null) {
                            // The cons_* containers come next. The search covers the whole subtree
                            // below the root, so they are found however deeply they are nested.
                            id = R.id.cons_description;
                            ConstraintLayout consDescription = ViewBindings.findChildViewById(rootView, id);
                            if (consDescription != null) {
                                id = R.id.cons_full_name;
                                ConstraintLayout consFullName = ViewBindings.findChildViewById(rootView, id);
                                if (consFullName != null) {
                                    id = R.id.cons_id;
                                    ConstraintLayout consId = ViewBindings.findChildViewById(rootView, id);
                                    if (consId != null) {
                                        id = R.id.cons_location;
                                        ConstraintLayout consLocation = ViewBindings.findChildViewById(rootView, id);
                                        if (consLocation != null) {
                                            id = R.id.cons_offline_shopping;
                                            ConstraintLayout consOfflineShopping = ViewBindings.findChildViewById(rootView, id);
                                            if (consOfflineShopping != null) {
                                                id = R.id.cons_phone;
                                                ConstraintLayout consPhone = ViewBindings.findChildViewById(rootView, id);
                                                if (consPhone != null) {
                                                    // Both the missing-view case and the wrong-class
                                                    // case are possible here. A missing card leads to
                                                    // the resource-name message, while a view of another
                                                    // class throws ClassCastException before the null
                                                    // check.
                                                    id = R.id.crd_profile_image;
                                                    MaterialCardView crdProfileImage = ViewBindings.findChildViewById(rootView, id);
                                                    if (crdProfileImage != null) {
                                                        id = R.id.guideline_start;
                                                        // Checked exactly like the visible views: if
                                                        // guideline_start is absent, binding fails even
                                                        // though no field of this class draws anything with
                                                        // it.
                                                        Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
                                                        if (guidelineStart != null) {
                                                            id = R.id.img_back;
                                                            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
                                                            if (imgBack != null) {
                                                                id = R.id.img_curve;
                                                                ImageView imgCurve = ViewBindings.findChildViewById(rootView, id);
                                                                if (imgCurve != null) {
                                                                    id = R.id.img_description;
                                                                    ImageView imgDescription = ViewBindings.findChildViewById(rootView, id);
                                                                    if (imgDescription != null) {
                                                                        id = R.id.img_full_name;
                                                                        ImageView imgFullName = ViewBindings.findChildViewById(rootView, id);
                                                                        if (imgFullName != null) {
                                                                            id = R.id.img_id;
                                                                            ImageView imgId = ViewBindings.findChildViewById(rootView, id);
                                                                            if (imgId != null) {
                                                                                id = R.id.img_location;
                                                                                ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
                                                                                if (imgLocation != null) {
                                                                                    id = R.id.img_offline_shopping;
                                                                                    ImageView imgOfflineShopping = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (imgOfflineShopping != null) {
                                                                                        // Like every ImageView lookup in this run, img_ok
                                                                                        // only needs to be non-null and an ImageView. Its
                                                                                        // place in the order matters only for which id ends
                                                                                        // up in the exception message.
                                                                                        id = R.id.img_ok;
                                                                                        ImageView imgOk = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (imgOk != null) {
                                                                                            id = R.id.img_phone;
                                                                                            ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (imgPhone != null) {
                                                                                                id = R.id.img_profile_image;
                                                                                                ImageView imgProfileImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (imgProfileImage != null) {
                                                                                                    id = R.id.img_top;
                                                                                                    // The assignment to ImageFilterView is where the
                                                                                                    // field's narrower type is enforced at runtime.
                                                                                                    ImageFilterView imgTop = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (imgTop != null) {
                                                                                                        // The only field not found by id. This cast throws
                                                                                                        // ClassCastException, not the missing-view
                                                                                                        // exception, when the root is another class. It does
                                                                                                        // not change id, so a later failed lookup still
                                                                                                        // reports the correct name.
                                                                                                        MotionLayout parent = (MotionLayout) rootView;

                                                                                                        id = R.id.rv_products;
                                                                                                        // Resumes the id lookups after the root cast, in the
                                                                                                        // same order as the fields. rv_products follows
                                                                                                        // img_top, with the parent field in between.
                                                                                                        RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (rvProducts != null) {
                                                                                                            id = R.id.scroll_view;
                                                                                                            // A NestedScrollView nested anywhere under the root
                                                                                                            // is found, including inside the MotionLayout's own
                                                                                                            // children.
                                                                                                            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (scrollView != null) {
                                                                                                                // From here on come the fourteen text views. Only
                                                                                                                // tv_empty_list demands the AppCompatTextView class;
                                                                                                                // the other thirteen accept any TextView.
                                                                                                                id = R.id.tv_address;
                                                                                                                TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvAddress != null) {
                                                                                                                    id = R.id.tv_description;
                                                                                                                    TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvDescription != null) {
                                                                                                                        id = R.id.tv_description_description;
                                                                                                                        TextView tvDescriptionDescription = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvDescriptionDescription != null) {
                                                                                                                            id = R.id.tv_empty_list;
                                                                                                                            // Requires the narrower AppCompatTextView type
                                                                                                                            // declared on the field. A plain TextView under
                                                                                                                            // tv_empty_list fails with ClassCastException at
                                                                                                                            // this assignment.
                                                                                                                            AppCompatTextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tvEmptyList != null) {
                                                                                                                                id = R.id.tv_full_name;
                                                                                                                                TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (tvFullName != null) {
                                                                                                                                    id = R.id.tv_id;
                                                                                                                                    TextView tvId = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tvId != null) {
                                                                                                                                        id = R.id.tv_id_description;
                                                                                                                                        TextView tvIdDescription = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (tvIdDescription != null) {
                                                                                                                                            id = R.id.tv_location;
                                                                                                                                            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (tvLocation != null) {
                                                                                                                                                id = R.id.tv_location_description;
                                                                                                                                                TextView tvLocationDescription = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (tvLocationDescription != null) {
                                                                                                                                                    // The lookups for tv_name and the fields after it
                                                                                                                                                    // run only if every TextView before it was found. A
                                                                                                                                                    // missing tv_address, for example, means tv_name is
                                                                                                                                                    // never searched for.
                                                                                                                                                    id = R.id.tv_name;
                                                                                                                                                    TextView tvName = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (tvName != null) {
                                                                                                                                                        id = R.id.tv_offline_shopping;
                                                                                                                                                        TextView tvOfflineShopping = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (tvOfflineShopping != null) {
                                                                                                                                                            id = R.id.tv_offline_shopping_description;
                                                                                                                                                            TextView tvOfflineShoppingDescription = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (tvOfflineShoppingDescription != null) {
                                                                                                                                                                id = R.id.tv_phone;
                                                                                                                                                                TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (tvPhone != null) {
                                                                                                                                                                    id = R.id.tv_phone_description;
                                                                                                                                                                    TextView tvPhoneDescription = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (tvPhoneDescription != null) {
                                                                                                                                                                        id = R.id.view_img_top_foreground;
                                                                                                                                                                        // The last lookup accepts any View subclass, so for
                                                                                                                                                                        // this id only the view's absence, not its class,
                                                                                                                                                                        // can make bind fail.
                                                                                                                                                                        View viewImgTopForeground = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (viewImgTopForeground != null) {
                                                                                                                                                                            // Reached only when every lookup has succeeded. The
                                                                                                                                                                            // root is cast to MotionLayout a second time and
                                                                                                                                                                            // passed as rootView, while the earlier cast is
                                                                                                                                                                            // passed as parent, so both hold the same object.
                                                                                                                                                                            // The arguments follow the constructor's parameter
                                                                                                                                                                            // order one for one.
                                                                                                                                                                            return new FragmentProfileShopBinding((MotionLayout) rootView, barrierForTitleBottom,
                                                                                                                                                                                barrierForTitleEnd1, barrierForTitleEnd2, barrierForTitleStart2, barrierForTitleTop, consDescription,
                                                                                                                                                                                consFullName, consId, consLocation, consOfflineShopping, consPhone,
                                                                                                                                                                                crdProfileImage, guidelineStart, imgBack, imgCurve, imgDescription, imgFullName,
                                                                                                                                                                                imgId, imgLocation, imgOfflineShopping, imgOk, imgPhone, imgProfileImage,
                                                                                                                                                                                imgTop, parent, rvProducts, scrollView, tvAddress, tvDescription,
                                                                                                                                                                                tvDescriptionDescription, tvEmptyList, tvFullName, tvId, tvIdDescription, tvLocation, tvLocationDescription,
                                                                                                                                                                                tvName, tvOfflineShopping, tvOfflineShoppingDescription, tvPhone, tvPhoneDescription, viewImgTopForeground);
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nest after a null lookup, since every success path
        // returns. getResourceName turns the int id into its full name in the form
        // package:type/entry, so a missing img_ok gives a name ending in id/img_ok. The call
        // throws Resources.NotFoundException if the id is unknown to the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name. Nothing here catches the
        // NullPointerException, so it also propagates out of both inflate overloads to their
        // caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
