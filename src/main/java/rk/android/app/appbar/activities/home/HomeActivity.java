/*
 * Lists the shortcut bars saved in the app's files directory and lets the user rename them, add
 * apps, open the bar editor, back them up to a document and restore them. When started with a
 * widget id, it works as the widget's bar picker instead. onCreate forwards an already bound
 * widget to the editor; otherwise it builds the list adapter, whose click callbacks start other
 * activities or the two document launchers, and onResume reloads the list from disk. The selected
 * field carries the backed-up row from onBackup to the folderResult callback, and the widget
 * receiver is registered from onStart to onStop.
 */
package rk.android.app.appbar.activities.home;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;

import rk.android.app.appbar.R;
import rk.android.app.appbar.activities.appbar.AppbarActivity;
import rk.android.app.appbar.activities.appbar.app.AddAppActivity;
import rk.android.app.appbar.activities.appbar.utils.BarUtils;
import rk.android.app.appbar.activities.home.adapter.WidgetAdapter;
import rk.android.app.appbar.constant.Constants;
import rk.android.app.appbar.database.SerializationTools;
import rk.android.app.appbar.database.ShortcutBar;
import rk.android.app.appbar.databinding.ActivityHomeBinding;
import rk.android.app.appbar.helper.BackupHelper;
import rk.android.app.appbar.manager.PreferenceManager;
import rk.android.app.appbar.receiver.Receiver;
import rk.android.app.appbar.util.Dialogs;
import rk.android.app.appbar.util.WidgetUtils;

public class HomeActivity extends AppCompatActivity {

    //Vars
    Context context;
    PreferenceManager preferenceManager;
    /**
     * Stays 0 unless the launch intent carries a widget id.
     */
    int appWidgetId = 0;
    boolean isWidget = false;
    public Receiver receiver;

    //Data
    int selected = -1;

    //UI
    ActivityHomeBinding binding;
    WidgetAdapter adapter;
    ActivityOptionsCompat animation;
    AppWidgetManager appWidgetManager;

    //Activity Results
    ActivityResultLauncher<Intent> folderResult, fileResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the stored night mode is already in force when the
        // activity's theme and layout are created.
        AppCompatDelegate.setDefaultNightMode(new PreferenceManager(getApplicationContext()).getNightMode());
        super.onCreate(savedInstanceState);

        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = this;

        preferenceManager = new PreferenceManager(getApplicationContext());

