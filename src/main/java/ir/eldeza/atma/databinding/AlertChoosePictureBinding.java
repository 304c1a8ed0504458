/*
 * Binds the alert_choose_picture layout: a LinearLayout root with a title, a RecyclerView of
 * pictures and a camera entry made of a ConstraintLayout, an image and a label. inflate creates
 * the layout and delegates to bind. bind resolves the five children in a fixed order and builds
 * the object only if all are found. Callers use getRoot to display the layout and the public
 * fields to fill the list or react to the camera entry.
 */
package ir.eldeza.atma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.eldeza.atma.R;

public final class AlertChoosePictureBinding implements ViewBinding {
    /**
     * Root view, typed as LinearLayout because bind casts to that type; this differs from the
     * NestedScrollView roots used by the other alert bindings in this package.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout consOpenCamera;

    @NonNull
    public final AppCompatImageView imgOpenCamera;

    @NonNull
    public final RecyclerView rvPictures;

    @NonNull
    public final TextView tvOpenCamera;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so each instance comes from bind with all five views already confirmed non-null.
     */
    private AlertChoosePictureBinding(@NonNull LinearLayout rootView,
                                      @NonNull ConstraintLayout consOpenCamera,
                                      @NonNull AppCompatImageView imgOpenCamera,
                                      @NonNull RecyclerView rvPictures, @NonNull TextView tvOpenCamera,
                                      @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.consOpenCamera = consOpenCamera;
        this.imgOpenCamera = imgOpenCamera;
        this.rvPictures = rvPictures;
        this.tvOpenCamera = tvOpenCamera;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertChoosePictureBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params; the caller decides where getRoot
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertChoosePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the returned view is the inflated root rather than
        // parent. The parent, if given, only shapes the root's layout params.
        View root = inflater.inflate(R.layout.alert_choose_picture, parent, false);
        // A true attachToParent calls addView on parent, so parent must not be null in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertChoosePictureBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Labeled block used as a failure exit: any break leaves id holding the view that could
        // not be found, and the code after the block turns it into an exception.
        missingId:
        {
            id = R.id.cons_open_camera;
            ConstraintLayout consOpenCamera = ViewBindings.findChildViewById(rootView, id);
            if (consOpenCamera == null) {
                break missingId;
            }

            id = R.id.img_open_camera;
            AppCompatImageView imgOpenCamera = ViewBindings.findChildViewById(rootView, id);
            if (imgOpenCamera == null) {
                break missingId;
            }

            // The RecyclerView is only located here; no adapter or layout manager is set by this
            // class.
            id = R.id.rv_pictures;
            RecyclerView rvPictures = ViewBindings.findChildViewById(rootView, id);
            if (rvPictures == null) {
                break missingId;
            }

            id = R.id.tv_open_camera;
            TextView tvOpenCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenCamera == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast needs rootView to be a LinearLayout; passing another root type throws
            // ClassCastException after all children were found.
            return new AlertChoosePictureBinding((LinearLayout) rootView, consOpenCamera, imgOpenCamera,
                    rvPictures, tvOpenCamera, tvTitle);
        }
        // For example, if rv_pictures were absent, the first two lookups succeed, id stays
        // R.id.rv_pictures, and its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
