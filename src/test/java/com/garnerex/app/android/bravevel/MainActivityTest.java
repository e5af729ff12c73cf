/*
 * Checks the bottom navigation on the launched main screen through AppDriver. The app must open on
 * the editor tab, with it both as the navigation destination and as the selected item. Each tab
 * tap must then move the destination and the shown fragment together.
 */
package com.garnerex.app.android.bravevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garnerex.app.android.jfyaudioeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheEditorTabAndEachTabOpensFromTheBottomNavigation() {
        AppDriver app = new AppDriver();
        assertEquals(R.id.navigation_editor, app.currentDestination());
        assertEquals(R.id.navigation_editor, app.bottomNavigation().getSelectedItemId());
        assertTrue(app.currentFragment() instanceof TabEditorFragment);

        app.tapTab(R.id.navigation_filemanager);
        assertEquals(R.id.navigation_filemanager, app.currentDestination());
        assertTrue(app.currentFragment() instanceof TabFileManagerFragment);

        app.tapTab(R.id.navigation_my);
        assertEquals(R.id.navigation_my, app.currentDestination());
        assertTrue(app.currentFragment() instanceof TabMyFragment);

        // Going back to the editor tab last checks that an already visited tab shows its editor
        // fragment again.
        app.tapTab(R.id.navigation_editor);
        assertTrue(app.currentFragment() instanceof TabEditorFragment);
    }
}
