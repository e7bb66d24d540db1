/*
 * Forwards View clicks to a native onClick, with the CutPasteActivity it was created for held in a
 * package-private field.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

class CutPasteActivity$18
  implements View.OnClickListener
{
  CutPasteActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 5661, 5662 });
  }

  CutPasteActivity$18(CutPasteActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(View view);
}
