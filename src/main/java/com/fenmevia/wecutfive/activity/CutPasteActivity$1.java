/*
 * Click listener that keeps the CutPasteActivity passed to its constructor and hands each View
 * click to a native onClick.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

class CutPasteActivity$1 implements View.OnClickListener
{
  CutPasteActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 11351, 11352 });
  }

  CutPasteActivity$1(CutPasteActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(View view);
}
