package com.veldelor.cloudmusic;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.veldelor.cloudmusic.ui.TabsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * The program's start, as the README's start command runs it: from the launcher to the tab screen,
 * whose home page lists the songs the server holds. Prints the screen's texts and writes its PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN") // the app's users read Chinese
public class AppStartTest {

    @Test
    public void startReachesTheTabScreenWithTheServersSongs() throws Exception {
        final Activity tabs = AppStart.startToTabs();
        assertTrue("reached " + tabs, tabs instanceof TabsActivity);
        final String song = AppStart.backend().getState().get("songs", 1).get("name").toString();
        boolean shown = AppStart.waitFor(() -> AppStart.texts(tabs).contains(song), 10000);
        List<String> texts = AppStart.texts(tabs);
        System.out.println("Screen texts: " + texts);
        File png = new File("target/start.png");
        AppStart.screenshot(tabs, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
        assertTrue("home page shows " + song + ": " + texts, shown);
    }
}
