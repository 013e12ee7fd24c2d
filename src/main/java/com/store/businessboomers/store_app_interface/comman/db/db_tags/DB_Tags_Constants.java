/*
 * Column names and the CREATE statement for the tags table; the helper runs getSqlCreation, and
 * the adapter uses the names in its queries.
 */
package com.store.businessboomers.store_app_interface.comman.db.db_tags;

public class DB_Tags_Constants
{
	public static final String TB_NAME = "tags";
	public static final String ROW_ID = "id";
	public static final String Tag_name_Ar = "tag_name_Ar";
	public static final String Tag_name_EN = "tag_name_EN";
	public static final String Tag_Code = "tag_code";

	/**
	 * IF NOT EXISTS makes a repeat run harmless, and tag_code NOT NULL makes inserts without a
	 * code fail.
	 */
	public static String getSqlCreation() {
		return ("CREATE TABLE IF NOT EXISTS " + TB_NAME + " (" + ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ Tag_name_Ar + " TEXT, "
				+ Tag_name_EN + " TEXT, "
				+ Tag_Code + " TEXT NOT NULL"
				+ ")");
	}
}
