/*
 * Shows each shortcut bar as a card with its title and an icon preview grid. The isWidget flag,
 * fixed at construction, decides how taps are routed. In normal mode the title, add-app, style and
 * backup controls, the preview and the card itself call the matching ItemClickListener method. In
 * widget mode the edit controls are disabled, and tapping the card or its preview calls
 * onAddWidget. Each callback gets the holder's adapter position at the moment of the tap.
 */
package rk.android.app.appbar.activities.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import rk.android.app.appbar.R;
import rk.android.app.appbar.constant.Constants;
import rk.android.app.appbar.database.ShortcutBar;

public class WidgetAdapter extends RecyclerView.Adapter<WidgetViewHolder> {

    //Listener
    ItemClickListener listener;

    //Data
    List<ShortcutBar> list = new ArrayList<>();

    //Variables
    Context context;
    boolean isWidget;

    //Constructor
    public WidgetAdapter(Context context, boolean isWidget, ItemClickListener listener) {
        this.context = context;
        this.isWidget = isWidget;
        this.listener = listener;
    }

    @Override
    public WidgetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_widget, parent, false);

        WidgetViewHolder widgetViewHolder = new WidgetViewHolder(view);
        // Listeners are set once per holder and read getAdapterPosition at click time, so they
        // follow the holder as it is rebound to other rows.
        if (!isWidget) {
            widgetViewHolder.title.setOnClickListener((View v) -> {
                listener.onTitle(widgetViewHolder.getAdapterPosition());
            });

            widgetViewHolder.add_app.setOnClickListener((View v) -> {
                listener.onAddApp(widgetViewHolder.getAdapterPosition());
            });

            widgetViewHolder.style.setOnClickListener((View v) -> {
                listener.onStyle(widgetViewHolder.getAdapterPosition());
            });

            // The preview grid, the preview area and the card body all lead to the same style
            // screen as the style button.
            widgetViewHolder.list.setOnClickListener((View v) -> {
                listener.onStyle(widgetViewHolder.getAdapterPosition());
            });

            widgetViewHolder.backup.setOnClickListener((View v) -> {
                listener.onBackup(widgetViewHolder.getAdapterPosition());
            });

            widgetViewHolder.list_view.setOnClickListener(v -> {
                listener.onStyle(widgetViewHolder.getAdapterPosition());
            });

            widgetViewHolder.itemView.setOnClickListener(v -> {
                listener.onStyle(widgetViewHolder.getAdapterPosition());
            });
        } else {
            // Disabled views ignore taps, which leaves the card and the preview area as the only
            // tap targets in this mode.
            widgetViewHolder.title.setEnabled(false);
            widgetViewHolder.add_app.setEnabled(false);
            widgetViewHolder.list.setEnabled(false);
            widgetViewHolder.style.setEnabled(false);

            widgetViewHolder.itemView.setOnClickListener((View v) -> {
                listener.onAddWidget(widgetViewHolder.getAdapterPosition());
            });

            widgetViewHolder.list_view.setOnClickListener(v -> {
                listener.onAddWidget(widgetViewHolder.getAdapterPosition());
            });
        }

        return widgetViewHolder;
    }

    @Override
    public void onBindViewHolder(WidgetViewHolder holder, int position) {
        ShortcutBar barData = get(position);

        if (barData != null) {
            // Rebinding resets the title and replaces the preview grid, so recycled holders show
            // only the current bar.
            holder.title.setText(barData.getTitle(context));

            // A new icon adapter and grid are built on every bind. With 6 columns, IconAdapter's
            // overflow cell at position 11 ends the second row.
            IconAdapter iconAdapter = new IconAdapter(context, barData);
            iconAdapter.setList(barData.shortcuts);
            holder.list.setLayoutManager(new GridLayoutManager(context, Constants.SHORTCUTS_BAR_PREVIEW_LIST_MAX));
            holder.list.setAdapter(iconAdapter);
        }
    }

    public ShortcutBar get(int pos) {
        return list.get(pos);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setList(List<ShortcutBar> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Notifies the whole data set instead of the single inserted position.
     */
    public void add(ShortcutBar data) {
        list.add(data);
        notifyDataSetChanged();
    }

    public List<ShortcutBar> getList() {
        return list;
    }

    public void remove(int pos) {
        list.remove(pos);
        // Notifies only the removed position, so rows below move up without a full rebind.
        notifyItemRemoved(pos);
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    //Click Listeners
    public interface ItemClickListener {
        void onTitle(int pos);

        void onAddApp(int pos);

        void onStyle(int pos);

        void onAddWidget(int pos);

        void onBackup(int pos);
    }
}
