/*
 * Holds the one DaoSession that the Chat, Circle, User, Video and WantSee managers insert through.
 * The session is built once, in the private constructor, on the first getINSTANCE call.
 */
package com.norlatec.ss.db;

import com.norlatec.ss.MyApplication;
import com.satellite_socialend.greendaodb.DaoMaster;
import com.satellite_socialend.greendaodb.DaoSession;

public class GreenDaoManager {

    private DaoSession daoSession;

    private static GreenDaoManager INSTANCE = null;



    /**
     * 获取GreenDaoManager实例对象
     *
     * @return GreenDaoManager实例对象
     */
    public static GreenDaoManager getINSTANCE() {
        if (INSTANCE == null) INSTANCE = new GreenDaoManager();
        return INSTANCE;
    }

    /**
     * 得到DaoSession对象
     *
     * @return 返回DaoSession对象
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 构造私有方法
     */
    private GreenDaoManager() {
        // DevOpenHelper creates the tables on first open, and greenDAO's DevOpenHelper drops and
        // recreates all tables when the schema version rises, losing stored rows.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(MyApplication.getContext(), "wx100_77-db", null);
        DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        this.daoSession = daoMaster.newSession();
    }
}
