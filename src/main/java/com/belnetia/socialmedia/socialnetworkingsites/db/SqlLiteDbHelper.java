/*
 * Serves a prebuilt SQLite database shipped in the app's assets, copying it into the app's
 * databases folder on first open. It also reads and updates rows of tbl_socail. openDataBase
 * copies the asset only when the database file is absent and then opens it. The list and favourite
 * methods go through SQLiteOpenHelper's getReadableDatabase. Columns are read by position: 0 id, 1
 * name, 2 icon, 3 url, 4 the _isShow flag. Every path reads the static context, so a helper must
 * be constructed first.
 */
package com.belnetia.socialmedia.socialnetworkingsites.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belnetia.socialmedia.socialnetworkingsites.model.SocialBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class SqlLiteDbHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "data_en.db";

	private static final int DATABASE_VERSION = 4;
	/**
	 * Static and shared by all instances, so the most recently constructed helper's context is the
	 * one used.
	 */
	static Context ctx;
	private static final String DB_PATH_SUFFIX = "/databases/";

	public SqlLiteDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		ctx = context;
	}

	/**
	 * Streams the asset to dataDir/databases/data_en.db in 1024-byte chunks, replacing any file
	 * already at that path.
	 */
	public void CopyDataBaseFromAsset() throws IOException {

		InputStream myInput;

			myInput = ctx.getAssets().open(DATABASE_NAME);

		// Path to the just created empty db
		String outFileName = getDatabasePath();

		File f = new File(ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX);
		// mkdir creates only the last directory level, so the app data directory itself must
		// already exist.
		if (!f.exists())
			f.mkdir();

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	private static String getDatabasePath() {
		return ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX + DATABASE_NAME;
	}

	/**
	 * The existence check uses Context.getDatabasePath, while the copy writes to the dataDir-based
	 * path. An IOException during the copy surfaces as a RuntimeException.
	 */
	public SQLiteDatabase openDataBase() throws SQLException {

		File dbFile = ctx.getDatabasePath(DATABASE_NAME);

		if (!dbFile.exists()) {
			try {
				CopyDataBaseFromAsset();

				System.out.println("Copying sucess from Assets folder");
			
			} catch (IOException e) {

				throw new RuntimeException("Error creating source database", e);
			}
		}

		// NO_LOCALIZED_COLLATORS opens the file without setting up a locale collator.
		return SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {

		

	}
	
	

	/**
	 * Returns every row in cursor order; an empty table yields an empty list.
	 */
	public ArrayList<SocialBean> getSocialList() {

		ArrayList<SocialBean> listAll = new ArrayList<SocialBean>();
		SQLiteDatabase db1 = this.getReadableDatabase();
		Cursor cursor;
		String selectQuery;
		selectQuery = "select * from tbl_socail";
		cursor = db1.rawQuery(selectQuery, null);

		int i = 0;
		// On an empty cursor, getCount is 0, so the loop body never reads a column.
		cursor.moveToFirst();
		for (i = 0; i < cursor.getCount(); i++) {

			SocialBean currentPojo = new SocialBean();
			currentPojo._id = cursor.getInt(0);
			currentPojo._socialName = cursor.getString(1);
			currentPojo._socialIcon = cursor.getString(2);
			currentPojo._socialUrl = cursor.getString(3);
			currentPojo._isShow = cursor.getInt(4);

			listAll.add(currentPojo);
			cursor.moveToNext();
		}

		cursor.close();

		return listAll;

	}
	
	/**
	 * Returns column 0 of each row flagged 1, in cursor order. For example, with rows 2 and 5
	 * flagged, the result is {2, 5}.
	 */
	public int[] iconList() {

		
		SQLiteDatabase db1 = this.getReadableDatabase();
		Cursor cursor;
		String selectQuery;
		selectQuery = "select * from tbl_socail where _isShow = 1";
		cursor = db1.rawQuery(selectQuery, null);
		int Count = cursor.getCount();
		int[] listAll = new int[Count];
		
		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); i++) {
			listAll[i] = cursor.getInt(0);
			cursor.moveToNext();
		}

		cursor.close();

		return listAll;

	}
	
	/**
	 * Builds the same beans as getSocialList, limited to rows whose _isShow is 1.
	 */
	public ArrayList<SocialBean> getSocialFavList() {

		ArrayList<SocialBean> listAll = new ArrayList<SocialBean>();
		SQLiteDatabase db1 = this.getReadableDatabase();
		Cursor cursor;
		String selectQuery;
		selectQuery = "select * from tbl_socail where _isShow = 1";
		cursor = db1.rawQuery(selectQuery, null);

		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); i++) {

			SocialBean currentPojo = new SocialBean();
			currentPojo._id = cursor.getInt(0);
			currentPojo._socialName = cursor.getString(1);
			currentPojo._socialIcon = cursor.getString(2);
			currentPojo._socialUrl = cursor.getString(3);
			currentPojo._isShow = cursor.getInt(4);

			listAll.add(currentPojo);
			cursor.moveToNext();
		}

		cursor.close();

		return listAll;

	}

	/**
	 * Writes fav into the flag of the row with this id. It then prints the id and flag of each
	 * matching row.
	 */
	public void isFev(int id, int fav) {

		SQLiteDatabase db = this.getReadableDatabase();
		

		db.execSQL("UPDATE tbl_socail SET _isShow = '" +fav + "' where _id = " + "'" + id + "'");
		
		Cursor c = db.rawQuery("select * from tbl_socail where _id='" + id + "'", null);
		
		
		c.moveToFirst();
		for (int i = 0; i < c.getCount(); i++) {

			System.out.println("======== ID:" + c.getInt(0));
			System.out.println("======== isFav:" + c.getInt(4));
			c.moveToNext();
		}
		c.close();

	}

	// returns 1 when no row has the given id
	public int CheckFev(int id) {


		SQLiteDatabase db = this.getReadableDatabase();
		int checkFev = 1;
		Cursor c = db.rawQuery("select * from tbl_socail where _id='" + id + "'", null);
		c.moveToFirst();
		// If several rows share the id, the last row's flag is returned.
		for (int i = 0; i < c.getCount(); i++) {
		
			checkFev = c.getInt(4);
			
			c.moveToNext();
		}
		c.close();
		
		return checkFev;
	}

	
}
