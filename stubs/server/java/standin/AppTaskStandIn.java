/*
 * Stand-in for the phone's app task (android.app.ActivityManager.AppTask), a Robolectric shadow. On a phone,
 * AppTask.startActivity starts the activity inside that task, from any context. Robolectric's ShadowAppTask starts it
 * through the given context as Context.startActivity would, so from the application context it throws ("Calling
 * startActivity() from outside of an Activity context requires the FLAG_ACTIVITY_NEW_TASK flag"). Here it starts it
 * as a phone does: into the app's task, the one a new-task start from the app's context reaches. And as a phone lists
 * the running app's own task, ActivityManager.getAppTasks lists it (Robolectric lists none unless a test sets them).
 * Every test has it: src/test/resources/robolectric.properties names it (shadows).
 */
package standin;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAppTask;

@Implements(ActivityManager.AppTask.class)
public class AppTaskStandIn extends ShadowAppTask {
    @Implementation
    @Override
    protected void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), options);
    }

    /** The app's task, listed while the app runs; a test's own list stands instead when it sets one. */
    @Implements(ActivityManager.class)
    public static class Tasks extends ShadowActivityManager {
        @Implementation
        @Override
        protected List<ActivityManager.AppTask> getAppTasks() {
            List<ActivityManager.AppTask> tasks = super.getAppTasks();
            return tasks.isEmpty() ? List.of(ShadowAppTask.newInstance()) : tasks;
        }
    }
}
