/*
 * Declares the Retrofit call for one page of the circle list filtered by sex, answered in the
 * BaseEntity wrapper.
 */
package com.norlatec.ss.network;

import com.norlatec.ss.entity.BaseEntity;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    //圈子列表，sex 1：男，2：女
    @GET("circle/list")
    Observable<BaseEntity> getCircleData(@Query("page") int page, @Query("size") int size, @Query("sex") int sex);
}
