/*
 * Presenter contract for choosing how a login is verified.
 */
package com.didi.unifylogin.presenter.ability

import com.didi.unifylogin.base.net.pojo.response.GetVerifyTypesResponse
import com.didi.unifylogin.base.presenter.ILoginBasePresenter

/**
 * Implementers also carry every ILoginBasePresenter member; toVerify acts on one chosen
 * GetVerifyTypesResponse.Data entry.
 */
interface SelectVerifyTypePresenter : ILoginBasePresenter {

    /**
     * 获取通用验证方式
     */
    fun getCommonVerifyTypes()

    /**
     * 跳转验证
     */
    fun toVerify(typeData: GetVerifyTypesResponse.Data)

    /**
     * 去通用验证
     */
    fun toCommonVerify()
}
