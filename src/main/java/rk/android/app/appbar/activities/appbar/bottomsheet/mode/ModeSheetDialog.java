/*
 * Bottom sheet that offers the widget view modes and tells a BottomSheetListener which one was
 * chosen. onCreateView sets the sheet title and adds the grid, stack and list mode constants to a
 * ModeAdapter as strings. A tapped row is forwarded to the listener, and then the sheet is
 * dismissed.
 */
package rk.android.app.appbar.activities.appbar.bottomsheet.mode;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import rk.android.app.appbar.R;
import rk.android.app.appbar.activities.appbar.bottomsheet.mode.adapter.ModeAdapter;
import rk.android.app.appbar.constant.Constants;

public class ModeSheetDialog extends BottomSheetDialogFragment {

    BottomSheetListener listener;
    LinearLayoutManager linearLayoutManager;
    PackageManager packageManager;
    Context context;

    public ModeSheetDialog(Context context, BottomSheetListener listener) {
        this.context = context;
        this.linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        packageManager = context.getPackageManager();
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_list, container, false);
        TextView title = v.findViewById(R.id.title);
        RecyclerView list = v.findViewById(R.id.list);
        title.setText(context.getString(R.string.view_mode_select));
        list.setLayoutManager(linearLayoutManager);
        ModeAdapter adapter = new ModeAdapter(getContext());
        adapter.setListener((view1, position) -> {
            // The callback receives the tapped row's position, not the constant passed to setItem.
            // The value is therefore meaningful only together with the order in which items are
            // added below.
            listener.onModeSelection(position);
            dismiss();
        });
        list.setAdapter(adapter);
        // The three modes are added as the string form of their constants in the fixed order grid,
        // stack, list. Changing this order changes which mode each reported position stands for.
        adapter.clearList();
        adapter.setItem(String.valueOf(Constants.WIDGET_GRID));
        adapter.setItem(String.valueOf(Constants.WIDGET_STACK));
        adapter.setItem(String.valueOf(Constants.WIDGET_LIST));
        return v;
    }

    public interface BottomSheetListener {
        void onModeSelection(int type);
    }
}
