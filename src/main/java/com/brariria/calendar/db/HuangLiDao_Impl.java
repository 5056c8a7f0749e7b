/*
 * Implements the HuangLi DAO on top of a RoomDatabase, sharing that database and one insertion
 * adapter between all calls. Inserts flow from the list through the adapter, which binds the 25
 * entity fields in column order into an INSERT OR REPLACE statement, all inside one transaction.
 * Each lookup acquires a one-argument pooled query, binds its key, resolves every column index by
 * name, copies the first row's columns into a new HuangLi or yields null when nothing matches, and
 * always closes the cursor and releases the query, even when reading fails.
 */
package com.brariria.calendar.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * The unchecked warning is suppressed because the adapter field below is declared with a raw
 * EntityInsertionAdapter type while holding an EntityInsertionAdapter<HuangLi>.
 */
@SuppressWarnings("unchecked")
public final class HuangLiDao_Impl implements HuangLiDao {
  /**
   * Every query and transaction in this class runs against this database; it is fixed at
   * construction and never swapped.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertHuangLi call, so the insert SQL and
   * binding rules live in one place.
   */
  public final EntityInsertionAdapter __insertionAdapterOfHuangLi;

  public HuangLiDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies two things: the SQL text to compile and how to copy one
    // HuangLi into that statement's placeholders.
    this.__insertionAdapterOfHuangLi = new EntityInsertionAdapter<HuangLi>(__db) {
      @Override
      public String createQuery() {
        // There are 25 placeholders matching the 25 listed columns, in the same order the bind
        // method fills them. nullif(?, 0) turns an id of 0 into NULL while any other id is
        // inserted as given, for example id 0 binds NULL and id 7 binds 7. With OR REPLACE, a row
        // that collides on a unique or primary key is deleted and the new row takes its place
        // instead of the insert failing.
        return "INSERT OR REPLACE INTO `HuangLi`(`id`,`gregoriandate`,`lunardate`,`lunar_festival`,`festival`,`fitness`,`taboo`,`shenwei`,`taishen`,`chongsha`,`suisha`,`wuxingjiazi`,`wuxingnayear`,`wuxingnamonth`,`xingsu`,`pengzu`,`jianshen`,`tiangandizhiyear`,`tiangandizhimonth`,`tiangandizhiday`,`lmonthname`,`shengxiao`,`lubarmonth`,`lunarday`,`jieqi`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HuangLi value) {
        // The id is bound without a null check; the 0 case is handled by nullif in the SQL rather
        // than here.
        stmt.bindLong(1, value.id);
        // Every text field follows the same pattern: a null field binds SQL NULL, otherwise its
        // string. The index passed must equal the column's position in createQuery, so index 2 is
        // gregoriandate, 3 is lunardate and so on; shifting one index without the SQL would store
        // values in the wrong columns.
        if (value.gregoriandate == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.gregoriandate);
        }
        if (value.lunardate == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.lunardate);
        }
        if (value.lunar_festival == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.lunar_festival);
        }
        if (value.festival == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.festival);
        }
        if (value.fitness == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.fitness);
        }
        if (value.taboo == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.taboo);
        }
        if (value.shenwei == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.shenwei);
        }
        if (value.taishen == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.taishen);
        }
        if (value.chongsha == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.chongsha);
        }
        if (value.suisha == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.suisha);
        }
        if (value.wuxingjiazi == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.wuxingjiazi);
        }
        if (value.wuxingnayear == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.wuxingnayear);
        }
        if (value.wuxingnamonth == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.wuxingnamonth);
        }
        if (value.xingsu == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.xingsu);
        }
        if (value.pengzu == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.pengzu);
        }
        if (value.jianshen == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.jianshen);
        }
        if (value.tiangandizhiyear == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.tiangandizhiyear);
        }
        if (value.tiangandizhimonth == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.tiangandizhimonth);
        }
        if (value.tiangandizhiday == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.tiangandizhiday);
        }
        if (value.lmonthname == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.lmonthname);
        }
        if (value.shengxiao == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.shengxiao);
        }
        if (value.lubarmonth == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.lubarmonth);
        }
        if (value.lunarday == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.lunarday);
        }
        // Index 25 is the last placeholder; adding a column means extending both the column list
        // and VALUES in createQuery and appending a bind here with index 26.
        if (value.jieqi == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.jieqi);
        }
      }
    };
  }

  /**
   * The whole list is written in one transaction, so either every row lands or none do; an empty
   * list simply opens and commits a transaction that changes nothing.
   */
  @Override
  public void insertHuangLi(List<HuangLi> data) {
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per element of the list, in list order,
      // so a later element that replaces an earlier one on the same key wins.
      __insertionAdapterOfHuangLi.insert(data);
      // Marking success only after all rows are inserted means an exception from any row skips
      // this line, and endTransaction then rolls back the rows already written in this call.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure so the transaction opened above is never left open on
      // this database.
      __db.endTransaction();
    }
  }

  /**
   * Matches gregoriandate by exact text equality, so the caller's string must be in the same
   * format as the stored value; no normalisation happens here. A null dateTime binds NULL, and
   * since gregoriandate == NULL is never true in SQL, that call always returns null.
   */
  @Override
  public HuangLi queryHuangLi(String dateTime) {
    final String _sql = "SELECT * FROM HuangLi WHERE gregoriandate == ?";
    // The query object comes from a shared pool sized for one argument and must be handed back
    // with release, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dateTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTime);
    }
    // From here on the cursor must be closed on every path, which is why the reading code sits in
    // the try that follows.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read; if the table lacks
      // one of these columns, getColumnIndexOrThrow throws instead of returning -1, so a schema
      // that drifts from this list fails loudly here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGregoriandate = _cursor.getColumnIndexOrThrow("gregoriandate");
      final int _cursorIndexOfLunardate = _cursor.getColumnIndexOrThrow("lunardate");
      final int _cursorIndexOfLunarFestival = _cursor.getColumnIndexOrThrow("lunar_festival");
      final int _cursorIndexOfFestival = _cursor.getColumnIndexOrThrow("festival");
      final int _cursorIndexOfFitness = _cursor.getColumnIndexOrThrow("fitness");
      final int _cursorIndexOfTaboo = _cursor.getColumnIndexOrThrow("taboo");
      final int _cursorIndexOfShenwei = _cursor.getColumnIndexOrThrow("shenwei");
      final int _cursorIndexOfTaishen = _cursor.getColumnIndexOrThrow("taishen");
      final int _cursorIndexOfChongsha = _cursor.getColumnIndexOrThrow("chongsha");
      final int _cursorIndexOfSuisha = _cursor.getColumnIndexOrThrow("suisha");
      final int _cursorIndexOfWuxingjiazi = _cursor.getColumnIndexOrThrow("wuxingjiazi");
      final int _cursorIndexOfWuxingnayear = _cursor.getColumnIndexOrThrow("wuxingnayear");
      final int _cursorIndexOfWuxingnamonth = _cursor.getColumnIndexOrThrow("wuxingnamonth");
      final int _cursorIndexOfXingsu = _cursor.getColumnIndexOrThrow("xingsu");
      final int _cursorIndexOfPengzu = _cursor.getColumnIndexOrThrow("pengzu");
      final int _cursorIndexOfJianshen = _cursor.getColumnIndexOrThrow("jianshen");
      final int _cursorIndexOfTiangandizhiyear = _cursor.getColumnIndexOrThrow("tiangandizhiyear");
      final int _cursorIndexOfTiangandizhimonth = _cursor.getColumnIndexOrThrow("tiangandizhimonth");
      final int _cursorIndexOfTiangandizhiday = _cursor.getColumnIndexOrThrow("tiangandizhiday");
      final int _cursorIndexOfLmonthname = _cursor.getColumnIndexOrThrow("lmonthname");
      final int _cursorIndexOfShengxiao = _cursor.getColumnIndexOrThrow("shengxiao");
      final int _cursorIndexOfLubarmonth = _cursor.getColumnIndexOrThrow("lubarmonth");
      final int _cursorIndexOfLunarday = _cursor.getColumnIndexOrThrow("lunarday");
      final int _cursorIndexOfJieqi = _cursor.getColumnIndexOrThrow("jieqi");
      // Declared final without a value so each branch below must assign it exactly once.
      final HuangLi _result;
      // Only the first row is read. When several rows share the same gregoriandate the rest are
      // ignored, and because the SQL has no ORDER BY, which of them comes first is not fixed. No
      // rows gives null, not an empty object.
      if (_cursor.moveToFirst()) {
        _result = new HuangLi();
        // getString returns null for a SQL NULL column, so fields stored as NULL by the insert's
        // bindNull come back as null here.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.gregoriandate = _cursor.getString(_cursorIndexOfGregoriandate);
        _result.lunardate = _cursor.getString(_cursorIndexOfLunardate);
        _result.lunar_festival = _cursor.getString(_cursorIndexOfLunarFestival);
        _result.festival = _cursor.getString(_cursorIndexOfFestival);
        _result.fitness = _cursor.getString(_cursorIndexOfFitness);
        _result.taboo = _cursor.getString(_cursorIndexOfTaboo);
        _result.shenwei = _cursor.getString(_cursorIndexOfShenwei);
        _result.taishen = _cursor.getString(_cursorIndexOfTaishen);
        _result.chongsha = _cursor.getString(_cursorIndexOfChongsha);
        _result.suisha = _cursor.getString(_cursorIndexOfSuisha);
        _result.wuxingjiazi = _cursor.getString(_cursorIndexOfWuxingjiazi);
        _result.wuxingnayear = _cursor.getString(_cursorIndexOfWuxingnayear);
        _result.wuxingnamonth = _cursor.getString(_cursorIndexOfWuxingnamonth);
        _result.xingsu = _cursor.getString(_cursorIndexOfXingsu);
        _result.pengzu = _cursor.getString(_cursorIndexOfPengzu);
        _result.jianshen = _cursor.getString(_cursorIndexOfJianshen);
        _result.tiangandizhiyear = _cursor.getString(_cursorIndexOfTiangandizhiyear);
        _result.tiangandizhimonth = _cursor.getString(_cursorIndexOfTiangandizhimonth);
        _result.tiangandizhiday = _cursor.getString(_cursorIndexOfTiangandizhiday);
        _result.lmonthname = _cursor.getString(_cursorIndexOfLmonthname);
        _result.shengxiao = _cursor.getString(_cursorIndexOfShengxiao);
        _result.lubarmonth = _cursor.getString(_cursorIndexOfLubarmonth);
        _result.lunarday = _cursor.getString(_cursorIndexOfLunarday);
        _result.jieqi = _cursor.getString(_cursorIndexOfJieqi);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool; both run even if
      // reading a column throws, so neither the cursor nor the pooled query leaks.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same row mapping as the date lookup, but the key is the integer id, which is bound as a long
   * and cannot be null, so there is no NULL branch.
   */
  @Override
  public HuangLi queryHuangLi(int id) {
    final String _sql = "SELECT * FROM HuangLi WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGregoriandate = _cursor.getColumnIndexOrThrow("gregoriandate");
      final int _cursorIndexOfLunardate = _cursor.getColumnIndexOrThrow("lunardate");
      final int _cursorIndexOfLunarFestival = _cursor.getColumnIndexOrThrow("lunar_festival");
      final int _cursorIndexOfFestival = _cursor.getColumnIndexOrThrow("festival");
      final int _cursorIndexOfFitness = _cursor.getColumnIndexOrThrow("fitness");
      final int _cursorIndexOfTaboo = _cursor.getColumnIndexOrThrow("taboo");
      final int _cursorIndexOfShenwei = _cursor.getColumnIndexOrThrow("shenwei");
      final int _cursorIndexOfTaishen = _cursor.getColumnIndexOrThrow("taishen");
      final int _cursorIndexOfChongsha = _cursor.getColumnIndexOrThrow("chongsha");
      final int _cursorIndexOfSuisha = _cursor.getColumnIndexOrThrow("suisha");
      final int _cursorIndexOfWuxingjiazi = _cursor.getColumnIndexOrThrow("wuxingjiazi");
      final int _cursorIndexOfWuxingnayear = _cursor.getColumnIndexOrThrow("wuxingnayear");
      final int _cursorIndexOfWuxingnamonth = _cursor.getColumnIndexOrThrow("wuxingnamonth");
      final int _cursorIndexOfXingsu = _cursor.getColumnIndexOrThrow("xingsu");
      final int _cursorIndexOfPengzu = _cursor.getColumnIndexOrThrow("pengzu");
      final int _cursorIndexOfJianshen = _cursor.getColumnIndexOrThrow("jianshen");
      final int _cursorIndexOfTiangandizhiyear = _cursor.getColumnIndexOrThrow("tiangandizhiyear");
      final int _cursorIndexOfTiangandizhimonth = _cursor.getColumnIndexOrThrow("tiangandizhimonth");
      final int _cursorIndexOfTiangandizhiday = _cursor.getColumnIndexOrThrow("tiangandizhiday");
      final int _cursorIndexOfLmonthname = _cursor.getColumnIndexOrThrow("lmonthname");
      final int _cursorIndexOfShengxiao = _cursor.getColumnIndexOrThrow("shengxiao");
      final int _cursorIndexOfLubarmonth = _cursor.getColumnIndexOrThrow("lubarmonth");
      final int _cursorIndexOfLunarday = _cursor.getColumnIndexOrThrow("lunarday");
      final int _cursorIndexOfJieqi = _cursor.getColumnIndexOrThrow("jieqi");
      final HuangLi _result;
      // Reads only the first matching row, and returns null when no row has this id, including id
      // 0 because the insert stores an id of 0 as NULL.
      if (_cursor.moveToFirst()) {
        _result = new HuangLi();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.gregoriandate = _cursor.getString(_cursorIndexOfGregoriandate);
        _result.lunardate = _cursor.getString(_cursorIndexOfLunardate);
        _result.lunar_festival = _cursor.getString(_cursorIndexOfLunarFestival);
        _result.festival = _cursor.getString(_cursorIndexOfFestival);
        _result.fitness = _cursor.getString(_cursorIndexOfFitness);
        _result.taboo = _cursor.getString(_cursorIndexOfTaboo);
        _result.shenwei = _cursor.getString(_cursorIndexOfShenwei);
        _result.taishen = _cursor.getString(_cursorIndexOfTaishen);
        _result.chongsha = _cursor.getString(_cursorIndexOfChongsha);
        _result.suisha = _cursor.getString(_cursorIndexOfSuisha);
        _result.wuxingjiazi = _cursor.getString(_cursorIndexOfWuxingjiazi);
        _result.wuxingnayear = _cursor.getString(_cursorIndexOfWuxingnayear);
        _result.wuxingnamonth = _cursor.getString(_cursorIndexOfWuxingnamonth);
        _result.xingsu = _cursor.getString(_cursorIndexOfXingsu);
        _result.pengzu = _cursor.getString(_cursorIndexOfPengzu);
        _result.jianshen = _cursor.getString(_cursorIndexOfJianshen);
        _result.tiangandizhiyear = _cursor.getString(_cursorIndexOfTiangandizhiyear);
        _result.tiangandizhimonth = _cursor.getString(_cursorIndexOfTiangandizhimonth);
        _result.tiangandizhiday = _cursor.getString(_cursorIndexOfTiangandizhiday);
        _result.lmonthname = _cursor.getString(_cursorIndexOfLmonthname);
        _result.shengxiao = _cursor.getString(_cursorIndexOfShengxiao);
        _result.lubarmonth = _cursor.getString(_cursorIndexOfLubarmonth);
        _result.lunarday = _cursor.getString(_cursorIndexOfLunarday);
        _result.jieqi = _cursor.getString(_cursorIndexOfJieqi);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing happen even when the mapping above throws, so each call acquires and
      // returns exactly one pooled query.
      _cursor.close();
      _statement.release();
    }
  }
}
