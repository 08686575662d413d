/*
 * Checks whether a table with the given name exists by querying sqlite_master through the helper's
 * readable connection, closing the cursor and database before returning.
 */
package com.sysalio.lib.helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Quan es creen tables dinàmiques amb nom variables
 */
public class Database {
	public static boolean isTableExists(Context context, SQLiteOpenHelper SQLite, String tableName) {
		  boolean isExist = false;
		  SQLiteDatabase myDataBase = null;
		  if(myDataBase == null || !myDataBase.isOpen()){	
	    	   myDataBase = SQLite.getReadableDatabase();
	       }
		  // A writable connection is closed and reopened for reading.
		  if(!myDataBase.isReadOnly()){
	    	   myDataBase.close();
	    	   myDataBase = SQLite.getReadableDatabase();
	       }
		  // Distinct tbl_name rows number 1 when the table exists and 0 otherwise.
		  Cursor cursor = myDataBase.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[] { String.valueOf(tableName) });
		  if(cursor!=null){
			  try{
				  Logs.info("Hi ha taula: "+cursor.getCount());
		    	   if(cursor.getCount()==1){
		    		   cursor.close();
		    		   myDataBase.close();
		    		   return true;
		    	   }
			  }catch(Exception e){
		    	   Logs.error("error",e);
			  }       
		  }
	 	 cursor.close();
		 myDataBase.close();
	 	 // Reached when no row matched or counting threw, so the result is false.
	 	 return isExist;
	}
}
