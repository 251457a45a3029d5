/*
 * Keeps one Room database for the running application and builds it lazily on first use. When Room
 * first creates the database file, its onCreate callback inserts one creationListInfo row for each
 * entry of the creation_list.json asset, so the tool rows exist before anything reads them.
 * Because getDb is synchronized, concurrent first calls build only one database.
 */
package com.cynemex.ai13.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cynemex.ai13.MyApplication;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Holds the app's one database. On first creation the tool rows of creationListInfo are seeded
 * from the asset creation_list.json, in file order.
 */
public class DatabaseSingle {

    public static final DatabaseSingle instance = new DatabaseSingle();

    private AppDatabase db;
    private Context context;

    public static DatabaseSingle getInstance() {
        return instance;
    }

    /** Built for the running application; a new application (a new process) opens it anew. */
    public synchronized AppDatabase getDb() {
        Context app = MyApplication.getInstance();
        // Rebuilds when the application object differs from the one the database was built with,
        // so the database always belongs to the current application.
        if (db == null || context != app) {
            context = app;
            db = Room.databaseBuilder(app, AppDatabase.class, "ai13.db")
                    .allowMainThreadQueries()
                    .addCallback(new RoomDatabase.Callback() {
                        // Room calls this only when the database file is first created, not on
                        // later opens, so seeding happens once per fresh database.
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase database) {
                            seed(app, database);
                        }
                    })
                    .build();
        }
        return db;
    }

    private static void seed(Context context, SupportSQLiteDatabase database) {
        try (InputStream in = context.getAssets().open("creation_list.json")) {
            JSONArray rows = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // messageContent starts as NULL, the times and flags as 0 and userName as empty;
                // backImage may be absent because optString then gives an empty string, while any
                // other missing key throws and stops the seed.
                database.execSQL("INSERT INTO `creationListInfo` (`title2`,`title`,`introduction`,`messageContent`,`collectTime`,`historyTime`,`image`,`backImage`,`content`,`isCollect`,`isHistory`,`isSeleted`,`userName`) VALUES (?,?,?,NULL,0,0,?,?,?,0,0,0,'')",
                        new Object[]{row.getString("title2"), row.getString("title"), row.getString("introduction"),
                                row.getString("image"), row.optString("backImage"), row.getJSONArray("content").toString()});
            }
        } catch (Exception e) {
            // The exception leaves onCreate, so a bad asset surfaces as an error rather than as an
            // empty tool list.
            throw new IllegalStateException("creation_list.json could not be seeded", e);
        }
    }
}
