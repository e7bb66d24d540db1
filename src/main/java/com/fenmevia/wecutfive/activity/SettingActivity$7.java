/*
 * Click listener for the settings screen that keeps both the activity and a FeedbackAgent from the
 * feedback library, set once at construction, for its native onClick to use on each tap.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;
import com.avos.avoscloud.feedback.FeedbackAgent;

class SettingActivity$7
  implements View.OnClickListener
{
	FeedbackAgent feedbackAgent;
	SettingActivity activity;

	static
	{
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{8173, 8174});
	}

	SettingActivity$7(SettingActivity activity, FeedbackAgent feedbackAgent)
	{
		this.activity = activity;
		this.feedbackAgent = feedbackAgent;
	}

	@Override
	public native void onClick(View view);
}
