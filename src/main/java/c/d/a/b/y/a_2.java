/*
 * Resolves, once at construction, the theme's elevation overlay flag, overlay color and surface
 * color from a Context, plus the screen density, and keeps them in final public fields for later
 * reads.
 */
package c.d.a.b.y;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class a_2 {
  public final boolean elevationOverlayEnabled;
  public final int elevationOverlayColor;
  public final int colorSurface;
  public final float displayDensity;

  public a_2(Context context) {
    // Missing attributes fall back to false and color 0, so an unthemed context gives an overlay
    // that is off, with transparent colors.
    this.elevationOverlayEnabled =
        MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    this.elevationOverlayColor =
        MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    this.colorSurface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    this.displayDensity = context.getResources().getDisplayMetrics().density;
  }
}
