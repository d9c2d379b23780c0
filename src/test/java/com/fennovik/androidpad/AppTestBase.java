package com.fennovik.androidpad;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.fennovik.commons.android.base.BaseActivity;
import com.fennovik.commons.android.base.CA;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stub.broker.BrokerServer;
import stub.broker.State;

/**
 * Runs the app as Android starts it (InitApplication, then the launcher BaseActivity) in Robolectric,
 * against the stand-in broker server on the port of the app's server setting.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public abstract class AppTestBase {

	private static BrokerServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new BrokerServer(State.load(new File("stubs/data")));
		server.start(BrokerServer.configuredPort(new File(".")));
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** Starts the launcher activity. */
	protected BaseActivity launch() {
		return Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	/** Runs the main looper (advancing its clock) until the condition holds; replies arrive on the sender thread. */
	protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
	}

	/** Lets posted and delayed work of the main looper run for the given time. */
	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Draws the current activity's window into target/screenshots/name.png. */
	protected static void screenshot(String name) throws Exception {
		View v = CA.getActivity().getWindow().getDecorView();
		v.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 1280, 800);
		Bitmap b = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		File dir = new File("target/screenshots");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
