/*
 * Click listener that keeps one activity and one ApiAdInfo, both set at construction, so each
 * listener instance carries its own ad info into the native onClick.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;
import com.fenmevia.wecutfive.entity.ApiAdInfo;

class SelectPhotoActivity$8
  implements View.OnClickListener
{
  ApiAdInfo adInfo;
  SelectPhotoActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 5292, 5293 });
  }

  SelectPhotoActivity$8(SelectPhotoActivity activity, ApiAdInfo adInfo)
  {
    this.activity = activity;
    this.adInfo = adInfo;
  }

  @Override
  public native void onClick(View view);
}
