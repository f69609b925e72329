/*
 * A Callable that also carries setUiForLoading and setDataAfterLoading, the latter taking the same
 * type R that call returns.
 */
package rk.android.app.appbar.sync;

import java.util.concurrent.Callable;

public interface CustomCallable<R> extends Callable<R> {
    void setDataAfterLoading(R result);

    void setUiForLoading();
}
