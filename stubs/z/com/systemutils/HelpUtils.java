// Stand-in for the z.com utility library, which no registry serves.
package z.com.systemutils;

public class HelpUtils {

    public static String getSfromI(Object id) {
        return String.valueOf(id);
    }
}
