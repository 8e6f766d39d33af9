// The start: launches the app under Robolectric as Android does (the manifest's launcher activity
// and application class), prints what the screen shows, then runs GameEngineExample.
// Run it with: mvn -q test-compile exec:exec@start
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Count of ShadowLog entries that printStandIns has already passed over. It is static, so it
     * persists between calls and each call starts where the last one stopped.
     */
    private static int logsShown = 0;

    /**
     * Lets the class start from a plain main by running the Robolectric test below through JUnit.
     * It prints the trace of each failure and exits with 1 if any test failed, otherwise with 0.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager supplies the manifest's launcher intent. If the package has none,
        // launch is null and the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("Launching " + launch.getComponent().getClassName() + " in " + context.getClass().getSimpleName());
        // The class is loaded by name through reflection. The cast to an Activity subclass is
        // unchecked, so nothing verifies it here.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() drives the activity through create, start, resume and visible, so the decor view
        // holds attached views before printScreen walks them.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        printScreen(activity);
        GameEngineExample.run(activity);
    }

    /** Prints the visible views of the activity and of the dialog on top of it, if any. */
    static void printScreen(Activity activity) {
        System.out.println("--- screen:");
        // The walk starts at the window's root, so the printout also shows the frame views around
        // the app's own layout.
        printView(activity.getWindow().getDecorView(), "  ");
        // The latest dialog may already have been dismissed, which is why isShowing is checked
        // too.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("--- dialog on top:");
            printView(dialog.getWindow().getDecorView(), "  ");
        }
    }

    private static void printView(View view, String indent) {
        // A view that is invisible or gone is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button is tested before TextView because Button extends TextView. In the other order, a
        // button labelled Play would print as "Play" instead of [Play].
        if (view instanceof Button) {
            System.out.println(indent + "[" + ((Button) view).getText() + "]");
        } else if (view instanceof TextView) {
            System.out.println(indent + "\"" + ((TextView) view).getText() + "\"");
        } else {
            System.out.println(indent + view.getClass().getSimpleName() + idName(view));
        }
        // Each level of children is indented two more spaces than its parent.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printView(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        // getResourceEntryName throws when the id is not a resource id, for example one made by
        // View.generateViewId.
        return view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
    }

    /** Prints what the stand-ins received (they log at INFO) since the last call. */
    static void printStandIns() {
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // The index advances past every entry, but only INFO entries are printed. For example,
        // with five entries of which three are INFO, three lines print and the next call starts at
        // index 5.
        for (; logsShown < logs.size(); logsShown++) {
            ShadowLog.LogItem item = logs.get(logsShown);
            if (item.type == Log.INFO) {
                System.out.println("  " + item.tag + ": " + item.msg);
            }
        }
    }
}
