package c.d.a.b.y;

import android.content.Context;

import b.t.z;

import c.d.a.b.b_2;

public class a_2 {
  public final boolean a;
  public final int b_4;
  public final int c_4;
  public final float d;

  /**
   * All four fields are read once here from the given context and stay fixed afterwards.
   */
  public a_2(Context context) {
    this.a =
        z.G(context, b_2.elevationOverlayEnabled, false);
    this.b_4 =
        z.j(context, b_2.elevationOverlayColor, 0);
    this.c_4 = z.j(context, b_2.colorSurface, 0);
    this.d = context.getResources().getDisplayMetrics().density;
  }
}
