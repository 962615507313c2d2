/*
 * A lazily created singleton that writes user rows. Each insert fetches GreenDaoManager's shared
 * session and its UserDataDao, so no session state is kept in this class.
 */
package com.norlatec.ss.db;

import com.satellite_socialend.greendaodb.DaoSession;
import com.satellite_socialend.greendaodb.UserDataDao;

public class UserDataManager {
    private static volatile UserDataManager INSTANCE = null;


    /**
     * 获取UserDataManager对象实例
     *
     * @return UserDataManager
     */
    public static UserDataManager getINSTANCE() {

        // 双重校验锁，单例
        if (INSTANCE == null) {
            // The check is repeated under the class lock, and INSTANCE is volatile, so concurrent
            // first calls end with one shared object.
            synchronized (UserDataManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UserDataManager();
                }
            }
        }

        return INSTANCE;
    }

    //插入用户数据
    public void insert(UserData userData) {
        DaoSession daoSession = GreenDaoManager.getINSTANCE().getDaoSession();
        UserDataDao userDataDao = daoSession.getUserDataDao();
        userDataDao.insert(userData);
    }
}
