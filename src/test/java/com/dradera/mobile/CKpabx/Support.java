/*
 * The server and its data folder sit in static fields, so one runs at a time, and reply writes
 * into whichever folder the last start made. Port 18765 is fixed and matches URL.
 */
package com.dradera.mobile.CKpabx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import server.AppServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: the server stand-in on a copy of stubs/data (a rule), and waiting on the main looper. */
public class Support extends ExternalResource {
	public static final String URL = "http://127.0.0.1:18765";
	private static File dir;
	private static HttpServer server;

	public static void startServer() throws IOException {
		// Each start makes a new temp copy, so files written by reply never touch stubs/data or
		// carry over to the next start.
		dir = Files.createTempDirectory("data").toFile();
		for (File file : new File("stubs/data").listFiles()) {
			Files.copy(file.toPath(), new File(dir, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		server = AppServer.start(18765, dir);
	}

	public static void stopServer() {
		server.stop(0);
	}

	@Override
	protected void before() throws IOException {
		startServer();
	}

	@Override
	protected void after() {
		stopServer();
	}

	/** The server's next reply to path /name. */
	public static void reply(String name, String json) throws IOException {
		Files.write(new File(dir, name + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
	}

	/** Runs the main looper in 100 ms steps, as the clock goes, until the condition holds. */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// At most 100 rounds, about 10 s of real and looper time, before the final assert fails
		// the test.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue(condition.getAsBoolean());
	}
}
