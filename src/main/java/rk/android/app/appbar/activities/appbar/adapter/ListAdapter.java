/*
 * Shows a bar's shortcuts in a RecyclerView in one of two modes. The two-argument constructor
 * builds a preview with no click listener, where bar settings can hide labels and shrink icons.
 * The three-argument constructor builds an editable list that reports clicks and updates. The
 * adapter keeps its own list: setList fills it, and addItem, setItem, remove and onRowMoved change
 * it and send matching item notifications. Callers read the final order back through getList. Only
 * the first SHORTCUTS_BAR_VERTICAL_LIST_MAX positions show an icon.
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
import rk.android.app.appbar.constant.Constants;
import rk.android.app.appbar.database.Shortcut;
import rk.android.app.appbar.database.ShortcutBar;
import rk.android.app.appbar.util.Shortcuts;

public class ListAdapter extends RecyclerView.Adapter<ShortcutViewHolder> implements ItemMoveCallback.ItemTouchHelperContract {
    Context context;
    /**
     * Owned by the adapter: setList copies the entries (not the Shortcut objects) in, so later
     * changes to the caller's list do not show here until setList runs again.
     */
    List<Shortcut> list = new ArrayList<>();
    CustomItemClickListener listener;
    ShortcutBar shortcutBar;
    /**
     * True only from the two-argument constructor; it gates label hiding and the size-based icon
     * padding in onBindViewHolder.
     */
    boolean preview;

    public ListAdapter(Context context, ShortcutBar shortcutBar) {
        this.context = context;
        this.shortcutBar = shortcutBar;
        preview = true;
    }

    public ListAdapter(Context context, ShortcutBar shortcutBar, CustomItemClickListener listener) {
        this.context = context;
        this.shortcutBar = shortcutBar;
        this.listener = listener;
        preview = false;
    }

    @NonNull
    @Override
    public ShortcutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_widget_list, parent, false);
        final ShortcutViewHolder shortcutViewHolder = new ShortcutViewHolder(view);
        if (listener != null) {
            // The position is read when the click happens, not when the view is bound, so a click
            // after a move or removal reports the current index.
            view.setOnClickListener((View v) -> listener.onItemClick(v, shortcutViewHolder.getAdapterPosition()));
        }
        return shortcutViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShortcutViewHolder holder, int position) {
        final Shortcut shortcut = get(position);
        // Positions at or past SHORTCUTS_BAR_VERTICAL_LIST_MAX are still bound but get their icon
        // set to GONE, so a longer list shows only that many icons.
        if (shortcut != null && position < Constants.SHORTCUTS_BAR_VERTICAL_LIST_MAX) {
            // Labels are hidden only in preview. GONE frees the label's space so the icon can
            // center; INVISIBLE keeps the space, so icons line up as if labels were present.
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

            // Reset on every bind because a recycled holder may have had its icon set to GONE by
            // the else branch.
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageIcon(Shortcuts.getIcon(context, shortcut, shortcutBar.iconPackage, shortcutBar.iconShape));

            // Shrinks previewed icons in the first `columns` positions by padding them with 100
            // minus the bar size in pixels. For example, a size of 80 gives 20 px on each side and
            // a size of 100 gives none.
            if (preview && position < shortcutBar.columns) {
                int padding = 100 - shortcutBar.size;
                holder.icon.setPadding(padding, padding, padding, padding);
            }

        } else {
            holder.icon.setVisibility(View.GONE);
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
        // shortcut.position must lie between 0 and the current size inclusive, or List.add throws
        // IndexOutOfBoundsException.
        list.add(shortcut.position, shortcut);
        notifyItemInserted(shortcut.position);
    }

    public void setItem(Shortcut shortcut, int selected) {
        // selected must be an existing index; the holder at that index is rebound.
        list.set(selected, shortcut);
        notifyItemChanged(selected);
    }

    public void setSettings(ShortcutBar shortcutBar) {
        this.shortcutBar = shortcutBar;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so edits made through it skip the adapter's
     * notifications.
     */
    public List<Shortcut> getList() {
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
        // Adjacent swaps carry the dragged item step by step and shift the items between by one.
        // For example, moving 1 to 3 on [A,B,C,D] gives [A,C,D,B].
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
        // One move notification with the original indices matches the net effect of the swaps.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onRowSelected(ShortcutViewHolder myViewHolder) {
    }

    @Override
    public void onRowClear(ShortcutViewHolder myViewHolder) {
        // Rebinds every row after a drop, so padding and labels follow the new positions, then
        // tells the listener the order changed.
        notifyDataSetChanged();
        listener.onShortcutUpdate();
    }

    /**
     * Receives row clicks with the clicked index, plus a signal after each drag ends.
     */
    public interface CustomItemClickListener {
        void onItemClick(View v, int position);

        void onShortcutUpdate();
    }
}
