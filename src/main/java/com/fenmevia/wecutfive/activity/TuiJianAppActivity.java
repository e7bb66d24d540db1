/*
 * A screen that lists AppInfo entries in a pull-to-refresh list under a title bar, and handles
 * clicks itself as a View.OnClickListener. Its behaviour methods are declared native and bound in
 * the static block, which then resets the static instance to null. Static access$ methods give
 * package code read and write access to the adapter, the app list and the views. LoadAppsTask
 * loads in the background and shows a LoadingDialog.
 */
package com.fenmevia.wecutfive.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevia.wecutfive.adapter.AppAdapter;
import com.fenmevia.wecutfive.entity.AppInfo;
import com.fenmevia.wecutfive.widget.LoadingDialog;

import java.util.List;

public class TuiJianAppActivity extends BaseActivity
  implements View.OnClickListener
{
  private AppAdapter appAdapter;
  private List<AppInfo> appList;
  private ImageView backImage;
  private ListView listView;
  public static TuiJianAppActivity instance;
  private PullToRefreshListView refreshList;
  private RelativeLayout titleBar;

  // Binds the native bodies of this class's methods, then runs the static setup.
  static
  {
    fixHelper.fixfunc(new int[] { 5279, 5280, 5281, 5282, 5283, 5284, 5285 });
    __clinit__();
  }

  static PullToRefreshListView access$3800(TuiJianAppActivity activity)
  {
    return activity.refreshList;
  }

  /**
   * Stores the adapter and returns it, so the assignment can be used as an expression value.
   */
  static AppAdapter access$3900(TuiJianAppActivity activity, AppAdapter appAdapter)
  {
    activity.appAdapter = appAdapter;
    return appAdapter;
  }

  /**
   * Replaces the appList reference; an adapter built from the previous list keeps pointing at the
   * old one.
   */
  static List access$4000(TuiJianAppActivity activity, List appList)
  {
    activity.appList = appList;
    return appList;
  }

  static List access$4100(TuiJianAppActivity activity)
  {
    return activity.appList;
  }

  static ListView access$4200(TuiJianAppActivity activity)
  {
    return activity.listView;
  }

  static AppAdapter access$4300(TuiJianAppActivity activity)
  {
    return activity.appAdapter;
  }

  /**
   * Called only from the static block, after fixfunc, and leaves instance null at class load.
   */
  static void __clinit__()
  {
    instance = null;
  }

  public TuiJianAppActivity()
  {
  }

  private native void loadApps();

  @Override
  protected native void initData();

  @Override
  protected native void initLayout();

  @Override
  public native void onClick(View view);

  @Override
  protected native void onCreate(Bundle savedInstanceState);

  @Override
  public native void finish();

  /**
   * A raw AsyncTask with a typed String pair, loadInBackground and onLoaded. doInBackground runs
   * off the UI thread, so view and dialog work belongs in onPreExecute or onPostExecute.
   */
  private class LoadAppsTask extends AsyncTask
  {
    TuiJianAppActivity owner;
    private LoadingDialog dialog;

    static
    {
      fixHelper.fixfunc(new int[] { 1756, 1757, 1758, 1759, 1760, 1761, 1762 });
    }

    private LoadAppsTask()
    {
    }

    LoadAppsTask(TuiJianAppActivity$1 listener)
    {
      this();
    }

    protected native String loadInBackground(Object... params);

    protected native void onLoaded(String result);

    @Override
    protected native Object doInBackground(Object[] params);

    @Override
    protected native void onPostExecute(Object result);

    @Override
    protected native void onPreExecute();
  }
}
