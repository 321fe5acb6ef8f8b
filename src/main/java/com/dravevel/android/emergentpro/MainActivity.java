/*
 * An empty Activity subclass that adds no behaviour of its own.
 */
package com.dravevel.android.emergentpro;

import android.app.Activity;

public class MainActivity extends Activity {
}
