/*
 * Declares the Retrofit endpoints that StartModel forwards to. Login, register, logout, dispatcher
 * and verification each POST a caller-built RequestBody, while the token and params routes are
 * GETs.
 */
package com.evtara.sy.mvp.model.api.service;

import com.evtara.sy.mvp.model.entity.AuditStatusBean;
import com.evtara.sy.mvp.model.entity.BaseResponse;
import com.evtara.sy.mvp.model.entity.LoginBean;
import com.evtara.sy.mvp.model.entity.LoginDispatcherBean;
import com.evtara.sy.mvp.model.entity.QiNiuTokenBean;
import com.evtara.sy.mvp.model.entity.VerificationCodeBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface StartService {
    /**
     * The leading slash resolves against the base URL's host, as in MainService.
     */
    @POST("/d1/user/login")
    Observable<BaseResponse<LoginBean>> login(@Body RequestBody params);

    /**
     * Returns an untyped BaseResponse, as logout does, so neither reply has a payload class.
     */
    @POST("/d1/user/register")
    Observable<BaseResponse> register(@Body RequestBody params);

    @POST("/d1/user/logout")
    Observable<BaseResponse> logout(@Body RequestBody params);

    @POST("/d1/user/dispatcher")
    Observable<BaseResponse<LoginDispatcherBean>> getLoginDispatcher(@Body RequestBody params);

    @POST("/d1/user/verification")
    Observable<BaseResponse<VerificationCodeBean>> getVerificationCode(@Body RequestBody params);

    /**
     * Same path as MainService.getQiNiuToken, so both models reach one token endpoint.
     */
    @GET("/d1/files/token")
    Observable<BaseResponse<QiNiuTokenBean>> getQiNiuToken();

    /**
     * The id names the parameter to read; StartModel passes it through unchanged.
     */
    @GET("/d1/params/{id}")
    Observable<BaseResponse<AuditStatusBean>> getAuditStatus(@Path("id") String id);
}
