package com.zalneza;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zalneza.apps.activity.DrawerActivity;
import com.zalneza.apps.activity.SplashScreenActivity;
import com.zalneza.testsupport.Await;
import com.zalneza.testsupport.StandInRule;
import com.zalneza.testsupport.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedHashSet;

import bradatra.zalneza.android.R;

/**
 * Starts the app as a user would here: the news service stand-in, then the launcher under
 * Robolectric until the main screen shows its headlines. Prints the tab titles and the headlines,
 * and writes a screenshot of the main screen to target/main-screen.png. Not a test (surefire skips
 * the name); run it with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class StartApp {
    @Rule public StandInRule standIn = new StandInRule();

    @Test
    public void start() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The main screen is built from the intent the splash screen started, so whatever the
        // splash put in it reaches the main screen.
        DrawerActivity main = Robolectric.buildActivity(DrawerActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        View screen = main.getWindow().getDecorView();
        Await.until("the main screen's news", () -> !Views.texts(screen, R.id.tv_news_title).isEmpty());
        // Time for the pictures to arrive and be laid out.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(50))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        TabLayout tabs = main.getTab();
        for (int i = 0; i < tabs.getTabCount(); i++)
            System.out.println("Tab: " + ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tvTitle)).getText());
        // The set drops repeated texts and keeps the pager's order.
        for (String headline : new LinkedHashSet<>(Views.texts(screen.findViewById(R.id.pager), 0))) System.out.println("Headline: " + headline);
        for (String news : Views.texts(screen, R.id.tv_news_title)) System.out.println("News: " + news);

        // Sized from the laid-out decor view. Native graphics mode makes the drawing real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        // Creates target if it is missing, so the write doesn't fail.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
