/*
 * Persists download segments in the downloader_seg SQLite table, one row per segment holding task
 * id, start offset, size, downloaded bytes and a state column. The split, bulk insert and merge
 * methods use that state column to store the row id of the following segment, and insertSegments
 * gives the last segment 0. Rows are built by toContentValues and read back through readSegments,
 * which maps select * columns by position. Each method that writes several rows does so in one
 * transaction. Results are 0 on success, -1 when an insert, update or delete affects nothing, and
 * -2 on an exception.
 */
package com.pp.sdk.downloader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pp.sdk.downloader.bean.SegmentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载片段查询修改
 */
public class SegmentDao {

	private SQLiteDatabase database;

	/**
	 * Shared through getInstance, where volatile plus the second null check inside the lock keep
	 * concurrent first callers to a single instance.
	 */
	private static volatile SegmentDao instance = null;

	public SegmentDao(Context context) {
		// The writable database is opened once here and reused by every method below.
		database = DatabaseHelper.getInstance(context).getWritableDatabase();
	}
	
	public static SegmentDao getInstance(Context context) {
		if (instance == null) {
			synchronized(SegmentDao.class) {
				if(instance == null) {
					instance = new SegmentDao(context);
				}
			}
		}
		return instance;
	}

	/**
	 * The column order here must match the indices readSegment uses, because queries fetch rows
	 * with select *.
	 */
	public static void createTable(SQLiteDatabase sdb) {
        StringBuilder sql = new StringBuilder();
        sql.append("Create TABLE IF NOT EXISTS downloader_seg");

        sql.append("(");
        sql.append("[_id] integer PRIMARY KEY AUTOINCREMENT, ");
        sql.append("[u_id] long, ");
        sql.append("[s_o] long, ");
        sql.append("[s_s] long,");
        sql.append("[d_s] long, ");
        sql.append("[state] integer");
        sql.append(")");
        sdb.execSQL(sql.toString());
    }
	
	public static ContentValues toContentValues(SegmentInfo segment) {
		ContentValues values = new ContentValues();
		values.put("u_id", segment.taskId);
		values.put("s_o", segment.startOffset);
		values.put("s_s", segment.segmentSize);
		values.put("d_s", segment.downloadedSize);
		values.put("state", segment.state);
		return values;
	}
    
	/**
	 * Reads the columns by position: 0 _id, 1 u_id, 2 s_o, 3 s_s, 4 d_s, 5 state.
	 */
	private SegmentInfo readSegment(Cursor cursor) {
		SegmentInfo segment = new SegmentInfo();
		segment.id = cursor.getInt(0);
		segment.taskId = cursor.getLong(1);
		segment.startOffset = cursor.getLong(2);
		segment.segmentSize = cursor.getLong(3);
		segment.downloadedSize = cursor.getLong(4);
		segment.state = cursor.getInt(5);
		return segment;
	}
	
	private List<SegmentInfo> readSegments(Cursor cursor) {
		List<SegmentInfo> segments = new ArrayList<SegmentInfo>();
		while (cursor.moveToNext()) {
			segments.add(readSegment(cursor));
		}
		// The cursor is closed here after it is drained, so callers do not close it. If reading
		// throws, it stays open.
		cursor.close();
		return segments;
	}
	
	/**
	 * 申请分片下载之后，进行
	 * （1）新建分片：
	 * （2）将新的分块的开始位置ID写入到原始分块的state
	 * （3）更新分块的size
	 */
	public int insertSegment(int segmentID, long position, SegmentInfo segment) {
		try {
			// Inserting the new segment and shrinking the original must succeed together; any
			// early return skips setTransactionSuccessful, so endTransaction rolls both back.
			database.beginTransaction();
			try {
				ContentValues values = toContentValues(segment);
				int newSegID = (int)database.insert("downloader_seg", null, values);
				if(newSegID <= 0) {
					return -1;
				}

				// The generated row id is written back to the caller's object so later progress
				// updates can target it by _id.
				segment.id = newSegID;
				ContentValues newValues = new ContentValues();
				// The original segment's size becomes position; for example, position 40 leaves it
				// 40 bytes long, and its state now points at the new row.
				newValues.put("s_s", position);
				newValues.put("state", newSegID);
				if(database.update("downloader_seg", newValues, "_id=" +
						segmentID, null) <= 0) {
					return -1;
				}
				database.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
				return -2;
			} finally {
				try {
					database.endTransaction();
                }catch (Exception e){
				    e.printStackTrace();
                }
			}
		} catch (Exception e) {
			e.printStackTrace();
			return -2;
		}
		
		return 0;
	}
	
