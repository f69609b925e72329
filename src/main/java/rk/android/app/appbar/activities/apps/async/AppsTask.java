/*
 * Loads the launcher apps away from the main thread. When run by TaskRunner, setUiForLoading shows
 * progress on the caller's thread, call queries and sorts on the background thread, and
 * setDataAfterLoading hides progress and delivers the list on the main thread.
 */
package rk.android.app.appbar.activities.apps.async;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.List;

import rk.android.app.appbar.sync.BaseTask;

/**
 * Loads every launcher activity, sorted by label. The result handed to setDataInPageWithResult
 * is a List of ResolveInfo.
 */
public class AppsTask extends BaseTask {

    iOnDataFetched listener;
    PackageManager packageManager;

    public AppsTask(iOnDataFetched onDataFetchedListener, PackageManager packageManager) {
        this.listener = onDataFetchedListener;
        this.packageManager = packageManager;
    }

    @Override
    public void setUiForLoading() {
        listener.showProgressBar();
    }

    @Override
    public Object call() {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, 0);
        // Ordering follows the label each activity shows, not its package name.
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(packageManager));
        return apps;
    }

    @Override
    public void setDataAfterLoading(Object result) {
        // If call threw, TaskRunner passes null here, so setDataInPageWithResult receives null as
        // well.
        listener.hideProgressBar();
        listener.setDataInPageWithResult(result);
    }

    public interface iOnDataFetched {
        void showProgressBar();

        void hideProgressBar();

        void setDataInPageWithResult(Object result);
    }
}
