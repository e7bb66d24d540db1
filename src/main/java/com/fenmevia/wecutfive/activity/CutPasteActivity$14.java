/*
 * Holds the CutPasteActivity it was built with and answers View clicks through a native onClick
 * bound when first called.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

class CutPasteActivity$14
  implements View.OnClickListener
{
  CutPasteActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 5221, 5222 });
  }

  CutPasteActivity$14(CutPasteActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(View view);
}
