/*
 * Dialog button listener that holds its CutPasteActivity; the native onClick receives the dialog
 * and the which code of the pressed button.
 */
package com.fenmevia.wecutfive.activity;

import android.content.DialogInterface;

import com.ali.fixHelper;

class CutPasteActivity$10
  implements DialogInterface.OnClickListener
{
  CutPasteActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 5368, 5369 });
  }

  CutPasteActivity$10(CutPasteActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(DialogInterface dialog, int which);
}