        animation = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left);

        appWidgetManager = AppWidgetManager.getInstance(context);

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);
            // Widget mode needs the extra to be present and different from INVALID_APPWIDGET_ID.
            isWidget = appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID;

            // A stored object id means this widget already has a bar, so the editor opens for that
            // bar with the widget id passed along and this activity finishes.
            if(preferenceManager.getWidgetObjectId(appWidgetId) != null){
                startActivity(new Intent(context, AppbarActivity.class)
                        .putExtra(Constants.EXTRA_SHORTCUT_BAR_ID, preferenceManager.getWidgetObjectId(appWidgetId))
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
                finish();
            }
        }

        setupToolbar();
        initValues();
        initOnClickListeners();

        // Runs on every creation of this screen, whether or not it was opened for a widget.
        WidgetUtils.refreshWidget(context, appWidgetManager);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setTitle(getString(R.string.app_name));

        //Set Fake Elevation
        binding.list.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if(binding.list.canScrollVertically(Constants.SCROLL_DIRECTION_UP))
                toolbar.setElevation(Constants.TOOLBAR_SCROLL_ELEVATION);
            else
                toolbar.setElevation(Constants.TOOLBAR_DEFAULT_ELEVATION);
        });

        Dialogs.showWhatsNewDialog(context, getLayoutInflater(), preferenceManager, false);
    }

    private void initValues() {
        binding.list.setLayoutManager(new LinearLayoutManager(context));

        // In widget mode the adapter sends card taps to onAddWidget only, so the editing callbacks
        // here are reached only in normal mode.
        adapter = new WidgetAdapter(context, isWidget, new WidgetAdapter.ItemClickListener() {
            @Override
            public void onTitle(int pos) {
                ShortcutBar data = adapter.get(pos);

                // The rename callback changes the bar in place, writes it back to storage and
                // redraws only that row.
                BarUtils.renameBar(context, getLayoutInflater(), data.name, name -> {
                    data.name = name;
                    SerializationTools.serializeData(context, data);
                    adapter.notifyItemChanged(pos);
                });
            }

            @Override
            public void onAddApp(int pos) {
                ShortcutBar data = adapter.get(pos);
                Intent intent = new Intent(context, AddAppActivity.class)
                        .putExtra(Constants.EXTRA_SHORTCUT_BAR_ID, data.getUUIDIdentifier());
                startActivity(intent, animation.toBundle());
            }

            @Override
            public void onStyle(int pos) {
                ShortcutBar data = adapter.get(pos);
                Intent intent = new Intent(context, AppbarActivity.class)
                        .putExtra(Constants.EXTRA_SHORTCUT_BAR_ID, data.getUUIDIdentifier());
                startActivity(intent, animation.toBundle());
            }

            @Override
            public void onAddWidget(int pos) {
                ShortcutBar data = adapter.get(pos);
                if (isWidget) {
                    // Widget configuration ends by returning RESULT_OK with the intent built from
                    // the bar's UUID and the widget id, then closing.
                    setResult(Activity.RESULT_OK, WidgetUtils.addWidgetToHome(context, data.getUUIDIdentifier(), appWidgetId));
                    finish();
                } else {
                    WidgetUtils.addWidgetToHome(context, data);
                }
            }

            @Override
            public void onBackup(int pos) {
                ShortcutBar data = adapter.get(pos);

                // The document picker answers later in folderResult, which reads the bar back with
                // adapter.get(selected), so the row is kept here.
                selected = pos;

                // Suggests the bar's name plus ".abar" as the file name, so a bar named "Work" is
                // offered as "Work.abar".
                Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT)
                        .addCategory(Intent.CATEGORY_OPENABLE)
                        .setType("text/abar")
                        .putExtra(Intent.EXTRA_TITLE, data.name + ".abar");

                folderResult.launch(intent);
            }
        });
        binding.list.setAdapter(adapter);

        // Both launchers are registered during onCreate, since the Activity Result API requires
        // registration before the activity is started.
        folderResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        // A cancelled picker or a result without a URI shows no snackbar at all.
                        if (data != null && data.getData() != null) {
                            if(BackupHelper.backup(context, adapter.get(selected), data.getData()))
                               Snackbar.make(binding.list, getString(R.string.backup_success), Snackbar.LENGTH_SHORT).show();
                            else
                                Snackbar.make(binding.list, getString(R.string.error_unexpected), Snackbar.LENGTH_SHORT).show();
                        }
                    }
                }
        );

        fileResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null && data.getData() != null) {
                            DocumentFile file = DocumentFile.fromSingleUri(context, data.getData());
                            if(file != null) {
                                if(BackupHelper.restore(context, file))
                                    Snackbar.make(binding.list, getString(R.string.restore_success), Snackbar.LENGTH_SHORT).show();
                                else
                                    Snackbar.make(binding.list, getString(R.string.error_unexpected), Snackbar.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
        );
    }

    private void initOnClickListeners() {
        // Pull to refresh rereads every saved bar from disk.
        binding.swipeToRefresh.setOnRefreshListener(this::loadData);

        binding.buttonCreate.setOnClickListener(view ->
                startActivity(new Intent(context, AppbarActivity.class), animation.toBundle()));

        binding.buttonRestore.setOnClickListener(view -> {
            // Accepts any MIME type, so a backup can be picked whatever type its provider reports
            // for it.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .setType("*/*");

            fileResult.launch(intent);
        });
    }

    /**
     * Rebuilds the list on the main thread: clears it, parses each file in the files directory
     * into a bar, skips files that do not yield one, and toggles the empty view.
     */
    private void loadData() {
        binding.swipeToRefresh.setRefreshing(true);

        adapter.clearList();

        // listFiles returns null when the directory cannot be read, which leaves the list empty.
        File[] files = new File(context.getFilesDir() + "/").listFiles();
        if (files != null) {
            for (File file : files) {
                ShortcutBar data = SerializationTools.getSerializedData(file);
                if (data != null) {
                    // Each add notifies the whole data set, so n files cause n full refreshes.
                    adapter.add(data);
                }
            }
        }

        if (adapter.isEmpty()) {
            binding.rlEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.rlEmpty.setVisibility(View.GONE);
        }

        binding.swipeToRefresh.setRefreshing(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only reloads once initValues has created the adapter.
        if (adapter != null) {
            loadData();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both menu items are handled without returning early; the result comes from the
        // superclass.
        if (item.getItemId() == R.id.action_theme) {
            Dialogs.showThemeDialog(context, getLayoutInflater(), preferenceManager, HomeActivity.class);
        } else if (item.getItemId() == R.id.action_release) {
            Dialogs.showWhatsNewDialog(context, getLayoutInflater(), preferenceManager, true);
        }
        return super.onOptionsItemSelected(item);
    }

    void registerWidgetReceiver() {
        // Reuses an existing receiver object rather than creating a second one.
        if(receiver == null)
            receiver = new Receiver();

        IntentFilter intentFilter = new IntentFilter(Constants.ACTION_WIDGET_CALLBACK);
        registerReceiver(receiver, intentFilter);
    }

    void unregisterWidgetReceiver(){
        // Clearing the field makes repeated calls harmless, as onStop and onDestroy both call
        // this.
        if(receiver != null){
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to the started state and undone in onStop.
        registerWidgetReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterWidgetReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterWidgetReceiver();
    }
}
