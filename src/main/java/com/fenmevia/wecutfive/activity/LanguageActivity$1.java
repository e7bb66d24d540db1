/*
 * Click listener for the LanguageActivity passed to its constructor. Its onClick is native, and
 * the static block calls fixHelper.fixfunc once with a fixed int array.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

class LanguageActivity$1 implements View.OnClickListener
{
  LanguageActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 5580, 5581 });
  }

  LanguageActivity$1(LanguageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(View view);
}
