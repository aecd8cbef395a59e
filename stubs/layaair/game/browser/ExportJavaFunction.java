// Stand-in for the LayaAir engine's bridge to the game's script (no script runs here): it writes the
// method name and the value that the script would get to the log under the tag "ExportJavaFunction".
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.i("ExportJavaFunction", cls.getSimpleName() + "." + method + ": " + value);
    }
}
