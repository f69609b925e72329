/*
 * Bottom sheet that lists the available icon shapes and passes the chosen one to a
 * BottomSheetListener. onCreateView fills an IconShapeAdapter with shape indices and forwards each
 * row click as that index before dismissing the sheet.
 */
package rk.android.app.appbar.activities.appbar.bottomsheet.icon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import rk.android.app.appbar.R;
import rk.android.app.appbar.activities.appbar.bottomsheet.icon.adapter.IconShapeAdapter;
import rk.android.app.appbar.constant.Constants;

public class IconShapeSheetDialog extends BottomSheetDialogFragment {

    BottomSheetListener listener;
    LinearLayoutManager linearLayoutManager = null;
    Context context = null;

    public IconShapeSheetDialog(Context context, BottomSheetListener listener) {
        this.context = context;
        this.listener = listener;
        this.linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.bottom_sheet_list, container, false);
        RecyclerView list = v.findViewById(R.id.list);
        list.setLayoutManager(linearLayoutManager);
        IconShapeAdapter adapter = new IconShapeAdapter(getContext());
        adapter.setListener((view1, position) -> {
            // getItem returns an Integer that is unboxed to the int the listener expects, so the
            // caller receives the shape index, not a drawable or title.
            listener.OnBottomSheetItemClick(adapter.getItem(position));
            dismiss();
        });
        list.setAdapter(adapter);
        adapter.clearList();
        // Items are plain indices, one per entry of Constants.SHAPE_ICONS. With four icons the
        // list is 0, 1, 2, 3, and the adapter looks each index up in the title and icon arrays.
        List<Integer> shapes = new ArrayList<>();
        for (int i = 0; i < Constants.SHAPE_ICONS.length; i++)
            shapes.add(i);
        adapter.setList(shapes);
        return v;
    }

    public interface BottomSheetListener {
        void OnBottomSheetItemClick(int pos);
    }
}
