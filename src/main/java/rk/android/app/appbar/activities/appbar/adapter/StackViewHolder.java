/*
 * Holds the icon ImageView of an inflated icon item, so each item's icon is looked up only once.
 */
package rk.android.app.appbar.activities.appbar.adapter;

import android.view.View;
import android.widget.ImageView;

import rk.android.app.appbar.R;

public class StackViewHolder {

    public ImageView icon;

    public StackViewHolder(View itemView) {
        icon = itemView.findViewById(R.id.icon);
    }
}
