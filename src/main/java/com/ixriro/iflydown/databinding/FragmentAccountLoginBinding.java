/*
 * Wraps the login layout so callers get each of its views as a typed final field instead of
 * looking them up by id. Either inflate overload loads R.layout.fragment_account_login and hands
 * the root to bind. bind resolves fourteen children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The root ConstraintLayout fills both
 * rootView and frameAccountLogin, so those two references point to the same object. All fields are
 * final and set once in the private constructor.
 */
package com.ixriro.iflydown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.base.widget.DrawableTextView;
import com.ixriro.iflydown.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public final class FragmentAccountLoginBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type is narrowed to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clStart;

    /**
     * Not looked up by id: bind assigns the root view here, so this is the same object that
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout frameAccountLogin;

    @NonNull
    public final MaterialCardView frameLayout;

    @NonNull
    public final MaterialCardView frameLayout2;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppBarLayout homeAppbarlayout;

    @NonNull
    public final ImageView ivEtNumDelete;

    @NonNull
    public final ImageView ivEtPwdDelete;

    @NonNull
    public final ImageView ivEtPwdSee;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final DrawableTextView tvAppName;

    @NonNull
    public final Button tvLogin;

    @NonNull
    public final EditText tvPassword;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final EditText tvUsername;

    /**
     * Performs no checks of its own; it is private, and bind calls it only after every lookup has
     * returned non-null.
     */
    private FragmentAccountLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clStart, @NonNull ConstraintLayout frameAccountLogin,
            @NonNull MaterialCardView frameLayout, @NonNull MaterialCardView frameLayout2,
            @NonNull Guideline guideline, @NonNull AppBarLayout homeAppbarlayout,
            @NonNull ImageView ivEtNumDelete, @NonNull ImageView ivEtPwdDelete,
            @NonNull ImageView ivEtPwdSee, @NonNull ImageView ivLogo,
            @NonNull DrawableTextView tvAppName, @NonNull Button tvLogin,
            @NonNull EditText tvPassword, @NonNull TextView tvRegister,
            @NonNull EditText tvUsername) {
        this.rootView = rootView;
        this.clStart = clStart;
        this.frameAccountLogin = frameAccountLogin;
        this.frameLayout = frameLayout;
        this.frameLayout2 = frameLayout2;
        this.guideline = guideline;
        this.homeAppbarlayout = homeAppbarlayout;
        this.ivEtNumDelete = ivEtNumDelete;
        this.ivEtPwdDelete = ivEtPwdDelete;
        this.ivEtPwdSee = ivEtPwdSee;
        this.ivLogo = ivLogo;
        this.tvAppName = tvAppName;
        this.tvLogin = tvLogin;
        this.tvPassword = tvPassword;
        this.tvRegister = tvRegister;
        this.tvUsername = tvUsername;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attaching. With a null parent the inflater has no parent to build
     * layout params for the root, so the root's layout size attributes are not turned into params.
     */
    @NonNull
    public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null because it is dereferenced to add the
     * view; with false, parent may be null and is used only during inflation.
     */
    @NonNull
    public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because LayoutInflater would otherwise return the
        // parent instead of the layout root. Attaching separately with addView keeps root pointing
        // at the inflated ConstraintLayout that bind expects.
        View root = inflater.inflate(R.layout.fragment_account_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a view already inflated from this layout. The root must be a ConstraintLayout,
     * otherwise the casts below throw ClassCastException, and every listed id must be found below
     * the root.
     */
    @NonNull
    public static FragmentAccountLoginBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception naming its id.
        int id;
        // id always holds the id most recently tried, so after a break it names the view that was
        // absent.
        missingId: {
            id = R.id.cl_start;
            ConstraintLayout clStart = ViewBindings.findChildViewById(rootView, id);
            if (clStart == null) {
                break missingId;
            }

            // The root is cast rather than found; a root of another type fails here with
            // ClassCastException once cl_start has been found.
            ConstraintLayout frameAccountLogin = (ConstraintLayout) rootView;

            // Lookups run in a fixed order and stop at the first failure, so only one absent view
            // is reported: with both frameLayout and guideline gone, the message names
            // frameLayout.
            id = R.id.frameLayout;
            MaterialCardView frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.frameLayout2;
            MaterialCardView frameLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout2 == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.home_appbarlayout;
            AppBarLayout homeAppbarlayout = ViewBindings.findChildViewById(rootView, id);
            if (homeAppbarlayout == null) {
                break missingId;
            }

            id = R.id.iv_et_num_delete;
            ImageView ivEtNumDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivEtNumDelete == null) {
                break missingId;
            }

            id = R.id.iv_et_pwd_delete;
            ImageView ivEtPwdDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivEtPwdDelete == null) {
                break missingId;
            }

            id = R.id.iv_et_pwd_see;
            ImageView ivEtPwdSee = ViewBindings.findChildViewById(rootView, id);
            if (ivEtPwdSee == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            DrawableTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_login;
            Button tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_password;
            EditText tvPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvPassword == null) {
                break missingId;
            }

            id = R.id.tv_register;
            TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.tv_username;
            EditText tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the root is passed twice, as
            // rootView and as frameAccountLogin.
            return new FragmentAccountLoginBinding((ConstraintLayout) rootView, clStart,
                    frameAccountLogin, frameLayout, frameLayout2, guideline, homeAppbarlayout,
                    ivEtNumDelete, ivEtPwdDelete, ivEtPwdSee, ivLogo, tvAppName, tvLogin,
                    tvPassword, tvRegister, tvUsername);
        }
        // getResourceName gives the full name in package:type/entry form. For example, a missing
        // cl_start yields "Missing required view with ID: com.ixriro.iflydown:id/cl_start".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
