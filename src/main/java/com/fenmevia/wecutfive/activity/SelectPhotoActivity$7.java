/*
 * Banner ad listener for one SelectPhotoActivity that overrides the ad-received and no-ad
 * callbacks. The no-ad callback is given an int errorCode, and both callbacks are native.
 */
package com.fenmevia.wecutfive.activity;

import com.ali.fixHelper;
import com.qq.e.ads.banner.AbstractBannerADListener;

class SelectPhotoActivity$7 extends AbstractBannerADListener
{
  SelectPhotoActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 5254, 5255, 5256 });
  }

  SelectPhotoActivity$7(SelectPhotoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onADReceiv();

  @Override
  public native void onNoAD(int errorCode);
}
