/*
 * Click listener that captures one PhotoAdapter and one WecutPhoto at construction, so each item's
 * listener knows exactly which photo it belongs to.
 */
package com.fenmevia.wecutfive.adapter;

import android.view.View;

import com.ali.fixHelper;
import com.fenmevia.wecutfive.entity.WecutPhoto;

class PhotoClickListener
  implements View.OnClickListener
{
  WecutPhoto photo;
  PhotoAdapter adapter;

  static {
    fixHelper.fixfunc(new int[]{7203, 7204});
  }

  PhotoClickListener(PhotoAdapter a, WecutPhoto p)
  {
    this.adapter = a;
    this.photo = p;
  }

  @Override
  public native void onClick(View v);
}
