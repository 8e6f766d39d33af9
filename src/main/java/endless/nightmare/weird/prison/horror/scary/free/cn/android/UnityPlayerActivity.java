/*
 * A base activity that creates the Unity player in onCreate. The player is not added to any layout
 * here.
 */
package endless.nightmare.weird.prison.horror.scary.free.cn.android;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

//Unity游戏视图的宿主Activity
public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
    }
}
