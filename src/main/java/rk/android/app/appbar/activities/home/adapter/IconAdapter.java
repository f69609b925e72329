/*
 * Fills the icon preview grid of one shortcut bar with at most twelve cells, drawing each icon
 * with the bar's icon pack and shape. setList copies up to twelve shortcuts and, when there are
 * more, records how many are hidden. onBindViewHolder then puts that count in the last cell in
 * place of its icon.
 */
package rk.android.app.appbar.activities.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import rk.android.app.appbar.R;
import rk.android.app.appbar.database.Shortcut;
import rk.android.app.appbar.database.ShortcutBar;
import rk.android.app.appbar.util.Shortcuts;

public class IconAdapter extends RecyclerView.Adapter<IconViewHolder> {

    //Data
    List<Shortcut> list = new ArrayList<>();
    /**
     * -1 means no overflow; any other value is the number shown in cell 11.
     */
    int extra = -1;

    //Variables
    Context context;
    ShortcutBar shortcutBar;

    //Constructor
    public IconAdapter(Context context, ShortcutBar shortcutBar) {
        this.context = context;
        this.shortcutBar = shortcutBar;
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_icon, parent, false);

        return new IconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, int position) {
        Shortcut shortcut = get(position);

        if (shortcut != null) {
            // Position 11 is the twelfth cell, the last one loaded.
            // With overflow it shows the count of hidden shortcuts instead of an icon.
            if (position == 11 && extra != -1) {
                holder.extra.setText(String.valueOf(extra));
                holder.extra.append("+");

                holder.icon.setVisibility(View.GONE);
                holder.extra.setVisibility(View.VISIBLE);
            } else {
                // The icon depends on the owning bar's iconPackage and iconShape, not just on the
                // shortcut.
                holder.icon.setImageIcon(Shortcuts.getIcon(context, shortcut, shortcutBar.iconPackage, shortcutBar.iconShape));

                holder.icon.setVisibility(View.VISIBLE);
                holder.extra.setVisibility(View.GONE);
            }
        }
    }

    public Shortcut get(int pos) {
        return list.get(pos);
    }

    @Override
    public int getItemCount() {
        // Guards against a null list field even though it is created at declaration.
        return list != null ? list.size() : 0;
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setList(List<Shortcut> data) {
        list.clear();

        //Load Maximum of 12 items
        int size = 12;
        // Copies the first min(12, data.size()) shortcuts, so 5 shortcuts give 5 cells.
        for (int i = 0; i < size; i++) {
            if (i < data.size())
                list.add(data.get(i));
        }

        //Show Extra Elements
        if (data.size() > 12) {
            // e.g. 20 shortcuts give 11 icons and extra = 20 - 12 + 1 = 9, shown as "9+".
            extra = data.size() - 12 + 1;
        }

        notifyDataSetChanged();
    }

    public List<Shortcut> getList() {
        return list;
    }

    public void remove(int pos) {
        // Notifies only the removed position, so other cells are not rebound.
        list.remove(pos);
        notifyItemRemoved(pos);
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }
}
