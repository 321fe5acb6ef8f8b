// Stand-in for the z.com utility library, which no registry serves: the app's defaults,
// the count of open requests for each key, and closing every open activity.
package z.com.systemutils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PhoneUtils {

    public static int defaultImage;
    public static int errorImage;
    public static int color;
    public static int noDataLayout;
    public static Map<String, Integer> socketcount = new HashMap<>();

    public static void InitApplication(int defaultImage, int errorImage, int color, int noDataLayout) {
        PhoneUtils.defaultImage = defaultImage;
        PhoneUtils.errorImage = errorImage;
        PhoneUtils.color = color;
        PhoneUtils.noDataLayout = noDataLayout;
    }

    public static void clearSocketcount(String key) {
        socketcount.remove(key);
    }

    public static void closeApp() {
        for (Activity activity : InitMainApplication.allACTIVITY) {
            activity.finish();
        }
        InitMainApplication.allACTIVITY.clear();
    }
}
