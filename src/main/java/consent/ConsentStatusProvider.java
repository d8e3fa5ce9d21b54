package consent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The consent status that the app's consent flow stored: 0 when GDPR does not apply, 1 when
 * consent was given, 2 when it was refused.
 */
public class ConsentStatusProvider {
    private final SharedPreferences preferences;

    private ConsentStatusProvider(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    /**
     * Bound to the given context's application, so a new application never reads an earlier one's
     * preferences.
     */
    public static ConsentStatusProvider getInstance(Context context) {
        return new ConsentStatusProvider(context);
    }

    /**
     * Read on every call, so a status stored later is seen. 0 when nothing is stored.
     */
    public int getStatus() {
        return preferences.getInt("status", 0);
    }
}
