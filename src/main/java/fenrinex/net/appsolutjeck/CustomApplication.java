/*
 * Application subclass whose onCreate runs only the platform's default startup.
 */
package fenrinex.net.appsolutjeck;

import android.app.Application;

public class CustomApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
