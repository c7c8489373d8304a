/*
 * Member-less marker interface that sign-in presenters such as BaseCodePresenter implement.
 */
package com.didi.unifylogin.base.presenter

interface ILoginBasePresenter
