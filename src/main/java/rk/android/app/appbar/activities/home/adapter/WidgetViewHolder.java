/*
 * Caches the title, action buttons, icon preview grid and preview area of one bar card, so the
 * adapter can attach listeners and bind data without looking the views up again.
 */
package rk.android.app.appbar.activities.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import rk.android.app.appbar.R;

public class WidgetViewHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public ImageView add_app, backup, style;
    /**
     * Nested RecyclerView that shows the bar's icons through IconAdapter.
     */
    public RecyclerView list;
    /**
     * Preview area kept as a plain View, used only as a tap target.
     */
    public View list_view;

    public WidgetViewHolder(View v) {
        super(v);

        title = v.findViewById(R.id.title);
        add_app = v.findViewById(R.id.add_apps);

        style = v.findViewById(R.id.style);
        backup = v.findViewById(R.id.backup);

        list = v.findViewById(R.id.list);

        list_view = v.findViewById(R.id.list_view);
    }
}
