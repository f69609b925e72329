/*
 * Shows a bar's shortcuts in a RecyclerView using the list_shortcut row layout, either as a
 * preview (two-argument constructor, no listener) or as an editable grid (three-argument
 * constructor) that reports clicks and finished drags. It keeps its own list of shortcuts: setList
 * fills it, and addItem, setItem, remove and onRowMoved change it and send matching item
 * notifications. Callers read the final order back through getList. Every shortcut gets an icon,
 * with a default padding of 5 dp. In preview, labels may be hidden and the first `columns` icons
 * are shrunk by the bar size.
 */
package rk.android.app.appbar.activities.appbar.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rk.android.app.appbar.R;
import rk.android.app.appbar.database.Shortcut;
import rk.android.app.appbar.database.ShortcutBar;
import rk.android.app.appbar.util.Shortcuts;
import rk.android.app.appbar.util.Utils;

public class ShortcutAdapter extends RecyclerView.Adapter<ShortcutViewHolder> implements ItemMoveCallback.ItemTouchHelperContract {
    Context context;
    /**
     * Filled by copying in setList, so it is a separate list from the one the caller passed.
     */
    List<Shortcut> list = new ArrayList<>();
    CustomItemClickListener listener;
    ShortcutBar shortcutBar;
    /**
     * True only for the listener-less constructor; it gates label hiding and size-based padding.
     */
    boolean preview;

    public ShortcutAdapter(Context context, ShortcutBar shortcutBar) {
        this.context = context;
        this.shortcutBar = shortcutBar;
        preview = true;
    }

    public ShortcutAdapter(Context context, ShortcutBar shortcutBar, CustomItemClickListener listener) {
        this.context = context;
        this.shortcutBar = shortcutBar;
        this.listener = listener;
        preview = false;
    }

    @NonNull
    @Override
    public ShortcutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_shortcut, parent, false);
        final ShortcutViewHolder shortcutViewHolder = new ShortcutViewHolder(view);
        if (listener != null) {
            // The index is looked up at click time, so clicks after moves or removals report the
            // current position.
            view.setOnClickListener((View v) -> listener.onItemClick(v, shortcutViewHolder.getAdapterPosition()));
        }
        return shortcutViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShortcutViewHolder holder, int position) {
        final Shortcut shortcut = get(position);
        // A null entry leaves the holder exactly as it was last bound.
        if (shortcut != null) {
            // Labels are hidden only in preview. GONE lets the icon center in the freed space;
            // INVISIBLE keeps the label's room.
            if (shortcutBar.hideLabel && preview) {
                if (shortcutBar.centerIcon) {
                    holder.title.setVisibility(View.GONE);
                } else {
                    holder.title.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.title.setText(shortcut.name);
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setTextColor(ColorStateList.valueOf(shortcutBar.textColor));
            }

            // 5 dp converted to pixels: a density of 2.0 gives 10 px. Padding is set on every
            // bind, so recycled holders never keep the preview padding from an earlier position.
            int padding = (int) (5 * Utils.getDensity(context));
            holder.icon.setImageIcon(Shortcuts.getIcon(context, shortcut, shortcutBar.iconPackage, shortcutBar.iconShape));
            // In preview, the first `columns` icons use 100 minus the bar size instead. For
            // example, a size of 70 gives 30 px per side.
            if (preview && position < shortcutBar.columns) {
                padding = 100 - shortcutBar.size;
            }
            holder.icon.setPadding(padding, padding, padding, padding);

        }
    }

    public Shortcut get(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setList(List<Shortcut> shortcuts) {
        list.clear();
        list.addAll(shortcuts);
        notifyDataSetChanged();
    }

    public void addItem(Shortcut shortcut) {
        // Inserts at shortcut.position, which must be between 0 and the size inclusive, or
        // List.add throws.
        list.add(shortcut.position, shortcut);
        notifyItemInserted(shortcut.position);
    }

    public void setItem(Shortcut shortcut, int selected) {
        list.set(selected, shortcut);
        notifyItemChanged(selected);
    }

    public void setSettings(ShortcutBar shortcutBar) {
        this.shortcutBar = shortcutBar;
        notifyDataSetChanged();
    }

    public List<Shortcut> getList() {
        // The live list is returned, not a copy; edits made through it bypass notifications.
        return list;
    }

    public void remove(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        // Carries the dragged item by adjacent swaps. Moving 3 to 0 on [A,B,C,D] gives [D,A,B,C].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        // Every item from one end slot to the other gets its new index as its position field.
        for (int i = Math.min(fromPosition, toPosition); i <= Math.max(fromPosition, toPosition); i++)
            list.get(i).position = i;
        // A single move notification with the original indices describes the net result of all the
        // swaps.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onRowSelected(ShortcutViewHolder myViewHolder) {
    }

    @Override
    public void onRowClear(ShortcutViewHolder myViewHolder) {
        // Rebinds everything after a drop, then reports the change. The listener exists only with
        // the three-argument constructor; the preview has none.
        notifyDataSetChanged();
        if (listener != null)
            listener.onShortcutUpdate();
    }

    public interface CustomItemClickListener {
        void onItemClick(View v, int position);

        void onShortcutUpdate();
    }
}
