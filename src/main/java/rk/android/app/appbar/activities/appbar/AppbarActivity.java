/*
 * Edits one shortcut bar's settings and live preview, then either places it on the home screen as
 * a new widget or refreshes the widget that launched it. onCreate loads the bar named in the
 * intent extras, or creates and stores a new one, builds the grid, list and stack adapters, and
 * then the init methods copy the bar's fields into the option rows. Each listener changes one
 * field of the shared shortcutBar, re-runs the init methods that depend on it and queues a
 * SaveTask. onResume reloads the bar from storage so apps added in AddAppActivity show up. finish
 * hands a bar with no shortcuts to BarUtils.deleteBar before closing.
 */
package rk.android.app.appbar.activities.appbar;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.transition.TransitionManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import rk.android.app.appbar.R;
import rk.android.app.appbar.activities.appbar.adapter.ItemMoveCallback;
import rk.android.app.appbar.activities.appbar.adapter.ListAdapter;
import rk.android.app.appbar.activities.appbar.adapter.ShortcutAdapter;
import rk.android.app.appbar.activities.appbar.adapter.StackAdapter;
import rk.android.app.appbar.activities.appbar.app.AddAppActivity;
import rk.android.app.appbar.activities.appbar.async.SaveTask;
import rk.android.app.appbar.activities.appbar.bottomsheet.icon.IconPackSheetDialog;
import rk.android.app.appbar.activities.appbar.bottomsheet.icon.IconShapeSheetDialog;
import rk.android.app.appbar.activities.appbar.bottomsheet.mode.ModeSheetDialog;
import rk.android.app.appbar.activities.appbar.utils.BarUtils;
import rk.android.app.appbar.constant.Constants;
import rk.android.app.appbar.database.SerializationTools;
import rk.android.app.appbar.database.Shortcut;
import rk.android.app.appbar.database.ShortcutBar;
import rk.android.app.appbar.databinding.ActivityAppBarBinding;
import rk.android.app.appbar.manager.PreferenceManager;
import rk.android.app.appbar.receiver.Receiver;
import rk.android.app.appbar.sync.TaskRunner;
import rk.android.app.appbar.util.Dialogs;
import rk.android.app.appbar.util.Utils;
import rk.android.app.appbar.util.WidgetUtils;

public class AppbarActivity extends AppCompatActivity {

    Toolbar toolbar;
    ActivityAppBarBinding binding;

    Context context;
    ShortcutAdapter gridAdapter;
    ListAdapter listAdapter;
    StackAdapter stackAdapter;

    /**
     * Set only from the presence of EXTRA_APPWIDGET_ID in the launch extras; when true,
     * appWidgetId names the widget that buttonAdd refreshes, otherwise it stays 0 and is not read.
     */
    boolean isWidget = false;
    int appWidgetId = 0;

    ActivityOptionsCompat animation;

    /**
     * Created lazily and registered in onStart, unregistered in onStop and onDestroy; null means
     * no receiver is currently registered.
     */
    public Receiver receiver;
    public AppWidgetManager appWidgetManager;

