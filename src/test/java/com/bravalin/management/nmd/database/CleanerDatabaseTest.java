/*
 * Tests, under Robolectric, that each DAO from the DaoProxy singleton can save rows, load them
 * back, update a column and delete them. The DAOs are size per package, deleted junk paths, boost
 * alarms, notifications and app info. Each block first empties its own table, so the counts it
 * asserts cover only the rows it wrote. Each block then checks its write through the DAO's own
 * load methods. The blocks run one after another in a single test method and take all their DAOs
 * from one DaoProxy instance.
 */
package com.bravalin.management.nmd.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bravalin.management.nmd.database.AppJunkSize.AppJunkSizeDao;
import com.bravalin.management.nmd.database.AppJunkSize.AppJunkSizeEntity;
import com.bravalin.management.nmd.database.DeleteJunkPath.DeleteJunkPathDao;
import com.bravalin.management.nmd.database.DeleteJunkPath.DeleteJunkPathEntity;
import com.bravalin.management.nmd.database.Notification.AppInfoDao;
import com.bravalin.management.nmd.database.Notification.AppInfoEntity;
import com.bravalin.management.nmd.database.Notification.NotificationDao;
import com.bravalin.management.nmd.database.Notification.NotificationEntity;
import com.bravalin.management.nmd.modules.scheduled.db.BoostAlarmDao;
import com.bravalin.management.nmd.modules.scheduled.db.BoostAlarmEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CleanerDatabaseTest {

    @Test
    public void eachDaoSavesLoadsUpdatesAndDeletes() {
        DaoProxy proxy = DaoProxy.getInstance();

        AppJunkSizeDao sizes = proxy.getAppJunkSizeDao();
        sizes.clear();
        AppJunkSizeEntity size = new AppJunkSizeEntity();
        size.setPkgName("a.b");
        size.setAppJunkSize(500);
        sizes.save(size);
        // The arguments are column, new value, filter column, filter value, so PKG_JUNK_SIZE
        // becomes 900 on the row whose PKG_NAME is "a.b"; the next line reads 900 back.
        sizes.update(AppJunkSizeDao.PKG_JUNK_SIZE, 900, AppJunkSizeDao.PKG_NAME, "a.b");
        assertEquals(900, sizes.loadByPkgName("a.b").getAppJunkSize());
        sizes.deleteWhere(AppJunkSizeDao.PKG_NAME, "a.b");
        // Once the row is deleted, loadByPkgName gives null rather than an empty entity.
        assertNull(sizes.loadByPkgName("a.b"));

        DeleteJunkPathDao paths = proxy.getDeleteJunkPathDao();
        paths.clear();
        DeleteJunkPathEntity old = new DeleteJunkPathEntity();
        old.setPkgName("a.b");
        old.setJunkPath("/old");
        old.setCreateTime(1000L);
        DeleteJunkPathEntity recent = new DeleteJunkPathEntity();
        recent.setPkgName("a.b");
        recent.setJunkPath("/new");
        recent.setCreateTime(5000L);
        // Both rows have the same package and differ only in createTime, 1000 and 5000, so the
        // 2000 cutoff used below falls between them.
        paths.save(Arrays.asList(old, recent));
        assertEquals(1, paths.loadByTime(2000L).size());
        // This renames the package of the "/new" row to "c.d". After deleteOverTimeEntity(2000)
        // one row is left and it is "c.d", so the row removed was the one with createTime 1000.
        paths.update(DeleteJunkPathDao.PKG_NAME, "c.d", DeleteJunkPathDao.PKG_JUNK_PATH, "/new");
        paths.deleteOverTimeEntity(2000L);
        assertEquals(1, paths.loadAll().size());
        assertEquals("c.d", paths.loadAll().get(0).getPkgName());

        BoostAlarmDao alarms = proxy.getBoostAlarmDao();
        alarms.clear();
        BoostAlarmEntity alarm = new BoostAlarmEntity();
        alarm.setAlarmTime(480);
        alarm.setOpen(0);
        alarms.save(alarm);
        // Open state comes first and alarm time second: the alarm at 480 changes from 0 to 1.
        alarms.update(1, 480);
        assertEquals(1, alarms.loadAll().get(0).getOpen());
        // The alarm to delete is picked by its time, passed as a string.
        alarms.delete("480");
        assertTrue(alarms.loadAll().isEmpty());

        NotificationDao notes = proxy.getNotificationDao();
        notes.clear();
        NotificationEntity note = new NotificationEntity();
        note.setTitle("t");
        note.setContent("c");
        note.setPkgName("a.b");
        notes.save(note);
        // save writes the generated id back into the passed entity; the update and delete below
        // use it as the "_id" filter.
        assertTrue(note.getId() > 0);
        notes.update(NotificationDao.TITLE, "t2", "_id", note.getId());
        assertEquals("t2", notes.loadAll().get(0).getTitle());
        notes.deleteWhere("_id", note.getId());
        assertEquals(0, notes.getCount());

        AppInfoDao apps = proxy.getAppInfoDao();
        // This table is emptied with deleteAll rather than clear.
        apps.deleteAll();
        AppInfoEntity app = new AppInfoEntity();
        app.setPkgName("a.b");
        app.setAppName("AB");
        app.setState("0");
        apps.save(app);
        apps.updateAppInfoState("1", "a.b");
        // The filter takes state values. After the update, the single row has state "1" and is the
        // only match.
        assertEquals(1, apps.loadAllAppInfoByCondition(new String[]{"1"}).size());
        apps.deleteAppInfo("a.b");
        // Once the row is deleted, the lookup by package gives an empty list, not null.
        assertTrue(apps.findAppinfoByPkg("a.b").isEmpty());
    }
}
