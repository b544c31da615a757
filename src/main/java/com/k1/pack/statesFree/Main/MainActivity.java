/*
 * An Activity subclass with no members, keeping every default behaviour.
 */
package com.k1.pack.statesFree.Main;

import android.app.Activity;

public class MainActivity extends Activity {

}
