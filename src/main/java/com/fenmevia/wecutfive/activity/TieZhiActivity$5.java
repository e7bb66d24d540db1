/*
 * An editor-action listener for TieZhiActivity's text input. Under the TextView contract, a true
 * result from onEditorAction consumes the action and false lets default handling run.
 */
package com.fenmevia.wecutfive.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ali.fixHelper;

class TieZhiActivity$5
  implements TextView.OnEditorActionListener
{
  TieZhiActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 7316, 7317 });
  }

  TieZhiActivity$5(TieZhiActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native boolean onEditorAction(TextView textView, int actionId, KeyEvent event);
}
