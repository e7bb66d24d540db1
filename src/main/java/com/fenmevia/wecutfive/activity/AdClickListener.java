/*
 * Click listener that captures one AdActivity and one ApiAdInfo when it is built, so its native
 * onClick always acts on that particular ad.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;
import com.fenmevia.wecutfive.entity.ApiAdInfo;

class AdClickListener
  implements View.OnClickListener
{
  AdActivity owner;
  ApiAdInfo info;

  static {
    fixHelper.fixfunc(new int[]{6485, 6486});
  }

  AdClickListener(AdActivity owner, ApiAdInfo ad)
  {
    this.owner = owner;
    this.info = ad;
  }

  @Override
  public native void onClick(View v);
}
