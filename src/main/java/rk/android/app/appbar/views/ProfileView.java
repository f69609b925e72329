/*
 * An about-screen block that inflates its layout, shows a localized version label followed by a
 * hard-coded version string, and wires two social buttons. Each button passes a fixed external
 * page to Utils.openLink.
 */
package rk.android.app.appbar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import rk.android.app.appbar.R;
import rk.android.app.appbar.util.Utils;

public class ProfileView extends LinearLayout {


    Context context;
    AttributeSet attrs;
    int styleAttr;

    TextView version;
    ImageView twitter;
    ImageView telegram;

    public ProfileView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        initView();
    }

    public ProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.attrs = attrs;
        this.styleAttr = defStyleAttr;
        initView();
    }

    private void initView() {
        inflate(context, R.layout.view_profile, this);
        version = findViewById(R.id.versionText);
        twitter = findViewById(R.id.button_twitter);
        telegram = findViewById(R.id.button_telegram);

        // The version number is appended after a space, so the localized label string needs no
        // placeholder for it.
        version.setText(context.getString(R.string.profile_version));
        version.append(" ");
        version.append("1.4.2");

        telegram.setOnClickListener(v -> {
            Utils.openLink(context, "https://t.me/example_channel");
        });

        twitter.setOnClickListener(v -> {
            Utils.openLink(context, "https://twitter.com/ExampleDeveloper");
        });

    }
}
