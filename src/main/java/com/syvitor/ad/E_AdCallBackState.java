package com.syvitor.ad;

/**
 * @Description 广告回调状态
 */
public enum E_AdCallBackState {
    CallShow, // 回调播放广告
    Start, // 广告开始
    Display, // 广告展示
    Click, // 广告被点击
    LeftApplication, // 离开应用
    Completed, // 广告结束
    Rewarded, // 可以给玩家奖励
    Close, // 广告关闭
    DisplayFailed, // 展示失败
    LoadFailed,  // 广告请求失败
    LoadSuccess;// 广告加载成功

}
