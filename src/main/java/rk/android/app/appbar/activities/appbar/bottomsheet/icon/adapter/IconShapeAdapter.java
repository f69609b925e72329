/*
 * RecyclerView adapter whose items are integer shape indices. Each index is bound by looking up a
 * title in Constants.SHAPE_TITLES and a drawable in Constants.SHAPE_ICONS, reusing the icon pack
 * row layout and view holder. Clicks reach a CustomItemClickListener with the row position.
 */
package rk.android.app.appbar.activities.appbar.bottomsheet.icon.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import rk.android.app.appbar.R;
import rk.android.app.appbar.constant.Constants;
import rk.android.app.appbar.util.Utils;

public class IconShapeAdapter extends RecyclerView.Adapter<IconPackViewHolder> {

    CustomItemClickListener listener;
    List<Integer> list = new ArrayList<>();
    Context context;

    public IconShapeAdapter(Context context) {
        this.context = context;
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
        // The listener must be set before any row is tapped. The position is read at click time so
        // it matches the row currently shown.
        v.setOnClickListener(v1 -> listener.onItemClick(v1, holder.getAdapterPosition()));
        return holder;
    }

    /**
     * Appends to the current items, so callers clear first to avoid showing a shape twice.
     */
    public void setList(List<Integer> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(IconPackViewHolder holder, int position) {
        // Each index must be valid for both SHAPE_TITLES and SHAPE_ICONS; for example, index 2
        // shows the third title and the third icon. The image is tinted with the theme's colorIcon
        // attribute so the shape icons follow the current theme.
        int res = getItem(position);
        holder.appText.setText(Constants.SHAPE_TITLES[res]);
        holder.imageIcon.setImageResource(Constants.SHAPE_ICONS[res]);
        holder.imageIcon.setImageTintList(
                ColorStateList.valueOf(Utils.getAttrColor(context, R.attr.colorIcon))
        );
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public Integer getItem(int position) {
        return list.get(position);
    }

    public void setListener(CustomItemClickListener listener) {
        this.listener = listener;
    }

    public interface CustomItemClickListener {
        void onItemClick(View v, int position);
    }
}
