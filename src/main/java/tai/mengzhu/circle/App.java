/*
 * Application that keeps itself in a static field for getContext() and runs HttpSetup at start;
 * getSavePath() gives the export folder under external Movies files.
 */
package tai.mengzhu.circle;

import android.app.Application;
import android.os.Environment;

import java.io.File;

import tai.mengzhu.circle.util.HttpSetup;

public class App extends Application {

    /**
     * Set in onCreate, so getContext() gives null before the Application starts.
     */
    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        HttpSetup.init(this);
    }

    /**
     * 导出文件的保存目录，不存在时创建
     */
    public String getSavePath() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
