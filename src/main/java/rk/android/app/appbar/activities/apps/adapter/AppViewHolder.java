/*
 * Holds the icon, name label and selection checkbox of one app row, looking each up once by id
 * from the row view so an adapter can bind them without repeated searches.
 */
package rk.android.app.appbar.activities.apps.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import rk.android.app.appbar.R;

public class AppViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageApp;
    public TextView textAppName;
    public CheckBox checkBox;

    public AppViewHolder(View itemView) {
        super(itemView);
        imageApp = itemView.findViewById(R.id.image_app);
        textAppName = itemView.findViewById(R.id.text_app_name);
        checkBox = itemView.findViewById(R.id.checkbox_select);
    }
}
