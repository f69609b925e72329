/*
 * Binds the toolbar layout, whose root view is itself the Toolbar, so binding just wraps the root
 * and needs no child lookups. Both inflate overloads build the tree detached, optionally add it to
 * a parent, then pass it to bind.
 */
package rk.android.app.appbar.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import rk.android.app.appbar.R;

@SuppressLint("NonConstantResourceId")
public final class ToolbarBinding implements ViewBinding {
    private final Toolbar rootView;

    private ToolbarBinding(@NonNull Toolbar rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public Toolbar getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply the root's layout
        // params, while any adding is left to the next step.
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ToolbarBinding.bind(root);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the root is not a Toolbar.
        return new ToolbarBinding((Toolbar) rootView);
    }
}
