/*
 * Acts as an underline span whose draw-state update turns underlining off on the paint instead of
 * on.
 */
package endless.nightmare.weird.prison.horror.scary.free.cn.android;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

//不绘制下划线的自定义下划线样式
public class MyUnderlineSpan extends UnderlineSpan {
    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setUnderlineText(false);
    }


}
