/*
 * View click listener holding its CutPasteActivity; the native onClick carries @SuppressLint
 * NewApi, which only silences the lint check for API level.
 */
package com.fenmevia.wecutfive.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.ali.fixHelper;

class CutPasteActivity$2
  implements View.OnClickListener
{
  CutPasteActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 11322, 11323 });
  }

  CutPasteActivity$2(CutPasteActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @SuppressLint({"NewApi"})
  public native void onClick(View view);
}
