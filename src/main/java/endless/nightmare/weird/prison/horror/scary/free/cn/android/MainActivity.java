/*
 * Hosts the Unity player view inside a layout and holds startup until the user agrees to a stored
 * consent prompt. After agreement, the manager singletons are created and a network check starts,
 * running once per second. While offline, the check shows a blocking network dialog. The first
 * online tick dismisses that dialog and puts the player view and a splash into the container;
 * HideSplash later removes the splash. A text field and button pass typed text and their shown or
 * hidden state to the Unity object named UACommunication. Until the splash is hidden, two quick
 * taps switch debug logging on.
 */
package endless.nightmare.weird.prison.horror.scary.free.cn.android;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvitor.ad.AdManager;
import com.syvitor.analytics.AnalyticsManager;
import com.syvitor.analytics.E_AnalyticsType;
import com.syvitor.antiaddiction.AntiaddictionManager;
import com.syvitor.common.CommonManager;
import com.syvitor.dialog.MyDialog;
import com.syvitor.observer.BrightnessObserver;
import com.syvitor.observer.ObserverListener;
import com.syvitor.oneSignal.OneSignalManager;
import com.syvitor.pay.IAPManager;
import com.syvitor.util.BrightnessUtil;
import com.syvitor.util.LogUtil;
import com.syvitor.util.TextEditTextView;
import com.unity3d.player.UnityPlayer;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {
    private MyApplication myApplication;
    private FrameLayout mLayoutContainer = null;

    /**
     * Set when the network dialog is shown and cleared when the connection returns, so repeated
     * offline ticks open only one dialog.
     */
    private boolean isShowNetworkDialog = false;
    MyDialog networkDialog = null;
    /**
     * Non-null only while network polling runs; both the online tick and onDestroy cancel it and
     * set it to null.
     */
    private Timer networkDialogTimer = null;
    private BrightnessObserver brightnessObserver = null;

    String TAG = "InputCDK";
    InputMethodManager imm = null;
    /**
     * True between OpenInput and CloseInput; OpenInput returns early while it is set.
     */
    boolean isInput = false;

    @Override
    int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    void initView() {
        myApplication = (MyApplication) getApplication();
        myApplication.AddActivity(this);

        mLayoutContainer = findViewById(R.id.main_layout_container);

        setBrightness();

        // These views are looked up here because BaseActivity calls setListener right after
        // initView, and setListener dereferences both.
        et_cdk = findViewById(R.id.et_cdk);
        btn_cdk = findViewById(R.id.btn_cdk);

        // This is the consent flag written by the agree button of ShowUserInfoDialog; its default
        // of false means a first launch shows that dialog.
        SharedPreferences msp = getSharedPreferences("UserInfo", MODE_PRIVATE);
        boolean isAgree = msp.getBoolean("isShowUserInfo", false);

        if (isAgree) {
            // The managers are created before StartNetworkDialogTimer because each timer tick
            // calls CommonManager.Instance.IsNetwork().
            CommonManager.Instance = new CommonManager(this);
            AdManager.Instance = new AdManager(this);
            AnalyticsManager.Instance = new AnalyticsManager(this);
            AntiaddictionManager.Instance = new AntiaddictionManager(this);
            IAPManager.Instance = new IAPManager(this);
            OneSignalManager.Instance = new OneSignalManager(this);
            StartNetworkDialogTimer();

        } else {
            ShowUserInfoDialog();
        }
    }

    @Override
    void setListener() {
        // The Done and Send keys, the pre-IME key hook and the button all end in CloseInput.
        et_cdk.addTextChangedListener(textWatcher);
        et_cdk.setOnEditorActionListener(textAction);
        et_cdk.SetOnKeyPreImeListener(textKey);
        btn_cdk.setOnClickListener(v -> CloseInput());
    }

    /**
     * 设置亮度
     */
    public void setBrightness() {
        // Passes 170 to SaveBrightness at startup; afterwards the observer passes the current
        // screen brightness each time the system brightness setting changes, and onDestroy
        // unregisters it.
        BrightnessUtil.Instance = new BrightnessUtil(this);
        BrightnessUtil.Instance.SaveBrightness(170);
        brightnessObserver = new BrightnessObserver(new Handler(), this, new ObserverListener() {
            @Override
            public void OnChange() {
                BrightnessUtil.Instance.SaveBrightness(BrightnessUtil.Instance.GetScreenBrightness());
            }
        });
        brightnessObserver.Register(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS));
    }

    //开启/关闭闪屏
    public void ShowSplashLayoutEnable(boolean isEnable) {
        if (isEnable) {
            LogUtil.d("setSplashLayoutEnable", "开启闪屏!!");
            View splashView = LayoutInflater.from(this).inflate(R.layout.activity_splash, null);
            // The player view goes in at index 0 and the splash at index 1 on top of it; the hide
            // branch removes index 1, so this order must hold. The network timer calls this once,
            // on its first online tick.
            mLayoutContainer.addView(mUnityPlayer, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            mLayoutContainer.addView(splashView, 1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            // Posted to the UI thread so the view change happens there whatever thread calls this;
            // it removes whatever child sits at index 1.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d("setSplashLayoutEnable", "关闭闪屏!!");
                    if (mLayoutContainer != null)
                        mLayoutContainer.removeViewAt(1);
                }
            });
        }
    }

    //关闭闪屏
    public void HideSplash() {
        LogUtil.d("HideSplash", "111111111111!!");
        Handler handler = new Handler();
        // The splash removal and the clearing of isLog, which ends the double-tap debug check, run
        // later on the handler's thread, while InitLogin below runs immediately, before them.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ShowSplashLayoutEnable(false);
                isLog = false;
            }
        });
        AntiaddictionManager.Instance.InitLogin();
    }

    /**
     * 用户协议弹窗
     */
    public void ShowUserInfoDialog() {
        //自定义提示弹窗
        MyDialog.Builder mbuilder = new MyDialog.Builder(this, R.layout.userinfo_dialog);
        //弹窗实例化
        MyDialog mdialog = mbuilder.create();
        //控件初始化
        mbuilder.initView(R.id.userInfo_dialog_tv_title
                , R.id.userInfo_dialog_tv_message
                , R.id.userInfo_dialog_btn_cancel
                , R.id.userInfo_dialog_btn_agree)
                //是否可以取消
                .setCancelable(false)
                //取消按钮监听
                .setOnCancelListener(v -> {
                    // The cancel handler only shows this toast; it does not dismiss the dialog,
                    // which was made non-cancelable, so the user stays here until agreeing.
                    Toast.makeText(this, "需同意才能进入游戏", Toast.LENGTH_SHORT).show();
                })
                //确定按钮监听
                .setOnConfirmListener(v -> {
                    mdialog.dismiss();
                    // Persisting the flag makes later launches take the direct branch in initView;
                    // apply writes it asynchronously.
                    SharedPreferences mSharedPreferences = getSharedPreferences("UserInfo", MODE_PRIVATE);
                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                    edit.putBoolean("isShowUserInfo", true);
                    edit.apply();
                    // This is the same setup as the agreed branch of initView, plus a one-off
                    // analytics event, and it must come before the timer for the same reason.
                    CommonManager.Instance = new CommonManager(this);
                    AdManager.Instance = new AdManager(this);
                    AnalyticsManager.Instance = new AnalyticsManager(this);
                    AntiaddictionManager.Instance = new AntiaddictionManager(this);
                    IAPManager.Instance = new IAPManager(this);
                    OneSignalManager.Instance = new OneSignalManager(this);
                    AnalyticsManager.Instance.OnEvent("personal _data", E_AnalyticsType.GameAnalytics.toString());
                    StartNetworkDialogTimer();
                });

        // 显示弹窗
        mdialog.show();
    }

    /**
     * 无网络弹窗
     */
    public void ShowNetworkDialog() {
        isShowNetworkDialog = true;
        //自定义提示弹窗
        MyDialog.Builder mbuilder = new MyDialog.Builder(this, R.layout.network_dialog);
        //弹窗实例化
        networkDialog = mbuilder.create();
        //控件初始化
        mbuilder.setCancelable(false)
                .initView(R.id.network_dialog_tv_title
                        , R.id.network_dialog_tv_message
                        , R.id.network_dialog_btn_exit
                        , R.id.network_dialog_btn_settings)
                //取消按钮监听
                .setOnCancelListener(v -> {
                    // Exit only hands this activity to the application's RemoveActivity; the timer
                    // keeps polling.
                    if (myApplication != null) {
                        myApplication.RemoveActivity(this);
                    }
                })
                //确定按钮监听
                .setOnConfirmListener(v -> {
                    // Settings opens the system wireless settings and leaves the dialog up; the
                    // next online tick dismisses it.
                    startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                });

        // 显示弹窗
        networkDialog.show();
    }

    /**
     * 开启无网络检测循环 弹窗
     */
    public void StartNetworkDialogTimer() {
        // A fresh Timer is created on each call; its thread only posts work to the UI thread, so
        // dialog and view changes happen there.
        networkDialogTimer = new Timer();

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // Offline ticks show the dialog once; for example, being offline for 5 s gives
                    // five ticks but one dialog.
                    if (!CommonManager.Instance.IsNetwork()) {
                        if (!isShowNetworkDialog) {
                            ShowNetworkDialog();
                        }
                    } else {
                        // The first tick that finds a network stops polling, closes the dialog and
                        // shows the splash once; a tick already posted behind it finds the timer gone.
                        if (networkDialogTimer != null) {
                            networkDialogTimer.cancel();
                            networkDialogTimer = null;
                            if (networkDialog != null)
                                networkDialog.dismiss();
                            isShowNetworkDialog = false;
                            ShowSplashLayoutEnable(true);
                        }
                    }
                });
            }
        };
        //延迟0毫秒执行这个定时器，然后每间隔1000毫秒执行一次。
        networkDialogTimer.schedule(task, 0, 1000);
    }

    private Button btn_cdk;
    private TextEditTextView et_cdk;

    //获取CDK
    public void OpenInput(String str) {
        LogUtil.v(TAG, "OpenInput获取CDK: " + str + ",isInput =" + isInput);
        // The guard is set before posting to the UI thread, so a second call arriving before the
        // posted runnable runs still returns here.
        if (isInput)
            return;
        isInput = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                btn_cdk.setVisibility(View.VISIBLE);
                // Prefills the field with the string passed in; setting it fires afterTextChanged,
                // which forwards this text to Unity.
                et_cdk.setText(str);
                et_cdk.setVisibility(View.VISIBLE);
                et_cdk.setFocusable(true);
                et_cdk.requestFocus();
                imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(et_cdk, 0);
                    imm.getInputMethodList();
                }

            }
        });
        // Sent right away, not from the posted runnable, so Unity may hear true before the field
        // appears.
        UnityPlayer.UnitySendMessage("UACommunication", "OnInputShowChange", "true");
    }

    //关闭输入框
    public void CloseInput() {
        LogUtil.v(TAG, "CloseInput关闭输入框");
        // Cleared first so OpenInput works again even if the views below are null.
        isInput = false;

        if (et_cdk != null) {
            btn_cdk.setVisibility(View.GONE);
            et_cdk.clearFocus();
            et_cdk.setVisibility(View.GONE);
        }
        if (imm != null) {
            // imm is only set once OpenInput's runnable has run, so a close before any open skips
            // hiding the keyboard.
            imm.hideSoftInputFromWindow(et_cdk.getWindowToken(), 0);
        }
        UnityPlayer.UnitySendMessage("UACommunication", "OnInputShowChange", "false");
    }

    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            LogUtil.v(TAG, "beforeTextChanged输入文本之前的状态  s=" + s.toString());

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtil.v(TAG, "onTextChanged输入文本中的状态  s=" + s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            LogUtil.v(TAG, "afterTextChanged输入文本后的状态  s=" + s.toString());

            // Every edit, including the setText in OpenInput, sends the whole current text to
            // Unity.
            UnityPlayer.UnitySendMessage("UACommunication", "OnInputValueChange", s.toString());
        }
    };

    TextView.OnEditorActionListener textAction = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            LogUtil.v(TAG, "onEditorAction软键盘按键监听 actionId: " + actionId);
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                CloseInput();

            } else if (actionId == EditorInfo.IME_ACTION_SEND) {
                CloseInput();
            }
            // Returning false leaves the IME action to the default handling after CloseInput.
            return false;
        }
    };

    TextEditTextView.OnMyKeyPreImeListener textKey = new TextEditTextView.OnMyKeyPreImeListener() {
        @Override
        public void onKeyPreIme() {
            LogUtil.v(TAG, "onKeyPreIme关闭输入框监听");
            // Closes input and notifies Unity when the field's pre-IME key hook fires.
            CloseInput();
        }
    };

    //私有变量
    private boolean isLog = true;
    /**
     * count tracks taps in the current pair; totalTime is the window in milliseconds allowed
     * between them.
     */
    private int count = 0, totalTime = 1000;
    private long firstClick = 0;
    private long secondClick = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // isLog is cleared when HideSplash's posted runnable runs, so after that point only the
        // normal dispatch runs.
        if (!isLog) {
            return super.dispatchTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                count++;
                if (count == 1) {
                    firstClick = System.currentTimeMillis();//记录第一次点击时间

                } else if (count == 2) {
                    secondClick = System.currentTimeMillis();//记录第二次点击时间
                    // For example, downs at 0 ms and 600 ms give 600 < 1000, so debug turns on and
                    // the pair resets. Downs at 0 and 1500 turn it off, and the 1500 ms tap
                    // becomes the first of a new pair with count 1.
                    if (secondClick - firstClick < totalTime) {//判断二次点击时间间隔是否在设定的间隔时间之内
                        count = 0;
                        firstClick = 0;
                        secondClick = 0;
                        //debug模式
                        LogUtil.SetIsDebug(true);

                    } else {
                        LogUtil.SetIsDebug(false);
                        firstClick = secondClick;
                        count = 1;
                    }
                    secondClick = 0;
                }
                break;
        }
        // Every event still reaches the normal dispatch; the counter only observes.
        return super.dispatchTouchEvent(event);
    }


    //生命周期回调---常用生命周期
    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.d(TAG, "onStart --- Activity可见，不能进行交互");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume --- Activity可见，可交互");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.d(TAG, "onResume ---Activity暂停");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.d(TAG, "onRestart ---");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A network check still polling stops here; an online tick already posted finds the timer gone.
        if (networkDialogTimer != null) {
            networkDialogTimer.cancel();
            networkDialogTimer = null;
        }
        // This pairs with the Register call in setBrightness.
        getContentResolver().unregisterContentObserver(brightnessObserver);
    }


}
