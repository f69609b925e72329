/*
 * Supplies icon-only views, one per shortcut in a bar, to an AdapterView through BaseAdapter's
 * getCount, getItem and getView. Views handed back for reuse keep a StackViewHolder as their tag,
 * so the icon lookup happens once per inflated view. Each icon is padded by 100 minus the bar
 * size. setSettings swaps in a new bar and its list and asks the view to redraw.
 */
package rk.android.app.appbar.activities.appbar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import rk.android.app.appbar.R;
import rk.android.app.appbar.database.Shortcut;
import rk.android.app.appbar.database.ShortcutBar;
import rk.android.app.appbar.util.Shortcuts;

public class StackAdapter extends BaseAdapter {
    LayoutInflater inflater;
    /**
     * Overwritten on every getView call, so it only ever refers to the most recently bound view's
     * holder.
     */
    StackViewHolder holder = null;
    Context context;
    ArrayList<Shortcut> arrayList;
    ShortcutBar shortcutBar;

    public StackAdapter(Context context, ShortcutBar shortcutBar) {
        this.context = context;
        // Keeps the bar's own list reference, so getCount follows later changes to that list.
        // setSettings replaces the bar and this list.
        arrayList = shortcutBar.shortcuts;
        this.shortcutBar = shortcutBar;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Shortcut getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so ids change whenever shortcuts are reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Shortcut shortcut = getItem(position);
        if (shortcut != null) {
            // A new view is inflated only when none is handed back; icon, padding and visibility
            // are set on both.
            if (view == null) {
                view = inflater.inflate(R.layout.list_widget_icon, parent, false);
                holder = new StackViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (StackViewHolder) view.getTag();
            }
            holder.icon.setImageIcon(Shortcuts.getIcon(context, shortcut, shortcutBar.iconPackage, shortcutBar.iconShape));
            // Pixels of padding per side: a bar size of 60 gives 40.
            int padding = 100 - shortcutBar.size;
            holder.icon.setPadding(padding, padding, padding, padding);
            holder.icon.setVisibility(View.VISIBLE);
        }
        // A null shortcut returns the given view untouched, which is null when no view was handed
        // in.
        return view;
    }

    public void setSettings(ShortcutBar shortcutBar) {
        this.shortcutBar = shortcutBar;
        arrayList = shortcutBar.shortcuts;
        notifyDataSetChanged();
    }
}
