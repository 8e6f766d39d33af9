/*
 * An Application that keeps a list of activities with no duplicates. RemoveActivity drops an
 * activity from the list and finishes it, even when that activity was never added.
 */
package endless.nightmare.weird.prison.horror.scary.free.cn.android;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

//应用类 记录打开的Activity
public class MyApplication extends Application {
    private final List<Activity> activityList = new ArrayList<>();

    public void AddActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    //移除并关闭Activity
    public void RemoveActivity(Activity activity) {
        activityList.remove(activity);
        activity.finish();
    }
}
