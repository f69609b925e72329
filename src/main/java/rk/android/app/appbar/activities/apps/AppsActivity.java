/*
 * Lets the user pick installed apps from a searchable list and returns the chosen package names to
 * the caller. onCreate sets up the toolbar and search, creates the adapter, hooks up listeners,
 * then starts an AppsTask through TaskRunner whose callbacks clear, fill and show the list. The
 * adapter's packages list holds the selection: the checkbox listener adds and removes names and
 * mirrors the count in the toolbar title, and the add button returns that list as a RESULT_OK
 * extra.
 */
package rk.android.app.appbar.activities.apps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import rk.android.app.appbar.R;
import rk.android.app.appbar.activities.apps.adapter.AppAdapter;
import rk.android.app.appbar.activities.apps.async.AppsTask;
import rk.android.app.appbar.constant.Constants;
import rk.android.app.appbar.databinding.ActivityAppsBinding;
import rk.android.app.appbar.sync.TaskRunner;
import rk.android.app.appbar.views.SearchView;

public class AppsActivity extends AppCompatActivity {

    ActivityAppsBinding binding;
    AppAdapter adapter;
    Context context;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        getWindow().setBackgroundDrawable(null);

        // loadData must run after initValues, because its callbacks clear and fill the adapter;
        // the search listener only reads the adapter when a query changes.
        setupToolbar();
        initValues();
        initOnClickListeners();
        loadData();
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.add_apps));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.menu_back);
        toolbar.setNavigationOnClickListener(view -> finish());

        binding.list.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // While the list can still scroll in that direction the toolbar is raised to show
            // content lies beyond it; back at the edge it drops to the default elevation.
            if (binding.list.canScrollVertically(Constants.SCROLL_DIRECTION_UP)) {
                toolbar.setElevation(Constants.TOOLBAR_SCROLL_ELEVATION);
            } else {
                toolbar.setElevation(Constants.TOOLBAR_DEFAULT_ELEVATION);
            }
        });

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The callback gets the number of matching rows: with any match the empty view
                // hides and the list jumps to the first row, with none the empty view shows.
                adapter.getFilter().filter(s, count -> {
                    if (count > 0) {
                        binding.rlEmpty.setVisibility(View.GONE);
                        binding.list.scrollToPosition(0);
                    } else {
                        binding.rlEmpty.setVisibility(View.VISIBLE);
                    }
                });
                return false;
            }
        });
    }

    private void initValues() {
        binding.list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AppAdapter(context);
        binding.list.setAdapter(adapter);
        adapter.setListener((isChecked, position) -> {
            String packageName = adapter.getApp(position).activityInfo.packageName;
            if (isChecked) {
                // The contains check keeps each package name in the list only once, even if the
                // same row is checked again.
                if (!adapter.packages.contains(packageName)) {
                    adapter.packages.add(packageName);
                }
            } else {
                adapter.packages.remove(packageName);
            }
            // With three names selected the title reads the add_apps text followed by (3); with
            // none it goes back to the plain text.
            if (adapter.packages.size() != 0) {
                String title = getString(R.string.add_apps) +" (" + adapter.packages.size() + ")";
                toolbar.setTitle(title);
            } else {
                toolbar.setTitle(getString(R.string.add_apps));
            }
        });
    }

    private void initOnClickListeners() {
        binding.swipeToRefresh.setOnRefreshListener(this::loadData);
        binding.buttonAdd.setOnClickListener(view -> {
            // Leaving with no selection is refused with a toast, so a RESULT_OK result always
            // carries at least one package name.
            if (adapter.packages.size() > 0) {
                setResult(RESULT_OK, new Intent().putExtra(Constants.SELECTED_APPS, adapter.packages));
                finish();
            } else {
                Toast.makeText(context, getString(R.string.add_apps_error), Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void loadData() {
        new TaskRunner().executeAsync(new AppsTask(new AppsTask.iOnDataFetched() {
            @Override
            public void showProgressBar() {
                // Starting a load resets the title and clears the list, and the search box stays
                // hidden until loading ends.
                binding.swipeToRefresh.setRefreshing(true);
                toolbar.setTitle(getString(R.string.add_apps));
                binding.searchView.setVisibility(View.GONE);
                adapter.clearList();
            }

            @Override
            public void hideProgressBar() {
                binding.searchView.setVisibility(View.VISIBLE);
                binding.swipeToRefresh.setRefreshing(false);
            }

            @Override
            public void setDataInPageWithResult(Object result) {
                // The result is cast to a raw List and handed to the adapter; whether it is empty
                // then decides if the empty view shows.
                adapter.setDataList((List) result);
                if (adapter.isEmpty()) {
                    binding.rlEmpty.setVisibility(View.VISIBLE);
                } else {
                    binding.rlEmpty.setVisibility(View.GONE);
                }
            }
        }, getPackageManager()));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_menu, menu);
        binding.searchView.setMenuItem(menu.findItem(R.id.action_search));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search and only leaves the screen when no search is open.
        if (binding.searchView.isSearchOpen()) {
            binding.searchView.closeSearch();
        } else super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the slide animations whenever the activity finishes, including from the toolbar
        // arrow and the add button.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }
}
