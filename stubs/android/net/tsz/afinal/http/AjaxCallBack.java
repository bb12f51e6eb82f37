/* Part of the afinal stand-in (see net.tsz.afinal.FinalHttp). */
package net.tsz.afinal.http;

/** Hears how a download goes; each method does nothing unless overridden. */
public abstract class AjaxCallBack<T> {

    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }
}
