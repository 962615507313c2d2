/*
 * A lazily created singleton that stores chat messages through greenDAO. Each insert fetches the
 * shared DaoSession from GreenDaoManager, so the first insert can also open the database.
 */
package com.norlatec.ss.db;

import com.satellite_socialend.greendaodb.ChatDataDao;
import com.satellite_socialend.greendaodb.DaoSession;

public class ChatDataManager {
    private static volatile ChatDataManager INSTANCE = null;


    /**
     * 获取ChatDataManager对象实例
     *
     * @return ChatDataManager
     */
    public static ChatDataManager getINSTANCE() {

        // 双重校验锁，单例
        if (INSTANCE == null) {
            // The volatile field and the second null check inside the lock make two racing threads
            // create only one instance.
            synchronized (ChatDataManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ChatDataManager();
                }
            }
        }

        return INSTANCE;
    }

    //插入聊天数据
    public void insert(ChatData chatData) {
        DaoSession daoSession = GreenDaoManager.getINSTANCE().getDaoSession();
        ChatDataDao chatDataDao = daoSession.getChatDataDao();
        chatDataDao.insert(chatData);
    }
}
