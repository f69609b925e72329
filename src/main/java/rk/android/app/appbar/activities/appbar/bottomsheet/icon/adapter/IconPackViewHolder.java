package rk.android.app.appbar.activities.appbar.bottomsheet.icon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import rk.android.app.appbar.R;

/**
 * One item_icon_pack row: an icon and a title. Shared by the icon pack, icon shape and mode lists.
 */
public class IconPackViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageIcon;
    public TextView appText;

    public IconPackViewHolder(View itemView) {
        super(itemView);

        imageIcon = itemView.findViewById(R.id.image_icon);
        appText = itemView.findViewById(R.id.text_title);
    }
}
