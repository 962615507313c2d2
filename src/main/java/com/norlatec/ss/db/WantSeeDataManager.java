/*
 * A lazily created singleton that writes WantSeeData rows. Every insert reaches the database
 * through GreenDaoManager's single DaoSession, so it shares that connection with the other
 * managers.
 */
package com.norlatec.ss.db;

import com.satellite_socialend.greendaodb.DaoSession;
import com.satellite_socialend.greendaodb.WantSeeDataDao;

public class WantSeeDataManager {
    private static volatile WantSeeDataManager INSTANCE = null;


    /**
     * 获取WantSeeDataManager对象实例
     *
     * @return WantSeeDataManager
     */
    public static WantSeeDataManager getINSTANCE() {

        // 双重校验锁，单例
        if (INSTANCE == null) {
            // The second null check inside the lock, together with the volatile field, keeps
            // racing first callers from building two instances.
            synchronized (WantSeeDataManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WantSeeDataManager();
                }
            }
        }

        return INSTANCE;
    }

    //插入想看数据
    public void insert(WantSeeData wantSeeData) {
        DaoSession daoSession = GreenDaoManager.getINSTANCE().getDaoSession();
        WantSeeDataDao wantSeeDataDao = daoSession.getWantSeeDataDao();
        wantSeeDataDao.insert(wantSeeData);
    }
}
