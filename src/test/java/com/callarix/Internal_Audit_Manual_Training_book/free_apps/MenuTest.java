/*
 * Checks that the intent Splash starts when b1 is tapped resolves to a declared activity, and that
 * Menu, built from that intent, shows one LinearLayout as its content.
 */
package com.callarix.Internal_Audit_Manual_Training_book.free_apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void menuThatSplashOpensIsDeclaredAndShowsItsLayout() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.findViewById(R.id.b1).performClick();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // resolveActivity returns null when no manifest entry matches, so the test stops here
        // before Menu is built.
        assertNotNull("declared in the manifest", splash.getPackageManager().resolveActivity(intent, 0));

        Menu menu = Robolectric.buildActivity(Menu.class, intent).setup().get();
        // content is the frame that setContentView fills; a single LinearLayout child is taken as
        // the menu layout.
        ViewGroup content = menu.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof LinearLayout);
    }
}
