package com.commonlib.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * A small AsyncTask: onPreExecute runs in execute() on the caller's (main) thread,
 * doInBackground on a new thread, onProgressUpdate and onPostExecute on the main thread.
 */
public abstract class CustomAsyncTask<P, Pr, R> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected void onPreExecute() {
    }

    protected abstract R doInBackground(P... params);

    protected void onProgressUpdate(Pr... values) {
    }

    protected void onPostExecute(R result) {
    }

    protected final void publishProgress(final Pr... values) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onProgressUpdate(values);
            }
        });
    }

    public final void execute(final P... params) {
        onPreExecute();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final R result = doInBackground(params);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        }).start();
    }
}
