package rk.android.app.appbar.sync;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs a CustomCallable: setUiForLoading on the calling thread, call() on a background thread,
 * then setDataAfterLoading with the result on the main thread. All runners share one background
 * thread, so tasks run one at a time in the order they were submitted.
 */
public class TaskRunner {
    private static final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public <R> void executeAsync(CustomCallable<R> callable) {
        callable.setUiForLoading();
        executor.execute(() -> {
            R result = null;
            try {
                result = callable.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final R finalResult = result;
            handler.post(() -> callable.setDataAfterLoading(finalResult));
        });
    }
}
