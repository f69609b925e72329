/*
 * Shows launchable apps as checkable rows and narrows them by label. setDataList fills list,
 * getFilter builds filteredList from it, and getItemCount, getApp and the check callback all index
 * filteredList. Ticks are not stored per row: each bind reads them from packages, so a row keeps
 * its tick across filtering and recycling only while the caller adds and removes names when
 * onCheckChanged fires. clearList empties all three collections together.
 */
package rk.android.app.appbar.activities.apps.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rk.android.app.appbar.databinding.ItemAppBinding;

/**
 * Rows of launchable apps with a checkbox each. packages holds the ticked package names; the
 * listener only reports changes and the caller keeps packages up to date. Positions refer to the
 * filtered list that is shown.
 */
public class AppAdapter extends RecyclerView.Adapter<AppViewHolder> implements Filterable {

    //Listener
    CustomCheckListener listener;

    //Data
    List<ResolveInfo> list = new ArrayList<>();
    List<ResolveInfo> filteredList = new ArrayList<>();
    public ArrayList<String> packages = new ArrayList<>();

    //Variables
    Context context;
    PackageManager packageManager;

    public AppAdapter(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAppBinding binding = ItemAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        ResolveInfo app = getApp(position);
        holder.textAppName.setText(app.loadLabel(packageManager));
        holder.imageApp.setImageDrawable(app.loadIcon(packageManager));

        // The old listener is removed before the state is set, so a recycled row does not report
        // the previous row's change.
        holder.checkBox.setOnCheckedChangeListener(null);
        // The tick is looked up by package name, so two launcher activities of one package are
        // ticked or unticked together.
        holder.checkBox.setChecked(packages.contains(app.activityInfo.packageName));
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The position is read when the box changes rather than captured at bind, because rows
            // shift after filtering; NO_POSITION during an update is dropped.
            int adapterPosition = holder.getAdapterPosition();
            if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                listener.onCheckChanged(isChecked, adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    public ResolveInfo getApp(int position) {
        return filteredList.get(position);
    }

    /**
     * Empties the list and the selection.
     */
    public void clearList() {
        list.clear();
        filteredList.clear();
        // The selection is emptied as well, so the next setDataList shows every box unticked.
        packages.clear();
        notifyDataSetChanged();
    }

    public void setDataList(List<ResolveInfo> apps) {
        list.clear();
        if (apps != null) {
            list.addAll(apps);
        }
        // Filtering restarts from the whole list, and a query typed before this call is not
        // applied again until the filter runs once more.
        filteredList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return filteredList.isEmpty();
    }

    public void setListener(CustomCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Matches labels containing the query, ignoring case. An empty query shows every app.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // performFiltering runs on the Filter's worker thread and walks a copy of list.
                // For example the query "  MAP " becomes "map" and keeps apps labelled "City Maps"
                // and "Bitmap Editor"; an empty or null query keeps everything.
                List<ResolveInfo> all = new ArrayList<>(list);
                List<ResolveInfo> result = new ArrayList<>();
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
                if (query.isEmpty()) {
                    result.addAll(all);
                } else {
                    for (ResolveInfo app : all) {
                        String label = app.loadLabel(packageManager).toString().toLowerCase(Locale.getDefault());
                        if (label.contains(query)) {
                            result.add(app);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                filterResults.count = result.size();
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // This runs on the main thread; the whole list is swapped and redrawn, so every
                // tick is rebuilt from packages.
                filteredList = (List<ResolveInfo>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface CustomCheckListener {
        void onCheckChanged(boolean isChecked, int position);
    }
}
