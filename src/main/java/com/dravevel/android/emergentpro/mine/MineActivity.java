/*
 * An empty Activity subclass that adds no behaviour of its own.
 */
package com.dravevel.android.emergentpro.mine;

import android.app.Activity;

public class MineActivity extends Activity {
}
