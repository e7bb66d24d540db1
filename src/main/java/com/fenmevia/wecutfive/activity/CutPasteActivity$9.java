/*
 * Dialog click listener holding a CutPasteActivity; its native onClick gets the dialog and the
 * which value of the button that was pressed.
 */
package com.fenmevia.wecutfive.activity;

import android.content.DialogInterface;

import com.ali.fixHelper;

class CutPasteActivity$9
  implements DialogInterface.OnClickListener
{
  CutPasteActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 11006, 11007 });
  }

  CutPasteActivity$9(CutPasteActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(DialogInterface dialog, int which);
}
