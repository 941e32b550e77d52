package c.d.a.b;

import com.dalrizo.statussaveforwhatsapp.R;

/** Stand-in for the shrunk Material attr ids: the attrs that the app's resources declare. */
public class b_2 {
    public static final int elevationOverlayEnabled = R.attr.elevationOverlayEnabled;
    public static final int elevationOverlayColor = R.attr.elevationOverlayColor;
    public static final int colorSurface = R.attr.colorSurface;
}
