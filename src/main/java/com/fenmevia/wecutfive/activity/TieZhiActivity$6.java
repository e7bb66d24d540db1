/*
 * A click listener bound to one entry of a list, for example position 2 of items. The activity,
 * the list and the index are fixed at construction and never reassigned.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

import java.util.List;

class TieZhiActivity$6
  implements View.OnClickListener
{
  List items;
  int position;
  TieZhiActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 7296, 7297 });
  }

  /**
   * Keeps the list reference it is given, so later changes to that list are visible to onClick.
   */
  TieZhiActivity$6(TieZhiActivity activity, List items, int position)
  {
    this.activity = activity;
    this.items = items;
    this.position = position;
  }

  @Override
  public native void onClick(View view);
}
