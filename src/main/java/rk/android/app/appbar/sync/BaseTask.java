/*
 * Gives CustomCallable empty defaults: call returns null and both UI hooks do nothing, so a
 * subclass overrides only what it uses.
 */
package rk.android.app.appbar.sync;

public abstract class BaseTask<R> implements CustomCallable<R> {
    @Override
    public R call()
    {
       return null;
    }
    @Override
    public void setDataAfterLoading(R result) {

    }

    @Override
    public  void setUiForLoading() {

    }
}
