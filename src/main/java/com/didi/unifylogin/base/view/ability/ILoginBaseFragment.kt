/*
 * Member-less marker interface that sign-in screen interfaces such as IVerifyCodeView extend.
 */
package com.didi.unifylogin.base.view.ability

interface ILoginBaseFragment
