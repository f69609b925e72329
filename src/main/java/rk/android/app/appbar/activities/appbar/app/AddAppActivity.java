/*
 * Edits the shortcuts of one bar. The bar is loaded by the id in the launching intent, or a new
 * empty bar is used. Shortcuts show in a drag-sortable grid through ShortcutAdapter. Apps are
 * added through AppsActivity and shortcuts through the shortcut maker package, and a popup on each
 * item edits its icon, label or double-tap intent, or removes it. The `selected` field carries the
 * index from the popup to the result callback that finishes the edit. After each change,
 * saveShortcutsBar copies the adapter's list into the bar and saves it asynchronously with
 * SaveTask.
 */
package rk.android.app.appbar.activities.appbar.app;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.ArrayList;

import rk.android.app.appbar.R;
import rk.android.app.appbar.activities.appbar.adapter.ItemMoveCallback;
import rk.android.app.appbar.activities.appbar.adapter.ShortcutAdapter;
import rk.android.app.appbar.activities.appbar.async.SaveTask;
import rk.android.app.appbar.activities.appbar.utils.BarUtils;
import rk.android.app.appbar.activities.apps.AppsActivity;
import rk.android.app.appbar.constant.Constants;
import rk.android.app.appbar.database.SerializationTools;
import rk.android.app.appbar.database.Shortcut;
import rk.android.app.appbar.database.ShortcutBar;
import rk.android.app.appbar.databinding.ActivityAddAppsBinding;
import rk.android.app.appbar.manager.PreferenceManager;
import rk.android.app.appbar.sync.TaskRunner;
import rk.android.app.appbar.util.Dialogs;
import rk.android.app.appbar.util.Shortcuts;
import rk.android.app.appbar.util.Utils;

public class AddAppActivity extends AppCompatActivity {
    ActivityAddAppsBinding binding;
    Context context;
    PreferenceManager preferenceManager;
    ShortcutBar shortcutBar;
    ShortcutAdapter adapter;
    Toolbar toolbar;
    /**
     * Index of the shortcut being edited while another activity is open; -1 means none. The icon
     * and double-tap callbacks read it and reset it.
     */
    int selected = -1;

    ActivityOptionsCompat animation;
    AppWidgetManager appWidgetManager;

    ActivityResultLauncher<Intent> appResult;
    ActivityResultLauncher<Intent> shortcutResult;
    ActivityResultLauncher<Intent> iconResult;
    ActivityResultLauncher<Intent> doubleResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddAppsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = this;
        preferenceManager = new PreferenceManager(getApplicationContext());

