package unnamed;

import android.widget.EdgeEffect;

/**
 * EdgeEffect 拉取辅助。
 *
 * @see android.widget.EdgeEffect
 */
public abstract class EdgeEffectHelper {

 /**
  * 调用 {@link EdgeEffect#onPull(float, float)}。
  *
  * @param edgeEffect 受作用的效果
  * @param deltaDistance 拉动距离
  * @param displacement 指针位置
  */
 public static void pull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
  edgeEffect.onPull(deltaDistance, displacement);
 }
}
