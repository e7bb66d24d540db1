/*
 * Stores one LanguageActivity at construction and answers clicks through a native onClick. The
 * class initializer calls fixHelper.fixfunc a single time.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

class LanguageActivity$4
  implements View.OnClickListener
{
  LanguageActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 5348, 5349 });
  }

  LanguageActivity$4(LanguageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(View view);
}
