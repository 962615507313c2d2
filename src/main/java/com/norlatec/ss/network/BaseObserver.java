/*
 * Subclasses implement only onHandleSuccess. Subscription and completion are ignored, so nothing
 * here keeps or disposes the stream.
 */
package com.norlatec.ss.network;

import android.content.Context;
import android.widget.Toast;

import com.norlatec.ss.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 处理服务器应答：code 为 0 时把 data 交给 onHandleSuccess，否则提示 msg。T 是 data 中数据的类型。
 */
public abstract class BaseObserver<T> implements Observer<BaseEntity> {

    private Context mContext;

    public BaseObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseEntity entity) {
        if (entity.getCode() == 0) {
            onHandleSuccess(entity.getData());
        } else {
            // Toasts need a thread with a Looper, so this observer must run on the main thread.
            Toast.makeText(mContext, entity.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Any error delivered to the stream ends it with this one generic toast.
        e.printStackTrace();
        Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onHandleSuccess(Object data);
}
