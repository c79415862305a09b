/*
 * Runs FirstActivity's Send in three settings: against a local HTTP server started as a separate
 * Java process, against a port with nothing listening, and with no server address or no network.
 * Helpers record two distributions, set the server through settings and press Send. They then pump
 * the paused AsyncTask executor and the main looper until no row's status is "False" or a "Try
 * later" toast appears. The tests check the statuses, the toast and, when the server runs, the
 * files it writes.
 */
package com.example.storeinventoryandreliefdistribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SendTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * group_concat joins every row's status with commas, e.g. "True,True" after two rows are sent.
     */
    static final String STATUSES = "select group_concat(status) from storeInventory";
    Process server;

    /**
     * Binding port 0 lets the OS pick a free port. The socket is closed before returning so the
     * server can bind the port; with nothing started on it, the port refuses connections.
     */
    static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    // Records two distributions on MainActivity, points settings at 127.0.0.1:port and presses Send
    static FirstActivity sendTwo(int port) throws Exception {
        MainActivity main = MainActivityTest.open();
        MainActivityTest.record(main, "4210112345671", true);
        MainActivityTest.record(main, "4210112345672", true);
        SettingsTest.setServer("127.0.0.1:" + port);
        return send();
    }

    // Presses Send on the home screen and waits until the rows are sent or the uploads have failed
    static FirstActivity send() throws Exception {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class, new Intent().putExtra("ID", "287")).setup().get();
        // Tasks handed to AsyncTask queue here and run only on runAll, so the click itself must
        // return quickly.
        PausedExecutorService uploads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(uploads); // the uploads start only after Send has queued every row, as on a slow network
        long start = System.currentTimeMillis();
        home.findViewById(R.id.btnSend).performClick();
        // Fails if the click blocks the main thread for 2 s or more.
        assertTrue("Send holds the screen", System.currentTimeMillis() - start < 2000);
        // Runs up to 100 rounds of about 100 ms, roughly 10 s, and ends early once no status is
        // "False" or the failure toast shows. Each round runs the queued uploads, waits for
        // network work, then idles the main looper so results posted back are delivered.
        for (int i = 0; i < 100 && MainActivityTest.first(home.myDB, STATUSES).contains("False") && !"Try later".equals(ShadowToast.getTextOfLatestToast()); i++) {
            uploads.runAll();
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return home;
    }

    @After
    public void stopServer() {
        // Only the test that launches the server sets this field, so it is null for the others.
        if (server != null)
            server.destroy();
    }

    @Test
    public void unsentRowsReachTheServerAndAreMarkedSent() throws Exception {
        int port = freePort();
        // Launches the server source file directly with the test JVM's own java, on the free port,
        // writing into the temporary folder.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/InventoryServer.java",
                String.valueOf(port), folder.getRoot().getPath()).inheritIO().start();
        // Polls up to 300 × 100 ms, about 30 s, until the server accepts a connection, so Send
        // does not race its startup.
        for (int i = 0; i < 300; i++) {
            try (Socket s = new Socket("127.0.0.1", port)) {
                break;
            } catch (Exception notYet) {
                Thread.sleep(100);
            }
        }
        FirstActivity home = sendTwo(port);
        assertEquals("True,True", MainActivityTest.first(home.myDB, STATUSES));
        assertEquals("Successfully Transferred", ShadowToast.getTextOfLatestToast());
        String records = new String(Files.readAllBytes(new File(folder.getRoot(), "records.txt").toPath()));
        assertTrue(records.contains("cnic=4210112345671") && records.contains("cnic=4210112345672") && records.contains("deliverid=287"));
        // The server writes one tab-separated line per record, starting with id, so the line for
        // row id 1 must be the first CNIC's and no other line may be.
        for (String line : records.split("\n"))
            assertTrue(line, line.startsWith("id=1\t") == line.contains("cnic=4210112345671"));
        // The server names the images <id>_front.jpg and <id>_back.jpg and fills them from the
        // base64 fields it receives.
        assertTrue(new File(folder.getRoot(), "1_front.jpg").length() > 0 && new File(folder.getRoot(), "2_back.jpg").length() > 0);
    }

    @Test
    public void serverDownLeavesRowsUnsent() throws Exception {
        // A free port with no server refuses connections, so both uploads fail.
        FirstActivity home = sendTwo(freePort());
        assertEquals("False,False", MainActivityTest.first(home.myDB, STATUSES));
        assertEquals("Try later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noServerAddressIsToldAndLeavesRowsUnsent() throws Exception {
        MainActivity main = MainActivityTest.open();
        MainActivityTest.record(main, "4210112345671", true);
        // With the server table emptied, Send has no address to use.
        main.myDB.execSQL("delete from server");
        FirstActivity home = send();
        assertEquals("False", MainActivityTest.first(home.myDB, STATUSES));
        assertEquals("Try later", ShadowToast.getTextOfLatestToast());
        // The progress bar must be hidden again after the failure.
        assertEquals(View.GONE, home.findViewById(R.id.progressBarReg).getVisibility());
    }

    @Test
    public void nothingUnsentOrNoNetworkIsTold() {
        Robolectric.setupActivity(loginActivity.class);
        // Started without an ID extra on the database as loginActivity leaves it, which holds no
        // unsent row, hence "No record found".
        FirstActivity home = Robolectric.setupActivity(FirstActivity.class);
        home.findViewById(R.id.btnSend).performClick();
        assertEquals("No record found", ShadowToast.getTextOfLatestToast());
        // A null active network makes Send show a "Connection Failure" dialog instead of a toast.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.findViewById(R.id.btnSend).performClick();
        assertEquals("Connection Failure", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
