/*
 * An activity that only sets the menu layout as its content when it is created.
 */
package com.callarix.Internal_Audit_Manual_Training_book.free_apps;

import android.app.Activity;
import android.os.Bundle;

public class Menu extends Activity{

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.menu);
}
}
