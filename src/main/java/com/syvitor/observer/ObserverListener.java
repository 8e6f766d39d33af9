/*
 * A no-argument callback that BrightnessObserver invokes on each observed change.
 */
package com.syvitor.observer;

//内容变化监听
public interface ObserverListener {
    void OnChange();
}
