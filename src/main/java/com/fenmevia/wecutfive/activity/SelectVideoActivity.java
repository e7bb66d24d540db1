/*
 * Video picker screen built on a GridView of SystemPhoto items with an AdapterVideoGrid, loaded by
 * VideoLoadTask. It also has a static helper that posts an upload progress notification. The
 * static access methods expose the private list, adapter and grid to other classes in the package,
 * and the screen's lifecycle methods are native.
 */
package com.fenmevia.wecutfive.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.fenmevia.wecutfive.R;
import com.fenmevia.wecutfive.adapter.AdapterVideoGrid;
import com.fenmevia.wecutfive.entity.SystemPhoto;

import java.util.List;

public class SelectVideoActivity extends BaseActivity {
    static {
        fixHelper.fixfunc(new int[]{5606, 5607, 5608, 5609, 5610});
    }

    public static SelectVideoActivity instance = null;
    private ImageView thumbnailView;
    private TextView titleText;
    
    private GridView videoGrid;
    private List<SystemPhoto> videoList;
    private AdapterVideoGrid videoAdapter;

    static AdapterVideoGrid access$3800(SelectVideoActivity activity, AdapterVideoGrid adapter) {
        activity.videoAdapter = adapter;
        return adapter;
    }

    static List access$3900(SelectVideoActivity activity) {
        return activity.videoList;
    }

    static List access$4000(SelectVideoActivity activity, List list) {
        activity.videoList = list;
        return list;
    }

    static AdapterVideoGrid access$4100(SelectVideoActivity activity) {
        return activity.videoAdapter;
    }

    static GridView access$4200(SelectVideoActivity activity) {
        return activity.videoGrid;
    }

    @Override
    protected native void initLayout();

    @Override
    protected native void initData();
    
    @Override
    public native void finish();
    
    @Override
    protected native void onCreate(Bundle savedInstanceState);
    
    /**
     * Posts a notification under notifyId; a later call with the same id replaces the earlier one,
     * so one entry can track a single upload. For progress 40, the title is the fixed prefix
     * followed by "40%", and the bar shows 40 of 100 as determinate. The context must be non-null
     * because it supplies both the builder and the system service.
     */
    public static void showUploadNotification(Context context, int progress, boolean isUploading, int notifyId) {
        Log.d("-------setNotification--------", notifyId + "--------" + progress);
        String title = "\u89c6\u9891\u4e0a\u4f20\u4e2d...." + progress + "%";
        if (isUploading) {
            title = "\u89c6\u9891\u4e0a\u4f20\u4e2d...." + progress + "%";
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.app_icon)
                .setContentTitle("" + title).setTicker("" + title).setProgress(100, progress, false);
        // The notification is dismissed when the user taps it.
        builder.setAutoCancel(true);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notifyId, builder.build());
    }
    
    /**
     * The instance field keeps the outer activity for the callbacks. As an AsyncTask,
     * doInBackground runs off the UI thread, and its result is passed to onPostExecute on the UI
     * thread.
     */
    private class VideoLoadTask extends AsyncTask {

        SelectVideoActivity activity;

        static {
            fixHelper.fixfunc(new int[]{7643, 7644, 7645, 7646, 7647, 7648, 7649});
        }

        private VideoLoadTask() {
            this.activity = SelectVideoActivity.this;
        }

        VideoLoadTask(SelectVideoActivity$1 ignored) {
            this();
        }

        @Override
        protected native void onPreExecute();

        @Override
        protected native Object doInBackground(final Object[] params);

        @Override
        protected native void onPostExecute(Object result);

        protected native void showVideos(List<SystemPhoto> videoList);

        protected native List<SystemPhoto> scanVideos(Object... params);
    }
}
