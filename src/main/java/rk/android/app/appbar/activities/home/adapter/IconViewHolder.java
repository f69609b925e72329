/*
 * Holds one preview cell's icon image and its overflow count text, looked up once when the cell's
 * view is inflated.
 */
package rk.android.app.appbar.activities.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import rk.android.app.appbar.R;

public class IconViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView extra;

    public IconViewHolder(View v) {
        super(v);

        icon = v.findViewById(R.id.icon);
        extra = v.findViewById(R.id.extra);
    }
}
