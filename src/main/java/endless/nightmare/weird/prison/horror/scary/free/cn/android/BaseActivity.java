/*
 * Fixes the creation order for subclasses: after the parent's onCreate, it sets the subclass's
 * layout, then calls initView, then setListener.
 */
package endless.nightmare.weird.prison.horror.scary.free.cn.android;

import android.os.Bundle;

//抽象方法 基础类
public abstract class BaseActivity extends UnityPlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        setListener();
    }

    //绑定布局文件
    abstract int getLayoutId();

    //初始化控件 之类的操作
    abstract void initView();

    //事件监听的注册
    abstract void setListener();
}
