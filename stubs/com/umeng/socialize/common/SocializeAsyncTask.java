package com.umeng.socialize.common;

import android.os.AsyncTask;

/**
 * Stand-in for Umeng social sharing: runs doInBackground on a worker thread, then onPostExecute
 * with its result on the main thread.
 */
public abstract class SocializeAsyncTask {
    protected abstract Object doInBackground();

    protected void onPostExecute(Object result) {
    }

    public void execute() {
        new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return SocializeAsyncTask.this.doInBackground();
            }

            @Override
            protected void onPostExecute(Object result) {
                SocializeAsyncTask.this.onPostExecute(result);
            }
        }.execute();
    }
}
