/*
 * View.OnClickListener holding the LanguageActivity passed in at construction. Its native onClick
 * handles taps, after fixHelper.fixfunc has run once in the static block.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

class LanguageActivity$6
  implements View.OnClickListener
{
  LanguageActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 5264, 5265 });
  }

  LanguageActivity$6(LanguageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(View view);
}
