/*
 * Backs StartContract.Model with calls to StartService. Each method gets that Retrofit interface
 * from the repository manager inherited from BaseModel and returns its Observable untouched.
 * Inputs are a prebuilt RequestBody, an id string, or nothing. The gson and application fields are
 * assigned by StartModel_MembersInjector after StartModel_Factory.get constructs the object, so
 * they are still null inside the constructor.
 */
package com.evtara.sy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.evtara.sy.mvp.contract.StartContract;
import com.evtara.sy.mvp.model.api.service.StartService;
import com.evtara.sy.mvp.model.entity.AuditStatusBean;
import com.evtara.sy.mvp.model.entity.BaseResponse;
import com.evtara.sy.mvp.model.entity.LoginBean;
import com.evtara.sy.mvp.model.entity.LoginDispatcherBean;
import com.evtara.sy.mvp.model.entity.QiNiuTokenBean;
import com.evtara.sy.mvp.model.entity.VerificationCodeBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class StartModel extends BaseModel implements StartContract.Model {
    public Gson gson;
    public Application application;

    public StartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<LoginDispatcherBean>> getLoginDispatcher(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(StartService.class).getLoginDispatcher(params);
    }

    @Override
    public Observable<BaseResponse> logout(RequestBody params) {
        // Returns a raw BaseResponse, so the logout reply carries no typed payload.
        return mRepositoryManager.obtainRetrofitService(StartService.class).logout(params);
    }

    @Override
    public Observable<BaseResponse<AuditStatusBean>> getAuditStatus(String id) {
        // The id goes straight into the path segment; a null id makes Retrofit fail the request
        // rather than send it.
        return mRepositoryManager.obtainRetrofitService(StartService.class).getAuditStatus(id);
    }

    @Override
    public Observable<BaseResponse<VerificationCodeBean>> getVerificationCode(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(StartService.class).getVerificationCode(params);
    }

    @Override
    public Observable<BaseResponse<LoginBean>> login(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(StartService.class).login(params);
    }

    @Override
    public Observable<BaseResponse<QiNiuTokenBean>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(StartService.class).getQiNiuToken();
    }

    @Override
    public Observable<BaseResponse> submitLoginInfo(RequestBody params) {
        // Forwards to StartService.register, which posts to the user register route and returns an
        // untyped BaseResponse.
        return mRepositoryManager.obtainRetrofitService(StartService.class).register(params);
    }
}
