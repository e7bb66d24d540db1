/*
 * Item click listener for an AdapterView, bound to one SelectPhotoActivity. Its onItemClick is
 * native and receives the clicked view, its position and its row id.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class SelectPhotoActivity$6
  implements AdapterView.OnItemClickListener
{
  SelectPhotoActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 5350, 5351 });
  }

  SelectPhotoActivity$6(SelectPhotoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
