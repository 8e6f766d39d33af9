/*
 * A facade that owns one AntiaddictionController and forwards each public call to it unchanged.
 * The constructor creates the controller, and InitLogin hands it the activity kept here. InitLogin
 * must run before calls that use the controller's activity or login state, such as
 * ShowRealNameDialog and GetUserType. Otherwise they run with no activity and, for GetUserType,
 * fail when it reads the activity's shared preferences.
 */
package com.syvitor.antiaddiction;

import android.app.Activity;

public class AntiaddictionManager {
    public static AntiaddictionManager Instance;
    private Activity mActivity;

    private AntiaddictionController antiaddictionController = null;


    public AntiaddictionManager(Activity activity) {
        mActivity = activity;

        if (null == antiaddictionController) {
            antiaddictionController = new AntiaddictionController();
        }
    }

    public void InitLogin() {
        // Starts login and anti-addiction setup; call it once before the other methods.
        antiaddictionController.Init(mActivity);
    }

    public void ShowRealNameDialog() {
        antiaddictionController.ShowRealNameDialog();
    }

    public void LoginOut() {
        antiaddictionController.LoginOut();
    }

    public boolean IsRegistered() {
        return antiaddictionController.IsRegistered();
    }

    public void CheckAbled() {
        antiaddictionController.CheckAbled();
    }

    public boolean CanPay(int payAmountFens) {
        return antiaddictionController.CanPay(payAmountFens);
    }

    public void Pay(int payAmountFens) {
        antiaddictionController.Pay(payAmountFens);
    }

    public int MaxAmount() {
        return antiaddictionController.MaxAmount();
    }

    public int SignleAmount() {
        return antiaddictionController.SignleAmount();
    }

    public int LeftAmount() {
        return antiaddictionController.LeftAmount();
    }

    public int MaxTime() {
        return antiaddictionController.MaxTime();
    }

    public int LeftTime() {
        return antiaddictionController.LeftTime();
    }

    public int GetUserType() {
        return antiaddictionController.GetUserType();
    }

    public int GetLastTimeUserType() {
        return antiaddictionController.GetLastTimeUserType();
    }

    public void ExitApp() {
        antiaddictionController.ExitApp();
    }

}
