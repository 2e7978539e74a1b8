/*
 * Robolectric test that builds the launcher activity named by the start property through its full
 * setup and runs the main looper's queued tasks. It then walks the decor view tree, printing the
 * text of every visible, non-empty TextView, and draws the decor into a PNG under target/ at the
 * configured 360x640dp, xhdpi size.
 */
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the launcher activity named by -Dstart as Android would, lets its start sequence run,
 * prints the texts that the screen shows and writes target/<launcher>.png of the screen.
 * Run: mvn -B test -Dtest=Start -Dstart=net.bridanor.learnenglishreversible.Main
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start", "net.bridanor.learnenglishreversible.Main");
        Activity act = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        // Runs what the main looper has queued, so work posted during setup is handled before the
        // screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = act.getWindow().getDecorView();
        System.out.println("== " + name + " shows:");
        print(decor);
        // The decor takes its size from setup's layout pass; createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: target/" + name + ".png");
    }

    private static void print(View view) {
        // A view that is not visible hides its whole subtree, so its children are skipped as well.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