    /**
     * The bar being edited, mutated in place by every listener and handed to SaveTask; onResume
     * replaces it with a freshly deserialized copy, and the listeners read the field, so they
     * always act on the current instance.
     */
    ShortcutBar shortcutBar;
    PreferenceManager preferenceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        preferenceManager = new PreferenceManager(this.getApplicationContext());
        animation = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left);
        appWidgetManager = AppWidgetManager.getInstance(context);

        Bundle bundle;
        // Extras can be null when the activity is started without any, which leaves shortcutBar
        // null so a new bar is created below.
        if ((bundle = this.getIntent().getExtras()) != null) {
            if (bundle.containsKey(Constants.EXTRA_SHORTCUT_BAR_ID)) {
                // Looks up a stored bar by its string id; if nothing comes back, shortcutBar stays
                // null and the block below creates a fresh one.
                shortcutBar = SerializationTools.getSerializedData(context, bundle.getString(Constants.EXTRA_SHORTCUT_BAR_ID));
            }
            // Only the key's presence decides widget mode; its value is read on the next line.
            isWidget = bundle.containsKey(AppWidgetManager.EXTRA_APPWIDGET_ID);
            if (isWidget) appWidgetId = bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);
        }

        if (shortcutBar == null) {
            shortcutBar = new ShortcutBar();
            // Saved at once, not through the background SaveTask, so the reload in onResume finds
            // the new bar.
            SerializationTools.serializeData(context, shortcutBar);
        }

        if (shortcutBar != null) {
            // initUI must run before initValues and initOptions, because initModes calls
            // setSettings on gridAdapter, listAdapter and stackAdapter, which initUI creates.
            setupToolbar();
            initUI();
            initValues();
            initOptions();
            initOnClickListener();
        }
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.add_bar_preview));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.menu_back);
        // Going through this class's finish means backing out of an empty bar also offers to
        // delete it.
        toolbar.setNavigationOnClickListener(view -> AppbarActivity.this.finish());
    }

    private void initUI() {
        // All three adapters are built on the same shortcutBar; binding.grid later shows either
        // gridAdapter or listAdapter depending on the mode, while binding.stack always uses
        // stackAdapter.
        gridAdapter = new ShortcutAdapter(context, shortcutBar);
        listAdapter = new ListAdapter(context, shortcutBar);
        // Dragging rows on binding.grid moves items in gridAdapter; saveShortcutsBar reads that
        // order back through gridAdapter.getList().
        ItemMoveCallback callback = new ItemMoveCallback(gridAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.grid);

        stackAdapter = new StackAdapter(context, shortcutBar);
        binding.stack.setAdapter(stackAdapter);
        stackAdapter.notifyDataSetChanged();

        // The label matches the two branches of the buttonAdd handler: refresh and close for a
        // widget, add to the home screen otherwise.
        if (isWidget) {
            binding.buttonAdd.setText(getString(R.string.update_widget));
        } else {
            binding.buttonAdd.setText(getString(R.string.place_on_home_screen));
        }
    }

    private void initOptions() {
        initModes();
        initIcons();
        initLabels();
        initBackground();
        initBadge();
    }

    /**
     * Chooses the layout manager and adapter for binding.grid from shortcutBar.type and shows only
     * the rows that mode uses; a type equal to none of the three constants leaves every view as it
     * was.
     */
    private void initModes() {
        if (shortcutBar.type == Constants.WIDGET_GRID) {
            // Zero means no column count was chosen: columns 0 gives
            // SHORTCUTS_BAR_COLUMNS_DEFAULT, columns 4 gives a four-column grid.
            int columns = (shortcutBar.columns == 0) ? Constants.SHORTCUTS_BAR_COLUMNS_DEFAULT : shortcutBar.columns;
            binding.grid.setLayoutManager(new GridLayoutManager(context, columns));
            binding.grid.setAdapter(gridAdapter);
            gridAdapter.setSettings(shortcutBar);

            binding.viewMode.setInfo(getString(R.string.view_mode_default));
            binding.viewMode.setImageIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_grid, getTheme()));
            binding.grid.setVisibility(View.VISIBLE);
            binding.stack.setVisibility(View.GONE);

            binding.gridColumn.setVisibility(View.VISIBLE);
            binding.hideLabel.setVisibility(View.VISIBLE);
            binding.titleColor.setVisibility(View.VISIBLE);
            binding.centerIcon.setVisibility(View.VISIBLE);

            binding.loopViews.setVisibility(View.GONE);
            // In initOptions, initLabels runs after this and sets the final visibility of
            // fixPadding and centerIcon from hideLabel, so these settings only hold until then.
            binding.fixPadding.setVisibility(View.VISIBLE);

            binding.fixPadding.setSwitchState(shortcutBar.fixPadding);
            binding.gridColumn.setProgress(shortcutBar.columns);

        } else if (shortcutBar.type == Constants.WIDGET_STACK) {
            // Stack mode leaves binding.grid's adapter alone and only hides it; the stack view got
            // its adapter once in initUI.
            stackAdapter.setSettings(shortcutBar);

            binding.viewMode.setInfo(getString(R.string.view_mode_stack));
            binding.viewMode.setImageIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_stack, getTheme()));
            binding.grid.setVisibility(View.GONE);
            binding.stack.setVisibility(View.VISIBLE);

            binding.gridColumn.setVisibility(View.GONE);
            binding.hideLabel.setVisibility(View.GONE);
            binding.titleColor.setVisibility(View.GONE);
            binding.centerIcon.setVisibility(View.GONE);

            binding.loopViews.setVisibility(View.VISIBLE);

            binding.loopViews.setSwitchState(shortcutBar.loopApps);
            binding.fixPadding.setVisibility(View.GONE);
        } else if (shortcutBar.type == Constants.WIDGET_LIST) {
            // List mode reuses the same RecyclerView as grid mode, switching it to a vertical
            // LinearLayoutManager.
            binding.grid.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            binding.grid.setAdapter(listAdapter);
            listAdapter.setSettings(shortcutBar);

            binding.viewMode.setInfo(getString(R.string.view_mode_list));
            binding.viewMode.setImageIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_list, getTheme()));
            binding.grid.setVisibility(View.VISIBLE);
            binding.stack.setVisibility(View.GONE);

            binding.gridColumn.setVisibility(View.GONE);
            binding.hideLabel.setVisibility(View.VISIBLE);
            binding.titleColor.setVisibility(View.VISIBLE);
            binding.centerIcon.setVisibility(View.VISIBLE);

            binding.loopViews.setVisibility(View.GONE);
            binding.fixPadding.setVisibility(View.GONE);
        }
    }

    private void initIcons() {
        // Calling equals on the constant means a null iconPackage does not throw here; it falls
        // into the else branch.
        if (Constants.ICON_PACK_DEFAULT.equals(shortcutBar.iconPackage)) {
            binding.iconPack.setInfo(getString(R.string.icon_pack_default));
            binding.iconPack.setImageIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_pack_system, getTheme()));
        } else {
            binding.iconPack.setInfo(Utils.getNameFromPackageName(context, shortcutBar.iconPackage));
            binding.iconPack.setImageIcon(Utils.getIconFromPackageName(context, shortcutBar.iconPackage));
        }

        if (shortcutBar.iconShape == Constants.SHAPE_DEFAULT) {
            binding.iconShape.setInfo(getString(R.string.icon_shape_default));
            binding.iconShape.setImageIcon(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_launcher, getTheme()));
        } else {
            // A non-default iconShape is used directly as an index into both SHAPE_TITLES and
            // SHAPE_ICONS, so it must be a valid position in each; shape 2 shows SHAPE_TITLES[2]
            // and SHAPE_ICONS[2].
            binding.iconShape.setInfo(getString(Constants.SHAPE_TITLES[shortcutBar.iconShape]));
            binding.iconShape.setImageIcon(ResourcesCompat.getDrawable(getResources(), Constants.SHAPE_ICONS[shortcutBar.iconShape], getTheme()));
        }
        binding.iconSize.setProgress(shortcutBar.size);
    }

    private void initLabels() {
        // Animates the visibility changes made below inside binding.constraint.
        TransitionManager.beginDelayedTransition(binding.constraint);
        binding.hideLabel.setSwitchState(shortcutBar.hideLabel);
        if (shortcutBar.hideLabel) {
            binding.centerIcon.setVisibility(View.VISIBLE);
            // With labels hidden the title color row is disabled, and its click handler also
            // checks hideLabel before opening the color dialog.
            binding.titleColor.disable();

            binding.fixPadding.setVisibility(View.VISIBLE);
            binding.centerIcon.setSwitchState(shortcutBar.centerIcon);
        } else {
            // Centering is only offered while labels are hidden, so the flag is cleared on the
            // model itself; the change is stored by the next saveOptions.
            shortcutBar.centerIcon = false;
            binding.centerIcon.setVisibility(View.GONE);
            binding.titleColor.enable();

            binding.fixPadding.setVisibility(View.GONE);
        }
        binding.titleColor.setImageTint(shortcutBar.textColor);
        binding.titleColor.setInfo(BarUtils.getHexString(shortcutBar.textColor));
    }

    private void initBackground() {
        TransitionManager.beginDelayedTransition(binding.constraint);
        binding.showBackground.setSwitchState(shortcutBar.showBackground);
        if (shortcutBar.showBackground) {
            binding.backgroundRadius.setVisibility(View.VISIBLE);
            // The radius is kept as a step index and the slider works in tens: radius 3 sets
            // progress 30, and the listener maps 30 back to 3. The same index picks the preview
            // drawable, so it must stay inside APPBAR_BACKGROUNDS.
            binding.backgroundRadius.setProgress(shortcutBar.backgroundRadius * 10);
            binding.background.setImageResource(Constants.APPBAR_BACKGROUNDS[shortcutBar.backgroundRadius]);

            binding.backgroundColor.setVisibility(View.VISIBLE);
            binding.background.setVisibility(View.VISIBLE);

            // -999 stands for the system color
            if (shortcutBar.backgroundColor != Constants.INVALID_COLOR) {
                binding.background.setImageTintList(ColorStateList.valueOf(shortcutBar.backgroundColor));
                binding.backgroundColor.setImageTint(shortcutBar.backgroundColor);
                binding.backgroundColor.setInfo(BarUtils.getHexString(shortcutBar.backgroundColor));
                // Switch off means a custom color and switch on means the theme color, the same
                // convention the backgroundColor switch listener uses when it writes the field.
                binding.backgroundColor.setSwitchState(false);
            } else {
                binding.background.setImageTintList(ColorStateList.valueOf(Utils.getAttrColor(context, R.attr.colorBackground)));
                binding.backgroundColor.setImageTint(Utils.getAttrColor(context, R.attr.colorBackground));
                binding.backgroundColor.setInfo(getString(R.string.color_system));
                binding.backgroundColor.setSwitchState(true);
            }
        } else {
            binding.backgroundRadius.setVisibility(View.GONE);
            binding.backgroundColor.setVisibility(View.GONE);
            binding.background.setVisibility(View.GONE);
        }
    }

    private void initBadge() {
        TransitionManager.beginDelayedTransition(binding.constraint);
        binding.showBadge.setSwitchState(shortcutBar.showBadge);
        if (shortcutBar.showBadge) {
            binding.badgeColor.setVisibility(View.VISIBLE);
            // Same convention as the background: a real color shows its hex with the switch off,
            // INVALID_COLOR shows the theme's colorPrimary with the switch on.
            if (shortcutBar.badgeColor != Constants.INVALID_COLOR) {
                binding.badgeColor.setImageTint(shortcutBar.badgeColor);
                binding.badgeColor.setInfo(BarUtils.getHexString(shortcutBar.badgeColor));
                binding.badgeColor.setSwitchState(false);
            } else {
                binding.badgeColor.setImageTint(Utils.getAttrColor(context, R.attr.colorPrimary));
                binding.badgeColor.setInfo(getString(R.string.color_system));
                binding.badgeColor.setSwitchState(true);
            }
        } else {
            binding.badgeColor.setVisibility(View.GONE);
        }
    }

    /**
     * Pushes the current shortcut list into the grid and list adapters and the settings into the
     * stack adapter; if the adapters were never built it calls initUI instead, which creates them
     * but does not set their lists.
     */
    private void initValues() {
        if (shortcutBar != null) {
            if (gridAdapter != null) {
                gridAdapter.setList(shortcutBar.shortcuts);
                listAdapter.setList(shortcutBar.shortcuts);
                stackAdapter.setSettings(shortcutBar);
            } else {
                initUI();
            }
        }
    }

    private void initOnClickListener() {
        // listView and addApps both open AddAppActivity with the bar's UUID; that screen works on
        // the stored bar, and onResume reloads it when this activity returns.
        binding.listView.setOnClickListener(view -> startActivity(new Intent(context, AddAppActivity.class)
                .putExtra(Constants.EXTRA_SHORTCUT_BAR_ID, shortcutBar.getUUIDIdentifier()), animation.toBundle()));
        binding.addApps.setOnClickListener(view -> startActivity(new Intent(context, AddAppActivity.class)
                .putExtra(Constants.EXTRA_SHORTCUT_BAR_ID, shortcutBar.getUUIDIdentifier()), animation.toBundle()));
        binding.viewMode.setOnClickListener(view -> new ModeSheetDialog(context, type -> {
            shortcutBar.type = type;
            initModes();
            saveOptions();
        }).show(getSupportFragmentManager(), Constants.WIDGET_MODE));

        binding.iconPack.setOnClickListener(view -> new IconPackSheetDialog(context, iconPackage -> {
            // The store entry only opens ICON_PACK_LINK and leaves the bar unchanged and unsaved.
            if (Constants.ICON_PACK_STORE.equals(iconPackage)) {
                Utils.openLink(context, Constants.ICON_PACK_LINK);
            } else {
                shortcutBar.iconPackage = iconPackage;
                // A new pack resets the shape and clears the stored iconString of app entries
                // (isShortcut false); shortcut entries keep theirs. initValues, initModes and
                // initIcons then refresh the adapters, the layout and the icon rows.
                shortcutBar.iconShape = Constants.SHAPE_DEFAULT;
                for (Shortcut shortcut : shortcutBar.shortcuts) {
                    if (!shortcut.isShortcut) {
                        shortcut.iconString = null;
                    }
                }
                initValues();
                initModes();
                initIcons();
                saveOptions();
            }
        }).show(getSupportFragmentManager(), Constants.ICON_PACK));
        binding.iconShape.setOnClickListener(view -> new IconShapeSheetDialog(context, shape -> {
            shortcutBar.iconShape = shape;
            initValues();
            initModes();
            initIcons();
            saveOptions();
        }).show(getSupportFragmentManager(), Constants.ICON_SHAPE));

        // Slider values are floats truncated with (int); fromUser is not checked, so the callback
        // runs whatever caused the change.
        binding.gridColumn.setOnSliderListener((slider, value, fromUser) -> {
            shortcutBar.columns = (int) value;
            initModes();
            saveOptions();
        });

        binding.iconSize.setOnSliderListener((slider, value, fromUser) -> {
            shortcutBar.size = (int) value;
            gridAdapter.setSettings(shortcutBar);
            listAdapter.setSettings(shortcutBar);
            initIcons();
            saveOptions();
        });

        // Row clicks only flip the switch; the switch listener below does the state change and
        // save, so a tap on the row and a tap on the switch take one path.
        binding.loopViews.setOnClickListener(view -> binding.loopViews.performToggle());
        binding.loopViews.setOnSwitchListener((buttonView, isChecked) -> {
            shortcutBar.loopApps = isChecked;
            saveOptions();
        });

        binding.fixPadding.setOnClickListener(view -> binding.fixPadding.performToggle());
        binding.fixPadding.setOnSwitchListener((buttonView, isChecked) -> {
            shortcutBar.fixPadding = isChecked;
            saveOptions();
        });

        binding.hideLabel.setOnClickListener(view -> binding.hideLabel.performToggle());
        binding.hideLabel.setOnSwitchListener((buttonView, isChecked) -> {
            shortcutBar.hideLabel = isChecked;
            // The grid and list adapters get the new flag before initLabels updates the dependent
            // rows, and the stack adapter is not updated here.
            gridAdapter.setSettings(shortcutBar);
            listAdapter.setSettings(shortcutBar);
            initLabels();
            saveOptions();
        });
        binding.centerIcon.setOnClickListener(view -> binding.centerIcon.performToggle());
        binding.centerIcon.setOnSwitchListener((buttonView, isChecked) -> {
            shortcutBar.centerIcon = isChecked;
            gridAdapter.setSettings(shortcutBar);
            listAdapter.setSettings(shortcutBar);
            saveOptions();
        });
        binding.titleColor.setOnClickListener(view -> {
            // The dialog opens only while labels are shown, matching the disabled state initLabels
            // gives the row.
            if (!shortcutBar.hideLabel)
                Dialogs.selectColor(context, context.getString(R.string.title_color), getLayoutInflater(), shortcutBar.textColor, color -> {
                    shortcutBar.textColor = color;
                    initModes();
                    initLabels();
                    saveOptions();
                });
        });

        binding.showBackground.setOnClickListener(view -> binding.showBackground.performToggle());
        binding.showBackground.setOnSwitchListener((buttonView, isChecked) -> {
            shortcutBar.showBackground = isChecked;
            initBackground();
            saveOptions();
        });
        binding.backgroundColor.setOnClickListener(view -> {
            if (shortcutBar.showBackground) {
                Dialogs.selectColor(context, context.getString(R.string.background_color), getLayoutInflater(), shortcutBar.backgroundColor, color -> {
                    shortcutBar.backgroundColor = color;
                    initBackground();
                    saveOptions();
                });
            }
        });
        // Checked stores INVALID_COLOR for the theme color; unchecked starts the custom color at
        // white, which the color dialog can then change.
        binding.backgroundColor.setOnSwitchListener((buttonView, isChecked) -> {
            if (isChecked) {
                shortcutBar.backgroundColor = Constants.INVALID_COLOR;
            } else {
                shortcutBar.backgroundColor = Color.WHITE;
            }
            initBackground();
            saveOptions();
        });
        binding.backgroundRadius.setOnSliderListener((slider, value, fromUser) -> {
            // Integer division turns slider positions into steps: 30 gives 3, and 35 also gives 3.
            shortcutBar.backgroundRadius = ((int) value) / 10;
            initBackground();
            saveOptions();
        });

        binding.showBadge.setOnClickListener(view -> binding.showBadge.performToggle());
        binding.showBadge.setOnSwitchListener((buttonView, isChecked) -> {
            // Badges need notification access; without it the model is left unchanged and unsaved,
            // and the user is sent to the notification listener settings.
            if (Utils.isNotificationSettingEnabled(context)) {
                shortcutBar.showBadge = isChecked;
                initBadge();
                saveOptions();
            } else {
                Toast.makeText(context, getString(R.string.badge_permission), Toast.LENGTH_SHORT).show();
                startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
            }
        });
        binding.badgeColor.setOnClickListener(view -> {
            if (shortcutBar.showBadge) {
                Dialogs.selectColor(context, context.getString(R.string.badge_color), getLayoutInflater(), shortcutBar.badgeColor, color -> {
                    shortcutBar.badgeColor = color;
                    initBadge();
                    saveOptions();
                });
            }
        });
        binding.badgeColor.setOnSwitchListener((buttonView, isChecked) -> {
            if (isChecked) {
                shortcutBar.badgeColor = Constants.INVALID_COLOR;
            } else {
                // Unchecking starts the custom badge color at red.
                shortcutBar.badgeColor = Color.RED;
            }
            initBadge();
            saveOptions();
        });

        binding.buttonAdd.setOnClickListener(view -> {
            // The adapter's drag order is copied into the bar and saved before the widget is added
            // or refreshed. For a new widget the activity stays open; in widget mode it closes
            // after the refresh.
            saveShortcutsBar();
            if (!isWidget) {
                WidgetUtils.addWidgetToHome(context, shortcutBar);
            } else {
                WidgetUtils.refreshWidget(context, appWidgetId);
                finish();
            }
        });

    }

    /**
     * Replaces shortcutBar.shortcuts with the grid adapter's current order, then saves;
     * saveOptions skips the copy, so option changes save the list as it already is in shortcutBar.
     */
    private void saveShortcutsBar() {
        if (gridAdapter != null) {
            shortcutBar.shortcuts.clear();
            shortcutBar.shortcuts.addAll(gridAdapter.getList());
        }
        // A new TaskRunner and SaveTask are made for every save, each carrying the same
        // shortcutBar object as it is when the task runs.
        new TaskRunner().executeAsync(new SaveTask(context, appWidgetManager, shortcutBar));
    }

    private void saveOptions() {
        new TaskRunner().executeAsync(new SaveTask(context, appWidgetManager, shortcutBar));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_bar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            // super.finish inside the callback skips this class's finish, so the empty-bar check
            // is not run again after the bar is deleted.
            BarUtils.deleteBar(context, getLayoutInflater(), shortcutBar, () -> {
                SerializationTools.deleteData(context, shortcutBar);
                super.finish();
                AppbarActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            });
        } else if (item.getItemId() == R.id.action_help) {
            Dialogs.showHelp(context, getLayoutInflater());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shortcutBar != null) {
            // The stored copy replaces the in-memory bar, picking up changes made in
            // AddAppActivity; if nothing is stored the result is null, the empty notice is shown
            // and initValues does nothing.
            shortcutBar = SerializationTools.getSerializedData(context, shortcutBar.getUUIDIdentifier());
            if (shortcutBar != null && shortcutBar.shortcuts.size() > 0) {
                binding.emptyInfo.setVisibility(View.GONE);
            } else {
                binding.emptyInfo.setVisibility(View.VISIBLE);
            }
            initValues();
        }
    }

    /**
     * The receiver object is kept across stop and start cycles only if unregisterWidgetReceiver
     * has not cleared it; each onStart registers it for ACTION_WIDGET_CALLBACK.
     */
    void registerWidgetReceiver() {
        if (receiver == null)
            receiver = new Receiver();

        IntentFilter intentFilter = new IntentFilter(Constants.ACTION_WIDGET_CALLBACK);
        registerReceiver(receiver, intentFilter);
    }

    void unregisterWidgetReceiver() {
        // The null check plus the reset to null mean the onDestroy call after onStop does nothing
        // instead of unregistering a second time.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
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

    @Override
    public void finish() {
        // A bar with no shortcuts goes through BarUtils.deleteBar, whose callback deletes the
        // stored data before closing; otherwise the activity closes at once. Both paths use the
        // slide-back animation.
        if (shortcutBar.shortcuts.size() == 0) {
            BarUtils.deleteBar(context, getLayoutInflater(), shortcutBar, () -> {
                SerializationTools.deleteData(context, shortcutBar);
                super.finish();
                AppbarActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            });
        } else {
            super.finish();
            AppbarActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Only the states of the option views are saved, not the bar; these keys must match the
        // ones read in onRestoreInstanceState.
        savedInstanceState.putInt("columns", binding.gridColumn.getProgress());
        savedInstanceState.putInt("size", binding.iconSize.getProgress());
        savedInstanceState.putBoolean("hide_label", binding.hideLabel.toggle.isChecked());
        savedInstanceState.putBoolean("show_background", binding.showBackground.toggle.isChecked());
        savedInstanceState.putInt("background_radius", binding.backgroundRadius.getProgress());
        savedInstanceState.putBoolean("notification_badge", binding.showBadge.toggle.isChecked());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the option views only; onResume then reloads the bar, and its initValues call
        // does not reset these rows.
        binding.gridColumn.setProgress(savedInstanceState.getInt("columns"));
        binding.iconSize.setProgress(savedInstanceState.getInt("size"));
        binding.hideLabel.setSwitchState(savedInstanceState.getBoolean("hide_label"));
        binding.showBackground.setSwitchState(savedInstanceState.getBoolean("show_background"));
        binding.backgroundRadius.setProgress(savedInstanceState.getInt("background_radius"));
        binding.showBadge.setSwitchState(savedInstanceState.getBoolean("notification_badge"));
    }
}