	public int insertSegment(SegmentInfo segment) {
		try {
			ContentValues values = toContentValues(segment);
			int newSegID = (int)database.insert("downloader_seg", null, values);
			if(newSegID <= 0) {
				return -1;
			}
			segment.id = newSegID;
		} catch (Exception e) {
			e.printStackTrace();
			return -2;
		}
		return 0;
	}
	
	/**
	 * 将分块信息插入到数据库
	 * 
	 * @param segments
	 *            分块信息列表
	 * @return 0 成功，-1 插入失败，-2 异常
	 */
	public int insertSegments(List<SegmentInfo> segments) {
		try {
			database.beginTransaction();
			try {
				SegmentInfo segment = null;
				int size = segments.size();
				int id = 0;
				// Inserting from the end lets each segment store the id of the one after it: if C
				// gets row 7, B is saved with state 7, and C itself gets state 0.
				for(int i=size-1; i>=0; i--) {
					segment = segments.get(i);
					segment.state = id;
					ContentValues values = toContentValues(segment);
					id = (int)database.insert("downloader_seg", null, values);
					if(id <= 0) {
						return -1;
					}
					segment.id = id;
				}
				database.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
				return -2;
			} finally {
				try {
					database.endTransaction();
                }catch (Exception e){
				    e.printStackTrace();
                }
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			return -2;
		}
		return 0;
	}
	
	/**
	 * 查询数据库中所有分块信息
	 * 
	 * @return 分块信息列表
	 */
	public List<SegmentInfo> querySegments() {
		List<SegmentInfo> segments = new ArrayList<SegmentInfo>();
		try {
			// On an exception the empty list is returned instead of null.
			Cursor cursor = database.rawQuery("select * from downloader_seg", null);
			segments = readSegments(cursor);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return segments;
	}
	
	/**
	 * 同taskID的分块数据
	 * @param taskID
	 * @return 同一个taskID的分块数据
	 */
	public List<SegmentInfo> querySegmentsByTask(long taskID) {
		List<SegmentInfo> segments = new ArrayList<SegmentInfo>();
		try {
			String selection = "select * from downloader_seg where " +
					"u_id=" + taskID;
			Cursor cursor = database.rawQuery(selection, null);
			segments = readSegments(cursor);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return segments;
	}
	
	public int deleteSegmentsByTask(long taskID) {
		try {
			int count = database.delete("downloader_seg", "u_id=" + taskID, null);
			// Deleting no rows, as for an unknown task, is reported as -1 rather than success.
			if(count <= 0) {
				return -1;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return -2;
		}
		return 0;
	}
	
	public int updateSegmentProgress(List<SegmentInfo> segments) {
		// An empty list returns 0 without opening a transaction.
		if(segments.isEmpty()) {
			return 0;
		}
		try {
			database.beginTransaction();
			try {
				SegmentInfo segment = null;
				// One ContentValues is reused; each put replaces d_s, so only downloaded bytes
				// change per row.
				ContentValues values = new ContentValues();
				for(int i=0; i<segments.size(); i++) {
					segment = segments.get(i);
					values.put("d_s", 
							segment.downloadedSize);
					// A segment whose id matches no row aborts the whole batch and rolls back the
					// earlier updates.
					if(database.update("downloader_seg", values, "_id=" + 
							segment.id, null) <= 0) {
						return -1;
					}
				}
				database.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
				return -2;
			} finally {
				try {
					database.endTransaction();
                }catch (Exception e){
				    e.printStackTrace();
                }
			}
		} catch (Exception e) {
			e.printStackTrace();
			return -2;
		}
		return 0;
	}

	/**
	 * 更新目标分块的大小和状态，并删除当前分块
	 * 
	 * @param targetSegID
	 * @param segmentSize
	 * @param nextSegID
	 * @param currentSegID
	 * @return 0 成功，-1 更新或删除失败，-2 异常
	 */
	public int mergeSegment(int targetSegID, long segmentSize, int nextSegID, int currentSegID) {
		try {
			database.beginTransaction();
			try {
				ContentValues values = new ContentValues();
				values.put("s_s", segmentSize);
				values.put("state", nextSegID);
				// The target gets the merged size and the current segment's next link, then the
				// current row is deleted. If either step affects no row, both are rolled back.
				if(database.update("downloader_seg", values, "_id=" +
						targetSegID, null) <= 0) {
					return -1;
				}
				if(database.delete("downloader_seg", "_id=" + currentSegID, 
						null) <= 0) {
					return -1;
				}
				database.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
				return -2;
			} finally {
				try {
					database.endTransaction();
                }catch (Exception e){
				    e.printStackTrace();
                }
			}
		} catch (Exception e) {
			e.printStackTrace();
			return -2;
		}
		return 0;
	}
}
