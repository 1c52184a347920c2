/*
 * Broadcast hook that triggers ExitActivity.loadApps on the context stored at construction; the
 * incoming intent and receiving context are not read.
 */
package app.receiver.exit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syrenor.inc.allwifiroutersettings.second_splask.ExitActivity;

/**
 * Forwards received broadcasts to the owning ExitActivity, if any.
 */
public class ExitReceiver extends BroadcastReceiver {
    public Context mContext;

    public ExitReceiver(Context context) {
        mContext = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other stored context type, or null, makes the broadcast a no-op.
        if (mContext instanceof ExitActivity) {
            ((ExitActivity) mContext).loadApps();
        }
    }
}
