package rk.android.app.appbar.activities.appbar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import rk.android.app.appbar.R;

/**
 * Holds the label and icon of one shortcut cell. Used by both the grid (list_shortcut) and the
 * list (list_widget_list) adapters.
 */
public class ShortcutViewHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public ImageView icon;

    public ShortcutViewHolder(View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.title);
        icon = itemView.findViewById(R.id.icon);
    }
}
