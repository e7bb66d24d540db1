/*
 * Listener that keeps a CutPasteActivity reference and handles each View click in a native onClick
 * bound at first call.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

class CutPasteActivity$3
  implements View.OnClickListener
{
  CutPasteActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 11549, 11550 });
  }

  CutPasteActivity$3(CutPasteActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(View view);
}
