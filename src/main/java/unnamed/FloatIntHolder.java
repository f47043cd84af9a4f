package unnamed;

/**
 * 一个浮点值与两个整数的不可变持有者。
 */
public final class FloatIntHolder {

 /**
  * 浮点值。
  */
 public final float scale;

 /**
  * 第一个整数。
  */
 public final int width;

 /**
  * 第二个整数。
  */
 public final int height;

 /**
  * 构造持有对象。
  *
  * @param scale 浮点值
  * @param width 第一个整数
  * @param height 第二个整数
  */
 public FloatIntHolder(float scale, int width, int height) {
  this.scale = scale;
  this.width = width;
  this.height = height;
 }

}