        animation = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left);
        appWidgetManager = AppWidgetManager.getInstance(context);

        Bundle bundle = getIntent().getExtras();
        // If there is no id extra, or it yields no bar, a fresh ShortcutBar is edited instead.
        if (bundle != null) {
            if (bundle.containsKey(Constants.EXTRA_SHORTCUT_BAR_ID)) {
                shortcutBar = SerializationTools.getSerializedData(context, bundle.getString(Constants.EXTRA_SHORTCUT_BAR_ID));
            }
        }
        if (shortcutBar == null) {
            shortcutBar = new ShortcutBar();
        }

        // The order matters: initUI creates the adapter, initValues then uses it to register
        // launchers and load the list, and initData applies the bar settings.
        setupToolbar();
        initUI();
        initValues();
        initData();
        initOnClickListener();
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.add_app_preview));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.menu_back);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initUI() {
        // The grid uses the default column count, not the bar's own `columns` value.
        binding.grid.setLayoutManager(new GridLayoutManager(context, Constants.SHORTCUTS_BAR_COLUMNS_DEFAULT));
        // The three-argument constructor makes the adapter non-preview, so labels always show and
        // icons use the 5 dp padding.
        adapter = new ShortcutAdapter(context, shortcutBar, new ShortcutAdapter.CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Each popup action captures the position that was clicked when the popup opened.
                Dialogs.listIconPopup(context, v, new Dialogs.OnPopup() {
                    @Override
                    public void onEdit() {
                        selected = position;
                        Shortcut shortcut = adapter.get(position);
                        try {
                            // Asks the shortcut maker package to edit this icon, passing the
                            // current icon string and the shortcut's package. If the launch fails,
                            // for example because no activity handles the action, the shortcut
                            // dialog is shown instead.
                            Intent intent = new Intent(Constants.EXTENSION_EDIT_ICON)
                                    .setPackage(Constants.SHORTCUT_MAKER_PACKAGE)
                                    .putExtra(Constants.EXTRA_ICON_STRING, Shortcuts.getIconString(context, shortcut, shortcutBar.iconPackage))
                                    .putExtra(Constants.EXTRA_ICON_PACKAGE, shortcut.packageName);

                            iconResult.launch(intent);
                        } catch (Exception e) {
                            Dialogs.showShortcutDialog(context, getLayoutInflater());
                        }
                    }

                    @Override
                    public void onEditLabel() {
                        selected = position;
                        Shortcut shortcut = adapter.get(position);
                        // The Shortcut is changed in place; it is the same object held in the
                        // adapter list, so notifying that item redraws it before the save.
                        BarUtils.renameBar(context, getLayoutInflater(), shortcut.name, name -> {
                            shortcut.name = name;
                            adapter.notifyItemChanged(position);
                            saveShortcutsBar();
                        });
                    }

                    @Override
                    public void onDoubleClick() {
                        selected = position;
                        // Lets the user pick a shortcut from the shortcut maker; doubleResult
                        // stores it as this item's double-tap intent.
                        if (Utils.isPackageInstalled(context, Constants.SHORTCUT_MAKER_PACKAGE)) {
                            Intent intent = new Intent(Intent.ACTION_CREATE_SHORTCUT).setPackage(Constants.SHORTCUT_MAKER_PACKAGE);
                            doubleResult.launch(intent, animation);
                        } else {
                            Dialogs.showShortcutDialog(context, getLayoutInflater());
                        }
                    }

                    @Override
                    public void onRemove() {
                        // Removing and saving at once writes the shorter list to the bar straight
                        // away.
                        adapter.remove(position);
                        saveShortcutsBar();
                    }
                });
            }

            @Override
            public void onShortcutUpdate() {
            }
        });
        binding.grid.setAdapter(adapter);

        // Hooks the adapter's drag contract to the grid so items can be long-pressed and moved.
        ItemMoveCallback callback = new ItemMoveCallback(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.grid);

    }

    private void initData() {
        // Rebinds all rows with the bar's current settings.
        adapter.setSettings(shortcutBar);
    }

    private void initValues() {
        // Launchers are registered during onCreate because the Activity Result API requires
        // registration before the activity is started.
        iconResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResult -> {
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                Intent intent = activityResult.getData();
                if (intent != null) {
                    String iconString = intent.getStringExtra(Constants.EXTRA_ICON_STRING);

                    // Edits the shortcut that onEdit recorded in `selected`, stores the returned
                    // icon string and redraws that item.
                    Shortcut shortcut = adapter.get(selected);
                    shortcut.iconString = iconString;
                    adapter.setItem(shortcut, selected);
                    selected = -1;
                    saveShortcutsBar();
                }
            }
        });

        doubleResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResult -> {
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                Intent intent = activityResult.getData();
                if (intent != null) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        Shortcut shortcut = adapter.get(selected);
                        // Builds the double-tap intent from the returned extras and stores it on
                        // the selected shortcut.
                        shortcut.doubleIntent = Shortcuts.getShortcutIntent(bundle);
                        adapter.setItem(shortcut, selected);
                        selected = -1;
                        saveShortcutsBar();
                    }
                }
            }
        });

        shortcutResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResult -> {
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                Intent intent = activityResult.getData();
                if (intent != null) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        // Passes the current count as the new shortcut's slot (3 when three items
                        // exist), and addItem inserts at that shortcut's position field.
                        Shortcut shortcut = Shortcuts.getShortcut(context, bundle, adapter.getItemCount());
                        adapter.addItem(shortcut);
                        saveShortcutsBar();
                    }
                }
            }
        });

        appResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResult -> {
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                Intent intent = activityResult.getData();
                if (intent != null) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        ArrayList<String> packageNames = bundle.getStringArrayList(Constants.SELECTED_APPS);
                        // The count is read again for each package, so every app goes after the
                        // previous one. The bar is saved once, after all of them are added.
                        for (String packageName : packageNames) {
                            Shortcut shortcut = Shortcuts.getAppShortcut(context, packageName, adapter.getItemCount());
                            adapter.addItem(shortcut);
                        }
                        saveShortcutsBar();
                    }
                }
            }
        });

        // Copies the bar's shortcuts into the adapter's own list, so grid edits reach the bar only
        // through saveShortcutsBar.
        adapter.setList(shortcutBar.shortcuts);
    }

    private void initOnClickListener() {
        binding.addApp.setOnClickListener((View v) -> {
            Intent intent = new Intent(context, AppsActivity.class);
            appResult.launch(intent, animation);
        });
        binding.addShortcut.setOnClickListener((View v) -> {
            if (Utils.isPackageInstalled(context, Constants.SHORTCUT_MAKER_PACKAGE)) {
                Intent intent = new Intent(Intent.ACTION_CREATE_SHORTCUT).setPackage(Constants.SHORTCUT_MAKER_PACKAGE);
                shortcutResult.launch(intent, animation);
            } else {
                Dialogs.showShortcutDialog(context, getLayoutInflater());
            }
        });
        // Saves the current order, including any drag reordering, then closes.
        binding.buttonAdd.setOnClickListener((View v) -> {
            saveShortcutsBar();
            finish();
        });
    }

    private void saveShortcutsBar() {
        // The bar's list is emptied and refilled in the adapter's order. This works only because
        // setList gave the adapter a separate list; if they were the same list, clear would empty
        // both.
        shortcutBar.shortcuts.clear();
        shortcutBar.shortcuts.addAll(adapter.getList());
        // The save runs through TaskRunner so it stays off the UI thread; SaveTask also receives
        // the widget manager.
        new TaskRunner().executeAsync(new SaveTask(context, appWidgetManager, shortcutBar));
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the slide-back animation on every close, both from the toolbar's back arrow and
        // from the add button.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
