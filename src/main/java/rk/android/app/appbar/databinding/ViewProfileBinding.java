package rk.android.app.appbar.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rk.android.app.appbar.R;

/**
 * Binding for view_profile. All three children are required and the root must be a LinearLayout.
 */
@SuppressLint("NonConstantResourceId")
public final class ViewProfileBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton buttonTelegram;

    @NonNull
    public final ImageButton buttonTwitter;

    @NonNull
    public final TextView versionText;

    @NonNull
    public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Digunakan untuk inflate layout XML, hasilnya sendiri adalah object yang kalian buat
     * @param inflater object LayoutInflater dari Activity / Fragment
     * @param parent ViewGroup tempat layout di inflate
     * @param attachToParent true jika View layout harus di tambahkan ke parent View
     */
    @NonNull
    public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens below instead of here so the returned view is the layout root, not the
        // parent.
        View root = inflater.inflate(R.layout.view_profile, parent, false);

        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Digunakan untuk mendapatkan object View dari object layout yang sudah di inflate
     */
    @NonNull
    public static ViewProfileBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the exception names the first missing ID, checked in
        // the order button_telegram, button_twitter, versionText.
        int id = R.id.button_telegram;
        ImageButton button_telegram = ViewBindings.findChildViewById(rootView, R.id.button_telegram);

        if (button_telegram != null) {
            id = R.id.button_twitter;
            ImageButton button_twitter = ViewBindings.findChildViewById(rootView, R.id.button_twitter);

            if (button_twitter != null) {
                id = R.id.versionText;
                TextView version_text = ViewBindings.findChildViewById(rootView, R.id.versionText);

                // Cast of the root happens last, after every child lookup has succeeded.
                if (version_text != null) return new ViewProfileBinding((LinearLayout) rootView, button_telegram, button_twitter, version_text);
            }
        }

        // Reached only when a lookup returned null; the resource name makes the message readable
        // instead of a bare integer.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private ViewProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageButton button_telegram, @NonNull ImageButton button_twitter, @NonNull TextView versionText) {
        this.rootView = rootView;
        this.buttonTelegram = button_telegram;
        this.buttonTwitter = button_twitter;
        this.versionText = versionText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() { return this. rootView; }
}
