/*
 * A lazily created singleton that writes circle posts to the database. Each call to insert looks
 * up the DaoSession held by GreenDaoManager and passes the row to its CircleDataDao.
 */
package com.norlatec.ss.db;

import com.satellite_socialend.greendaodb.CircleDataDao;
import com.satellite_socialend.greendaodb.DaoSession;

public class CircleDataManager {
    private static volatile CircleDataManager INSTANCE = null;


    /**
     * 获取CircleDataManager对象实例
     *
     * @return CircleDataManager
     */
    public static CircleDataManager getINSTANCE() {

        // 双重校验锁，单例
        if (INSTANCE == null) {
            // Only one thread at a time passes this lock, and re-checking INSTANCE inside it stops
            // a second construction.
            synchronized (CircleDataManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CircleDataManager();
                }
            }
        }

        return INSTANCE;
    }

    //插入动态数据
    public void insert(CircleData circleData) {
        DaoSession daoSession = GreenDaoManager.getINSTANCE().getDaoSession();
        CircleDataDao circleDataDao = daoSession.getCircleDataDao();
        circleDataDao.insert(circleData);

    }
}
