/*
 * Click handler that opens FirstActivity and then finishes ExitActivity, so going back from
 * FirstActivity does not return to the exit screen.
 */
package app.ui.common;

import android.content.Intent;
import android.view.View;

import com.syrenor.inc.allwifiroutersettings.second_splask.ExitActivity;
import com.syrenor.inc.allwifiroutersettings.second_splask.FirstActivity;

public class OpenFirstActivityListener implements View.OnClickListener {
    public final ExitActivity activity;

    public OpenFirstActivityListener(ExitActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, FirstActivity.class));
        activity.finish();
    }
}
