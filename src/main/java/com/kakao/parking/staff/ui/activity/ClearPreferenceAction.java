/*
 * Click action that logs out through SessionManager; DebugActivity binds it to its
 * clear-preference button.
 */
package com.kakao.parking.staff.ui.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.util.SessionManager;

final class ClearPreferenceAction extends Lambda implements Function0 {

  /**
   * The action holds no state, so one shared instance serves every binding.
   */
  public static final ClearPreferenceAction INSTANCE = new ClearPreferenceAction();

  ClearPreferenceAction() {
    super(0);
  }

  @Override
  public final Object invoke() {
    SessionManager.logout();
    return Unit.INSTANCE;
  }
}
