/*
 * RecyclerView adapter over a list of strings in which two sentinel values stand for the default
 * icon set and the store entry. Every other value is taken as a package name. Sentinel rows are
 * bound from app resources and other rows from the package's label and icon. Clicks reach a
 * CustomItemClickListener with the row position.
 */
package rk.android.app.appbar.activities.appbar.bottomsheet.icon.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import rk.android.app.appbar.R;
import rk.android.app.appbar.constant.Constants;
import rk.android.app.appbar.util.Utils;

public class IconPackAdapter extends RecyclerView.Adapter<IconPackViewHolder> {

    CustomItemClickListener listener;
    List<String> listObjects = new ArrayList<>();
    Context context;
    PackageManager packageManager;

    public IconPackAdapter(Context context, PackageManager packageManager) {
        this.context = context;
        this.packageManager = packageManager;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public IconPackViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_icon_pack, viewGroup, false);
        IconPackViewHolder holder = new IconPackViewHolder(v);
        // The position is read when the click happens, not when the holder is created, so a reused
        // holder reports the row it currently shows. setListener must have been called before any
        // row is tapped.
        v.setOnClickListener(v1 -> listener.onItemClick(v1, holder.getAdapterPosition()));
        return holder;
    }

    /**
     * Inserting at index 0 shifts any items already present down by one, so the default entry
     * stays first even if it is added after setList.
     */
    public void addDefault() {
        listObjects.add(0, Constants.ICON_PACK_DEFAULT);
    }

    /**
     * Appends after whatever is present, so it must be called after setList for the store entry to
     * end up last.
     */
    public void addStore() {
        listObjects.add(listObjects.size(), Constants.ICON_PACK_STORE);
    }

    /**
     * Adds to the current contents rather than replacing them, so callers clear the list first.
     */
    public void setList(List<String> list) {
        listObjects.addAll(list);
        notifyDataSetChanged();
    }

    public void clearList() {
        listObjects.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(IconPackViewHolder holder, int position) {
        String app = getItem(position);
        switch (app) {
            case Constants.ICON_PACK_DEFAULT:
                holder.imageIcon.setBackground(ResourcesCompat.getDrawable(context.getResources(),
                        R.drawable.icon_pack_system, context.getTheme()));
                holder.appText.setText(context.getString(R.string.icon_pack_default));
                break;
            case Constants.ICON_PACK_STORE:
                holder.imageIcon.setBackground(ResourcesCompat.getDrawable(context.getResources(),
                        R.drawable.icon_pack_download, context.getTheme()));
                holder.appText.setText(context.getString(R.string.icon_pack_store));
                break;
            // Any value other than the two sentinels is treated as a package name. Its icon is set
            // as the view background, the same way the built-in entries are drawn.
            default:
                String packageName = app;
                String appName = Utils.getNameFromPackageName(context, packageName);
                // Keep the current label when the package name can't be resolved
                if (appName.equals(""))
                    appName = holder.appText.getText().toString();
                holder.imageIcon.setBackground(Utils.getIconFromPackageName(context, packageName));
                holder.appText.setText(appName);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return listObjects.size();
    }

    public String getItem(int position) {
        return listObjects.get(position);
    }

    public void setListener(CustomItemClickListener listener) {
        this.listener = listener;
    }

    public interface CustomItemClickListener {
        void onItemClick(View v, int position);
    }
}
