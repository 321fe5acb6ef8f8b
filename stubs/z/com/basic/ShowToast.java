// Stand-in for the z.com utility library, which no registry serves: a short Toast.
package z.com.basic;

import android.widget.Toast;

import z.com.systemutils.InitMainApplication;

public class ShowToast {

    public static void showText(String text) {
        Toast.makeText(InitMainApplication.RUNNINGContext, text, Toast.LENGTH_SHORT).show();
    }
}
