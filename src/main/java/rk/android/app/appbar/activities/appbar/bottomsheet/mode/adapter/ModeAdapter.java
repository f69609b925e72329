/*
 * Displays a list of view-mode codes, stored as numeric strings, as rows of icon plus label,
 * reusing the icon-pack row layout and holder. Callers fill the list with setItem or setList,
 * which append and redraw every row, and empty it with clearList. onBindViewHolder turns each
 * string into a mode constant to pick the drawable and text, then tints the icon with the theme's
 * primary color. Clicks go to the single listener set by setListener, which must be set before any
 * row is tapped.
 */
package rk.android.app.appbar.activities.appbar.bottomsheet.mode.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import rk.android.app.appbar.R;
import rk.android.app.appbar.activities.appbar.bottomsheet.icon.adapter.IconPackViewHolder;
import rk.android.app.appbar.constant.Constants;
import rk.android.app.appbar.util.Utils;

public class ModeAdapter extends RecyclerView.Adapter<IconPackViewHolder> {
    CustomItemClickListener listener;
    Context context;
    List<String> listObjects = new ArrayList<>();

    public ModeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public IconPackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_icon_pack, parent, false);
        final IconPackViewHolder viewHolder = new IconPackViewHolder(view);
        // The position is read at click time, so it matches what the row shows now even after the
        // list has changed; with no listener set, a tap would fail here.
        view.setOnClickListener(view1 -> listener.onItemClick(view1, viewHolder.getAdapterPosition()));
        return viewHolder;
    }

    public void setItem(String item) {
        listObjects.add(item);
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces: calling setList twice with the same two-item list gives four
     * rows, so clearList must come first to replace the content.
     */
    public void setList(List<String> list) {
        listObjects.addAll(list);
        notifyDataSetChanged();
    }

    public void clearList() {
        listObjects.clear();
        notifyDataSetChanged();
    }

    public void onBindViewHolder(IconPackViewHolder viewHolder, int position) {
        // Items hold the view mode as a number: 0 default grid, 1 stack, 2 list
        switch (Integer.parseInt(getItem(position))) {
            case Constants.WIDGET_GRID:
                viewHolder.imageIcon.setImageResource(R.drawable.ic_grid);
                viewHolder.appText.setText(context.getString(R.string.view_mode_default));
                break;
            case Constants.WIDGET_STACK:
                viewHolder.imageIcon.setImageResource(R.drawable.ic_stack);
                viewHolder.appText.setText(context.getString(R.string.view_mode_stack));
                break;
            case Constants.WIDGET_LIST:
                viewHolder.imageIcon.setImageResource(R.drawable.ic_list);
                viewHolder.appText.setText(context.getString(R.string.view_mode_list));
                break;
        }
        viewHolder.imageIcon.setImageTintList(ColorStateList.valueOf(Utils.getAttrColor(context, R.attr.colorPrimary)));
    }

    @Override
    public int getItemCount() {
        return listObjects.size();
    }

    public String getItem(int position) {
        return listObjects.get(position);
    }

    public void setListener(CustomItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    public interface CustomItemClickListener {
        void onItemClick(View view, int position);
    }
}
