// Stand-in for the z.com utility library, which no registry serves: the app's running state.
package z.com.systemutils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class InitMainApplication {

    public static List<Activity> allACTIVITY = new ArrayList<>();
    public static Context RUNNINGContext;
    public static String nowactivity;
}
