/*
 * Main menu screen that opens the other screens and uploads locally stored delivery records to a
 * server. Pressing Send opens the SQLite file in the app's external files directory and, when a
 * network is connected, walks each storeInventory row whose status is 'False'. For each row it
 * copies the columns and the two decoded card images into the activity's fields and starts a
 * RegisterVolunteer task. That task snapshots those fields, encodes the images, posts everything
 * to a URL built from the newest server row, and on a success reply sets that row's status to
 * 'True'. The database handle myDB is shared by the click handler and every task.
 */
package com.example.storeinventoryandreliefdistribution;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstActivity extends AppCompatActivity {
    private Button mainactivity, send_btn,btn_setting ,add_item , btn_close;
    File dbFile;
    /**
     * Shared handle, null until Send or IsDBExsists opens it; tasks read the server table and
     * write status updates through it, so it must be open before any task runs.
     */
    SQLiteDatabase myDB = null;
    String destPath;
    /**
     * Front and back images of the row being queued; each task compresses them in onPreExecute
     * before the loop overwrites them.
     */
    Bitmap myBitmap,myBitmapback;

    /**
     * File that IsDBExsists tests for existence; destPath is the path it opens when that file
     * exists.
     */
    File f;
            /**
             * Upload endpoint, rewritten by each task's doInBackground; if the server lookup
             * fails, the previous value stays.
             */
            String url;
    /**
     * Staging fields filled per row by the Send loop and copied by each new task; afterwards they
     * hold the last queued row.
     */
    String   date;
    String   time;
    String   location ;
    String   itemid;
    String   cnic;
    String   name;
    String   id;
    String   deliverid;
    String category;
/**
 * Deliverer ID passed in through the "ID" extra, null when there are no extras; forwarded to
 * MainActivity.
 */
String userdeliverid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        // getExtras returns null when the launching intent carried no extras, hence the check
        // below.
        Bundle b = getIntent().getExtras();

        if(b!=null)
        {

            userdeliverid= b.getString("ID");
        }
        mainactivity = findViewById(R.id.btnmainActivity);
        send_btn=findViewById(R.id.btnSend);
        btn_setting=findViewById(R.id.btnSetting);
        add_item=findViewById(R.id.btnAddItem);
        btn_close=findViewById(R.id.btnClose);


        mainactivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FirstActivity.this, MainActivity.class);
                intent.putExtra("ID",userdeliverid);

                startActivity(intent);
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirstActivity.this.finish();
            }
        });
        add_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FirstActivity.this, additem.class);
                startActivity(intent);

            }
        });

        btn_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FirstActivity.this, settings.class);
                startActivity(intent);

            }
        });
        send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              // On API levels below M this block is skipped, so myDB keeps its previous value,
              // null on a first press, and the query below then throws into the "No record found"
              // branch.
              try
              {
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The path is the app's own external files folder plus
                    // "/storeInventory.sqlite".
                    String outputFile_path = getApplication().getExternalFilesDir(null)+"/storeInventory.sqlite";
                    dbFile = new File(outputFile_path);
                    // A missing file is created empty here, without the tables IsDBExsists makes,
                    // so the query below fails and shows "No record found".
                    if (!dbFile.exists()) {
                        try {
                            myDB = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
                        }

                    } else {
                        try {
                            // Opened read-write because tasks later write status updates through
                            // this same handle.
                            myDB = SQLiteDatabase.openDatabase(outputFile_path, null, SQLiteDatabase.OPEN_READWRITE);

                        } catch ( SQLiteException e)
                        {
                            Toast.makeText(getBaseContext(),e.toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
              }
                catch (Exception e)
                {
                    Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
                }

                // getActiveNetworkInfo returns null when there is no default network, so both
                // checks are needed before uploading.
                ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    try {
                        // Column order matters: indexes 0 to 10 below map to date, time, location,
                        // itemid, cnic, cnicfrontpath, cnicbackpath, name, deliverid, ID,
                        // category.
                        Cursor k = myDB.rawQuery("select date,time,location,itemid,cnic,cnicfrontpath,cnicbackpath,name,deliverid,ID,category from storeInventory where status='False'",
                               null);
                        // With no unsent rows moveToFirst returns false and the first getString
                        // throws, which lands in the catch and shows "No record found".
                        k.moveToFirst();
                        if (k != null) {

                                    do {
                                         date = k.getString(0);
                                         time = k.getString(1);
                                        location = k.getString(2);
                                        itemid = k.getString(3);
                                        cnic = k.getString(4);
                                        name = k.getString(7);
                                        deliverid=k.getString(8);
                                        id=k.getString(9);
                                        category= k.getString(10);

                                        // Columns 5 and 6 hold file paths of the card images;
                                        // BitmapFactory.decodeFile returns null when a file is
                                        // missing or cannot be decoded.
                                        File imgFile = new File(k.getString(5));
                                        myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                        File imgFileback = new File(k.getString(6));
                                        myBitmapback = BitmapFactory.decodeFile(imgFileback.getAbsolutePath());
                                        // execute runs onPreExecute synchronously on this thread,
                                        // so both bitmaps are encoded before the next iteration
                                        // replaces them; doInBackground runs later on the
                                        // background executor.
                                        new RegisterVolunteer().execute();
                                    }
                                    while (k.moveToNext());
                                    k.close();
                                }

                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "No record found", Toast.LENGTH_LONG).show();
                        }
                }
                else
                {
                    // With no connection nothing is read or sent; the OK button only dismisses the
                    // dialog.
                    new AlertDialog.Builder(FirstActivity.this)
                            .setTitle("Connection Failure")
                            .setMessage("Please Connect to the Internet")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert).show();
                    return;
                }
            }

        });
    }






    // Opens the database file, creating its tables if the file does not exist yet
    public void IsDBExsists() {
        if (!f.exists()) {
            try {
                myDB = SQLiteDatabase.openOrCreateDatabase(f, null);

            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
            }
            try
            {
                // Send only uploads rows whose status text is 'False', and a confirmed upload
                // changes it to 'True'.
                myDB.execSQL("create table  if not exists  storeInventory ( ID INTEGER PRIMARY KEY AUTOINCREMENT,category text ,date date, time time,location float, itemid integer,cnic integer,cnicfrontpath text,cnicbackpath text,name text,deliverid integer ,status text);");

                myDB.execSQL("create table  if not exists additem ( ID INTEGER PRIMARY KEY AUTOINCREMENT,itemid integer, itemname text,specifications text, unit text,quantity integer);");

            } catch (SQLiteException e) {
                Toast.makeText(this.getBaseContext(),e.toString(), Toast.LENGTH_LONG).show();
            }
        } else {
            try
            {
                // Opens by destPath rather than f, so the two must name the same file.
                myDB = SQLiteDatabase.openDatabase(destPath, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException e)
            {
                Toast.makeText(this.getBaseContext(),e.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }





    class  RegisterVolunteer extends AsyncTask<Void, Void, String>
    {
        ProgressBar progressBar;
        String ConvertImageFront,ConvertImageBack;
        // The row's fields as Send queues it; the loop goes on to the next row before this task runs
        String date = FirstActivity.this.date, time = FirstActivity.this.time, location = FirstActivity.this.location, itemid = FirstActivity.this.itemid, cnic = FirstActivity.this.cnic,
                name = FirstActivity.this.name, id = FirstActivity.this.id, deliverid = FirstActivity.this.deliverid, category = FirstActivity.this.category;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Both images become JPEG at quality 80 and then Base64 text, because request
            // parameters are strings; Base64.DEFAULT inserts line breaks in long output.
            ByteArrayOutputStream frontStream = new ByteArrayOutputStream();

            myBitmap.compress(Bitmap.CompressFormat.JPEG, 80, frontStream);

            ConvertImageFront = Base64.encodeToString(frontStream.toByteArray(), Base64.DEFAULT);

            ByteArrayOutputStream backStream = new ByteArrayOutputStream();

            myBitmapback.compress(Bitmap.CompressFormat.JPEG, 80, backStream);

            ConvertImageBack = Base64.encodeToString(backStream.toByteArray(), Base64.DEFAULT);

            // Every task shows the same progress bar, and each hides it when its own reply
            // arrives, so with several rows queued it disappears after the first reply.
            progressBar=findViewById(R.id.progressBarReg);

            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // onPostExecute runs on the UI thread, so it can touch views and show toasts directly.
            progressBar.setVisibility(View.GONE);

            try {
                Log.i("tagregistration", "[" + s + "]");
                // Expected reply, e.g. {"error":false,"message":"7"}: the message is taken as the
                // row ID, so row 7 gets status 'True'; a reply that is not JSON ends in "Try
                // later" and the row stays 'False' for the next Send.
                JSONObject obj = new JSONObject(s);

                if (!obj.getBoolean("error")) {
                    String id = obj.getString("message");
                    // SQLite column names are case-insensitive, so id matches the ID column.
                    myDB.execSQL("Update  storeInventory set status='True' where id =?", new Object[] {id});
                    Toast.makeText(getApplicationContext(), "Successfully Transferred", Toast.LENGTH_SHORT).show();
                } else {
                    // When error is true the server's message is shown and the row keeps status
                    // 'False'.
                    Toast.makeText(getApplicationContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Try later", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        protected String doInBackground(Void... voids) {
            RequestHandler requestHandler = new RequestHandler();

            HashMap<String, String> params = new HashMap<>();
            try
            {
                Cursor cc = myDB.rawQuery("select serverdetails from server ORDER BY id DESC LIMIT 1",null);
                cc.moveToFirst();
                url = "http://" + cc.getString(0)+"/DMIS/Inventory/api/gprsdata/testImage.php";
                cc.close();


            }
                catch (final Exception e)
                {
                    // doInBackground runs off the main thread, so the toast is posted through
                    // runOnUiThread; url then keeps its last value, null if never set.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getBaseContext(),e.toString(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            

            // Values are the snapshots taken when this task was created, not the activity's
            // current fields, so each request carries its own row.
            params.put("date", date);
            params.put("time", time);
            params.put("location", location);
            params.put("itemid", itemid);
            params.put("cnic", cnic);
            params.put("name",name);
            params.put("cnicfront",ConvertImageFront);
            params.put("cnicback",ConvertImageBack);
            params.put("id",id);
            params.put("deliverid",deliverid);
            params.put("category",category);

            // The returned text is handed to onPostExecute as s.
            return requestHandler.sendPostRequest(url, params);


        }
    }
}
