// Stand-in for the z.com utility library, which no registry serves: writes to Android's log.
package z.com.basic;

public class Log {

    public static void e(String msg) {
        android.util.Log.e("z.com", msg);
    }
}
