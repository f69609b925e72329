/*
 * Bottom sheet that lists icon pack choices and reports the picked one to a BottomSheetListener.
 * onCreateView builds an IconPackAdapter and fills it with three kinds of rows: a default entry,
 * the installed packs found by IconPackHelper, and a store entry. It routes each row click to the
 * listener and then calls dismiss().
 */
package rk.android.app.appbar.activities.appbar.bottomsheet.icon;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import rk.android.app.appbar.R;
import rk.android.app.appbar.activities.appbar.bottomsheet.icon.adapter.IconPackAdapter;
import rk.android.app.appbar.helper.IconPackHelper;

public class IconPackSheetDialog extends BottomSheetDialogFragment {

    BottomSheetListener listener;
    LinearLayoutManager linearLayoutManager;
    PackageManager packageManager;
    Context context;

    public IconPackSheetDialog(Context context, BottomSheetListener listener)
    {
        this.context = context;
        this.linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        packageManager = context.getPackageManager();
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_list, container, false);
        RecyclerView list = v.findViewById(R.id.list);
        list.setLayoutManager(linearLayoutManager);
        IconPackAdapter adapter = new IconPackAdapter(getContext(), packageManager);
        // The listener gets the row's string, which is either one of the two sentinel constants or
        // an icon pack package name, and the sheet closes right after.
        adapter.setListener((view1, position) -> {
            listener.onIconPackSelection(adapter.getItem(position));
            dismiss();
        });
        list.setAdapter(adapter);
        // Order matters here: addDefault inserts at index 0 and addStore appends. With two
        // installed packs the rows are 0 default, 1 and 2 the packs, and 3 store.
        adapter.clearList();
        List<String> iconPacks = IconPackHelper.getIconPacks(context.getPackageManager());
        adapter.addDefault();
        adapter.setList(iconPacks);
        adapter.addStore();
        return v;
    }

    public interface BottomSheetListener {
        void onIconPackSelection(String item);
    }
}
