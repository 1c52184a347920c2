/*
 * Click handler that opens Main_policy on top of ExitActivity. Unlike the other exit-screen
 * listeners, it leaves ExitActivity running, so going back returns to it.
 */
package app.ui.common;

import android.content.Intent;
import android.view.View;

import com.syrenor.inc.allwifiroutersettings.second_splask.ExitActivity;
import com.syrenor.inc.allwifiroutersettings.second_splask.Main_policy;

public class OpenPolicyListener implements View.OnClickListener {
    public final ExitActivity activity;

    public OpenPolicyListener(ExitActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) { activity.startActivity(new Intent(activity, Main_policy.class)); }
}
