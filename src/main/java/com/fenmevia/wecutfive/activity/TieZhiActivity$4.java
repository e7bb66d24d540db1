/*
 * A pull-to-refresh listener for TieZhiActivity that overrides the two OnRefreshListener2
 * callbacks, a and b. Both are native and are bound by fixHelper when the class loads.
 */
package com.fenmevia.wecutfive.activity;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TieZhiActivity$4
  implements PullToRefreshBase.OnRefreshListener2
{
  TieZhiActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 7379, 7380, 7381 });
  }

  TieZhiActivity$4(TieZhiActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void a(PullToRefreshBase refreshView);

  @Override
  public native void b(PullToRefreshBase refreshView);
}
