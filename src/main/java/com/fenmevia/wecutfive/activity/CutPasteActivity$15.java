/*
 * View click listener whose only state is the CutPasteActivity reference; each click goes to the
 * natively bound onClick method.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

class CutPasteActivity$15
  implements View.OnClickListener
{
  CutPasteActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 5232, 5233 });
  }

  CutPasteActivity$15(CutPasteActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(View view);
}
