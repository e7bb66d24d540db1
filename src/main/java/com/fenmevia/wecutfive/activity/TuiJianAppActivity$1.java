package com.fenmevia.wecutfive.activity;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Two-way pull-to-refresh listener; both callbacks have native bodies and act on the activity
 * stored at construction.
 */
class TuiJianAppActivity$1
  implements PullToRefreshBase.OnRefreshListener2
{
  TuiJianAppActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 5739, 5740, 5741 });
  }

  TuiJianAppActivity$1(TuiJianAppActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void a(PullToRefreshBase refreshView);

  @Override
  public native void b(PullToRefreshBase refreshView);
}
